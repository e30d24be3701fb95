/*
 * Drives the drawer's idea page through the Compose test APIs against the stub server: a signed-in
 * user types into the page's text field and presses send, and the test reads back what the stub
 * recorded. Each test signs in a fresh uid, so the stub's shared list can be filtered down to that
 * test's own posts.
 */
package com.renrinor.mymed.drawer

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.R
import com.renrinor.mymed.drawer.DrawerPages.ctx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdeaPageTest {
    /**
     * An empty rule starts no activity of its own; it finds the Compose content of the activity
     * that DrawerPages.open launches.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Filtering by uid keeps ideas posted by other tests out, since the stub's memory is kept for
     * the whole run.
     */
    private fun ideasOf(uid: String) = AppStart.server.state().ideas().filter { it.uid() == uid }

    /** A typed idea is posted to the stub with the user's uid and token, then the field is emptied. */
    @Test
    fun ideaReachesStub() {
        val uid = AppStart.signIn()
        DrawerPages.open(R.string.add_idea).use {
            rule.onNode(hasSetTextAction()).performTextInput("more quizzes please")
            rule.onNodeWithText(ctx.getString(R.string.send_message)).performClick()
            // The post happens away from the click, so the test waits for the stub to record it
            // instead of asserting at once.
            rule.waitUntil(10_000) { ideasOf(uid).isNotEmpty() }
            assertEquals("more quizzes please", ideasOf(uid).single().message())
            assertEquals("tok-$uid", ideasOf(uid).single().bearer())
            assertTrue(DrawerPages.waitFor { rule.onAllNodes(hasText("more quizzes please")).fetchSemanticsNodes().isEmpty() })
        }
    }

    /** A blank idea is not sent: nothing reaches the stub and no error is shown. */
    @Test
    fun blankIdeaNotSent() {
        val uid = AppStart.signIn()
        DrawerPages.open(R.string.add_idea).use {
            rule.onNode(hasSetTextAction()).performTextInput("   ")
            rule.onNodeWithText(ctx.getString(R.string.send_message)).performClick()
            // Gives any send time to reach the stub before the test asserts that nothing arrived.
            Thread.sleep(1000)
            rule.waitForIdle()
            assertTrue(ideasOf(uid).isEmpty())
            rule.onNodeWithText(ctx.getString(R.string.oops_an_error_happen)).assertDoesNotExist()
        }
    }
}
