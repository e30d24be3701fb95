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

    /** Course 101, source 1: its questions with their right and one wrong proposition. */
    val rights = mapOf(
        "Concernant l'humérus :" to listOf("C'est un os long", "Il s'articule avec la scapula", "Le sillon du nerf radial est sur sa face postérieure"),
        "La clavicule :" to listOf("Est un os pair", "S'articule avec le sternum", "Présente une courbure en S italique"),
        "Concernant la scapula :" to listOf("Elle porte l'acromion", "Sa cavité glénoïdale s'articule avec la tête humérale", "Elle présente une épine sur sa face postérieure"),
        "Le radius :" to listOf("Est situé en dehors de l'ulna", "Porte le processus styloïde radial", "S'articule avec le carpe"),
    )
    val wrongs = mapOf("Concernant l'humérus :" to "Sa tête regarde en dehors", "La clavicule :" to "Est un os plat",
        "Concernant la scapula :" to "Elle est située à la face antérieure du thorax", "Le radius :" to "Sa tête est à son extrémité distale")
}
