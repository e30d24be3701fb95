/*
 * Shows the login screen, choosing a portrait or landscape layout and wiring its sign-in action to
 * either Google credential sign-in or a name, email and password login. The activity first checks
 * Google Play services, and the themed Scaffold with its snackbar host is composed only when that
 * check passes. Three activity-scoped view models share state: LoginModelView holds the form
 * fields, the Google failure flag and the login state; AppViewModel owns the snackbar host state
 * and the background-work flag; AppThemeViewModel supplies dark mode. The top-level composable
 * vals hold reusable labels and button contents built from string resources.
 */
package com.renrinor.mymed.login.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.viewmodel.AppThemeViewModel
import com.renrinor.mymed.Core.viewmodel.AppViewModel
import com.renrinor.mymed.login.signInWithGoogle.GoogleAuthUiClient
import com.renrinor.mymed.login.signInWithGoogle.GoogleCredentialManager
import com.renrinor.mymed.login.model.preferences.Login
import com.renrinor.mymed.login.ui.theme.MyMedTheme
import com.renrinor.mymed.login.viewmodel.LoginModelView

/**
 * Has the (SnackbarData) -> Unit shape that SnackbarHost takes for its content, so it can be
 * passed there to suppress the snackbar's visuals.
 */
internal val emptySnackbar: @Composable (SnackbarData) -> Unit = {
    // Intentionally renders nothing for the snackbar.
}

/**
 * Stored as a value rather than declared as a function, so it can be handed directly to a
 * composable slot parameter such as a trailing icon.
 */
internal val nextIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = "next",
    )
}

/**
 * Uses the no-argument asString() inside the composable lambda, unlike the asString(context) calls
 * in the activity below.
 */
internal val nameLabel: @Composable () -> Unit = {
    Text(
        text = UiText.StringRes(R.string.nome_pr_nome).asString(),
    )
}

internal val emailLabel: @Composable () -> Unit = {
    Text(
        text = UiText.StringRes(R.string.email).asString(),
    )
}

/**
 * The colour is read from MaterialTheme inside the lambda, so it follows whatever colour scheme
 * MyMedTheme sets at composition time, light or dark.
 */
internal val activationNotice: @Composable () -> Unit = {
    Text(
        text = UiText.StringRes(R.string.this_is_necessary_for_activation_of_all_qcm).asString(),
        color = MaterialTheme.colorScheme.error,
    )
}

internal val passwordLabel: @Composable () -> Unit = {
    Text(
        text = UiText.StringRes(R.string.password).asString(),
    )
}

/**
 * The RowScope receiver means this can only be invoked inside a Row-based slot, such as a button's
 * content. The icon's end padding keeps it apart from the label.
 */
internal val continueButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = UiText.StringRes(R.string.start_logo).asString(),
        modifier = Modifier.padding(end = 10.dp),
    )
    Text(
        text = UiText.StringRes(R.string.continue_next).asString(),
        modifier = Modifier.padding(5.dp),
    )
}

/**
 * Same layout as continueButtonContent, but the icon is painted from a drawable resource instead
 * of a Material vector.
 */
internal val googleButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.google),
        contentDescription = UiText.StringRes(R.string.google_logo).asString(),
        modifier = Modifier.padding(end = 10.dp),
    )
    Text(
        text = UiText.StringRes(R.string.sign_in_with_google).asString(),
        modifier = Modifier.padding(5.dp),
    )
}

/**
 * Runs no login logic itself: it composes the UI and forwards sign-in requests to
 * GoogleCredentialManager and LoginModelView, reporting results through AppViewModel's snackbar
 * state.
 */
class LoginComposeActivity : AppCompatActivity() {
    /**
     * Refers to the activity itself. The sign-in callbacks pass it to GoogleCredentialManager,
     * loginViewModel.login and asString, so those receive the activity, while the network check
     * uses applicationContext.
     */
    val context = this@LoginComposeActivity
    /**
     * One shared instance is used both by checkPlayServices and by the fallback call in onCreate.
     */
    private val googleApiAvailability = GoogleApiAvailability.getInstance()
    /**
     * Request code passed to the Play services error dialog, which tags the result of the
     * resolution the user starts from it.
     */
    val PLAY_SERVICES_RESOLUTION_REQUEST = 666

