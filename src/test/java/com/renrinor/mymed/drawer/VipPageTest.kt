/*
 * Drives the VIP drawer page for a user signed in to a given year. It reads the statistics from
 * the server behind R.string.root, steps through the payment stages by tapping the price text, and
 * checks an activation code. It also calls vipViewModel's days-left arithmetic directly, with no
 * screen. The UI tests share the price matcher and waitForText, and each page visit sits in a use
 * block so it is closed before stored values are asserted.
 */
package com.renrinor.mymed.drawer

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.R
import com.renrinor.mymed.Statistiques.http.StatistiquesController
import com.renrinor.mymed.Vip.viewmodel.vipViewModel
import com.renrinor.mymed.drawer.DrawerPages.ctx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VipPageTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * The price is matched as a substring because it sits inside a longer label. The same node is
     * tapped again to move from one payment stage to the next.
     */
    private val price = hasText("600 DA", substring = true)

    /**
     * Polls through DrawerPages.waitFor and passes the text as the assertion message, so a timeout
     * names the text that never appeared.
     */
    private fun waitForText(text: String) =
        assertTrue(text, DrawerPages.waitFor { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() })

    /** The page asks the stub for the year's question count, stores it and shows it the next time it opens. */
    @Test
    fun statisticsShowStubCount() {
        AppStart.signIn("Premier")
        // The expected count comes from the same endpoint the page calls, so it is not fixed in
        // the test.
        val body = URL(ctx.getString(R.string.root) + "questionCount?year=Premier").readText()
        // The regex takes the digits after "result":, and the !! fails the test if the reply holds
        // none.
        val expected = Regex("\"result\":(\\d+)").find(body)!!.groupValues[1].toInt()
        DrawerPages.open(R.string.vip).use {
            // Waiting inside the use block keeps the page open until the controller has stored the
            // count. The second visit below must then show that stored value.
            DrawerPages.waitFor { StatistiquesController.getQuestionsNumber(ctx) != null }
        }
        assertEquals(expected, StatistiquesController.getQuestionsNumber(ctx))
        DrawerPages.open(R.string.vip).use { rule.onNodeWithText("$expected").assertExists() }
    }

    /** Stage 2 with Dahabiya opens the Chargily page for this user and year; another method offers the contact dialog. */
    @Test
    fun paymentStageOpensChargilyAndContact() {
        val uid = AppStart.signIn("Premier")
        DrawerPages.open(R.string.vip).use {
            rule.onNode(price).performClick()
            rule.onNodeWithText("DAHABIA").assertExists()
            rule.onNode(price).performClick()
            // The redirect carries the signed-in uid and a year code, which is first_year for the
            // year Premier.
            assertEquals("https://pay.app-backend.example/api/chargilypay/redirect?uid=$uid&code=first_year", DrawerPages.nextUrl())
            rule.onNodeWithText("LA POST").performClick()
            rule.onNodeWithText(ctx.getString(R.string.contact_us)).performClick()
            rule.onNodeWithText(ctx.getString(R.string.if_you_wanna_get_the_vip_activation_key_please_contact_us_on_our_social_media_accounts)).assertExists()
        }
    }

    /** An activation code is checked with the stub, which refuses it: its message is shown and the user stays not VIP. */
    @Test
    fun activationCodeRefusedWithStubMessage() {
        AppStart.signIn("Deuxieme")
        DrawerPages.open(R.string.vip).use {
            val price500 = hasText("500 DA", substring = true)
            rule.onNode(price500).performClick()
            rule.onNodeWithText("LA POST").performClick()
            rule.onNode(price500).performClick()
            rule.onNode(hasSetTextAction()).performTextInput("ABCD-1234")
            // This third tap on the price submits the typed code, after which the page shows the
            // message from the reply.
            rule.onNode(price500).performClick()
            waitForText("invalid code")
            rule.onNodeWithText(ctx.getString(R.string.you_do_not_have_vip)).assertExists()
        }
        // Here, "firstOpen" equal to "1" in the "prem" preferences is taken as VIP status, so the
        // refused code must leave it unset or different.
        assertFalse(ctx.getSharedPreferences("prem", Context.MODE_PRIVATE).getString("firstOpen", "") == "1")
    }

    /** Days left of a year's VIP from its start date (dashes accepted); past or unreadable dates give "unknown". */
    @Test
    fun vipTimeLeft() {
        val model = vipViewModel()
        val start = LocalDate.now().minusDays(10)
        // Start ten days ago: full is the number of days from today to the same date one year
        // after the start, about 355 days.
        val days = model.calculateTimeDifference(start.toString()).toLong()
        val full = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), start.plusYears(1))
        // Both full and full minus one are accepted, so either way of counting the current day
        // passes.
        assertTrue("$days of $full", days == full || days == full - 1)
        // A slash-separated date and plain text both come back as the string "unknown" rather than
        // a number.
        assertEquals("unknown", model.calculateTimeDifference("2001/01/01"))
        assertEquals("unknown", model.calculateTimeDifference("soon"))
    }
}
