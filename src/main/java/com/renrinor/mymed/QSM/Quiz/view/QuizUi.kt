/*
 * Renders one quiz round in Jetpack Compose, along with the sheets and dialogs around it: the
 * header, proposals, explanation, confirm button, note sheet, report sheet, split dialog, image
 * viewer and the end-of-course summary. Most composables here get their view models through
 * viewModel(). Under the same ViewModelStoreOwner they therefore share one QuizViewModel and one
 * QcmNoteViewModel, and they open or close by flipping mutable state flags on that shared
 * QuizViewModel. QuizUi is the entry point: it first mounts the sheets that are always composed,
 * then builds a LazyColumn whose optional rows depend on those same flags. WaitUntilDataLoading
 * and UserCompleteAllQSM are standalone screens for the loading and finished states, and
 * containsHtmlTags decides whether explanation text is drawn as HTML or as plain text.
 */
package com.renrinor.mymed.QSM.Quiz.view

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.SubcomposeAsyncImage
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.composable.AnimationLottie
import com.renrinor.mymed.Lexique.presentation.Avatart
import com.renrinor.mymed.QSM.Quiz.QcmNotes.viewmodel.QcmNoteViewModel
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.QSM.presentation.components.QuizProgressRow
import com.renrinor.mymed.QSM.presentation.components.RestartOrContinueDialog
import com.renrinor.mymed.R
import com.renrinor.mymed.Settings.model.SettingsPreferences
import com.renrinor.mymed.errorsHandeler.ErrorDialog
import java.util.regex.Pattern
import com.renrinor.mymed.ui.theme.DarkSelectedColor
import com.renrinor.mymed.ui.theme.DarkTextColor
import com.renrinor.mymed.ui.theme.LightSelectedColor
import com.renrinor.mymed.ui.theme.LightTextColor
import com.renrinor.mymed.ui.theme.successColorDark
import com.renrinor.mymed.ui.theme.successColorLight
import com.renrinor.mymed.Core.GeneraleCode
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.material3.TextField
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import com.renrinor.mymed.Downloader.AndroidDownloader
import com.renrinor.mymed.Downloader.DownloadMimeTypes
import com.renrinor.mymed.QSM.presentation.components.showScaledImageOnTap
import de.charlex.compose.material3.HtmlText

/**
 * Draws one quiz round from round's question and proposals. applicationContext goes to the
 * progress row and the proposal items, and courId and sourceId go to the content item. scaffolding
 * is applied as inner padding after the background, so the background also fills the padded area.
 */
