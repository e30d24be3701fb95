/*
 * Serializable login reply carrying a message string and the user's uid.
 */
package com.renrinor.mymed.login.model.http

import kotlinx.serialization.Serializable

@Serializable
data class loginResponse(
    val message: String,
    val uid: String
)
