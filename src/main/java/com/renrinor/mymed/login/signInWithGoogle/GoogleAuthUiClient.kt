/*
 * Drives Google one-tap sign-in and hands the resulting Google ID token to Firebase
 * Authentication. The caller first awaits signIn, launches the returned IntentSender, then passes
 * the result Intent to signInWithIntent, which turns it into a Firebase credential and a
 * SignInResult. getSignedInUser and signOut read and end the same Firebase session held in auth.
 * Failures in signIn, signInWithIntent and signOut go to the AppRepository error handler and,
 * except for coroutine cancellation, become a null or error-carrying result instead of
 * propagating.
 */
package com.renrinor.mymed.login.signInWithGoogle

import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient

import kotlinx.coroutines.tasks.await

import android.content.Context
import android.content.Intent
import android.content.IntentSender

import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.R
import com.renrinor.mymed.login.signInWithGoogle.model.SignInResult
import com.renrinor.mymed.login.signInWithGoogle.model.UserData

import java.io.IOException
import java.util.concurrent.CancellationException

import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.GoogleAuthProvider

class GoogleAuthUiClient(
   private val context: Context,
   private val oneTapClient: SignInClient
) {
   /**
    * One repository per client, used in this class only to report errors.
    */
   private val repository: AppRepository = AppRepository()

   /**
    * Process-wide FirebaseAuth singleton, so this client shares its session with any other code
    * that calls FirebaseAuth.getInstance().
    */
   private val auth = FirebaseAuth.getInstance()

   /**
    * Builds a request that offers only Google ID-token sign-in, because the password and both
    * passkey option sets are built with setSupported(false).
    */
   private fun buildSignInRequest(): BeginSignInRequest {
     fun getPasswordRequestOptions(): BeginSignInRequest.PasswordRequestOptions =
        BeginSignInRequest.PasswordRequestOptions.builder().setSupported(false).build()

     fun getGoogleIdTokenRequestOptions(): BeginSignInRequest.GoogleIdTokenRequestOptions {
       // The ID token is issued for this server client id, and that token is what Firebase
       // receives in signInWithIntent.
       val webClientId = context.getString(R.string.web_client_id)
       val builder = BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
       builder.setSupported(true)
       // With filtering off, every Google account on the device is offered, not only accounts that
       // already signed in to this app.
       builder.setFilterByAuthorizedAccounts(false)
       builder.setServerClientId(webClientId)
       return builder.build()
     }
     fun getPasskeyRequestOptions(): BeginSignInRequest.PasskeysRequestOptions =
        BeginSignInRequest.PasskeysRequestOptions.builder().setSupported(false).build()
     fun getPasskeyJsonRequestOptions(): BeginSignInRequest.PasskeyJsonRequestOptions =
        BeginSignInRequest.PasskeyJsonRequestOptions.Builder().setSupported(false).build()


     return BeginSignInRequest.builder()
             .setPasswordRequestOptions(getPasswordRequestOptions())
             .setGoogleIdTokenRequestOptions(getGoogleIdTokenRequestOptions())
             .setAutoSelectEnabled(true)
             .setPasskeysSignInRequestOptions(getPasskeyRequestOptions())
             .setPasskeyJsonSignInRequestOptions(getPasskeyJsonRequestOptions())
             .setPreferImmediatelyAvailableCredentials(false)
     .build()
  }

   /**
    * Returns null whenever auth.currentUser is null.
    */
   fun getSignedInUser(): UserData? = auth.currentUser?.run{
     // Maps the current Firebase user's fields into UserData in constructor order.
     UserData(
             uid,
             displayName,
             email,
             phoneNumber.toString(),
             photoUrl?.toString()
     )
  }

  /**
   * Each kind of failure is logged with its own label and turns into a null result, so the caller
   * gets no sender to launch; a cancellation is rethrown so the calling coroutine stops.
   */
  suspend fun signIn(): IntentSender? {
     val result = try {
        oneTapClient.beginSignIn(buildSignInRequest()).await()
     }catch (e : IOException) {
         repository.errorCrachHandler(e, errorMessage = "login with google no internet") ; null
     }
     catch (e : CancellationException) {
         repository.errorCrachHandler(e, errorMessage = "login with google canceled jobe ") ; throw e
     }
     catch (e : Exception) {
         repository.errorCrachHandler(e, errorMessage = "login with google exception ") ; null
     }
      // result is null after a logged failure, so this yields null; otherwise the pending intent's
      // sender is what the UI must launch.
      return result?.pendingIntent?.intentSender
  }

  suspend fun signInWithIntent(intent: Intent): SignInResult {
     // Reads the one-tap credential from the Intent that came back from launching the sender;
     // either catch returns early with no user and the exception message.
     val credential = try {
        oneTapClient.getSignInCredentialFromIntent(intent)
     }catch (e : ApiException) {
         repository.errorCrachHandler(e, errorMessage = "login with google credecal problem AipException") ; return SignInResult(null, e.message)
     }
     catch (e : Exception) {
         repository.errorCrachHandler(e, errorMessage = "login with google credecal problem exeption") ; return SignInResult(null, e.message)
     }
     val googleIdToken = credential.googleIdToken
     // Only the Google ID token is passed; the access-token argument is null.
     val googleCredential = GoogleAuthProvider.getCredential(googleIdToken, null)
     return try {
        // If user.user is null, the result holds a null UserData and a null error message.
        val user = auth.signInWithCredential(googleCredential).await()
        SignInResult(
                user.user?.run {
                   UserData(
                           uid,
                           displayName,
                           email,
                           phoneNumber,
                           photoUrl?.toString()
                   )
                },
                null
        )
     }catch (e : FirebaseAuthException) {
         repository.errorCrachHandler(e, errorMessage = "login with google Firebase auth problem")
        SignInResult(null, e.message)
     }
     catch (e : Exception) {
         repository.errorCrachHandler(e, errorMessage = "login with google Firebase Exception Problem")
        // Cancellation also reaches this general catch, so it is logged and then rethrown to stop
        // the coroutine instead of being reported as a failed sign-in.
        if (e is CancellationException) throw e
        SignInResult(null, e.message)
     }

  }

  suspend fun signOut(){
     try {
        // Firebase's session ends first, so a failing one-tap sign-out cannot leave it active.
        auth.signOut()
        oneTapClient.signOut().await()
     }catch (e : Exception) {
         // A failure in either step is logged and otherwise ignored; if auth.signOut throws, the
         // one-tap sign-out is skipped.
         repository.errorCrachHandler(e, errorMessage = "sign in with google credecal problem ")
        if (e is CancellationException) throw e
     }
  }
}
