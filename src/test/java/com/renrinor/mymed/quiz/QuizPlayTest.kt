package com.renrinor.mymed.quiz

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.R
import com.renrinor.mymed.quiz.QuizFixture.has
import com.renrinor.mymed.quiz.QuizFixture.open
import com.renrinor.mymed.quiz.QuizFixture.prepare
import com.renrinor.mymed.quiz.QuizFixture.rights
import com.renrinor.mymed.quiz.QuizFixture.str
import com.renrinor.mymed.quiz.QuizFixture.wrongs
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

    /** Plays course 101 (4 questions): the first wrong, the second skipped, the rest right, to the finish screen. */
    private fun playToFinish(confirm: String, wrongShown: String?, list: () -> SemanticsNodeInteraction) {
        prepare(1, 101)
        kotlinx.coroutines.runBlocking { com.renrinor.mymed.Core.AppDatabase.DatabaseManager.getDatabase(QuizFixture.ctx).coursesDao()
            .addCour(com.renrinor.mymed.QSM.QcmCours.model.database.CoursEntitiy(id = 101, module_id = 1, cour_name = "Ostéologie du membre supérieur", year = "Premier", source_id = 1, qcmCount = 4)) }
        open(1, 1, 101)
        rule.waitUntil(20000) { rights.keys.any { rule.has(it) } }
        var round = 0
        while (!rule.has(str(R.string.wrong_answers)) && round < 8) {
            rule.waitUntil(10000) { rights.keys.any { rule.has(it) } || rule.has(str(R.string.wrong_answers)) }
            rule.waitForIdle(); Thread.sleep(400); rule.waitForIdle()
            val q = rights.keys.firstOrNull { rule.has(it) } ?: break
            if (round == 1) {
                rule.onNodeWithContentDescription(str(R.string.pass_the_qcm)).performClick()
                rule.waitUntil(5000) { !rule.has(q) }
            } else {
                for (p in if (round == 0) listOf(wrongs[q]!!) else rights[q]!!) rule.onNodeWithText(p).apply { runCatching { performScrollTo() } }.performClick()
                list().performScrollToNode(hasText(confirm))
                rule.onNodeWithText(confirm).performClick(); rule.waitForIdle()
                if (round == 0 && wrongShown != null) assertTrue("wrong feedback", rule.has(wrongShown))
                if (!rule.has(str(R.string.wrong_answers))) {
                    list().performScrollToNode(hasText(str(R.string.result)))
                    rule.onNodeWithText(str(R.string.result)).performClick(); rule.waitForIdle()
                }
            }
            round++
        }
        rule.waitUntil(10000) { rule.has(str(R.string.wrong_answers)) }
        assertEquals(5, round) // the wrong one comes back, the skipped one does not
        rule.waitUntil(5000) { rule.has("Ostéologie du membre supérieur") }
        val shown = rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString() }
        // one wrong answer; four questions in the round
        assertEquals(listOf("1", str(R.string.wrong_answers), "4", str(R.string.qcm_passed)), shown.takeLast(4))
    }

    @Test @Config(qualifiers = "w411dp-h891dp")
    fun portraitPlayToFinish() = playToFinish(str(R.string.confirmer), null) { rule.onNode(hasScrollToIndexAction()) }

    @Test @Config(qualifiers = "w891dp-h411dp-land")
    fun landscapePlayToFinish() = playToFinish(str(R.string.send_your_choice), str(R.string.excuse_tap_on_the_right_answer)) { rule.onAllNodes(hasScrollToIndexAction())[1] }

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
