package com.renrinor.mymed.QSM.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import de.charlex.compose.material3.HtmlText

/**
 * Question text, drawn in [rightColor] once the user has finished answering and all answers are right.
 */
@Composable
internal fun RightAnswerText(
    quizViewModel: QuizViewModel,
    rightColor: Color,
    answerText: String,
) {
    // The color switches to rightColor only when the user has finished and every answer is right;
    // any other case, including partly right answers, uses onBackground.
    HtmlText(
        modifier = Modifier
            .padding(
                vertical = 20.dp,
            ),
        text = answerText,
        color = if (quizViewModel.isUserFinishAnsweringAndAllAnswersAreTrue) rightColor else MaterialTheme.colorScheme.onBackground,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start,
    )
}
