/*
 * Decodes a QCM download reply: a status flag, an optional count, and one entry per course.
 */
package com.renrinor.mymed.QSM.QcmSources.model.http

import kotlinx.serialization.Serializable

@Serializable
data class DownloadQcmResponse(
    val status: Boolean,
    val QcmCount: Int? = 0,
    val message: List<DownloadQcmResponseCour>
)
