/*
 * Runs Google sign-in and sign-out through the AndroidX Credential Manager. signIn runs
 * startAction on the caller's thread, then requests a Google ID token credential in a coroutine on
 * the IO dispatcher. On success it calls successAction and hands the response to handleSignIn,
 * which passes a parsed GoogleIdTokenCredential to the callback. A GetCredentialException goes to
 * handelSignInFaileur, which picks failAction or a cancellation snackbar, and the callback then
 * receives null. signOut clears the stored credential state.
 */
package com.renrinor.mymed.login.signInWithGoogle

import android.content.Context
import android.util.Log
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.viewmodel.AppViewModel
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import java.util.concurrent.CancellationException

class GoogleCredentialManager(private val context: Context) {
    private val TAG = "GoogleCredentialManager"
    val repository = AppRepository()
    /**
     * Created on first use, so building this class does not touch the credential service until
     * signIn or signOut runs.
     */
    val credentialManager: CredentialManager by lazy { CredentialManager.create(context) }

    fun signIn(
        appViewModel: AppViewModel,
        startAction: () -> Unit,
        successAction: () -> Unit,
        failAction: () -> Unit,
        callback: (GoogleIdTokenCredential?) -> Unit
    ) {
        startAction()
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        // Filtering by authorized accounts is off, so every Google account on the device is
        // offered, not only ones used before; the server client ID sets which backend client the
        // ID token is issued for.
        val option = GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setServerClientId(context.getString(R.string.web_client_id)).build()
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val signInRequest = GetCredentialRequest(listOf(option))
                // Suspends until the user picks an account or the request fails; failures arrive
                // as a GetCredentialException caught below.
                val result = credentialManager.getCredential(
                    context,
                    signInRequest
                )
                // Runs as soon as any credential comes back, before its type is checked, so it
                // fires even when handleSignIn never calls the callback.
                successAction()
                handleSignIn(result) {
                    callback(it)
                }
            } catch (e: GetCredentialException) {
                handelSignInFaileur(appViewModel, e, failAction)
                // Runs after the failure handler whatever branch it took, so callers get null on
                // every GetCredentialException.
                callback(null)
            }
        }
    }

    suspend fun signOut() {
        try {
            val request = ClearCredentialStateRequest()
            credentialManager.clearCredentialState(request)
        } catch (e: Exception) {
            repository.errorCrachHandler(
                e,
                errorMessage = "sign in with google credecal problem "
            )
            // Coroutine cancellation is rethrown after being reported so it still reaches the
            // caller; other exceptions stop here.
            if (e is CancellationException) throw e
        }
    }

    fun handelSignInFaileur(
        appViewModel: AppViewModel,
        e: GetCredentialException,
        failAction: () -> Unit
    ) {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        repository.errorCrachHandler(e)
        // No credential leads to failAction, a cancel to the cancelled-login snackbar. Any other
        // GetCredentialException is only logged.
        if (e is NoCredentialException) {
            failAction()
        } else if (e is GetCredentialCancellationException) {
            // Clears the busy flag before showing the message, in its own coroutine so this
            // non-suspending method returns at once.
            coroutineScope.launch(Dispatchers.IO) {
                appViewModel.setDoingBackgroundWork(false)
                appViewModel.snackBareState.showSnackbar(
                    context.getString(R.string.the_login_was_canceled_by_the_user)
                )
            }
        }
    }

    private fun handleSignIn(response: GetCredentialResponse, callback: (GoogleIdTokenCredential) -> Unit) {
        // Only a CustomCredential of the Google ID token type reaches the callback; passkey and
        // password responses are just logged, and a token that fails to parse is logged, so in
        // those cases the callback is not invoked.
        when (val credential = response.credential) {
            is PublicKeyCredential -> Log.d(TAG, credential.authenticationResponseJson)
            is PasswordCredential -> Log.d(TAG, credential.id)
            is CustomCredential -> {
                when (credential.type) {
                    GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL ->
                        try {
                            Log.d(TAG, "sign in with google success ")
                            callback(GoogleIdTokenCredential.createFrom(credential.data))

                        } catch (e: GoogleIdTokenParsingException) {
                            Log.d(TAG, "GoogleIdTokenParsingException  : $e")

                        }
                }
            }
        }
    }
}
