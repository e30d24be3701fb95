package com.renrinor.mymed.QSM.Quiz.model;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface QSMPropositionDao {

    /**
     * addProposition and insertProposal run the same replace-on-conflict insert.
     */
    Object addProposition(QSMProposition proposition, Continuation<? super Unit> continuation);

    List<QSMProposition> getQSMByQuestionId(int id_question);

    void deleteAllProposition();

    Object insertProposal(QSMProposition proposition, Continuation<? super Unit> continuation);
}
