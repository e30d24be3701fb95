/*
 * Sign-in outcome, which defaults to unsuccessful with no error message.
 */
package com.renrinor.mymed.login.model

data class SignInState(
    val isSignInSuccessful: Boolean = false,
    val signInError: String? = null
)
