package com.renrinor.mymed.shell

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Drives.model.database.DrivesTable
import com.renrinor.mymed.MainActivity
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestion
import com.renrinor.mymed.login.presentation.LoginComposeActivity
import com.renrinor.mymed.notificatication.MyFirebaseMessagingService
import com.renrinor.mymed.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.StubState
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeUnit

/** MainActivity's startup checks against the stub server, the version wipe, and push messages. */
@RunWith(RobolectricTestRunner::class)
class StartupChecksTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val login get() = ctx.getSharedPreferences("login", Context.MODE_PRIVATE)
    private val server get() = AppStart.server

    private fun online() {
        server // up before the app's first request
        AppStart.network(true)
        shadowOf(ctx as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun loggedIn(email: String, token: String) {
        login.edit().putBoolean("isLogin", true).putString("name", "Amel").putString("email", email)
            .putString("token", token).putString("year", "Premier").putString("faculty", "Faculté d'Alger").commit()
        ctx.getSharedPreferences("version", Context.MODE_PRIVATE).edit().putInt("version", 46).commit()
    }

    private fun pump(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !until()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue("condition not reached in time", until())
    }

    private fun stubUser(email: String) = server.state().users().firstOrNull { it.email() == email }

    /** What another device's login does to the stub: the same email with a new token. */
    private fun loginElsewhere(email: String, token: String) {
        val c = URL("http://localhost:${server.port()}/login?year=Premier").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"user":{"email":"$email","accessToken":"$token"}}""".toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    /** A logged-in start: POST login stores the stub's uid, the push token is sent, the stored drives are uploaded, the VIP state is refreshed (the stub: not VIP). */
    @Test
    fun startupSendsLoginTokenAndDrives() {
        online()
        val email = "startup-${UUID.randomUUID()}@example.org"
        val url = "https://drive.example/${UUID.randomUUID()}"
        loggedIn(email, "tok-startup")
        ctx.getSharedPreferences("notificationPreference", Context.MODE_PRIVATE).edit().putString("notificationToken", "push-startup").commit()
        val prem = ctx.getSharedPreferences("prem", Context.MODE_PRIVATE)
        prem.edit().putString("firstOpen", "1").commit()
        runBlocking(Dispatchers.IO) { AppDatabase.DatabaseManager.getDatabase(ctx).DrivesDao().addDriveToList(DrivesTable(idDriveFolder = 1, driveName = "Anatomie", driveUrl = url)) }
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(20_000) {
            val u = stubUser(email)
            u != null && server.state().notificationToken(u.uid()) != null && server.state().drives().any { it.url() == url } &&
                prem.getString("firstOpen", null) == "0"
        }
        val uid = stubUser(email)!!.uid()
        assertEquals(uid, login.getString("uid", null))
        assertEquals("tok-startup", stubUser(email)!!.accessToken())
        assertEquals("push-startup", server.state().notificationToken(uid).token())
        val drive = server.state().drives().single { it.url() == url }
        assertEquals(uid, drive.userUid()); assertEquals("Anatomie", drive.name())
        assertTrue(login.getBoolean("isLogin", false)) // same token: the session stays
    }

    /** A uid that the stub bans gets the ban dialog instead of the shell; its buttons close the app. */
    @Test
    fun bannedUserGetsTheBanDialog() {
        online()
        val email = "banned-${UUID.randomUUID()}@example.org"
        loggedIn(email, "tok-banned")
        // the stub keeps this email under its banned uid
        val f = StubState::class.java.getDeclaredField("usersByUid").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (f.get(server.state()) as MutableMap<String, StubState.UserRecord>)["banned-uid-0001"] =
            StubState.UserRecord("banned-uid-0001", email, "tok-banned", "Premier", JsonObject())
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Your account has been banned")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("banned-uid-0001", login.getString("uid", null))
        assertTrue(compose.onAllNodes(hasText("My Med")).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Ok").performClick()
        compose.waitForIdle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    /** The token check: the same token keeps the session; a token changed by a login elsewhere logs out, sets relogin, and the next start goes to the login. */
    @Test
    fun changedTokenSendsTheUserBackToLogin() {
        online()
        val email = "token-${UUID.randomUUID()}@example.org"
        loggedIn(email, "tok-mine")
        val vm = MainActivityViewModel()
        runBlocking(Dispatchers.IO) { vm.login(ctx); vm.checkAccessTokenChanged(ctx) }
        assertEquals(stubUser(email)!!.uid(), login.getString("uid", null))
        assertTrue(login.getBoolean("isLogin", false))

        loginElsewhere(email, "tok-other-device")
        val job = kotlinx.coroutines.GlobalScope.launch(Dispatchers.IO) { vm.checkAccessTokenChanged(ctx) }
        pump { job.isCompleted } // the credential sign-out answers on the main looper
        assertFalse(login.contains("isLogin")); assertFalse(login.contains("token")); assertFalse(login.contains("uid"))
        assertTrue(login.getBoolean("relogin", false))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginComposeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Without a stored login (as after the version wipe) the start goes to the login and the shell is not composed. */
    @Test
    fun noLoginOpensOnlyTheLogin() {
        online()
        login.edit().putString("name", "Amel").putString("token", "tok-wiped").putString("uid", "wiped-uid").putBoolean("relogin", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginComposeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertEquals(0, main.findViewById<android.view.ViewGroup>(android.R.id.content)?.childCount ?: 0)
    }

    /** Without a stored token nothing is sent: login only tells "no token found", the ban check is skipped; offline every check returns at once. */
    @Test
    fun checksNeedATokenAndANetwork() {
        online()
        val email = "notoken-${UUID.randomUUID()}@example.org"
        login.edit().putBoolean("isLogin", true).putString("email", email).commit()
        val vm = MainActivityViewModel()
        runBlocking(Dispatchers.IO) { vm.login(ctx); vm.checkIfUserBaned(ctx); vm.checkAccessTokenChanged(ctx) }
        ShadowLooper.idleMainLooper()
        assertEquals("no token found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertNull(stubUser(email)); assertNull(login.getString("uid", null)); assertFalse(vm.isUserBlocked())

        login.edit().putString("token", "tok-offline").putString("uid", "banned-uid-0001").commit()
        AppStart.network(false)
        runBlocking(Dispatchers.IO) { vm.login(ctx); vm.checkIfUserBaned(ctx); vm.checkAccessTokenChanged(ctx) }
        assertNull(stubUser(email)); assertFalse(vm.isUserBlocked()); assertTrue(login.contains("isLogin"))
    }

    /** A new app version with a stored uid wipes the QSM tables and preferences and asks for a new login; the current version keeps them. */
    @Test
    fun versionWipe() {
        val db = AppDatabase.DatabaseManager.getDatabase(ctx)
        login.edit().putBoolean("isLogin", true).putString("uid", "wipe-uid").commit()
        ctx.getSharedPreferences("qsm", Context.MODE_PRIVATE).edit().putBoolean("downloaded", true).commit()
        runBlocking(Dispatchers.IO) { db.QSMQuestionDao().addQcm(QSMQuestion(9001, "qcm", null, 5, 2, "Q?")) }
        val vm = MainActivityViewModel()
        ctx.getSharedPreferences("version", Context.MODE_PRIVATE).edit().putInt("version", 46).commit()
        vm.clearDownloadedDataIfVersionChanged(ctx)
        Thread.sleep(500)
        assertTrue(login.contains("isLogin"))
        assertTrue(ctx.getSharedPreferences("qsm", Context.MODE_PRIVATE).contains("downloaded"))

        ctx.getSharedPreferences("version", Context.MODE_PRIVATE).edit().putInt("version", 45).commit()
        vm.clearDownloadedDataIfVersionChanged(ctx)
        pump { ctx.getSharedPreferences("version", Context.MODE_PRIVATE).contains("download") }
        assertEquals(46, ctx.getSharedPreferences("version", Context.MODE_PRIVATE).getInt("version", 0))
        assertFalse(login.contains("isLogin")); assertTrue(login.getBoolean("relogin", false))
        assertTrue(ctx.getSharedPreferences("qsm", Context.MODE_PRIVATE).all.isEmpty())
        assertEquals(0, runBlocking(Dispatchers.IO) { db.QSMQuestionDao().getQSMNumber() })
    }

    /** A push with title, body and image URL gives a notification on the app's channel with the image fetched; a new token is stored. */
    @Test
    fun pushMessageAndNewToken() {
        server
        val b = Bundle().apply {
            putString("gcm.n.title", "Hello"); putString("gcm.n.body", "World"); putString("gcm.n.e", "1")
            putString("gcm.n.image", "http://localhost:${server.port()}/storage/notifications/push.png")
        }
        val svc = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        svc.onMessageReceived(RemoteMessage(b))
        val nm = ctx.getSystemService(NotificationManager::class.java)!!
        pump { shadowOf(nm).allNotifications.isNotEmpty() }
        val n = shadowOf(nm).allNotifications.single()
        assertEquals("Hello", n.extras.getCharSequence("android.title").toString())
        assertEquals("World", n.extras.getCharSequence("android.text").toString())
        assertEquals("default_channel", n.channelId)
        assertNotNull(n.extras.getParcelable("android.picture", Bitmap::class.java))
        svc.onNewToken("new-push-token")
        assertEquals("new-push-token", ctx.getSharedPreferences("notificationPreference", Context.MODE_PRIVATE).getString("notificationToken", null))
    }
}