@Composable
fun QuizUi(
    applicationContext: Context, round: quizItem,
    courId: String,
    sourceId: String,
    scaffolding: PaddingValues
) {
    // Both view models come from viewModel(), so the sheets and dialogs called below get the same
    // instances and react to the same flags that this function reads.
    val quizViewModel: QuizViewModel = viewModel()
    val qcmNoteViewModel: QcmNoteViewModel = viewModel()

    // This scope is tied to the composition and is handed to QuizUiItemContent, so coroutines
    // launched from it are cancelled when QuizUi leaves the composition.
    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    // The one-click preference is read from the settings file on every recomposition and defaults
    // to false; when it is true, the confirm-button item further down is never added.
    val isOneClickStyle = context.getSharedPreferences(
        SettingsPreferences.settingPreferencesKey,
        Context.MODE_PRIVATE
    ).getBoolean("oneClickQcmStyle", false)

    // The sheets defined in this file are composed before the list on every pass, and each one
    // draws nothing until its own view-model flag becomes true.
    ShowAlertQuestionDialog(round)

    // let the user split a round that has many qcm
    ChoseQcmNumberWhenThereIsABigQcmNumber(courId, sourceId)

    // ask the user what to do with an already existing session
    RestartOrContinueDialog(
        quizViewModel.isThereIsAlreadyExistedSession.value,
        {
            // Dismissing clears the flag so the dialog is not shown again; the second callback is
            // empty, so that choice triggers nothing from here.
            quizViewModel.isThereIsAlreadyExistedSession.value = false
        },
        {}
    )

    // Falls back to id 1 when the round has no question, so the note lookup and the note sheet
    // always receive an Int.
    val questionId = round.question?.id ?: 1

    // check if the question has a saved note
    qcmNoteViewModel.checkIfQuestionHasNote(context, questionId)

    // Gets the same questionId, so its LaunchedEffect reloads the note whenever the round moves to
    // another question.
    QcmNoteModalSheet(questionId)

    // While the error flag is set, the whole list and its dialogs are replaced by ErrorDialog.
    if (!quizViewModel.isErrorHappen.value) {
        // Unclicked cards get a taller bottom padding (5dp) than clicked ones (2dp on every side);
        // both paddings are handed to every proposal item, which picks between them.
        val normalPadding = PaddingValues(start = 2.dp, top = 1.8.dp, end = 2.dp, bottom = 5.dp)
        val clickedPadding = PaddingValues(2.dp)
        // Selected and correct colors follow the system dark-theme setting, and the card
        // background comes from the theme's surfaceVariant.
        val selectedColor = if (isSystemInDarkTheme()) DarkSelectedColor else LightSelectedColor
        val cardColor = MaterialTheme.colorScheme.surfaceVariant
        val rightColor = if (isSystemInDarkTheme()) successColorDark else successColorLight

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .background(MaterialTheme.colorScheme.background)
                .padding(scaffolding)
        ) {
            // Header row: the progress indicator, then an info button that opens the report sheet
            // drawn by ShowAlertQuestionDialog.
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    QuizProgressRow(applicationContext)
                    IconButton(onClick = { quizViewModel.changeIsAlertQuestionSheetOpenState(true) }) {
                        Icon(imageVector = Icons.Default.Info, contentDescription = null)
                    }
                }
            }

            item {
                // QuizUiItemContent returns a function, which is invoked immediately with this
                // LazyItemScope as its argument; the proposal items below are built the same way,
                // with the proposal's index as a second argument.
                QuizUiItemContent(round, qcmNoteViewModel, quizViewModel, applicationContext, context, questionId, scope, courId, sourceId, rightColor)(this)
            }

            // keyed by id, so each proposal keeps its remembered selection across recompositions
            items(round.propositions!!, key = { proposition -> proposition.id }) { proposition ->
                QuizPropositionItem(round.propositions, isOneClickStyle, quizViewModel, rightColor, cardColor, selectedColor, clickedPadding, normalPadding, applicationContext)(this, round.propositions.indexOf(proposition))
            }

            // The explanation row is added once the user has chosen a wrong answer, or has
            // finished and every answer was right.
            if (quizViewModel.isChoseWrongAnswers.value || quizViewModel.isUserFinishAnsweringAndAllAnswersAreTrue) {
                item {
                    QuizRoundItemContent(round, quizViewModel)(this)
                }
            }

            // The confirm button is offered only before the choice is confirmed and only in the
            // multi-select style; in one-click style there is no confirm row.
            if (!quizViewModel.isUserConfirmedChoice.value && !isOneClickStyle) {
                item {
                    QuizConfirmButtonContent(quizViewModel, context)(this)
                }
            }
        }

        // ShowWhyDialog is composed only while this flag is set; its dismiss gesture and its
        // download action both clear it.
        if (quizViewModel.isShowWhy.value) {
            ShowWhyDialog(round)
        }

        // The image viewer fades in and out with the flag. configUrlFromPath turns the stored
        // image path into a URL, and a question without an image yields null, for which
        // ShowBigImageInModal draws nothing.
        AnimatedVisibility(visible = quizViewModel.isShowScaledImage.value) {
            ShowBigImageInModal(round.question?.image?.let { GeneraleCode.configUrlFromPath(it) }) {
                quizViewModel.isShowScaledImage.value = false
            }
        }
    } else {
        ErrorDialog(LocalContext.current)
    }
}

/**
 * Bottom sheet that shows the saved note for questionId. It reloads the note each time questionId
 * changes and is visible only while isNoteModalSheetShow is true, which the dismiss gesture resets
 * to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QcmNoteModalSheet(questionId: Int) {
    val quizViewModel: QuizViewModel = viewModel()
    val noteViewModel: QcmNoteViewModel = viewModel()
    val context = LocalContext.current

    LaunchedEffect(questionId) {
        noteViewModel.getCurrentNote(context, questionId)
    }

    // remember keeps the value taken from noteViewModel.note, and reading it through the delegate
    // makes the Text below recompose when getCurrentNote updates it.
    val note by remember { noteViewModel.note }

    if (quizViewModel.isNoteModalSheetShow.value) {
        ModalBottomSheet(
            onDismissRequest = {
                quizViewModel.isNoteModalSheetShow.value = false
            }
        ) {
            Column(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                )
                {
                    // The edit button only sets isEditNotePage; the sheet itself stays open.
                    TextButton(
                        onClick = {
                            quizViewModel.isEditNotePage.value = true
                        },
                    )
                    {
                        Icon(
                            imageVector = Icons.Default.Edit,
                            contentDescription = "Show small image note",
                            modifier = Modifier
                                .size(16.dp),
                            tint = Color.Gray
                        )
                    }
                }

                // The note is shown wrapped in quotes with spaces, so a note reading dose appears
                // as " dose ".
                Text(
                    text = "\" $note \" ",
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Dialog that lets the user choose how many QCM to keep in the round; it is shown only while
 * isSplitQCMEnable is true.
 */
