package com.renrinor.mymed.QSM.Quiz.QcmNotes.model

/**
 * A null note is allowed. Equality covers questionId, courId, sourceId and note.
 */
internal data class QcmNote(
    val questionId: Int,
    val note: String?,
    val courId: Int,
    val sourceId: Int
)
