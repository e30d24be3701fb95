package com.renrinor.mymed.QSM.Quiz.model

/**
 * Equality and hashCode include the mutable proposal, so editing it breaks hashed lookups.
 */
data class QSMProposition(
    val id: Int,
    val id_question: Int,
    var proposal: String,
    val state: Int,
    val created_at: String? = null,
    val updated_at: String? = null
)
