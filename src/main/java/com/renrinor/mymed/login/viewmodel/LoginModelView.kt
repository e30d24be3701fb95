/*
 * A ViewModel holds the login screen's Compose state (name, email, password, faculty, year, the
 * policy and condition flags) and a StateFlow carrying the Google sign-in outcome. The sign-in
 * result arrives through onSignInResult, and resetState clears it. The login method copies the
 * profile and device details into SharedPreferences, marks the user as logged in, runs the
 * caller's callback and then replaces the current activity with MainActivity. Set the faculty and
 * year state before calling login, because login reads them at that moment.
 */
package com.renrinor.mymed.login.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build

import androidx.lifecycle.ViewModel

import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.MainActivity
import com.renrinor.mymed.login.model.SignInState
import com.renrinor.mymed.login.model.preferences.Login
import com.renrinor.mymed.login.signInWithGoogle.model.SignInResult

import java.io.IOException
import java.security.NoSuchAlgorithmException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LoginModelView : ViewModel() {
    private val loginStateHolder = mutableIntStateOf(0)
    // fun to get and set the state

    var loginState: Int
        get() = loginStateHolder.intValue
        set(value){
            loginStateHolder.intValue = value
        }

    val userName = mutableStateOf("")
    val email = mutableStateOf("")
    val password = mutableStateOf("")

    val isSignInWithGoogleFailed = mutableStateOf(false)

    /**
     * The UID comes from the current email and password state values, so fill both fields first;
     * any hashing or IO exception reaches the caller.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun generateUID(): String {
        return GeneraleCode.generateUniqueUID(email.value, password.value)
    }

    var faculyName = mutableStateOf("")

    /**
     * The email parameter hides the email state field, so the address stored is the one passed in,
     * not the form value.
     */
    fun login(
        context: Context,
        name: String,
        email: String,
        token: String,
        phoneNumber: String? = "",
        image: String? = "",
        preferences: SharedPreferences,
        successAction: () -> Unit,
    ) {
        // These device fields are saved with the profile so the stored session records which phone
        // it was created on.
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val version = Build.VERSION.RELEASE
        val brand = Build.BRAND


        // Every login resets isBanned to false and sets isLogin to true; apply writes in the
        // background, so the values may not be on disk yet when MainActivity starts.
        preferences.edit().putString(Login.username, name)
            .putString(Login.email, email)
            .putString(Login.phoneNumber, phoneNumber)
            .putString(Login.image, image)
            .putString(Login.year, UserController.convertYearToSupportedYears(year))
            .putString(Login.faculty, this.faculyName.value)
            .putString(Login.manufacturer, manufacturer)
            .putString(Login.model, model)
            .putString(Login.version, version)
            .putString(Login.brand, brand)
            .putString(Login.token, token)
            .putBoolean(Login.isBanned, false)
            .putBoolean(Login.isLogin, true)
            .apply()
        // The callback runs before navigation. The context must be an Activity, because it is cast
        // and finished to remove the login screen from the back stack.
        successAction.invoke()
        val intent = Intent(context, MainActivity::class.java)
        context.startActivity(intent)
        (context as Activity).finish()
    }

    /**
     * This property has no backing field of its own and forwards to yearState, so reading it
     * during login is safe even though yearState is declared further down.
     */
    var year: String
        get() = yearState.value
        set(value) {
            yearState.value = value
        }

    private val yearState = mutableStateOf("")

    val isPolicyChecked = mutableStateOf(false)
    var isConditionAloow = mutableStateOf(false)

    private val _state = MutableStateFlow(SignInState())
    val state = _state.asStateFlow()

    /**
     * Sign-in counts as successful only when the result carries data, and the error message is
     * copied through whether it is null or not.
     */
    fun onSignInResult(result: SignInResult) {
        _state.update {
            it.copy(
                isSignInSuccessful = result.data != null,
                signInError = result.errorMessage
            )
        }
    }

    fun resetState() {
        _state.update { SignInState() }
    }


}
