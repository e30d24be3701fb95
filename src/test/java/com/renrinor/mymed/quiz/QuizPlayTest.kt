package com.renrinor.mymed.quiz

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.R
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.quiz.QuizFixture.addQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.renrinor.mymed.quiz.QuizFixture.has
import com.renrinor.mymed.quiz.QuizFixture.open
import com.renrinor.mymed.quiz.QuizFixture.prepare
import com.renrinor.mymed.quiz.QuizFixture.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class QuizPlayTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun bar() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.ProgressBarRangeInfo] }.single { it.range.endInclusive == 1f }.current

    /** Plays course 201 as a user, from what the screen shows: its four questions from the stub and two of one's own
     *  (one right proposal; three). The second round is answered wrong, the third skipped, each other one by tapping
     *  the right proposals (looked up in Room) of the question on screen. The course's refresh runs meanwhile. The
     *  progress row counts each round passed, and the finish screen counts the one wrong answer of six questions. */
    private fun playToFinish(oneClick: Boolean, confirm: String, list: () -> SemanticsNodeInteraction) {
        prepare(1, 201)
        addQuestion(9501, 201, "Question à une réponse :", "Juste" to 1, "Fausse" to 0)
        addQuestion(9502, 201, "Question à trois réponses :", "Exact A" to 1, "Exact B" to 1, "Erroné C" to 0, "Exact D" to 1)
        val db = AppDatabase.DatabaseManager.getDatabase(QuizFixture.ctx)
        val propositions = runBlocking(Dispatchers.IO) { db.QSMQuestionDao().getQSMByCourID(201, 1).associate { it.question to db.QSMPropositionDao().getQSMByQuestionId(it.id) } }
        QuizFixture.ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("oneClickQcmStyle", oneClick).commit()
        open(2, 1, 201)
        rule.waitUntil(20000) { propositions.keys.any { rule.has(it) } }
        var round = 0
        var passed = 0
        val bars = mutableListOf<Float>() // the bar at each count of rounds passed
        while (!rule.has(str(R.string.wrong_answers)) && round < 12) {
            val q = propositions.keys.single { rule.has(it) }
            rule.onNodeWithText("$passed / 6").assertExists()
            if (bars.size == passed) bars += bar()
            if (round == 2) {
                rule.onNodeWithContentDescription(str(R.string.pass_the_qcm)).performClick()
                rule.waitUntil(10000) { !rule.has(q) }
            } else {
                val taps = propositions[q]!!.filter { it.state == (if (round == 1) 0 else 1) }.map { it.proposal }
                for (p in if (round == 1) taps.take(1) else taps) {
                    list().performScrollToNode(hasText(p))
                    rule.onNodeWithText(p).performClick()
                }
                if (!oneClick) {
                    list().performScrollToNode(hasText(confirm))
                    rule.onNodeWithText(confirm).performClick()
                }
                if (!rule.has(str(R.string.wrong_answers))) {
                    list().performScrollToNode(hasText(str(R.string.result)))
                    rule.onNodeWithText(str(R.string.result)).performClick()
                    // the next round replaces this one at once
                    rule.waitUntil(10000) { !rule.has(str(R.string.result)) }
                }
            }
            if (round != 1) passed++
            round++
        }
        assertEquals(7, round) // the wrong one comes back, the skipped one does not
        assertEquals(0f, bars[0])
        assertTrue("the bar moves as rounds pass: $bars", bars.zipWithNext().all { (a, b) -> b > a })
        val shown = rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }
        // one wrong answer; six questions in the course
        assertEquals(listOf("1", str(R.string.wrong_answers), "6", str(R.string.qcm_passed)), shown.takeLast(4))
    }

    @Test @Config(qualifiers = "w411dp-h891dp")
    fun portraitConfirmPlayToFinish() = playToFinish(false, str(R.string.confirmer)) { rule.onNode(hasScrollToIndexAction()) }

    @Test @Config(qualifiers = "w411dp-h891dp")
    fun portraitOneClickPlayToFinish() = playToFinish(true, str(R.string.confirmer)) { rule.onNode(hasScrollToIndexAction()) }

    @Test @Config(qualifiers = "w891dp-h411dp-land")
    fun landscapeConfirmPlayToFinish() = playToFinish(false, str(R.string.send_your_choice)) { rule.onAllNodes(hasScrollToIndexAction())[1] }

    @Test @Config(qualifiers = "w891dp-h411dp-land")
    fun landscapeOneClickPlayToFinish() = playToFinish(true, str(R.string.send_your_choice)) { rule.onAllNodes(hasScrollToIndexAction())[1] }

    /** A missing extra shows the code's error dialog instead of crashing on toInt(). */
    @Test
    fun missingExtrasShowError() {
        prepare(1, null)
        androidx.test.core.app.ActivityScenario.launch<com.renrinor.mymed.QSM.Quiz.QuizActivity>(
            android.content.Intent(QuizFixture.ctx, com.renrinor.mymed.QSM.Quiz.QuizActivity::class.java).putExtra("module", "1"))
        rule.waitUntil(10000) { rule.has(str(R.string.error_title)) }
    }

    /** Course 102 holds a question without propositions: it is left out of the round and reported
     *  (POST user_reports/add). */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun brokenQuestionLeftOutAndReported() {
        prepare(1, 102)
        open(1, 1, 102)
        rule.waitUntil(20000) { rule.has(str(R.string.confirmer)) }
        assertTrue(listOf("Le muscle quadriceps", "Le muscle grand fessier", "Le muscle sartorius", "Le muscle triceps sural").any { rule.has(it) })
        rule.waitUntil(10000) { AppStart.server.state().reports().any { it.itemId() == "1025" } }
        assertFalse(rule.has("Citez les trois muscles"))
    }

    /** A stale Room copy of a course is replaced by the stub's once the background refresh has run, and the
     *  counts are stored under "<module>_<source>_number_qsm" (module 2, source 1). */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun refreshReplacesStaleCopy() {
        prepare(1, null)
        val db = com.renrinor.mymed.Core.AppDatabase.DatabaseManager.getDatabase(QuizFixture.ctx)
        kotlinx.coroutines.runBlocking {
            db.QSMQuestionDao().addQcm(com.renrinor.mymed.QSM.Quiz.model.QSMQuestion(id = 2011, type = "QCM", cour_id = 201, source_id = 1, question = "Ancienne question :", verified = "1"))
            db.QSMPropositionDao().addProposition(com.renrinor.mymed.QSM.Quiz.model.QSMProposition(id = 20119, id_question = 2011, proposal = "Ancienne proposition", state = 1))
        }
        open(2, 1, 201)
        val qsm = QuizFixture.ctx.getSharedPreferences("qsm", android.content.Context.MODE_PRIVATE)
        rule.waitUntil(20000) { qsm.all.keys.any { it.endsWith("_number_qsm") } }
        assertEquals(setOf("2_1_number_qsm"), qsm.all.keys)
        val stored = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { db.QSMQuestionDao().getQcmByquestionId(2011).question }
        assertEquals("La membrane plasmique :", stored)
    }
}
