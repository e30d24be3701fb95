/*
 * Room entity storing one proposal per row, tied to its question through id_question.
 */
package com.renrinor.mymed.QSM.Quiz.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, Room assigns id when an insert passes 0.
 */
@Entity(tableName = "QSM_Proposition")
data class QSMProposition(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val id_question: Int,
    var proposal: String,
    val state: Int,
    val created_at: String? = null,
    val updated_at: String? = null
)
