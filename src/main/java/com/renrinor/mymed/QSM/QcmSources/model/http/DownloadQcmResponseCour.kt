/*
 * One course in the download reply: id, name, optional version info that falls back to 0 or null
 * when absent, and its QCM list.
 */
package com.renrinor.mymed.QSM.QcmSources.model.http

import kotlinx.serialization.Serializable

@Serializable
data class DownloadQcmResponseCour(
    val cour_id: Int,
    val version: Int? = 0,
    val version_description: String? = null,
    val cour_name: String?,
    val coutnQCM: Int?,
    val QCMS: List<DownloadQcmResponseQCM>
)
