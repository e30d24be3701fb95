/*
 * Room entity keyed by questionId, so each question holds at most one nullable note, alongside
 * courId and sourceId.
 */
package com.renrinor.mymed.QSM.Quiz.QcmNotes.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class QcmNote(
    @PrimaryKey
    val questionId: Int,
    val note: String?,
    val courId: Int,
    val sourceId: Int
)
