package com.renrinor.mymed.login

import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renrinor.mymed.AppStart
import com.google.android.gms.common.ConnectionResult
import com.renrinor.mymed.MainActivity
import com.renrinor.mymed.ShadowGoogleApiAvailability
import com.renrinor.mymed.login.presentation.LoginComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Intro, registration, Google attempt falling back to the form, saved session, relogin notice. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val prefs get() = ctx.getSharedPreferences("login", Context.MODE_PRIVATE)

    /** Intro, then the registration step with both menus. */
    private fun toRegistration(): ActivityScenario<LoginComposeActivity> {
        val scenario = ActivityScenario.launch(LoginComposeActivity::class.java)
        compose.onNodeWithText("Welcome").assertExists()
        compose.onNodeWithText("Continue with").performClick()
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(2000)
        return scenario
    }

    /**
     * A new user: the button stays off until faculty, year and the privacy box are set; Google
     * sign-in finds no account, so the code's failure path shows the form; the form login stores
     * the session and opens MainActivity; the next start goes to MainActivity directly.
     */
    @Test
    fun newUserRegistersThroughTheFormAndNextStartSkipsLogin() {
        AppStart.network(true)
        val scenario = toRegistration()
        val button = compose.onNodeWithText("Continue with Google")
        button.assertIsNotEnabled()
        // first choice, then a second faculty and year: the last ones are kept
        compose.onNodeWithText("Click here to choose your university").performScrollTo().performClick()
        compose.onNodeWithText("Faculté d'Alger").performClick()
        compose.onNodeWithText("Click to choose your year of study").performScrollTo().performClick()
        compose.onNodeWithText("Première année").performClick()
        compose.waitForIdle()
        button.assertIsNotEnabled() // privacy box still empty
        compose.onNodeWithText("Faculté d'Alger").performScrollTo().performClick()
        compose.onNodeWithText("Faculté de Constantine").performClick()
        compose.onNodeWithText("Première année").performScrollTo().performClick()
        compose.onNodeWithText("Deuxième année").performClick()
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.waitForIdle()
        button.performScrollTo().assertIsEnabled().performClick()
        // no account provider: the failure path switches to the form and tells the user
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Name") > 0 }
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Sign in failed, please try another method") > 0 }
        assertFalse(prefs.contains("isLogin"))
        // the theme's type scale: a field's placeholder (body large) is taller than its supporting text (body small)
        fun height(text: String) = compose.onAllNodes(hasText(text) and !hasSetTextAction(), useUnmergedTree = true)[0].fetchSemanticsNode().size.height
        assertTrue(height("Email") > height("Enter your email"))
        compose.onNodeWithText("Name").performScrollTo().performTextInput("Lina Form")
        compose.onNodeWithText("Email").performScrollTo().performTextInput("lina.form@example.org")
        compose.onNodeWithText("Password").performScrollTo().performTextInput("secret")
        compose.onNodeWithText("Continue with Google").performScrollTo().assertIsEnabled().performClick()
        compose.waitForIdle()

        assertTrue(prefs.getBoolean("isLogin", false))
        assertEquals("Lina Form", prefs.getString("name", null))
        assertEquals("lina.form@example.org", prefs.getString("email", null))
        assertEquals("Deuxieme", prefs.getString("year", null))
        assertEquals("Faculté de Constantine", prefs.getString("faculty", null))
        assertNotNull(prefs.getString("token", null))
        assertNotNull(prefs.getString("manufacturer", null))
        var next: String? = null
        scenario.onActivity { next = shadowOf(it).nextStartedActivity?.component?.className; assertTrue(it.isFinishing) }
        assertEquals(MainActivity::class.java.name, next)
        scenario.close()

        AppStart.server
        assertEquals(MainActivity::class.java, AppStart.run().last()::class.java)
    }

    /** Two quick taps on the intro's button while it slides out still end on the registration step. */
    @Test
    fun doubleTapOnIntroShowsRegistration() {
        ActivityScenario.launch(LoginComposeActivity::class.java)
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Continue with").performClick()
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("Continue with").performClick()
        compose.mainClock.autoAdvance = true
        compose.waitForIdle()
        compose.onNodeWithText("Click here to choose your university").assertExists()
    }

    /** Offline, the Google button only shows the code's snackbar and nothing is stored. */
    @Test
    fun offlineShowsTheConnectionSnackbar() {
        AppStart.network(false)
        toRegistration()
        compose.onNodeWithText("Click here to choose your university").performScrollTo().performClick()
        compose.onNodeWithText("Faculté d'Oran").performClick()
        compose.onNodeWithText("Click to choose your year of study").performScrollTo().performClick()
        compose.onNodeWithText("Première année").performClick()
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Continue with Google").performScrollTo().assertIsEnabled().performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Check your internet connection") > 0 }
        assertEquals(0, compose.onAllNodesWithTextCount("Name"))
        assertFalse(prefs.contains("isLogin"))
    }

    /** A stored relogin flag shows its notice once, then the flag is gone. */
    @Test
    fun reloginNoticeShowsOnce() {
        prefs.edit().putBoolean("relogin", true).commit()
        val first = ActivityScenario.launch(LoginComposeActivity::class.java)
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("You have logged in on another device") > 0 }
        assertFalse(prefs.contains("relogin"))
        first.close()
        ActivityScenario.launch(LoginComposeActivity::class.java)
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(1000)
        assertEquals(0, compose.onAllNodesWithTextCount("You have logged in on another device"))
        assertNull(prefs.all["relogin"])
    }

    /** Without Play services that the user can fix, the code's toast shows and no login screen is composed. */
    @Test
    fun unusablePlayServicesShowOnlyTheToast() {
        ShadowGoogleApiAvailability.result = ConnectionResult.API_UNAVAILABLE
        try {
            ActivityScenario.launch(LoginComposeActivity::class.java)
            compose.waitForIdle()
            assertEquals("device not compatible your google play service have a problem", ShadowToast.getTextOfLatestToast())
            assertEquals(0, compose.onAllNodesWithTextCount("Welcome"))
        } finally {
            ShadowGoogleApiAvailability.result = ConnectionResult.SUCCESS
        }
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
