package com.renrinor.mymed.login.signInWithGoogle

import J3.b_2
import J3.j_2

import W6.a

import android.content.Context
import android.content.Intent
import android.content.IntentSender

import com.google.android.gms.common.internal.o_2
import com.google.firebase.auth.FirebaseAuth
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.AppResources
import com.renrinor.mymed.login.signInWithGoogle.model.SignInResult
import com.renrinor.mymed.login.signInWithGoogle.model.UserData

import java.io.IOException
import java.util.concurrent.CancellationException

import l5.i
import l5.s_2

class GoogleAuthUiClient(
   private val context: Context,
   private val oneTapClient: j_2
) {
   private val repository: AppRepository = AppRepository()

   private val auth = FirebaseAuth.getInstance()

   private fun buildSignInRequest(): b_2 {
     fun getPasswordRequestOptions(): b_2.d_2 =
        b_2.d_2(false)

     fun getGoogleIdTokenRequestOptions(): b_2.a_2 {
       val webClientId = context.getString(AppResources.string.web_client_id)
       val optionsBuilder = b_2.a_2.s()
       optionsBuilder.a = false
       optionsBuilder.a()
       val builder = b_2.a_2.s()
       builder.a = true
       builder.d = false
       o_2.e(webClientId)
       builder.b = webClientId
       return builder.a()
     }
     fun getPasskeyRequestOptions(): b_2.c_2 =
        b_2.c_2(null, false, null)
     fun getPasskeyJsonRequestOptions(): b_2.b_3 =
        b_2.b_3(false, null)


     return b_2(
             getPasswordRequestOptions(),
             getGoogleIdTokenRequestOptions(),
             null, true, 0,
             getPasskeyRequestOptions(),
             getPasskeyJsonRequestOptions(),
             false
     )
  }

   /**
    * Returns null whenever auth.f is null.
    */
   fun getSignedInUser(): UserData? = auth.f?.run{
     UserData(
             G(),
             s(),
             z(),
             B().toString(),
             C()?.toString()
     )
  }

  /**
   * Each kind of failure is logged with its own label and turns into a null result, so the caller
   * gets no sender to launch.
   */
  suspend fun signIn(): IntentSender? {
     val result = try {
        oneTapClient.beginSignIn(buildSignInRequest()).a()
     }catch (e : IOException) {
         repository.errorCrachHandler(e, additionalInfo = "login with google no internet") ; null
     }
     catch (e : CancellationException) {
         repository.errorCrachHandler(e, additionalInfo = "login with google canceled jobe ") ; null
     }
     catch (e : Exception) {
         repository.errorCrachHandler(e, additionalInfo = "login with google exception ") ; null
     }
      // Null whenever any earlier step failed or the result holds no sender.
      return result?.a?.intentSender
  }

  suspend fun signInWithIntent(intent: Intent): SignInResult {
     // On either failure the method returns at once with null data and the exception message, so
     // the token steps below only run with a credential.
     val credecal = try {
        oneTapClient.getSignInCredentialFromIntent(intent)
     }catch (e : com.google.android.gms.common.api.b_2) {
         repository.errorCrachHandler(e, additionalInfo = "login with google credecal problem AipException") ; return SignInResult(null, e.message)
     }
     catch (e : Exception) {
         repository.errorCrachHandler(e, additionalInfo = "login with google credecal problem exeption") ; return SignInResult(null, e.message)
     }
     val googleIdToken = credecal.i
     val googleCredecal = s_2(googleIdToken, null)
     return try {
        val user = auth.signInWithCredential(googleCredecal).a()
        val signInResult = SignInResult(
                user.x()?.run {
                   UserData(
                           b.a,
                           b.c,
                           b.f,
                           b.i,
                           C()?.toString()
                   )
                },
                null
        )
        signInResult
     }catch (e : i) {
         repository.errorCrachHandler(e, additionalInfo = "login with google Firebase auth problem")
        SignInResult(null, e.message)
     }
     catch (e : Exception) {
         repository.errorCrachHandler(e, additionalInfo = "login with google Firebase Exception Problem")
        // Cancellation is logged, then rethrown so the calling coroutine still cancels; every
        // other failure becomes a result that carries only its message.
        if (e is CancellationException) throw e
        SignInResult(null, e.message)
     }

  }

  suspend fun signOut(){
     try {
        oneTapClient.signOut().a()
        // Runs only after oneTapClient.signOut() has completed; if that call throws, auth.b() is
        // skipped.
        auth.b()
     }catch (e : Exception) {
         repository.errorCrachHandler(e, additionalInfo = "sign in with google credecal problem ")
        // Other failures are logged and swallowed, so sign-out never reports an error to the
        // caller.
        if (e is CancellationException) throw e
     }
  }
}
