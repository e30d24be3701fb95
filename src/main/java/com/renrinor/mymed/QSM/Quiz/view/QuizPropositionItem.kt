package com.renrinor.mymed.QSM.Quiz.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrinor.mymed.QSM.Quiz.model.QSMProposition
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel

/**
 * One selectable proposition. The outer column's background carries the state color, and the inner
 * row's padding sets how much of it shows.
 */
class QuizPropositionItem (
    private val items: List<QSMProposition>,
    private val isOneClickStyle: Boolean,
    private val quizViewModel: QuizViewModel,
    private val rightColor: Color,
    private val cardColor: Color,
    private val selectedColor: Color,
    private val clickedPadding: PaddingValues,
    private val normalPadding: PaddingValues,
    private val applicationContext: Context

) {


    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items, or get throws.
        val proposition = items.get(index)

        // Both flags are kept per round, so they reset when a round ends (a question picked again
        // starts with no proposal chosen) or this item leaves composition. The click handler receives both.
        val isMarkedRight = remember(quizViewModel.isRoundOver.value) {
            mutableStateOf(false)
        }
        val isProposalClicked = remember(quizViewModel.isRoundOver.value) {
            mutableStateOf(false)
        }

        // Background color that marks the state of this proposition
        val backgroundColor: Color
        // Every branch below assigns backgroundColor exactly once. A new branch must assign it too,
        // or the val will not compile.
        if (isOneClickStyle) {
            // Once a wrong answer is flagged, propositions with state 1 get rightColor and all
            // others the error color, whatever was selected.
            if (quizViewModel.isChoseWrongAnswers.value) {
                if (proposition.state == 1) {
                    backgroundColor = rightColor
                } else {
                    backgroundColor = MaterialTheme.colorScheme.error
                }
            } else {
                if (isMarkedRight.value) {
                   backgroundColor = rightColor
                } else {
                   backgroundColor = cardColor
                }
            }

        } else {
            // Before confirmation in multi-choice mode, isProposalClicked alone picks between
            // the choice color and the plain surface.
            if (!quizViewModel.isUserConfirmedChoice.value && isProposalClicked.value) {
                backgroundColor = selectedColor
            } else if(!quizViewModel.isUserConfirmedChoice.value && !isProposalClicked.value) {
                backgroundColor = MaterialTheme.colorScheme.surfaceVariant
            }else {
                // After confirmation, a flagged wrong answer reveals the state 1 propositions. If
                // all answers are right, state 1 is highlighted and the rest stay plain. Otherwise
                // isMarkedRight decides.
                if (quizViewModel.isChoseWrongAnswers.value) {
                    if (proposition.state == 1) {
                        backgroundColor = rightColor
                    }else {
                        backgroundColor = MaterialTheme.colorScheme.error
                    }

                } else if(quizViewModel.isUserFinishAnsweringAndAllAnswersAreTrue) {
                    if (proposition.state == 1) {
                        backgroundColor = rightColor
                    }else {
                        backgroundColor = MaterialTheme.colorScheme.surfaceVariant
                    }
                }
                else {
                    if (isMarkedRight.value) {
                        backgroundColor = rightColor
                    } else {
                        backgroundColor = cardColor
                    }

                }

            }
        }


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 7.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
                .clip(RoundedCornerShape(16.dp))
                .background(
                     backgroundColor
                    , shape = RectangleShape
                )
        ) {

            // A wider padding lets more of the state color show around the proposition
            val propositionPadding: PaddingValues =
                if (isOneClickStyle) {
                    // One-click padding widens on a wrong answer or on isProposalClicked, while
                    // the color above follows isMarkedRight.
                    if (quizViewModel.isChoseWrongAnswers.value) {
                        clickedPadding
                    } else {
                        if (isProposalClicked.value) {
                            clickedPadding
                        } else {
                            normalPadding
                        }
                    }
                } else {
                    // Multi-choice padding widens for every proposition once the choice is
                    // confirmed.
                    if (quizViewModel.isUserConfirmedChoice.value) {
                        clickedPadding
                    } else {
                        normalPadding
                    }
                }


            // The click handler is rebuilt on each recomposition with the current proposition and
            // both flags.
            Row(
                modifier =
                Modifier
                    .padding(propositionPadding)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp, 16.dp, 14.dp, 14.dp))
                    .background(
                        MaterialTheme.colorScheme.background,
                        shape = RectangleShape
                    )
                    .clickable(
                        onClick = QuizProposalClickAction(
                            quizViewModel,
                            applicationContext,
                            proposition,
                            isOneClickStyle,
                            isProposalClicked,
                            isMarkedRight
                        )
                    )
            ) {
                // main TEXT
                Text(
                    text = proposition.proposal,
                    modifier = Modifier
                        .padding(
                            horizontal = 10.dp,
                            vertical = 8.dp
                        ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W900,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
