package com.renrinor.mymed.QSM.presentation.components

import android.content.Context
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel

/**
 * Skips the current question.
 */
suspend fun skipQuestion(quizViewModel: QuizViewModel, applicationContext: Context, courId: String, sourceId: String) {
    // Forwards courId and sourceId unchanged; no checks are done in this wrapper.
    quizViewModel.skipTheQuestion(applicationContext, courId, sourceId)
}