    /**
     * Returns true only when Play services report SUCCESS. Any other result also triggers a side
     * effect: a resolution dialog or a toast, depending on whether the error is user-resolvable.
     */
    private fun checkPlayServices(context: Context): Boolean {
        val resultCode =
            googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (resultCode != ConnectionResult.SUCCESS) {
            // Let the user fix the problem when Google Play services allows it
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                // getErrorDialog can return null, hence the safe call. The null final argument
                // means no cancel listener is attached.
                googleApiAvailability.getErrorDialog(
                    this@LoginComposeActivity,
                    resultCode,
                    PLAY_SERVICES_RESOLUTION_REQUEST, null
                )
                    ?.show()
            } else {
                // Shown when the error cannot be resolved by the user, so no dialog is possible.
                Toast.makeText(
                    context,
                    "device not compatible your google play service have a problem",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Both failure branches end here, which lets the caller run its own fallback instead
            // of composing the login screen.
            return false
        }
        return true
    }

    /**
     * All UI is built inside setContent, so the code in its lambda runs again on each
     * recomposition, including the preference read and the Play services check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Read from LocalConfiguration rather than resources, so a rotation recomposes with
            // the new width and orientation.
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp
            val mode = configuration.orientation
            // viewModel() scopes these to the activity, so the same instances survive
            // recomposition and rotation and keep the form fields and flags intact.
            val loginViewModel = viewModel<LoginModelView>()
            val themeViewModel = viewModel<AppThemeViewModel>()
            val appViewModel = viewModel<AppViewModel>()
            val coroutineScope = rememberCoroutineScope()
            // The same preferences object is later passed into loginViewModel.login, which
            // receives it to persist the login.
            val login =
                getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
            // Only the presence of the key is checked; its stored value is ignored.
            if (login.contains(Login.shouldUserRelogin)) {
                // The constant key makes the effect run once when it enters composition. Removing
                // the key after telling the user keeps the message from appearing again on the
                // next launch.
                LaunchedEffect(true) {
                    GeneraleCode.tellUser(
                        appViewModel.snackBareState,
                        UiText.StringRes(R.string.you_have_login_in_another_device).asString(context)
                    )
                    // The key is removed only after tellUser returns.
                    login.edit().remove(Login.shouldUserRelogin).apply()
                }
            }
            // When the check fails, the activity asks Play services to become available and
            // composes no login UI in this pass.
            if (!checkPlayServices(this@LoginComposeActivity)) googleApiAvailability.makeGooglePlayServicesAvailable(
                this@LoginComposeActivity
            )
            else {
                // Dark mode comes from AppThemeViewModel, so toggling it there recomposes the
                // whole screen in the other scheme.
                MyMedTheme(themeViewModel.isDarkMode, content = {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        snackbarHost = {
                            SnackbarHost(hostState = appViewModel.snackBareState) { snackbarData ->
                                Snackbar(snackbarData = snackbarData)
                            }
                        }
                    ) { paddingValues ->
                        val loginState = loginViewModel.loginState
                        // Any orientation other than portrait, including undefined, falls through
                        // to the landscape layout. Both layouts receive a sign-in callback with
                        // the same logic.
                        if (mode == Configuration.ORIENTATION_PORTRAIT) LoginVerticalUi(
                            Modifier.padding(paddingValues),
                            loginState,
                            {
                                // The failure flag picks the sign-in path. Trace: the first tap
                                // runs Google sign-in; if that fails, the third callback sets the
                                // flag to true, and the next tap logs in with the typed name,
                                // email and password instead.
                                if (!loginViewModel.isSignInWithGoogleFailed.value) {
                                    // The network check guards only the Google path. The
                                    // form-based login below is called without it.
                                    if (AppRepository().isNetworkAvailable(applicationContext)) {
                                        // The three lambdas after appViewModel are called in order
                                        // by outcome. The first turns the background-work
                                        // indicator on. The second clears the failure flag and
                                        // turns the indicator off. The third sets the flag and
                                        // also turns the indicator off.
                                        GoogleCredentialManager(context).signIn(
                                            appViewModel,
                                            { appViewModel.setDoingBackgroundWork(true) },
                                            {
                                                loginViewModel.isSignInWithGoogleFailed.value = false
                                                appViewModel.setDoingBackgroundWork(false)
                                            },
                                            {
                                                loginViewModel.isSignInWithGoogleFailed.value = true
                                                appViewModel.setDoingBackgroundWork(false)
                                            }
                                        ) { result ->
                                            if (result != null) {
                                                // A missing display name is sent as the literal "unknown"
                                                // rather than null.
                                                loginViewModel.login(
                                                    context,
                                                    result.displayName ?: "unknown",
                                                    result.id,
                                                    result.idToken,
                                                    result.phoneNumber,
                                                    result.profilePictureUri.toString(),
                                                    login
                                                ) {
                                                    // Given to login as its trailing callback, so the
                                                    // success message depends on login invoking it.
                                                    GeneraleCode.tellUser(
                                                        appViewModel.snackBareState,
                                                        UiText.StringRes(R.string.sign_in_successful)
                                                            .asString(context)
                                                    )
                                                }
                                                // Runs right after the login call returns, not from
                                                // inside its callback.
                                                loginViewModel.resetState()
                                            } else {
                                                // A null result only shows a message. It does not
                                                // set the failure flag, so the next tap tries Google
                                                // again.
                                                GeneraleCode.tellUser(
                                                    appViewModel.snackBareState,
                                                    UiText.StringRes(R.string.sign_in_failed_please_try_with_other_methode)
                                                        .asString(context)
                                                )
                                            }
                                        }
                                    } else {
                                        // When offline, the user is only told to check the
                                        // connection; the failure flag is left unchanged.
                                        GeneraleCode.tellUser(
                                            appViewModel.snackBareState,
                                            UiText.StringRes(R.string.check_your_internet_connection)
                                                .asString(context)
                                        )
                                    }
                                } else {
                                    // Form path: the email fills the argument slot that the Google
                                    // path fills with result.id. The token is generated from email
                                    // and password in place of a Google idToken, the phone and
                                    // picture are null, and the empty callback means no success
                                    // snackbar appears.
                                    loginViewModel.login(
                                        context,
                                        loginViewModel.userName.value,
                                        loginViewModel.email.value,
                                        GeneraleCode.generateUniqueToken(
                                            loginViewModel.email.value,
                                            loginViewModel.password.value
                                        ),
                                        null,
                                        null,
                                        login
                                    ) {}
                                }
                            },
                            context,
                            screenWidth,
                            loginViewModel,
                            appViewModel
                        ) else {
                            // Mirrors the portrait callback step for step, so any change to the
                            // sign-in logic must be made in both places.
                            LoginHorisontalUI(
                                loginState,
                                {
                                    // Same path choice as the portrait branch: false tries Google,
                                    // true uses the form fields.
                                    if (!loginViewModel.isSignInWithGoogleFailed.value) {
                                        if (AppRepository().isNetworkAvailable(applicationContext)) {
                                            GoogleCredentialManager(context).signIn(
                                                appViewModel,
                                                { appViewModel.setDoingBackgroundWork(true) },
                                                {
                                                    loginViewModel.isSignInWithGoogleFailed.value = false
                                                    appViewModel.setDoingBackgroundWork(false)
                                                },
                                                {
                                                    loginViewModel.isSignInWithGoogleFailed.value = true
                                                    appViewModel.setDoingBackgroundWork(false)
                                                }
                                            ) { result ->
                                                if (result != null) {
                                                    loginViewModel.login(
                                                        context,
                                                        result.displayName ?: "unknown",
                                                        result.id,
                                                        result.idToken,
                                                        result.phoneNumber,
                                                        result.profilePictureUri.toString(),
                                                        login
                                                    ) {
                                                        GeneraleCode.tellUser(
                                                            appViewModel.snackBareState,
                                                            UiText.StringRes(R.string.sign_in_successful)
                                                                .asString(context)
                                                        )
                                                    }
                                                    // As in portrait, reset runs right after login is
                                                    // called, not from its callback.
                                                    loginViewModel.resetState()
                                                } else {
                                                    GeneraleCode.tellUser(
                                                        appViewModel.snackBareState,
                                                        UiText.StringRes(R.string.sign_in_failed_please_try_with_other_methode)
                                                            .asString(context)
                                                    )
                                                }
                                            }
                                        } else {
                                            GeneraleCode.tellUser(
                                                appViewModel.snackBareState,
                                                UiText.StringRes(R.string.check_your_internet_connection)
                                                    .asString(context)
                                            )
                                        }
                                    } else {
                                        // Same form-based login as the portrait branch, with a
                                        // generated token and null phone and picture.
                                        loginViewModel.login(
                                            context,
                                            loginViewModel.userName.value,
                                            loginViewModel.email.value,
                                            GeneraleCode.generateUniqueToken(
                                                loginViewModel.email.value,
                                                loginViewModel.password.value
                                            ),
                                            null,
                                            null,
                                            login
                                        ) {}
                                    }
                                },
                                context,
                                screenWidth,
                                loginViewModel,
                                appViewModel
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Created on first access, with applicationContext and a sign-in client from the Identity API.
     */
    private val googleAuthUiClient by lazy {
        GoogleAuthUiClient(
            context = applicationContext,
            oneTapClient = Identity.getSignInClient(applicationContext)
        )
    }
}
