/*
 * Bundles a user's contact details, device details, access token, ban flag and faculty.
 */
package com.renrinor.mymed.login.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs every key present.
 */
@Serializable
data class User(
    val username: String,
    val email: String,
    val phoneNumber : String,
    val userImage: String,
    val manufacturer: String,
    val model: String,
    val version: String,
    val brand: String,
    val accessToken: String,
    val isBanned: Boolean,
    val faculty: String
)
