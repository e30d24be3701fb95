package com.renrinor.mymed

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Test setting: the Robolectric device has Google Play services (their package cannot be installed here)
 *  unless a test sets another [result]. */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = result

    companion object {
        /** Kept for the whole run (the sandbox is shared): a test that changes it sets it back. */
        var result = ConnectionResult.SUCCESS
    }
}
