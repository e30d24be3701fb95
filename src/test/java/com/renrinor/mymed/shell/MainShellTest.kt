/*
 * Drives MainActivity and DrawerActivity under Robolectric with a compose rule that attaches to
 * whichever activity ActivityScenario launches. Each test first seeds a logged-in offline session
 * through loggedInOffline. Whether that call grants the notification permission decides if the
 * permission dialog appears. Navigation is checked through the bottom-bar view model's selected
 * index and through the shadow's record of started intents. The snackbar test pushes events on
 * SnackbarController's shared bus, and the permission test delivers the system request's result by
 * hand through onRequestPermissionsResult.
 */
package com.renrinor.mymed.shell

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import com.renrinor.mymed.Navigation.viewmodel.BottomBarNavigationViewModel
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.Core.SnackBarEvent
import com.renrinor.mymed.Core.SnackbarController
import com.renrinor.mymed.DrawerActivity
import com.renrinor.mymed.MainActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** MainActivity's shell (tabs, drawer, snackbar bus, notification prompt) and DrawerActivity. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    /**
     * The default grants POST_NOTIFICATIONS so the permission dialog stays away from the shell;
     * only the prompt test passes false.
     */
    private fun loggedInOffline(notificationsGranted: Boolean = true) {
        ctx.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
            .putBoolean("isLogin", true).putString("name", "Amel Shell").putString("token", "tok-shell")
            .putString("year", "Premier").putString("faculty", "Faculté d'Alger").commit()
        ctx.getSharedPreferences("version", Context.MODE_PRIVATE).edit().putInt("version", 46).commit()
        // Offline, the startup checks return at once, as the startup tests show, so nothing here
        // waits on a server.
        AppStart.network(false)
        if (notificationsGranted) shadowOf(ctx as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    private fun openDrawer() {
        // Index 0 relies on the menu icon being the first clickable node in the tree; a change in
        // layout order would click something else.
        compose.onAllNodes(hasClickAction())[0].performClick() // the top bar's menu icon
        compose.waitForIdle()
    }

    /** The top bar, the four bottom tabs, and the drawer items: pages open DrawerActivity with their target, update opens the store. */
    @Test
    fun tabsAndDrawer() {
        loggedInOffline()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("My Med").assertExists()
        // Pairs are the expected selectedIndex and the tab label. QCM comes last so that index 0
        // is reached by a click rather than read as the start value.
        for ((index, tab) in listOf(1 to "Drives", 2 to "Lexicon", 3 to "More", 0 to "QCM")) {
            compose.onNodeWithText(tab).performClick()
            compose.waitForIdle()
            // The tab label is the assert message, so a failure names the tab.
            scenario.onActivity { assertEquals(tab, index, ViewModelProvider(it)[BottomBarNavigationViewModel::class.java].selectedIndex.intValue) }
        }
        for (page in listOf("Settings", "Add idea", "VIP", "Our team", "Update")) {
            openDrawer()
            // The OnClick action runs the item's handler directly, while performClick would inject
            // a touch at the node's bounds.
            compose.onNodeWithText(page).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
            var started: Intent? = null
            // nextStartedActivity removes the oldest recorded intent, so each page reads the
            // intent its own click started.
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            // Update leaves the app with ACTION_VIEW on a store link; every other page starts
            // DrawerActivity with its label as the "target" extra.
            if (page == "Update") {
                assertEquals(Intent.ACTION_VIEW, started!!.action)
                assertTrue(started!!.dataString!!.contains("play.google.com"))
            } else {
                assertEquals(DrawerActivity::class.java.name, started!!.component!!.className)
                assertEquals(page, started!!.getStringExtra("target"))
            }
        }
        scenario.close()
    }

    /** DrawerActivity takes its title from the target; its drawer's home item closes it. */
    @Test
    fun drawerActivityPages() {
        loggedInOffline()
        for (page in listOf("Settings", "Add idea", "VIP", "Our team")) {
            // The intent carries the same "target" extra that MainActivity's drawer sends.
            val s = ActivityScenario.launch<DrawerActivity>(Intent(ctx, DrawerActivity::class.java).putExtra("target", page))
            compose.waitForIdle()
            // Any count above zero passes, so the check does not depend on how many places show
            // the title.
            assertTrue(page, count(page) >= 1)
            // Only the VIP page exercises the Home item, which is expected to finish the activity
            // rather than start another.
            if (page == "VIP") {
                compose.onNodeWithText("Home").performSemanticsAction(SemanticsActions.OnClick)
                compose.waitForIdle()
                s.onActivity { assertTrue(it.isFinishing) }
            }
            s.close()
        }
    }

    /** An event sent on SnackbarController's bus is shown by MainActivity. */
    @Test
    fun snackbarBusShowsEvents() {
        loggedInOffline()
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        // The bus is one channel for the whole run: activities of earlier tests may still collect,
        // and each event goes to one collector in turn, so send until this screen has shown one.
        val sends = mutableListOf<kotlinx.coroutines.Job>()
        try {
            compose.waitUntil(10_000) {
                // Each poll of waitUntil adds one send. With a 100 ms sleep per poll, the 10 s
                // limit allows about a hundred sends before the test fails.
                sends += kotlinx.coroutines.GlobalScope.launch { SnackbarController.showSnackBar(SnackBarEvent("bus message 42")) }
                Thread.sleep(100)
                count("bus message 42") > 0
            }
        } finally { sends.forEach { it.cancel() } }
    }

    /** API 33+: without the permission a dialog asks; Ok runs the system request and a grant creates the channel; Dismiss shows the toast. */
    @Test
    fun notificationPermissionPrompt() {
        // Left ungranted, the permission brings up the dialog at launch; the prompt applies from
        // API 33, where this permission is asked at runtime.
        loggedInOffline(notificationsGranted = false)
        val first = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("We need to notify you").assertExists()
        compose.onNodeWithText("Ok").performClick()
        compose.waitForIdle()
        first.onActivity { a ->
            val request = shadowOf(a).lastRequestedPermission
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
            // The grant is made before the callback, so anything the callback checks already sees
            // the permission as granted.
            shadowOf(ctx as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        compose.waitForIdle()
        val nm = ctx.getSystemService(NotificationManager::class.java)!!
        // A grant must create "default_channel", store "notification" as true in the login
        // preferences, and remove the dialog.
        assertNotNull(nm.getNotificationChannel("default_channel"))
        assertTrue(ctx.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("notification", false))
        assertEquals(0, count("We need to notify you"))
        first.close()

        // The first activity was closed above, so the rule sees only the new one. Denying the
        // permission brings the dialog back for the Dismiss path.
        shadowOf(ctx as Application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Dismiss").performClick()
        compose.waitForIdle()
        // Dismiss only shows this toast; no system request is checked here.
        assertEquals("The notification permission must be accepted", ShadowToast.getTextOfLatestToast())
    }
}
