package com.renrinor.mymed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.renrinor.mymed.SplachScreen.SplachScreen
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StubServer
import java.io.File
import java.net.URI
import java.time.Duration
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The start: runs the app from its launcher activity under Robolectric with the stub server up,
 * follows each activity that is started (built from the recorded intent, as Android would) and
 * saves a screenshot of each screen reached under target/screens/.
 */
object AppStart {
    /** The stub server on the port of R.string.root: started once for all the tests of a run. */
    val server: StubServer by lazy {
        val root = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.root)
        // Another run on this machine may hold the port for a while: wait for it.
        var tries = 0
        while (true) {
            try {
                return@lazy StubServer.start(URI(root).port)
            } catch (e: java.io.UncheckedIOException) {
                if (++tries > 600) throw e
                Thread.sleep(1000)
            }
        }
        @Suppress("UNREACHABLE_CODE") error("unreachable")
    }

    /** A signed-in user of its own (the stub's memory is shared by all tests) of the given year
     *  ("Premier"/"Deuxieme"...), notifications allowed; returns its uid. */
    fun signIn(year: String = "Premier"): String {
        server
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        val uid = "user-" + UUID.randomUUID()
        ctx.getSharedPreferences("login", android.content.Context.MODE_PRIVATE).edit()
            .putBoolean("isLogin", true).putString("uid", uid).putString("token", "tok-$uid")
            .putString("year", year).putString("name", "Test User").commit()
        shadowOf(ctx).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        return uid
    }

    /** The device's network, online (Wi-Fi, validated: the app asks for both) or with no capabilities at all. */
    fun network(online: Boolean) {
        val cm = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ConnectivityManager::class.java)!!
        val nc = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(nc).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, nc)
    }

    /** Returns the activities reached, in order, the launcher first. */
    fun run(maxScreens: Int = 6): List<Activity> {
        val reached = mutableListOf<Activity>()
        var intent: Intent? = Intent(ApplicationProvider.getApplicationContext(), SplachScreen::class.java)
        val folder = File("target/screens").apply { mkdirs() }
        // Frames come only as the clock moves, so that a screen that holds its first frame back
        // (the splash) does not keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        while (intent != null && reached.size < maxScreens) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            val activity = controller.get()
            repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
            reached += activity
            screenshot(activity, File(folder, "%02d-%s.png".format(reached.size, type.simpleName)))
            intent = shadowOf(activity).nextStartedActivity
            // Ended, so that its collectors of the app-wide snackbar bus leave with it.
            controller.pause().stop().destroy()
        }
        return reached
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
