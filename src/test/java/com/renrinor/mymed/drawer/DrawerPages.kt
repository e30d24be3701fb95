package com.renrinor.mymed.drawer

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renrinor.mymed.DrawerActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Opens a drawer page as the drawer does: DrawerActivity with the page's title as "target". */
object DrawerPages {
    val ctx: Context get() = ApplicationProvider.getApplicationContext()

    fun intent(title: Int): Intent = Intent(ctx, DrawerActivity::class.java).putExtra("target", ctx.getString(title))

    fun open(title: Int): ActivityScenario<DrawerActivity> = ActivityScenario.launch(intent(title))

    /** Runs the main looper (where Dispatchers.Main work lands) until cond holds or ms pass. */
    fun waitFor(ms: Long = 10_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!cond() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        return cond()
    }

    /** The URL of the next activity started (the browser), or null. */
    fun nextUrl(): String? {
        val i = shadowOf(ctx as Application).nextStartedActivity ?: return null
        return if (i.action == Intent.ACTION_VIEW) i.dataString else null
    }
}
