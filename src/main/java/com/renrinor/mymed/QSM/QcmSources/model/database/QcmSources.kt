package com.renrinor.mymed.QSM.QcmSources.model.database

import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be missing from the input without decoding failing.
 */
@Serializable
data class QcmSources(
    val id: Int,
    val name: String,
    val created_at: String? = null,
    val updated_at: String? = null,
    val available_for_years: String?=null,

    )
