package com.renrinor.mymed.quiz

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.GeneraleCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.renrinor.mymed.R
import com.renrinor.mymed.quiz.QuizFixture.addQuestion
import com.renrinor.mymed.quiz.QuizFixture.ctx
import com.renrinor.mymed.quiz.QuizFixture.has
import com.renrinor.mymed.quiz.QuizFixture.open
import com.renrinor.mymed.quiz.QuizFixture.prepare
import com.renrinor.mymed.quiz.QuizFixture.questions
import com.renrinor.mymed.quiz.QuizFixture.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class QuizExtrasTest {
    @get:Rule val rule = createEmptyComposeRule()
    private fun has(t: String) = rule.has(t)
    private fun click(t: String) { rule.onNodeWithText(t).performClick(); rule.waitForIdle() }
    private fun clickDesc(id: Int) { rule.onNodeWithContentDescription(str(id)).performClick(); rule.waitForIdle() }
    private fun settle() { rule.waitForIdle(); Thread.sleep(400); rule.waitForIdle() }

    /** The tutorial steps on a tap; a report is kept by the stub; a bookmark is listed on the page, then removed;
     *  a note is saved through the sheet and its editor. */
    @Test @Config(qualifiers = "w891dp-h411dp-land")
    fun showcaseReportBookmarkNote() {
        prepare(1, 101, showcaseDone = false)
        open(1, 1, 101)
        rule.waitUntil(20000) { has(str(R.string.send_your_choice)) }
        // showcase: step 0 (report) -> tap -> step 1 (skip)
        click(str(R.string.report_the_question))
        assertTrue("showcase did not advance", has(str(R.string.skip_the_question)))
        // report
        clickDesc(R.string.verified_state)
        rule.onNode(hasSetTextAction()).performTextInput("t-quiz typo in proposition 2"); rule.waitForIdle()
        click(str(R.string.send_a_report))
        rule.waitUntil(10000) { AppStart.server.state().reports().any { it.report() == "t-quiz typo in proposition 2" } }
        // bookmark, the page, removal
        clickDesc(R.string.like_this_question); settle()
        val shown = questions.first { has(it) }
        clickDesc(R.string.book_marked_question)
        rule.waitUntil(10000) { has(shown) && !has(str(R.string.send_your_choice)) }
        click(shown)
        clickDesc(R.string.delete_from_bookmarks)
        rule.waitUntil(10000) { has(str(R.string.you_haven_t_book_marked_any_question_yet)) }
        clickDesc(R.string.back)
        rule.waitUntil(10000) { has(str(R.string.send_your_choice)) }
        // note: the sheet, its editor, save
        clickDesc(R.string.feeling_drained)
        rule.waitUntil(5000) { rule.onAllNodesWithContentDescription("Show small image note").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Show small image note").performClick(); rule.waitForIdle()
        rule.waitUntil(5000) { has("Restaurer") }
        rule.onNode(hasSetTextAction()).performTextInput("t-quiz note on $shown"); rule.waitForIdle()
        click("Save"); settle()
        clickDesc(R.string.back)
        rule.waitUntil(5000) { has(str(R.string.send_your_choice)) }
        settle()
        clickDesc(R.string.feeling_drained)
        rule.waitUntil(5000) { has("t-quiz note on $shown") }
    }

    /** Landscape: an unchosen proposal is drawn so that it stands out from the screen behind it; its row's darkest
     *  and lightest pixels are at least 4.5:1 apart. */
    @Test @Config(qualifiers = "w891dp-h411dp-land")
    fun landscapeProposalsReadable() {
        prepare(1, 101)
        open(1, 1, 101)
        rule.waitUntil(20000) { questions.any { has(it) } }
        val pixels = rule.onAllNodes(hasScrollToIndexAction())[1].onChildren()[0].captureToImage().toPixelMap()
        val lum = (0 until pixels.width).flatMap { x -> (0 until pixels.height).map { y -> pixels[x, y].luminance() } }
        val contrast = (lum.max() + 0.05f) / (lum.min() + 0.05f)
        assertTrue("proposal contrast $contrast", contrast >= 4.5f)
    }

    /** Portrait: the tutorial goes through its five steps (the bookmarks button of the progress row is the fourth) to
     *  its end; a liked question is listed on the bookmarks page that this button opens, and back returns to the quiz. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun portraitTutorialAndBookmarks() {
        prepare(1, 101, showcaseDone = false)
        open(1, 1, 101)
        rule.waitUntil(20000) { has(str(R.string.confirmer)) }
        val steps = listOf(R.string.report_the_question, R.string.skip_the_question, R.string.like_this_question, R.string.book_marked_question, R.string.feeling_drained).map { str(it) }
        for (step in steps) {
            assertEquals(listOf(step), steps.filter { has(it) })
            click(step)
        }
        assertEquals(emptyList<String>(), steps.filter { has(it) })
        val shown = questions.first { has(it) }
        clickDesc(R.string.like_this_question)
        val bookmarks = AppDatabase.DatabaseManager.getDatabase(ctx).bookMarkedDao()
        rule.waitUntil(5000) { runBlocking(Dispatchers.IO) { bookmarks.getAllBookMarkedItemInCour(101) }.isNotEmpty() }
        clickDesc(R.string.book_marked_question)
        rule.waitUntil(10000) { has(shown) && !has(str(R.string.confirmer)) }
        clickDesc(R.string.back)
        rule.waitUntil(10000) { has(str(R.string.confirmer)) }
    }

    /** One-click mode (settings switch): a choice taken back does not count, the round passes once every right
     *  one is chosen; a tap on the question copies the round; the explanation shows and downloads its image. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun oneClickCopyWhy() {
        prepare(1, null)
        // two rounds (one passed round does not end the course), alike: the round picked is random
        for (k in 1..2) addQuestion(9900 + k, 998, "Question commune :", "Vrai A" to 1, "Vrai B" to 1, "Faux C" to 0, "Vrai D" to 1, explanation = "Explication commune", explanationImage = "qcm/humerus.png")
        ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("oneClickQcmStyle", true).commit()
        open(1, 1, 998)
        val q = "Question commune :"
        rule.waitUntil(20000) { has(q) }
        click(q)
        val clip = (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains(q) && clip.contains("1- Vrai A") && clip.contains("4- Vrai D"))
        for (p in listOf("Vrai A", "Vrai A", "Vrai B")) { rule.onNodeWithText(p).performScrollTo().performClick(); rule.waitForIdle() }
        assertFalse("passed before all right ones were chosen", has(str(R.string.why)))
        for (p in listOf("Vrai A", "Vrai D")) { rule.onNodeWithText(p).performScrollTo().performClick(); rule.waitForIdle() }
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(str(R.string.why)))
        click(str(R.string.why))
        rule.waitUntil(5000) { has("Explication commune") }
        // the explanation's image is handed to DownloadManager from the storage host, and the explanation closes
        rule.onNodeWithContentDescription("download the image").performClick(); rule.waitForIdle()
        val dm = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(GeneraleCode.configUrlFromPath("qcm/humerus.png"), shadowOf(shadowOf(dm).getRequest(0)).uri.toString())   // the first id of a test
        assertFalse(has("Explication commune"))
    }

    /** The question's image (from the storage host) opens enlarged on a tap and closes. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun imageEnlargesAndCloses() {
        prepare(1, null)
        for (k in 1..2) addQuestion(9800 + k, 997, "Le cœur (voir l'image) :", "Comprend quatre cavités" to 1, image = "qcm/coeur.png")
        open(1, 1, 997)
        // the image is named once loaded from the stub's storage
        rule.waitUntil(20000) { rule.onAllNodesWithContentDescription(str(R.string.answers_reason)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(str(R.string.answers_reason)).performClick(); rule.waitForIdle()
        rule.waitUntil(5000) { rule.onAllNodesWithContentDescription("question image ").fetchSemanticsNodes().isNotEmpty() }
        click("close")
        assertFalse(has("close"))
    }

    /** One-click mode: a right proposal chosen stays chosen while the question's image is enlarged and closed, so a
     *  second tap takes it back, and one right proposal of two does not pass the round. The question answered wrong
     *  comes back with nothing chosen, and its two right proposals finish the course. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun oneClickChoiceKeptAcrossTheImage() {
        prepare(1, null)
        addQuestion(9601, 995, "Le cœur :", "Vrai A" to 1, "Vrai B" to 1, "Faux C" to 0, image = "qcm/coeur.png")
        ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("oneClickQcmStyle", true).commit()
        open(1, 1, 995)
        rule.waitUntil(20000) { rule.onAllNodesWithContentDescription(str(R.string.answers_reason)).fetchSemanticsNodes().isNotEmpty() }
        val tap = { p: String -> rule.onNodeWithText(p).performScrollTo().performClick(); rule.waitForIdle() }
        tap("Vrai A")
        rule.onNodeWithContentDescription(str(R.string.answers_reason)).performClick(); rule.waitForIdle()
        rule.waitUntil(5000) { rule.onAllNodesWithContentDescription("question image ").fetchSemanticsNodes().isNotEmpty() }
        click("close")
        tap("Vrai A")
        assertFalse("passed on one right proposal of two", has(str(R.string.result)))
        // chosen again, then a wrong one: the round is lost and the question comes back
        for (p in listOf("Vrai A", "Faux C")) tap(p)
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(str(R.string.result)))
        click(str(R.string.result))
        rule.waitUntil(5000) { !has(str(R.string.result)) }
        for (p in listOf("Vrai A", "Vrai B")) tap(p)
        rule.waitUntil(5000) { has(str(R.string.wrong_answers)) }
    }

    /** With no note the snackbar leads to the editor; the saved note shows again once the quiz is reopened. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun noteKeptAfterReopen() {
        prepare(1, null)
        addQuestion(9700, 996, "Question notée :", "Seule proposition" to 1)
        open(1, 1, 996).use {
            rule.waitUntil(20000) { has("Question notée") }
            clickDesc(R.string.feeling_drained)
            rule.waitUntil(5000) { has(str(R.string.no_notes_found_want_to_create_one)) }
            click(str(R.string.create))
            rule.waitUntil(5000) { has("Restaurer") }
            rule.onNode(hasSetTextAction()).performTextInput("note kept"); rule.waitForIdle()
            click("Save"); settle()
        }
        open(1, 1, 996)
        rule.waitUntil(20000) { has("Question notée") }
        clickDesc(R.string.feeling_drained)
        rule.waitUntil(5000) { has("note kept") }
    }

    /** A course of 25 questions: the slider picks 5, the round holds 5. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun splitAndNote() {
        prepare(1, null)
        for (i in 1..25) addQuestion(9000 + i, 999, "Question $i", "right $i" to 1, "wrong $i" to 0)
        open(1, 1, 999)
        rule.waitUntil(20000) { has("you chose") }
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
        rule.waitForIdle()
        rule.onNodeWithText("you chose : 5").assertExists()
        click("confirm")
        rule.waitUntil(5000) { has("Question ") }
        var n = 0
        while (!has(str(R.string.wrong_answers)) && n < 30) {
            settle()
            val q = (1..25).first { i -> rule.onAllNodesWithText("Question $i").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("right $q").performScrollTo().performClick()
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(str(R.string.confirmer)))
            click(str(R.string.confirmer))
            n++
            if (!has(str(R.string.wrong_answers))) {
                rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(str(R.string.result)))
                click(str(R.string.result))
                rule.waitUntil(5000) { has(str(R.string.confirmer)) }
            }
        }
        assertEquals(5, n)
    }
}
