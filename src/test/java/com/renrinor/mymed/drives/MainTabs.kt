package com.renrinor.mymed.drives

import android.content.Context
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.MainActivity

/** Shared steps of the tab tests: a signed-in user of its own, a fresh database, MainActivity and a bottom-bar tab. */
object MainTabs {
    val ctx: Context get() = ApplicationProvider.getApplicationContext()

    /** A new test (or a restart) gets a new data folder: drop the database singleton kept from before. */
    fun freshDatabase() {
        val f = AppDatabase.DatabaseManager::class.java.declaredFields.first { it.type == AppDatabase::class.java }
        f.isAccessible = true
        f.set(AppDatabase.DatabaseManager, null)
    }

    val db: AppDatabase get() = AppDatabase.DatabaseManager.getDatabase(ctx)

    /** MainActivity, as the launcher opens it for a signed-in user, with the bottom-bar tab [label] tapped. */
    fun openTab(rule: ComposeTestRule, label: Int): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText(ctx.getString(label)).performClick()
        rule.waitForIdle()
        return scenario
    }

    fun ComposeTestRule.waitText(t: String, count: Int = 1, sub: Boolean = false) = waitUntil(15000) {
        onAllNodesWithText(t, substring = sub).fetchSemanticsNodes().size >= count
    }
    fun ComposeTestRule.waitGone(t: String) = waitUntil(15000) { onAllNodesWithText(t).fetchSemanticsNodes().isEmpty() }
}
