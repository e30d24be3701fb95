/*
 * Draws the header of one quiz round: a QCM/QCS label, the question tag, four action buttons, the
 * question image when its path is not blank, and the question text. The class keeps no state of
 * its own; everything it shows is read from QuizViewModel and QcmNoteViewModel state during
 * composition, so changes there redraw the header. Button lambdas write back into that state or
 * start view model work. The showcase tour moves forward through nextShowerCase, and each button
 * is highlighted only while showcaseLevel equals its own number. Note creation and image enlarging
 * go through the two top-level helpers at the end.
 */
package com.renrinor.mymed.QSM.Quiz.view

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.QSM.Quiz.QcmNotes.viewmodel.QcmNoteViewModel
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.QSM.presentation.components.QuizActionButton
import com.renrinor.mymed.QSM.presentation.components.showNoNotesSnackbar
import com.renrinor.mymed.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.renrinor.mymed.ui.theme.BookmarkColorDark
import com.renrinor.mymed.ui.theme.BookmarkColorLight
import com.renrinor.mymed.ui.theme.VerifiedColorDark
import com.renrinor.mymed.ui.theme.VerifiedColorLight

/**
 * Content of the question header item of the quiz list: question type and tag,
 * the action buttons, the optional question image and the selectable question text.
 */
internal class QuizUiItemContent(
    private val round: quizItem,
    private val qcmNoteViewModel: QcmNoteViewModel,
    private val quizViewModel: QuizViewModel,
    private val applicationContext: Context,
    private val context: Context,
    private val questionId: Int,
    private val scope: CoroutineScope,
    private val courId: String,
    private val sourceId: String,
    private val rightColor: Color,
) {

    /**
     * Reading the view models' state inside this composable subscribes the item to it, so
     * bookmark, note, showcase or true-count changes recompose the header.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        //prepare data
        val question = round.question

        // verified is compared as a string; only exactly "1" counts, so a null question, a null
        // field or any other value gives false.
        val verified = question?.verified == "1"
        // Read once per composition and used both for the icon and, captured, inside the click
        // lambda, so a tap acts on the value last drawn.
        val questionHasNote = qcmNoteViewModel.isQuestionHasNote.value

        Column(modifier = Modifier
            .padding(20.dp, 10.dp)
            .fillMaxWidth()
        ) {
            // In this row the tag text takes the remaining width through weight(1f), and the
            // buttons follow in the order note, like, skip, report. The label reads QCM only when
            // more than one proposal is true: a roundNumberProposalTrue of 2 gives QCM, while 1 or
            // 0 gives QCS.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                //first : QCS ? QCM ?
                Text(
                    text = if (quizViewModel.roundNumberProposalTrue.intValue > 1) "QCM" else "QCS",
                    modifier = Modifier.padding(start = 5.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // a tag id of "0" means the question has no tag
                Text(
                    text = if (question?.tag_id.toString() == "0") "" else question?.tag_id.toString(),
                    modifier = Modifier
                        .padding(20.dp, 0.dp)
                        .weight(1f),
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                )
                // Each button shows its showcase only at its own step: report 0, skip 1, like 2,
                // note 4. Level 3 is the bookmarks button of the progress row (QuizProgressRow).
                QuizActionButton(
                    UiText.StringRes(R.string.feeling_drained).asString(),
                    UiText.StringRes(R.string.refresh_your_mind_by_revisiting_your_written_notes)
                        .asString(),
                    if (questionHasNote) R.drawable.idea_filled else R.drawable.idea_outlined,
                    MaterialTheme.colorScheme.tertiary,
                    stringResource(R.string.feeling_drained),
                    (quizViewModel.showcaseLevel.value == 4),
                    {
                        // Moves showcaseLevel on, which removes this button's highlight and hands
                        // it to whichever button matches the new level.
                        quizViewModel.nextShowerCase(applicationContext)
                    },
                    {
                        // With a note, the current note for questionId is loaded and the note
                        // sheet is opened. Without one, the create-note snackbar is shown instead.
                        if (questionHasNote) {
                            //get the current note
                            qcmNoteViewModel.getCurrentNote(context, questionId)
                            //now display a modalButtomSheet
                            quizViewModel.isNoteModalSheetShow.value = true
                        } else {
                            // showEditNotePage is a suspend function, so it is started in a
                            // coroutine on the caller's scope instead of being awaited inside the
                            // click handler.
                            scope.launch(Dispatchers.IO) {
                                showEditNotePage(context, quizViewModel)
                            }
                        }
                    }
                )
                QuizActionButton(
                    stringResource(R.string.like_this_question),
                    UiText.StringRes(R.string.like_question_explanation).asString(),
                    if (quizViewModel.isBookMarked.value) R.drawable.love_filled else R.drawable.love_outline,

                    if (isSystemInDarkTheme()) BookmarkColorDark else BookmarkColorLight,

                    UiText.StringRes(R.string.like_this_question).asString(),
                    (quizViewModel.showcaseLevel.value == 2),
                    { quizViewModel.nextShowerCase(applicationContext) },
                    {
                        // Bookmarks using the id and course id from round; the heart icon above
                        // follows quizViewModel.isBookMarked, so it changes only when the view
                        // model updates that state.
                        quizViewModel.bookMarkQuestion(
                            applicationContext,
                            round.question?.id!!,
                            round.question.cour_id
                        )
                    },
                )
                // The skip button has no state-dependent look: it always uses the same icon and
                // the secondary color.
                QuizActionButton(
                    UiText.StringRes(R.string.skip_the_question).asString(),
                    UiText.StringRes(R.string.skip_question_explanation).asString(),
                    R.drawable.pass_to_next,

                    MaterialTheme.colorScheme.secondary,

                    UiText.StringRes(R.string.pass_the_qcm).asString(),
                    (quizViewModel.showcaseLevel.value == 1),
                    { quizViewModel.nextShowerCase(applicationContext) },
                    {
                        // Skipping runs on Dispatchers.IO with the courId and sourceId given to
                        // this class, not values read from round.question.
                        scope.launch(Dispatchers.IO) {
                            quizViewModel.skipTheQuestion(applicationContext, courId, sourceId)
                        }
                    },
                )
                // A verified question shows a check in the verified color for the current theme;
                // an unverified one shows a notification icon in the error color.
                QuizActionButton(
                    UiText.StringRes(R.string.report_the_question).asString(),
                    UiText.StringRes(R.string.report_the_question_explanation).asString(),
                    if (verified) R.drawable.check else R.drawable.notification,
                    if (verified) {
                        if (isSystemInDarkTheme()) VerifiedColorDark else VerifiedColorLight
                    } else {
                        MaterialTheme.colorScheme.error
                    },
                    UiText.StringRes(R.string.verified_state).asString(),
                    (quizViewModel.showcaseLevel.value == 0),
                    { quizViewModel.nextShowerCase(applicationContext) },
                    {
                        // Only sets the alert sheet's open state to true; nothing is sent from
                        // this handler.
                        quizViewModel.changeIsAlertQuestionSheetOpenState(
                            true
                        )
                    }
                )
            }

            // The image is drawn only when the path is non-null and not blank; for example, a path
            // of three spaces is skipped. The path passes through GeneraleCode.configUrlFromPath
            // before loading. While loading and after a failure, the same placeholder fills the
            // width, and a failure also shows a short toast.
            if (question?.image != null && !question.image.isBlank()) {
                SubcomposeAsyncImage(
                    model = GeneraleCode.configUrlFromPath(question.image),
                    contentDescription = UiText.StringRes(R.string.answers_reason).asString(),
                    modifier = Modifier
                        .pointerInput(Unit) {
                            // pointerInput comes before padding and clip, so the tap area includes
                            // the vertical padding around the image. A tap only sets the view
                            // model flag read for the enlarged view.
                            detectTapGestures(onTap = { showScaledImage(quizViewModel) })
                        }
                        .fillMaxWidth()
                        .padding(0.dp, 10.dp)
                        .clip(
                            shape = RoundedCornerShape(2)
                        )
                        .widthIn(min = 100.dp)
                        .heightIn(min = 100.dp),

                    loading = {
                        Image(
                            modifier = Modifier
                                .fillMaxWidth(),
                            painter = painterResource(R.drawable.placeholder),
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,
                        )
                    },

                    error = {
                        Image(
                            modifier = Modifier
                                .fillMaxWidth(),
                            painter = painterResource(R.drawable.placeholder),
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,
                        )
                    },
                    onError = {
                        Toast.makeText(
                            context,
                            UiText.StringRes(R.string.image_load_failed_please_check_your_internet_connection)
                                .asString(context),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            }

            // The text row appears only when both question and its body are non-null; an empty
            // body still produces the row.
            if (question?.question != null) {
                Row(
                    modifier = Modifier
                        .clickable {
                            // A tap copies the whole round through the view model, not only the
                            // question text, and then confirms with a short toast.
                            quizViewModel.copyTheEntireRoundAsText(context)
                            Toast.makeText(
                                context,
                                UiText.StringRes(R.string.text_copied).asString(context),
                                Toast.LENGTH_SHORT
                            ).show()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // SelectionContainer lets the user select part of the question text, while the
                    // row's click handler copies the entire round.
                    SelectionContainer {
                        QuizQuestion(
                            questionBody = question.question,
                            color = rightColor
                        )
                    }
                }
            }
        }
    }
}

/** Without a note, the note button offers to create one (snackbar "no notes", action "create"). */
internal suspend fun showEditNotePage(context: Context, quizViewModel: QuizViewModel) =
    showNoNotesSnackbar(context, quizViewModel)

/** A tap on the question image shows it enlarged. */
internal fun showScaledImage(quizViewModel: QuizViewModel) {
    // Only raises the flag to true; this helper never resets it to false.
    quizViewModel.isShowScaledImage.value = true
}