@Composable
fun ChoseQcmNumberWhenThereIsABigQcmNumber(courId: String, sourceId: String) {
    val quizViewModel: QuizViewModel = viewModel()
    // Starts at 20 and is remembered for as long as this composable stays composed, so reopening
    // the dialog shows the last chosen value.
    var sliderPosition by remember { mutableFloatStateOf(20f) }

    if (quizViewModel.isSplitQCMEnable.value) {
        // Confirm passes the truncated slider value to splitRoundQcmTo and then closes the dialog;
        // dismissing closes it without splitting.
        AlertDialog(
            onDismissRequest = {
                quizViewModel.isSplitQCMEnable.value = false
            },
            confirmButton = {
                TextButton(onClick = {
                    quizViewModel.splitRoundQcmTo(sliderPosition.toInt())
                    quizViewModel.isSplitQCMEnable.value = false
                }) {
                    Text(text = "confirm")
                }
            },
            title = {
                Text(text = "split qcm")
            },
            text = {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = stringResource(R.string.many_qsm_explanation))
                    // The range runs from 1 to the number of loaded QCM, and steps = size - 2
                    // places one stop on each integer: with 10 QCM, 8 inner steps plus the two
                    // ends give the values 1 through 10.
                    Slider(
                        value = sliderPosition,
                        onValueChange = { sliderPosition = it },
                        valueRange = 1f..quizViewModel.courQsmData.size.toFloat(),
                        steps = quizViewModel.courQsmData.size - 2,
                        colors = SliderDefaults.colors(
                            thumbColor = MaterialTheme.colorScheme.secondary,
                            activeTrackColor = MaterialTheme.colorScheme.secondary,
                            inactiveTrackColor = MaterialTheme.colorScheme.secondaryContainer
                        )
                    )
                    // Shows the same truncated value that confirm will send, e.g. a slider at 7.6
                    // shows and sends 7.
                    Text(
                        text = "you chose : " + sliderPosition.toInt(),
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Start
                    )
                }
            }
        )
    }
}

/**
 * Report sheet for the current question: the user describes a problem and sends it together with
 * the question id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowAlertQuestionDialog(round: quizItem) {
    val quizViewModel: QuizViewModel = viewModel()
    val context = LocalContext.current
    // Only the exact string "1" counts as verified; any other value, or a missing question,
    // selects the general report explanation.
    val isVerified = round.question?.verified == "1"

    // The sheet is driven by the shared view-model flag. Both the dismiss gesture and the ok
    // button clear it through changeIsAlertQuestionSheetOpenState.
    if (quizViewModel.isAlertQuestionSheetShow.value) {
        ModalBottomSheet(
            onDismissRequest = {
                quizViewModel.changeIsAlertQuestionSheetOpenState(false)
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(Icons.Default.Info, stringResource(R.string.info), tint = MaterialTheme.colorScheme.primary)
                Text(
                    stringResource(if (isVerified) R.string.report_verified_question_explanation else R.string.report_question_explanation),
                    Modifier.padding(10.dp, 10.dp),
                    textAlign = TextAlign.Center
                )
                // The typed text is held in the view model, so it survives the sheet closing and
                // reopening.
                TextField(
                    value = quizViewModel.userNoteQuestion.value,
                    onValueChange = { quizViewModel.userNoteQuestion.value = it },
                    modifier = Modifier.heightIn(min = 100.dp).fillMaxWidth().padding(horizontal = 10.dp),
                    placeholder = { Text(stringResource(R.string.describe_you_problem_here)) }
                )
                // Enabled only once the text contains a non-blank character; if the round has no
                // question, the click does nothing.
                Button(
                    onClick = { round.question?.let { quizViewModel.sendReviewToDeveloper(context, it.id) } },
                    modifier = Modifier.fillMaxWidth().padding(10.dp, 10.dp).padding(bottom = 20.dp),
                    enabled = quizViewModel.userNoteQuestion.value.isNotBlank(),
                    shape = RoundedCornerShape(8)
                ) { Text(stringResource(R.string.send_a_report)) }
            }
        }
    }
}

/**
 * Full-size viewer for imageUrl in a dialog; when imageUrl is null, nothing is drawn, and both the
 * close button and outside dismissal call onDismiss.
 */
