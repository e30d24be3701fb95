/*
 * Builds one quiz question as a two-column screen: the left column holds the progress head, four
 * action buttons and the question text, and the right column lists the propositions, followed by
 * the feedback and the send button. Both composables get QuizViewModel through viewModel(), so
 * with the same ViewModelStoreOwner they share one instance. Taps call userClickProposition, and
 * the send button calls sendAnswerVerification. The view model's flags (isUserConfirmedChoice,
 * isChoseWrongAnswers, isRoundOver, showcaseLevel and the show flags) then change, and the screen
 * recomposes from them. When isErrorHappen is true, only ErrorDialog is composed in place of the
 * whole screen.
 */
package com.renrinor.mymed.QSM.presentation.components

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.QSM.Quiz.QcmNotes.viewmodel.QcmNoteViewModel
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.Quiz.view.ChoseQcmNumberWhenThereIsABigQcmNumber
import com.renrinor.mymed.QSM.Quiz.view.QcmNoteModalSheet
import com.renrinor.mymed.QSM.Quiz.view.QuizRoundItemContent
import com.renrinor.mymed.QSM.Quiz.view.ShowAlertQuestionDialog
import com.renrinor.mymed.QSM.Quiz.view.ShowBigImageInModal
import com.renrinor.mymed.QSM.Quiz.view.ShowWhyDialog
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.R
import com.renrinor.mymed.Settings.model.SettingsPreferences
import com.renrinor.mymed.errorsHandeler.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.renrinor.mymed.ui.theme.checkCircleColorDark
import com.renrinor.mymed.ui.theme.checkCircleColorLight
import com.renrinor.mymed.ui.theme.likeColorDark
import com.renrinor.mymed.ui.theme.likeColorLight
import com.renrinor.mymed.ui.theme.successColorDark
import com.renrinor.mymed.ui.theme.successColorLight

/**
 * Composes the question screen for one round, reading and writing view model state while it
 * composes, so it has no return value and every result shows up as recomposition. The alert
 * dialog, the chooser and the note sheet are called above the error check, so they are composed
 * whether or not an error happened.
 */
