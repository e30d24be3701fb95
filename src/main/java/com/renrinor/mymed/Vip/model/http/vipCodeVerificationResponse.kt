/*
 * Holds the message decoded from every vip/verify response, whether success or error.
 */
package com.renrinor.mymed.Vip.model.http

import kotlinx.serialization.Serializable

@Serializable
data class vipCodeVerificationResponse(
    val message: String
)