@Composable
fun ShowBigImageInModal(imageUrl: String?, onDismiss: () -> Unit) {
    // Screen width in dp is used to size the image: the minimum width is this width minus 40, e.g.
    // a 360dp screen gives 320dp, and the minimum height is 300dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp

    if (imageUrl != null) {
        // A transparent container and an empty confirm slot leave only the image and a close
        // button visible.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { onDismiss() }) {
                    Text(text = "close")
                }
            },
            text = {
                SubcomposeAsyncImage(
                    model = imageUrl,
                    contentDescription = "question image ",
                    modifier = Modifier
                        .widthIn(min = (screenWidth - 40).dp)
                        .heightIn(min = 300.dp),
                    loading = {
                        CircularProgressIndicator()
                    },
                    onLoading = {
                        Log.d("image", imageUrl)
                    },
                    contentScale = ContentScale.Fit
                )
            },
            containerColor = Color.Transparent
        )
    }
}

/**
 * Bottom sheet explaining the answer: an optional explanation image with a download badge,
 * followed by the explanation text. Dismissing it clears isShowWhy.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowWhyDialog(round: quizItem) {
    val quizViewModel: QuizViewModel = viewModel()
    val context = LocalContext.current

    ModalBottomSheet(
        onDismissRequest = {
            quizViewModel.isShowWhy.value = false
        }
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp, 0.dp, 20.dp, 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                Icon(
                    painterResource(R.drawable.why), stringResource(R.string.emoji_ask_why),
                    Modifier.width(42.dp).height(42.dp).padding(bottom = 5.dp), tint = MaterialTheme.colorScheme.primary
                )
                // The image block is skipped when explanation_image is null or blank.
                val explanationImage = round.question!!.explanation_image
                if (explanationImage != null && explanationImage.isNotBlank()) {
                    // The stored path is turned into a full URL, which is used both to load the
                    // image and to download it.
                    val imageUrl = GeneraleCode.configUrlFromPath(explanationImage)
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        // Tap gestures on the image are passed to showScaledImageOnTap with the
                        // shared view model. A failed load shows an error icon in place of the
                        // image, logs the error and shows a short toast.
                        SubcomposeAsyncImage(
                            model = imageUrl,
                            contentDescription = stringResource(R.string.explication_of_the_question_image),
                            modifier = Modifier.widthIn(min = 200.dp).pointerInput(Unit) { showScaledImageOnTap(this, quizViewModel) }.fillMaxWidth(),
                            loading = { CircularProgressIndicator(Modifier.widthIn(min = 50.dp)) },
                            error = {
                                Icon(
                                    painterResource(R.drawable.image_load_failed),
                                    stringResource(R.string.image_load_failed_please_check_your_internet_connection),
                                    Modifier.width(100.dp).height(100.dp), tint = MaterialTheme.colorScheme.error
                                )
                            },
                            onError = {
                                Log.e("image", it.toString())
                                Toast.makeText(context, context.getString(R.string.image_load_failed_please_check_your_internet_connection), Toast.LENGTH_SHORT).show()
                            },
                            contentScale = ContentScale.Fit
                        )
                        // Download badge over the image's top-right corner. The saved file name is
                        // the URL after its last slash, e.g. a URL ending in /explain/q7.png saves
                        // as q7.png, and the sheet closes right after downloadFile is called.
                        Icon(
                            painterResource(R.drawable.download), "download the image",
                            Modifier.align(Alignment.TopEnd).padding(4.dp).clip(RoundedCornerShape(4.dp))
                                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.5f), RectangleShape)
                                .clickable {
                                    AndroidDownloader(context).downloadFile(
                                        imageUrl, "Downloading the image",
                                        "Downloading the image of the explication of the question are being in the background",
                                        DownloadMimeTypes.IMAGE, imageUrl.substringAfterLast("/")
                                    )
                                    quizViewModel.isShowWhy.value = false
                                },
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                    }
                }
                // The explanation goes through containsHtmlTags, so text with markup is rendered
                // by HtmlText and anything else by a plain Text.
                val text = round.question.explanation.toString()
                if (containsHtmlTags(text)) HtmlText(modifier = Modifier.padding(vertical = 10.dp), text = text)
                else Text(text, Modifier.padding(vertical = 10.dp))
            }
        }
    }
}

/**
 * Full-screen loading state: a looping Lottie animation above a message, both centered on the
 * theme background.
 */
