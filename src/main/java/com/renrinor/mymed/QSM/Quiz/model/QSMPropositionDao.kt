/*
 * Declares inserts of QSMProposition rows, their lookup by question id and removal of them all.
 */
package com.renrinor.mymed.QSM.Quiz.model

interface QSMPropositionDao {

    suspend fun addProposition(proposition: QSMProposition)

    fun getQSMByQuestionId(id_question: Int): List<QSMProposition>

    fun deleteAllProposition()

    suspend fun insertProposal(proposition: QSMProposition)
}
