package com.renrinor.mymed.quiz

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.QSM.Quiz.model.QSMProposition
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestion
import com.renrinor.mymed.QSM.Quiz.QuizActivity
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowMediaPlayer

/** Shared steps of the quiz tests: a course put in Room from the stub, and the quiz opened on it. */
object QuizFixture {
    val ctx: Context get() = ApplicationProvider.getApplicationContext()
    fun str(id: Int) = ctx.getString(id)

    /** Stub up, sounds playable, the course downloaded; showcaseDone skips the tutorial. */
    fun prepare(source: Int, cour: Int?, showcaseDone: Boolean = true) {
        AppStart.server
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        if (showcaseDone) ctx.getSharedPreferences("showerCase", Context.MODE_PRIVATE).edit().putInt("showerCaseLevel", 5).commit()
        if (cour != null) runBlocking { val vm = QuizViewModel(); vm.loadCourQcmToDatabase(ctx, vm.getOnlineQCMsByCour(ctx, source, cour)!!, cour) }
    }

    /** A question of course [cour] (source 1) and its propositions (text to state), put straight into Room. */
    fun addQuestion(id: Int, cour: Int, question: String, vararg propositions: Pair<String, Int>, image: String? = null, explanation: String? = null, explanationImage: String? = null) = runBlocking {
        val db = AppDatabase.DatabaseManager.getDatabase(ctx)
        db.QSMQuestionDao().addQcm(QSMQuestion(id = id, type = "QCM", cour_id = cour, source_id = 1, question = question, verified = "1", image = image, explanation = explanation, explanation_image = explanationImage))
        for ((i, p) in propositions.withIndex())
            db.QSMPropositionDao().addProposition(QSMProposition(id = id * 10 + i, id_question = id, proposal = p.first, state = p.second))
    }

    fun open(module: Int, source: Int, cour: Int): ActivityScenario<QuizActivity> = ActivityScenario.launch(
        Intent(ctx, QuizActivity::class.java).putExtra("module", "$module").putExtra("source", "$source").putExtra("cour", "$cour"))

    fun ComposeTestRule.has(t: String) = onAllNodesWithText(t, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Course 101, source 1: its questions. */
    val questions = listOf("Concernant l'humérus :", "La clavicule :", "Concernant la scapula :", "Le radius :")
}
