/*
 * Decoded qsm/cour response: counts defaulting to 0, plus the required list of QCMs.
 */
package com.renrinor.mymed.QSM.model.http

import com.renrinor.mymed.QSM.QcmSources.model.http.DownloadQcmResponseQCM
import kotlinx.serialization.Serializable

@Serializable
data class updatebyCourResponse(
    val sourceCount:Int?=0,
    val courCount:Int?=0,
    val QCMS:List<DownloadQcmResponseQCM>
)
