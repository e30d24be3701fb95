/*
 * Declares inserts of QSMQuestion rows, lookups by course and source or by question id, counts,
 * and removal of every row.
 */
package com.renrinor.mymed.QSM.Quiz.model

interface QSMQuestionDao {

    suspend fun addQcm(qsmQuestion: QSMQuestion)

    suspend fun insertQuestion(qsmQuestion: QSMQuestion)

    fun getQSMByCourID(id_cour: Int, source_id: Int): List<QSMQuestion>

    fun deleteAllQuestion()

    fun getQSMNumber(): Int

    fun getQcmByquestionId(id_question: Int): QSMQuestion

    fun getQsmNumberById(id: Int): Int
}
