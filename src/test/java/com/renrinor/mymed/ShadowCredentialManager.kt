/*
 * A Robolectric shadow for the platform CredentialManager on SDK 34 and up. When Robolectric
 * applies it, every credential request fails as if the device held no account, and every request
 * to clear credential state succeeds.
 */
package com.renrinor.mymed

import android.content.Context
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/** Test setting: the device's credential service holds no account (no account provider exists here). */
@Implements(value = CredentialManager::class, minSdk = 34)
class ShadowCredentialManager {
    @Implementation
    fun getCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>
    ) {
        // The error goes through the caller's executor rather than being called directly, so it
        // arrives wherever that executor runs its work; TYPE_NO_CREDENTIAL is the no-account case.
        executor.execute { callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no account here")) }
    }

    @Implementation
    fun clearCredentialState(
        request: android.credentials.ClearCredentialStateRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: OutcomeReceiver<Void, android.credentials.ClearCredentialStateException>
    ) {
        // The result type is Void, so null is the only value there is to pass.
        executor.execute { callback.onResult(null) }
    }
}
