package com.renrinor.mymed.QSM.Quiz.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.QSM.presentation.components.RightAnswerText

/** The question text of the round, drawn by the components' RightAnswerText. */
@Composable
fun QuizQuestion(questionBody: String, color: Color) {
    RightAnswerText(viewModel<QuizViewModel>(), color, questionBody)
}
