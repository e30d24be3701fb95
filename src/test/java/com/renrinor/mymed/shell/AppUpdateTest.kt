/*
 * Checks that MainActivity's update check opens Play's immediate update flow only when the
 * injected update manager reports an update. The test seeds a logged-in session and the stored
 * version, turns the network off, and then uses one launched activity for both cases. For each
 * case it swaps in a new fake manager, calls checkAppUpdate, and idles the main looper before it
 * reads the fake's flow state.
 */
package com.renrinor.mymed.shell

import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The in-app update of MainActivity, with Play's FakeAppUpdateManager in place of the store. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    /** An available update starts Play's immediate flow; with none, nothing starts. */
    @Test
    fun availableUpdateStartsTheImmediateFlow() {
        // Without the login flag the start goes to the login screen, as the no-login startup test
        // shows, so the shell needs this flag to reach checkAppUpdate.
        ctx.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true).putString("token", "tok-update").commit()
        ctx.getSharedPreferences("version", Context.MODE_PRIVATE).edit().putInt("version", 46).commit()
        AppStart.network(false)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val none = FakeAppUpdateManager(activity)
            activity.appUpdateManager = none
            activity.checkAppUpdate()
            // The fake answers through task listeners on the main looper, so the looper must be
            // drained before the flow state is read.
            ShadowLooper.idleMainLooper()
            assertFalse(none.isImmediateFlowVisible)

            // The fake reports version code 100 as available with IMMEDIATE allowed, which is the
            // type the check starts.
            val available = FakeAppUpdateManager(activity).apply { setUpdateAvailable(100, AppUpdateType.IMMEDIATE) }
            activity.appUpdateManager = available
            activity.checkAppUpdate()
            ShadowLooper.idleMainLooper()
            assertTrue(available.isImmediateFlowVisible)
        }
    }
}
