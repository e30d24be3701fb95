/*
 * Signs in, opens the team page from the drawer through DrawerPages, and checks the credits text,
 * the member images and the social link buttons. Each link is tapped and the URL it started is
 * read with DrawerPages.nextUrl. The page is opened in a use block, so what open returns is closed
 * when the block ends, even when an assertion inside fails.
 */
package com.renrinor.mymed.drawer

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
class TeamPageTest {
    @get:Rule val rule = createEmptyComposeRule()

    /** The credits and the member images (placeholders, the URLs do not load) show; the links open the browser. */
    @Test
    fun creditsAndLinks() {
        AppStart.signIn()
        DrawerPages.open(R.string.our_team).use {
            rule.onNodeWithText(ctx.getString(R.string.b_zakaria_the_developer)).assertExists()
            rule.onNodeWithText(ctx.getString(R.string.b_nour)).assertExists()
            // The images are counted with onAllNodes because several of them share one content
            // description, and onNodeWithContentDescription would fail on more than one match.
            // Three is the lowest count accepted.
            assertTrue(rule.onAllNodesWithContentDescription(ctx.getString(R.string.tester_image)).fetchSemanticsNodes().size >= 3)
            rule.onNodeWithContentDescription(ctx.getString(R.string.instarma)).performClick()
            // Each click is checked before the next button is tapped, so the URL compared here is
            // the one this button started.
            assertEquals(ctx.getString(R.string.developer_instagram), DrawerPages.nextUrl())
            rule.onNodeWithContentDescription(ctx.getString(R.string.telegram)).performClick()
            assertEquals("https://t.me/example_developer", DrawerPages.nextUrl())
            rule.onNodeWithContentDescription(ctx.getString(R.string.facebook)).performClick()
            assertEquals(ctx.getString(R.string.developer_facebook), DrawerPages.nextUrl())
        }
    }
}