@Composable
fun QuizUiVertical(
    applicationContext: Context,
    round: quizItem,
    courId: String,
    sourceId: String,
    scaffolding: PaddingValues,
) {
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so QuizProgressRow
    // below gets this same object and both read one set of progress and showcase state.
    val quizViewModel = viewModel<QuizViewModel>()
    val qcmNoteViewModel : QcmNoteViewModel = viewModel()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The setting is read again on every recomposition and falls back to false when the key is
    // missing, so by default the user picks rows and then confirms them with the send button.
    val sharedPref = context.getSharedPreferences(SettingsPreferences.settingPreferencesKey , Context.MODE_PRIVATE)
    val isOneClickStyle = sharedPref.getBoolean("oneClickQcmStyle" , false)
    // When the question or its id is null, note lookups and the note sheet use id 1 instead.
    val questionId = round.question?.id ?: 1
    ShowAlertQuestionDialog(
        round = round
    )
    ChoseQcmNumberWhenThereIsABigQcmNumber(
        courId = courId,
        sourceId = sourceId
    )
    QcmNoteModalSheet(questionId)
    // This call is made in the composition body, so it runs again on every recomposition, and it
    // refreshes isQuestionHasNote, which is read further down to choose the note icon and the
    // click behaviour.
    qcmNoteViewModel.checkIfQuestionHasNote(context , questionId)
    if(!quizViewModel.isErrorHappen.value) {
        // pressed items lose their bottom offset
        val normalPadding = PaddingValues(
            start = 2.dp,
            top = 1.8.dp,
            end = 2.dp,
            bottom = 5.dp
        )
        // The normal padding has 6.8 dp of vertical space (1.8 top plus 5 bottom) and the pressed
        // one has 4 dp, so a pressed row is 2.8 dp shorter and its border sits 0.2 dp lower.
        val clickedPadding = PaddingValues(
            start = 2.dp,
            top = 2.dp,
            end = 2.dp,
            bottom = 2.dp
        )
        // These colours follow the system dark-mode setting, as isSystemInDarkTheme reads it,
        // rather than the MaterialTheme scheme used for the other colours.
        val rightColor = if(isSystemInDarkTheme()) successColorDark else successColorLight
        val checkCircleColor = if(isSystemInDarkTheme()) checkCircleColorDark else checkCircleColorLight
        // Unchosen rows: onSurfaceVariant is the text role made to be read on the background;
        // surfaceVariant is a container colour, near the background in every scheme.
        val captionColor = MaterialTheme.colorScheme.onSurfaceVariant
        Column(
            modifier = Modifier.fillMaxSize().padding(scaffolding)
        ) {
            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 10.dp)
            ){
                // QuizProgressRow is a RowScope extension, so it has to be called inside a Row;
                // its weight(1f) lets the bar take whatever width the text and the button leave.
                QuizProgressRow(applicationContext)
            }
            // Only the exact string "1" counts as verified; any other value, or a missing
            // question, shows the notification icon in the error colour.
            val questionVerified = round.question?.verified == "1"
            val isQuestionMarkedWithNote = qcmNoteViewModel.isQuestionHasNote.value
            Row {
                // This column and the propositions LazyColumn both have weight 1f, so they split
                // the row's width in half.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    val image = round.question?.image
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label is chosen from the count of true propositions: 2 or more gives
                        // "QCM", while 1 or 0 gives "QCS".
                        Text(
                            text = if (quizViewModel.roundNumberProposalTrue.intValue > 1) "QCM" else "QCS",
                            modifier = Modifier.padding(start = 5.dp),
                            color = MaterialTheme.colorScheme.secondary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W300
                        )
                        // A tag id of "0" hides the tag; the tag's weight(1f) fills the space
                        // between the label and the buttons, which pushes the four buttons to the
                        // right edge.
                        val tagText = if (round.question?.tag_id.toString() == "0") "" else round.question?.tag_id.toString()
                        Text(
                            text = tagText,
                            modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 0.dp)
                                .weight(1f),
                            color = MaterialTheme.colorScheme.secondary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W300,
                            textAlign = TextAlign.End
                        )
                        // Each action button shows its guide only when showcaseLevel matches its
                        // step: report is 0, skip is 1, like is 2, the bookmark list in the
                        // progress row is 3 and notes is 4. Tapping the guide calls
                        // nextShowerCase, which moves the tour on.
                        QuizActionButton(
                            title = UiText.StringRes(R.string.feeling_drained).asString(),
                            text = UiText.StringRes(R.string.refresh_your_mind_by_revisiting_your_written_notes).asString(),
                            iconName = if(isQuestionMarkedWithNote)R.drawable.idea_filled else R.drawable.idea_outlined ,
                            iconTint = MaterialTheme.colorScheme.tertiary ,
                            voiceGuide =  stringResource(R.string.feeling_drained),
                            showcaseVisible = quizViewModel.showcaseLevel.value == 4,
                            clickOnVoiceGuide = {
                                quizViewModel.nextShowerCase(applicationContext)
                            },
                            onClick = {
                                if (isQuestionMarkedWithNote){
                                    // The current note is requested before the sheet flag is set,
                                    // so the sheet opens for this question's note.
                                    qcmNoteViewModel.getCurrentNote(context ,questionId)
                                    quizViewModel.isNoteModalSheetShow.value = true
                                } else {
                                    // withContext suspends until the toast has been shown on the
                                    // main thread, so the toast always comes first; the sheet then
                                    // opens anyway, so that the user can write the first note.
                                    scope.launch(Dispatchers.IO) {
                                        withContext(Dispatchers.Main) {
                                            Toast.makeText(
                                                context,
                                                context.getString(R.string.add_note_first) + " ...",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        quizViewModel.isNoteModalSheetShow.value = true
                                    }
                                }
                            }
                        )

                        // The click uses !! on the question and its id, so it throws if the round
                        // has no question or the question has no id.
                        QuizActionButton(
                            title = stringResource(R.string.like_this_question),
                            text = UiText.StringRes(R.string.like_question_explanation).asString(),
                            iconName = if (quizViewModel.isBookMarked.value)R.drawable.love_filled else R.drawable.love_outline ,
                            iconTint = if(isSystemInDarkTheme()) likeColorDark else likeColorLight ,
                            voiceGuide =  UiText.StringRes(R.string.like_this_question).asString(),
                            showcaseVisible = quizViewModel.showcaseLevel.value == 2,
                            clickOnVoiceGuide = {
                                quizViewModel.nextShowerCase(applicationContext)
                            },
                            onClick = {
                                val qId = round.question?.id
                                quizViewModel.bookMarkQuestion(applicationContext, qId!!, round.question!!.cour_id)
                            }
                        )

                        QuizActionButton(
                            title = UiText.StringRes(R.string.skip_the_question).asString(),
                            text = UiText.StringRes(R.string.skip_question_explanation).asString(),
                            iconName = R.drawable.pass_to_next,
                            iconTint = MaterialTheme.colorScheme.secondary,
                            voiceGuide = UiText.StringRes(R.string.pass_the_qcm).asString(),
                            showcaseVisible = quizViewModel.showcaseLevel.value ==  1,
                            clickOnVoiceGuide = {
                                quizViewModel.nextShowerCase(applicationContext)
                            },
                            onClick = {
                                scope.launch(Dispatchers.IO) {
                                    // The skip runs inside a coroutine on the IO dispatcher that
                                    // is tied to this composition's scope, so it runs off the main
                                    // thread.
                                    quizViewModel.skipTheQuestion(applicationContext, courId, sourceId)
                                }
                            },
                        )
                        // Verification only changes the icon and its tint; every click opens the
                        // alert sheet, whether or not the question is verified.
                        QuizActionButton(
                            title = UiText.StringRes(R.string.report_the_question).asString(),
                            text = UiText.StringRes(R.string.report_the_question_explanation).asString(),
                            iconName = if (questionVerified) R.drawable.check else R.drawable.notification,
                            iconTint = if (questionVerified) rightColor else MaterialTheme.colorScheme.error,
                            voiceGuide = UiText.StringRes(R.string.verified_state).asString(),
                            showcaseVisible = quizViewModel.showcaseLevel.value ==  0,
                            clickOnVoiceGuide = {
                                quizViewModel.nextShowerCase(applicationContext)
                            },
                            onClick = {
                                quizViewModel.changeIsAlertQuestionSheetOpenState(true)
                            },
                        )
                    }
                    // A LazyColumn with a single item lets a long question, plus its image button,
                    // scroll inside the left half.
                    LazyColumn {
                        item {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                Text(
                                    text = round.question?.question ?: "",
                                    fontSize = 18.sp
                                )
                                // The info button appears only when the question has an image; it
                                // sets the flag that drives the AnimatedVisibility image modal at
                                // the end of this function.
                                if (image != null) {
                                    IconButton(onClick = { quizViewModel.isShowScaledImage.value = true }) {
                                        Icon(
                                            imageVector = Icons.Filled.Info,
                                            contentDescription = "",
                                            tint = rightColor
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                LazyColumn(
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 10.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The !! throws when the round has no propositions list; an empty list just
                    // shows no rows.
                    val propositions = round.propositions!!
                    // Keying by id keeps each row's remembered state attached to its proposition;
                    // LazyColumn rejects two items with the same key, so proposition ids must be
                    // unique.
                    items(propositions, key = { proposition -> proposition.id }) { proposition ->
                        // Kept per round: a question picked again starts with no row selected.
                        var isPressed by remember(quizViewModel.isRoundOver.value) { mutableStateOf(false) }
                        // The remember key is the flag's value, so any change of isRoundOver, in
                        // either direction, resets both flags to false. A row that scrolls out of
                        // the lazy list also loses them.
                        var isSelected by remember(quizViewModel.isRoundOver.value) { mutableStateOf(false) }
                        val isAnswerVerified = quizViewModel.isUserConfirmedChoice.value
                        // For example, a selected row shows rightColor after the choice is
                        // confirmed and checkCircleColor before it; every unselected row keeps
                        // captionColor in both cases.
                        val propoisitionColor = when {
                            isAnswerVerified && isSelected -> rightColor
                            isSelected -> checkCircleColor
                            else -> captionColor
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(if (isPressed) clickedPadding else normalPadding)
                                .border(1.dp, propoisitionColor, RoundedCornerShape(5.dp))
                                .clickable(enabled = !isAnswerVerified && !quizViewModel.isChoseWrongAnswers.value) {
                                    // Pressed and selected flip together on every tap, so a second
                                    // tap on the same row undoes both the offset and the
                                    // highlight; every tap is also passed to the view model, as a
                                    // choice (true) or a choice taken back (false). In one-click
                                    // mode it judges each tap, so the send button below is never
                                    // shown; a wrong tap ends the choosing, as in portrait.
                                    isPressed = !isPressed
                                    isSelected = !isSelected
                                    quizViewModel.userClickProposition(applicationContext, proposition, isOneClickStyle, isSelected)
                                }
                                .padding(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = proposition.proposal,
                                color = propoisitionColor,
                                modifier = Modifier.weight(1f),
                                fontSize = 18.sp
                            )
                        }
                    }
                    // After a wrong choice, a fixed 70 dp centred line asks the user to tap the
                    // right answer, shown below the propositions.
                    if(quizViewModel.isChoseWrongAnswers.value){
                        item {
                            Column(Modifier.fillMaxWidth(1f).height(70.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                                Text(UiText.StringRes(R.string.excuse_tap_on_the_right_answer).asString(), textAlign = TextAlign.Center)
                            }
                        }
                    }
                    // The round's explanation content is added either after a wrong choice or once
                    // every answer is right; QuizRoundItemContent returns an item body that is
                    // invoked here with the LazyItemScope.
                    if (quizViewModel.isChoseWrongAnswers.value || quizViewModel.isUserFinishAnsweringAndAllAnswersAreTrue) {
                        item { QuizRoundItemContent(round, quizViewModel)(this) }
                    }
                    // The send button is shown only until the choice is confirmed and never in
                    // one-click mode, where each tap is already judged; its text is always white,
                    // whatever the theme.
                    if(!quizViewModel.isUserConfirmedChoice.value && !isOneClickStyle) {
                        item {
                            Button(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                ,
                                onClick = {
                                    quizViewModel.sendAnswerVerification(context)
                                },
                                content = {
                                    Text(UiText.StringRes(R.string.send_your_choice).asString(), fontSize = 20.sp, color = Color.White, modifier = Modifier.padding(vertical = 14.dp))
                                })
                        }
                    }
                }
            }
        }
        // The why dialog is composed only while isShowWhy is set, so it has no state of its own
        // between openings.
        if (quizViewModel.isShowWhy.value) {
            ShowWhyDialog(round)
        }
        // The modal receives a full URL built from the image path by configUrlFromPath, or null
        // when there is no image. Dismissing it clears the flag, which hides the modal through the
        // animation.
        AnimatedVisibility(quizViewModel.isShowScaledImage.value,
            content = {
                ShowBigImageInModal(imageUrl = round.question?.image?.let { GeneraleCode.configUrlFromPath(it) },
                    onDismiss = { quizViewModel.isShowScaledImage.value = false },
                )
            }
        )
    }else {
        // Only the error dialog is composed here, so no question content, buttons or modals appear
        // while isErrorHappen is true.
        ErrorDialog(LocalContext.current)
    }
}

/** The progress ("passed / total" and its bar) and the bookmarks button: the head of both quiz screens. */
@Composable
fun RowScope.QuizProgressRow(applicationContext: Context) {
    // This resolves to the same view model instance that QuizUiVertical uses when both share a
    // ViewModelStoreOwner, so the text and the bar follow that screen's progress.
    val quizViewModel = viewModel<QuizViewModel>()
    Text(
        text = quizViewModel.textProgressInQsm.value,
        fontWeight = FontWeight.W300,
        modifier = Modifier.padding(start = 15.dp) ,
        fontSize =  19.sp )
    // The progress is passed as a lambda, so userProgress is read when the indicator uses it, not
    // when this row is composed.
    LinearProgressIndicator(
        progress = { quizViewModel.userProgress.floatValue },
        modifier = Modifier
            .padding(start = 5.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
            .height(22.dp)
            .weight(1f)
            .clip(CircleShape)
    )
    // This is step 3 of the showcase tour; the click only sets isBookMarkedPageShow, and the
    // bookmark page is shown from that flag.
    QuizActionButton(
        title = UiText.StringRes(R.string.book_marked_question).asString(),
        text = UiText.StringRes(R.string.bookMarked_question_explanation).asString(),
        iconName = R.drawable.bookmark,
        iconTint = MaterialTheme.colorScheme.primary ,
        voiceGuide = UiText.StringRes(R.string.book_marked_question).asString(),
        showcaseVisible = quizViewModel.showcaseLevel.value == 3,
        clickOnVoiceGuide = {
            quizViewModel.nextShowerCase(applicationContext)
        },
        onClick = {
            quizViewModel.isBookMarkedPageShow.value = true
        }
    )
}
