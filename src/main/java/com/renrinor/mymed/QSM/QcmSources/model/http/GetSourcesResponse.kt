/*
 * Wraps a status flag and the list of QcmSources decoded from a sources request.
 */
package com.renrinor.mymed.QSM.QcmSources.model.http

import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSources
import kotlinx.serialization.Serializable

@Serializable
data class GetSourcesResponse(val status: Boolean, val message: List<QcmSources>)
