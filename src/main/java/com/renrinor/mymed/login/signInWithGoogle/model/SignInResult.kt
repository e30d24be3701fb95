/*
 * Holds the outcome of a sign-in attempt: user data and/or an error message.
 */
package com.renrinor.mymed.login.signInWithGoogle.model

data class SignInResult(
    val data: UserData?,
    val errorMessage: String?
)
