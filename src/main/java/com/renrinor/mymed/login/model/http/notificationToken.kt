/*
 * Serializable record pairing a token with a uid and an integer field.
 */
package com.renrinor.mymed.login.model.http

import kotlinx.serialization.Serializable

@Serializable
data class notificationToken(
    val token: String,
    val uid: String,
    val shoulder_to_notify: Int
)
