/*
 * Holds one multiple-choice question decoded from a download response, with its propositions
 * nested as a list.
 */
package com.renrinor.mymed.QSM.QcmSources.model.http

import kotlinx.serialization.Serializable

/**
 * Fields without defaults, question included, must appear in the input or decoding fails.
 */
@Serializable
data class DownloadQcmResponseQCM(
    val id: Int,
    val type: String? = "QCM",
    val tag_id: Int? = 0,
    val cour_id: Int,
    val source_id: Int,
    val question: String?,
    val image: String? = null,
    val explanation: String? = null,
    val explanation_image: String? = null,
    val verified: Int,
    val created_at: String? = null,
    val updated_at: String? = null,
    val year: String? = null,
    val propositions: List<DownloadQcmResponseProposition>
)
