package com.renrinor.mymed.QSM.Quiz.model;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface QSMQuestionDao {

    /**
     * addQcm and insertQuestion suspend; every other method here blocks the calling thread.
     */
    Object addQcm(QSMQuestion qsmQuestion, Continuation<? super Unit> continuation);

    Object insertQuestion(QSMQuestion qsmQuestion, Continuation<? super Unit> continuation);

    List<QSMQuestion> getQSMByCourID(int id_cour, int source_id);

    void deleteAllQuestion();

    int getQSMNumber();

    QSMQuestion getQcmByquestionId(int id_question);

    int getQsmNumberById(int id);
}
