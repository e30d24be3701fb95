package com.renrinor.mymed.drawer

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.DrawerActivity
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.QSM.Quiz.Quize
import com.renrinor.mymed.R
import com.renrinor.mymed.drawer.DrawerPages.ctx
import com.renrinor.mymed.login.presentation.LoginComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SettingsPageTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val settings get() = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** The three switches (copy URL, one-click QCM, sound) are stored and shown again after a restart. */
    @Test
    fun switchesHoldAcrossRestart() {
        AppStart.signIn()
        DrawerPages.open(R.string.settings).use {
            val switches = rule.onAllNodes(isToggleable())
            switches[0].assertIsOff().performClick()
            switches[1].assertIsOff().performClick()
            switches[2].assertIsOn().performClick()
            rule.waitForIdle()
        }
        assertTrue(settings.getBoolean("copyDriveWhenClicked", false))
        assertTrue(settings.getBoolean("oneClickQcmStyle", false))
        assertFalse(settings.getBoolean("isSoundEffectsEnable", true))
        DrawerPages.open(R.string.settings).use {
            val switches = rule.onAllNodes(isToggleable())
            switches[0].assertIsOn()
            switches[1].assertIsOn()
            switches[2].assertIsOff()
        }
    }

    /** The sound switch is what the app's sound player reads: off, no sound is played. */
    @Test
    fun soundSwitchSilencesSounds() {
        var played = 0
        ShadowMediaPlayer.setMediaInfoProvider { played++; ShadowMediaPlayer.MediaInfo(100, 0) }
        AppRepository().playMp3FromAssets(ctx, "right_answer.mp3")
        assertEquals(1, played)
        settings.edit().putBoolean("isSoundEffectsEnable", false).commit()
        AppRepository().playMp3FromAssets(ctx, "right_answer.mp3")
        assertEquals(1, played)
    }

    /** A drawer start without a known target opens the settings page. */
    @Test
    fun unknownTargetOpensSettings() {
        AppStart.signIn()
        ActivityScenario.launch<DrawerActivity>(Intent(ctx, DrawerActivity::class.java)).use {
            rule.onNodeWithText(ctx.getString(R.string.log_out)).assertExists()
        }
    }

    /**
     * Choosing French sets the per-app locale to "fr" (SDK 33+: LocaleManager); once Android applies it
     * (here: the qualifier, then the recreation Android does) the page shows its French text with French chosen in
     * the menu; English sets "en".
     */
    @Test
    fun languageChoiceSetsAppLocale() {
        AppStart.signIn()
        val locales = ctx.getSystemService(LocaleManager::class.java)!!
        DrawerPages.open(R.string.settings).use { scenario ->
            rule.onNodeWithText("Français").performClick()
            rule.waitForIdle()
            assertEquals("fr", locales.applicationLocales.toLanguageTags())
            RuntimeEnvironment.setQualifiers("+" + locales.applicationLocales.toLanguageTags())
            scenario.recreate()
            rule.onNodeWithText("Se déconnecter").assertExists()
            // the menu shows the chosen language, as the year menu shows the user's year
            fun background(text: String) = rule.onNodeWithText(text).captureToImage().toPixelMap().let { p ->
                (0 until p.width).flatMap { x -> (0 until p.height).map { y -> p[x, y] } }.groupingBy { it }.eachCount().maxBy { it.value }.key
            }
            assertEquals(background("Premier"), background("Français"))
            rule.onNodeWithText("English").performClick()
            rule.waitForIdle()
            assertEquals("en", locales.applicationLocales.toLanguageTags())
        }
    }

    /** Choosing a study year stores it and closes the app, as the code does. */
    @Test
    fun yearChoiceIsStoredAndClosesApp() {
        AppStart.signIn("Premier")
        DrawerPages.open(R.string.settings).use { scenario ->
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            rule.onNodeWithText("Deuxieme").performClick()
            rule.waitForIdle()
            assertEquals("Deuxieme", ctx.getSharedPreferences("login", Context.MODE_PRIVATE).getString("year", null))
            assertTrue(activity.isFinishing)
        }
    }

    /** The privacy and delete-account rows open their pages in the browser. */
    @Test
    fun linksOpenBrowser() {
        AppStart.signIn()
        DrawerPages.open(R.string.settings).use {
            rule.onNodeWithText(ctx.getString(R.string.visit_our_privacy_policy)).performClick()
            assertEquals(ctx.getString(R.string.privacy_policy_url), DrawerPages.nextUrl())
            rule.onNodeWithText(ctx.getString(R.string.delete_account)).performClick()
            assertEquals(ctx.getString(R.string.delete_account_url), DrawerPages.nextUrl())
        }
    }

    /** Log out signs out, clears the preferences and the database, closes the app; the next start shows the login. */
    @Test
    fun logOutClearsDataAndNextStartShowsLogin() {
        AppStart.signIn()
        settings.edit().putBoolean("oneClickQcmStyle", true).commit()
        val tutorial = ctx.getSharedPreferences(Quize.showerCasePrefKey, Context.MODE_PRIVATE)
        tutorial.edit().putInt(Quize.showerCaseLevelKey, 3).commit()
        val db = AppDatabase.DatabaseManager.getDatabase(ctx).openHelper.writableDatabase
        db.execSQL("INSERT INTO DrivesFolders(driveFolderName) VALUES('mine')")
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java, DrawerPages.intent(R.string.settings)).setup()
        rule.onNodeWithText(ctx.getString(R.string.log_out)).performClick()
        assertTrue(DrawerPages.waitFor { drawer.get().isFinishing })
        drawer.destroy()
        assertTrue(ctx.getSharedPreferences("login", Context.MODE_PRIVATE).all.isEmpty())
        assertTrue(settings.all.isEmpty())
        assertTrue(tutorial.all.isEmpty())
        db.query("SELECT count(*) FROM DrivesFolders").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        assertEquals(LoginComposeActivity::class.java, AppStart.run().last()::class.java)
    }
}
