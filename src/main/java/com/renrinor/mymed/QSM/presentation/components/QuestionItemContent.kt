package com.renrinor.mymed.QSM.presentation.components

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.R
import e5.b_2

/**
 * Question image (if any) followed by the question text of the current round.
 */
@Composable
internal fun LazyItemScope.QuestionItemContent(
    round: quizItem,
    imageUrl: String?,
    quizViewModel: QuizViewModel,
    context: Context,
    rightColor: Color,
) {
    // The image is drawn only when the question has a non-blank image; a null question, a null
    // image or a blank string skips it.
    if (round.question?.image != null && !round.question!!.image!!.isBlank()) {
        // imageUrl is a separate parameter, so it can still be null here, and then a null model is
        // passed. Each failed load shows a toast as well as the error icon.
        SubcomposeAsyncImage(
            model = if (imageUrl != null) GeneraleCode.configUrlFromPath(imageUrl) else null,
            contentDescription = UiText.StringRes(R.string.answers_reason)
                .asString(),
            modifier = b_2.b(
                Modifier
                    .pointerInput(
                        Unit
                    ) {
                        // Keyed on Unit, the detector is not restarted on recomposition, so it
                        // keeps the quizViewModel it captured first.
                        showScaledImageOnTap(
                            this,
                            quizViewModel = quizViewModel
                        )
                    }
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                RoundedCornerShape(2),
            ).heightIn(min = 100.dp)
                .widthIn(min = 100.dp),
            loading = { CircularProgressIndicator() },
            error = { Icon(Icons.Default.Warning, contentDescription = null) },
            onError = {
                Toast
                    .makeText(
                        context,
                        UiText.StringRes(R.string.image_load_failed_please_check_your_internet_connection)
                            .asString(context),
                        Toast.LENGTH_SHORT
                    )
                    .show()
            },
        )
    }
    // Despite the name, this is the question text; the text block is skipped when the question or
    // its text is null.
    val imageAnswers = round.question?.question
    if (imageAnswers != null) {
        // Tapping the question copies the whole round as text
        Row(
            modifier = Modifier
                .clickable {
                    // The copy call runs before the toast, so the toast appears only after the
                    // copy call returns.
                    quizViewModel.copyTheEntireRoundAsText(context)
                    Toast
                        .makeText(
                            context,
                            UiText.StringRes(R.string.text_copied).asString(context),
                            Toast.LENGTH_SHORT
                        )
                        .show()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Parts of the text can still be selected, while a plain tap on the row copies the
            // whole round.
            SelectionContainer {
                RightAnswerText(
                    quizViewModel, rightColor, imageAnswers
                )
            }
        }
    }
}