@Composable
fun WaitUntilDataLoading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimationLottie(
            modifier = Modifier
                .width(250.dp)
                .height(200.dp),
            playAnimation = true,
            image = R.raw.wait
        )
        Text(
            text = UiText.StringRes(R.string.wait_we_load_cour_qsm).asString(),
            modifier = Modifier
                .padding(top = 10.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(
                Font(R.font.nunito)
            )
        )
    }
}

/**
 * End screen shown once every QCM in the course is done: congratulations, the course name, the
 * wrong-answer count, the score badge, and a button that closes the activity.
 */
@Composable
fun UserCompleteAllQSM(
    context: Context, courId: String, score: Int, wrongAnswerCount: Int
) {
    // Only the congratulation title uses this theme-dependent color; the other texts take their
    // colors from the color scheme.
    val textColor = if (isSystemInDarkTheme()) DarkTextColor else LightTextColor

    val quizViewModel: QuizViewModel = viewModel()

    // The course name is fetched once per courId. courId must be a decimal integer string, or
    // toInt() throws NumberFormatException.
    LaunchedEffect(courId) {
        quizViewModel.getCourNameById(courId.toInt(), context)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.winners_animate),
            contentDescription = UiText.StringRes(R.string.winners_happy).asString(),
            modifier = Modifier
                .padding(top = 20.dp)
        )

        Text(
            text = UiText.StringRes(R.string.congratulation).asString(),
            modifier = Modifier
                .padding(top = 50.dp, bottom = 10.dp),
            color = textColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.nunito))
        )

        // A sentence built from three spans, with the course name in bold in the middle; it shows
        // whatever finichedCourName holds and updates once getCourNameById sets it.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(UiText.StringRes(R.string.you_complete_all_the_qsm_in).asString())
                }
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(quizViewModel.finichedCourName.value)
                }
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(UiText.StringRes(R.string.cour_your_develop).asString())
                }
            },
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.error),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The error-colored badge shows wrongAnswerCount as text.
            Avatart(
                Modifier
                    .width(60.dp)
                    .height(60.dp)
                    .clip(RoundedCornerShape(10.dp)),
                wrongAnswerCount.toString(),
                23,
                MaterialTheme.colorScheme.onErrorContainer,
                RoundedCornerShape(10.dp),
                MaterialTheme.colorScheme.errorContainer
            )
            Text(
                text = UiText.StringRes(R.string.wrong_answers).asString(),
                modifier = Modifier
                    .padding(start = 10.dp),
                color = MaterialTheme.colorScheme.onError,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.secondary),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same badge layout as the row above, with the secondary colors and score passed as an
            // extra argument.
            Avatart(
                Modifier
                    .width(60.dp)
                    .height(60.dp)
                    .clip(RoundedCornerShape(10.dp)),
                "29",
                23,
                MaterialTheme.colorScheme.onSecondaryContainer,
                RoundedCornerShape(10.dp),
                MaterialTheme.colorScheme.secondaryContainer,
                score
            )
            Text(
                text = stringResource(R.string.qcm_passed),
                modifier = Modifier
                    .padding(start = 10.dp),
                color = MaterialTheme.colorScheme.onSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // fillMaxHeight with bottom alignment pushes the done button to the bottom of the space
        // left in the column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .fillMaxHeight(),
            verticalAlignment = Alignment.Bottom
        ) {
            // Finishing needs context to be an Activity; any other Context makes this cast throw
            // ClassCastException.
            IconButton(
                onClick = {
                    (context as Activity).finish()
                },
                modifier = Modifier
                    .clip(CircleShape)
                    .width(60.dp)
                    .height(60.dp)
                    .background(MaterialTheme.colorScheme.primary)
            ) {
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Returns whether text contains at least one tag-like run: a <, then any mix of double-quoted
 * strings, single-quoted strings and characters that are neither quotes nor >, then a >. For
 * example, "<b>x</b>" and "<img src='a>b'>" match, because the > inside quotes is skipped, while
 * "dose < 5 mg" has no closing > and does not match.
 */
fun containsHtmlTags(text: String): Boolean {
    val pattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
    // find() searches for a match anywhere in the text, so a single tag in a long plain sentence
    // is enough to return true.
    return pattern.matcher(text).find()
}
