/*
 * Room entity for the QSM table, holding one question per row keyed by id.
 */
package com.renrinor.mymed.QSM.Quiz.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "QSM")
data class QSMQuestion(
    @PrimaryKey
    val id: Int,
    val type: String,
    val tag_id: Int? = 0,
    val cour_id: Int,
    val source_id: Int,
    var question: String,
    val image: String? = null,
    val explanation: String? = null,
    val explanation_image: String? = null,
    val verified: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val year: String? = null
)
