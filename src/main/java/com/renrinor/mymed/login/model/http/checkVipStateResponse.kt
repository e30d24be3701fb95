/*
 * Serializable VIP state for one user; type and start date may be null.
 */
package com.renrinor.mymed.login.model.http

import kotlinx.serialization.Serializable

@Serializable
data class checkVipStateResponse(
    val user_uid: String,
    val vip_type: String?,
    val vip_status: Int,
    val vip_start_date: String?
)
