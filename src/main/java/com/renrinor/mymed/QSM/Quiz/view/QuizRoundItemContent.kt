/*
 * Lays out the action buttons for a quiz round in two rows. The first row pairs a Why or Note
 * button with a Result button, and the second row holds Note only when Why took the first slot, so
 * Note appears exactly once. Every button only sets a flag on QuizViewModel (isShowWhy,
 * isEditNotePage or isRoundOver) and leaves the reaction to the code that reads those flags.
 */
package com.renrinor.mymed.QSM.Quiz.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.R

internal class QuizRoundItemContent(
    private val round: quizItem,
    private val quizViewModel: QuizViewModel
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 10.dp,
                    top = 10.dp,
                    end = 10.dp
                ),
            horizontalArrangement = Arrangement.Center
        ) {
            // The explanation button only shows when the question has an explanation text or image
            if (round.question?.explanation != null && round.question.explanation.isNotBlank() ||
                round.question?.explanation_image != null && round.question.explanation_image.isNotBlank()
            ) {
                // Because && binds tighter than ||, either a non-blank explanation or a non-blank
                // explanation_image is enough. Each button in the row has weight 1f, so two
                // buttons split the width in half.
                OutlinedButton(
                    onClick = { quizViewModel.isShowWhy.value = true },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 10.dp, vertical = 0.dp)
                ) {
                    Text(stringResource(id = R.string.why))
                }
            } else {
                // Reached when both fields are null or blank, for example explanation "  " with a
                // null explanation_image. In that case Note takes this slot and the second row
                // stays empty.
                OutlinedButton(
                    onClick = { enableEditNotePage(quizViewModel) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 10.dp, vertical = 0.dp)
                ) {
                    Text(stringResource(id = R.string.note))
                }
            }

            // A change of this value makes each QuizPropositionItem drop its remembered
            // isMarkedRight and isProposalClicked flags, because both remember calls are keyed on
            // isRoundOver.value.
            Button(
                onClick = {
                    quizViewModel.isRoundOver.value = true
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp, vertical = 0.dp)
            ) {
                Text(stringResource(id = R.string.result))
            }
        }

        // This row is always composed, but it has no children when the first row already shows
        // Note.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Note appears here whenever Why holds the first row's slot.
            if (round.question?.explanation != null && round.question.explanation.isNotBlank() || round.question?.explanation_image != null && round.question.explanation_image.isNotBlank()) {
                OutlinedButton(
                    onClick = { enableEditNotePageFromQuiz(quizViewModel) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 10.dp)
                ) {
                    Text(stringResource(id = R.string.note))
                }
            }
        }
    }

    companion object {

        /**
         * Both helpers set the same flag, so the two Note buttons have the same effect.
         */
        private fun enableEditNotePage(quizViewModel: QuizViewModel){
            quizViewModel.isEditNotePage.value = true
        }
        private fun enableEditNotePageFromQuiz(quizViewModel: QuizViewModel){
            quizViewModel.isEditNotePage.value = true
        }

    }

}
