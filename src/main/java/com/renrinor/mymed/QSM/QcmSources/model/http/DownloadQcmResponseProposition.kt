/*
 * Serializable record pairing a proposal text and state with its question through id_question.
 */
package com.renrinor.mymed.QSM.QcmSources.model.http

import kotlinx.serialization.Serializable

/**
 * Field names are the serialized keys; absent timestamps decode as null.
 */
@Serializable
data class DownloadQcmResponseProposition(
    val id: Int,
    val id_question : Int,
    val proposal : String,
    val state : Int,
    val created_at: String? = null,
    val updated_at: String? = null)
