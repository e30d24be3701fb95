/*
 * Holds the profile fields of a signed-in user; only userId is required.
 */
package com.renrinor.mymed.login.signInWithGoogle.model

data class UserData(
    val userId: String,
    val username: String?,
    val email: String?,
    val phoneNumber: String?,
    val profilePictureUrl: String?
)
