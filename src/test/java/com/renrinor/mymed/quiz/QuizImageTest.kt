package com.renrinor.mymed.quiz

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renrinor.mymed.R
import com.renrinor.mymed.quiz.QuizFixture.has
import com.renrinor.mymed.quiz.QuizFixture.open
import com.renrinor.mymed.quiz.QuizFixture.prepare
import com.renrinor.mymed.quiz.QuizFixture.str
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class QuizImageTest {
    @get:Rule val rule = createEmptyComposeRule()

    /** The question's image (storage host from configUrlFromPath) opens enlarged and closes. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun questionImageEnlargesAndCloses() {
        prepare(1, 1301)
        open(13, 1, 1301)
        rule.waitUntil(20000) { rule.has("QCM") }
        repeat(3) { if (!rule.has("Le cœur")) { rule.onNodeWithContentDescription(str(R.string.pass_the_qcm)).performClick(); rule.waitForIdle(); Thread.sleep(300); rule.waitForIdle() } }
        rule.waitUntil(5000) { rule.has("Le cœur") }
        rule.onAllNodes(SemanticsMatcher("image shape") { it.config.getOrElseNullable(SemanticsProperties.Shape) { null }?.toString()?.contains("2.0%") == true }, useUnmergedTree = true)[0].performClick()
        rule.waitUntil(5000) { rule.has("close") }
        rule.onNodeWithText("close").performClick(); rule.waitForIdle()
        assertFalse(rule.has("close"))
    }
}
