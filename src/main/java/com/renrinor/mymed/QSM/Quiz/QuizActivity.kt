/*
 * Shows a Compose quiz screen for one course, using three string extras (module, source, cour)
 * from the launching intent that are converted to ints wherever an id is needed. A single
 * QuizViewModel holds all screen state, and its flags choose between the note editor, the
 * bookmarked page, the quiz views, a completion screen, a loading placeholder and an empty-course
 * animation. Snackbar events from SnackbarController are shown through one SnackbarHostState owned
 * by the Scaffold. While the screen stays active, updateQcm runs at most once, guarded by a
 * saveable flag. If any extra is blank, only an error dialog is composed.
 */
package com.renrinor.mymed.QSM.Quiz

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.SnackbarController
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.composable.EmptyScreenAnimation
import com.renrinor.mymed.ObserveAsEvents
import com.renrinor.mymed.QSM.Quiz.QcmNotes.view.QcmNoteEditor
import com.renrinor.mymed.QSM.Quiz.bookMarked.view.BookMarkedPage
import com.renrinor.mymed.QSM.Quiz.view.QuizUi
import com.renrinor.mymed.QSM.Quiz.view.UserCompleteAllQSM
import com.renrinor.mymed.QSM.Quiz.view.WaitUntilDataLoading
import com.renrinor.mymed.QSM.Quiz.view.components.BackgroundUpdateHappen
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.QSM.presentation.components.QuizUiVertical
import com.renrinor.mymed.errorsHandeler.ErrorDialog
import com.renrinor.mymed.login.ui.theme.MyMedTheme
import kotlinx.coroutines.launch

/**
 * Activity with no fields of its own: everything it shows is built in onCreate from the intent
 * extras and the view model's state.
 */
class QuizActivity : ComponentActivity() {
    public override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate (savedInstanceState)
        // getStringExtra returns null for a missing key, which becomes "" here, so the blank
        // checks below show the error dialog instead of parsing it.
        val module = intent.getStringExtra("module") ?: ""
        // All three extras must be numeric strings when non-blank, because every use below calls
        // toInt on them, which throws NumberFormatException for other text.
        val source = intent.getStringExtra("source") ?: ""
        val cour = intent.getStringExtra("cour") ?: ""
        setContent {
            // The view model is scoped to this activity and survives configuration changes, so
            // round state and flags outlive a rotation while the composition is rebuilt.
            val quizViewModel = viewModel<QuizViewModel>()
            val config = LocalConfiguration.current
            // Only portrait is checked below; landscape and undefined orientations both fall to
            // QuizUiVertical.
            val orientation = config.orientation
            // game, QuizUi, QuizUiVertical and isQuestionBookMarkerd get the application context,
            // while updateQcm, UserCompleteAllQSM and ErrorDialog get the activity itself.
            val applicationContext = LocalContext.current.applicationContext
            val scope = rememberCoroutineScope()
            MyMedTheme {
                val snackbarHostState = remember { SnackbarHostState() }

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Each event from the shared flow starts its own coroutine in the composition
                    // scope, so showing one snackbar never blocks collection of the next event.
                    ObserveAsEvents (
                        flow = SnackbarController.events,
                        snackbarHostState
                    ) { event ->
                        scope.launch {
                            // showSnackbar suspends and queues behind a visible snackbar, so
                            // dismissing the current one first lets the newest event replace it at
                            // once.
                            snackbarHostState.currentSnackbarData?.dismiss()

                            val result = snackbarHostState.showSnackbar(
                                message = event.message,
                                actionLabel = event.action?.name,
                                withDismissAction = true
                            )

                            // Only a tap on the action label yields ActionPerformed; the dismiss
                            // button or a timeout gives Dismissed and the action is skipped.
                            if (result == SnackbarResult.ActionPerformed) {
                                // An event without an action shows only a message, and the safe
                                // calls make this a no-op.
                                event.action?.action?.invoke()
                            }
                        }
                    }
                    Scaffold (
                        snackbarHost = {SnackbarHost (snackbarHostState)},
                    ){ innerPadding ->
                        Column (modifier = Modifier
                            .fillMaxSize()){
                            // update local cache if needed:
                            var hasUpdatedQcm by rememberSaveable { mutableStateOf(false) }
                            // key1 = true starts the effect only once per entry into composition;
                            // the rememberSaveable flag additionally stops a recreated activity
                            // from calling updateQcm again.
                            LaunchedEffect(key1 = true) {
                                if (!hasUpdatedQcm && module.isNotBlank() && source.isNotBlank() && cour.isNotBlank()) {
                                    // Arguments go in the order source, module, cour, which
                                    // differs from the order the extras are read.
                                    quizViewModel.updateQcm(
                                        this@QuizActivity,
                                        source.toInt(),
                                        module.toInt(),
                                        cour.toInt()
                                    )
                                    // Set after the call returns, so a recomposition or restore
                                    // after this point sees true and skips the update.
                                    hasUpdatedQcm = true
                                }
                            }
                            // The visibility argument is the negation of isQcmUpdateHappen,
                            // recomputed on each recomposition.
                            BackgroundUpdateHappen(
                                updateText = stringResource(R.string.qcm_mis_a_jour_on_background),
                                !quizViewModel.isQcmUpdateHappen.value
                            )
                            // Same three-way blank check as the effect; one blank extra sends the
                            // whole screen to ErrorDialog.
                            if (module.isNotBlank() && source.isNotBlank() && cour.isNotBlank()) {
                                /**
                                 * if user create/edit note
                                 */
                                AnimatedVisibility(
                                    visible = quizViewModel.isEditNotePage.value,
                                    enter = fadeIn(),
                                    exit = fadeOut()
                                ) {
                                    // The editor requires roundQsmData.question to be non-null
                                    // while isEditNotePage is true; otherwise the !! throws
                                    // NullPointerException.
                                    QcmNoteEditor(
                                        questionId = quizViewModel.roundQsmData.question!!.id,
                                        courId = cour.toInt(),
                                        sourceId = source.toInt()
                                    )
                                }
                                // isEditNotePage makes the note editor and everything below
                                // mutually exclusive; they only overlap briefly during the fade.
                                AnimatedVisibility(visible = !quizViewModel.isEditNotePage.value) {
                                    /**
                                     * bookMarkedPage
                                     */
                                    AnimatedVisibility(visible = quizViewModel.isBookMarkedPageShow.value) {
                                        // Shown instead of the quiz when isBookMarkedPageShow is
                                        // true; the sibling block below uses the negated flag.
                                        BookMarkedPage(
                                            cour.toInt(),
                                            source.toInt()
                                        )
                                    }
                                    // Everything inside this block depends on the bookmarked page
                                    // being hidden, so the round check and quiz rendering stop
                                    // while bookmarks are open.
                                    AnimatedVisibility(visible = !quizViewModel.isBookMarkedPageShow.value) {
                                        /**
                                         * start a new qsm round when the current one is over
                                         */
                                        if (quizViewModel.isRoundOver.value) {
                                            // Called directly during composition, so it runs on
                                            // every recomposition of this block in which
                                            // isRoundOver reads true; the ids are passed here as
                                            // strings, not ints.
                                            quizViewModel.game(
                                                applicationContext,
                                                courId = cour,
                                                sourceId = source
                                            )
                                        }
                                        /**
                                         * case of : this cour not contain any qcm yet
                                         */
                                        if (quizViewModel.isCourContainQcm.value) {
                                            // A null or empty propositions list shows the loading
                                            // placeholder, even when the course is known to
                                            // contain questions.
                                            if (!quizViewModel.roundQsmData.propositions.isNullOrEmpty()) {
                                                // Completion is checked before the quiz views, so
                                                // once every question in the course is done, no
                                                // further question is drawn.
                                                if (quizViewModel.isUserCompleatAllQsmInCour.value) {
                                                    // The score comes from roundQsmNumber and the
                                                    // mistake count from numberUserWrongChose.
                                                    UserCompleteAllQSM(
                                                        context = this@QuizActivity,
                                                        courId = cour,
                                                        score = quizViewModel.roundQsmNumber.intValue,
                                                        wrongAnswerCount = quizViewModel.numberUserWrongChose.intValue
                                                    )
                                                } else {
                                                    // Both branches receive the same round data and
                                                    // padding; only the layout composable differs.
                                                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                                        QuizUi(
                                                            applicationContext,
                                                            quizViewModel.roundQsmData,
                                                            cour,
                                                            source,
                                                            innerPadding
                                                        )
                                                    } else {
                                                        QuizUiVertical(
                                                            applicationContext,
                                                            quizViewModel.roundQsmData,
                                                            cour,
                                                            source,
                                                            innerPadding
                                                        )
                                                    }
                                                    // Also invoked from composition after the quiz view,
                                                    // so it repeats on each recomposition and requires
                                                    // the current question to be non-null because of the
                                                    // !!.
                                                    quizViewModel.isQuestionBookMarkerd(
                                                        applicationContext,
                                                        questionId = quizViewModel.roundQsmData.question?.id!!
                                                    )
                                                }
                                            } else {
                                                // Shown while propositions are still null or empty.
                                                WaitUntilDataLoading()
                                            }
                                        } else {
                                            // Reached when isCourContainQcm is false, whatever the
                                            // state of the round data.
                                            EmptyScreenAnimation(
                                                Modifier,
                                                message = UiText.StringRes(R.string.there_is_no_qcm_in_this_cour_now)
                                                    .asString()
                                            )
                                        }
                                    }
                                }
                            } else {
                                // The dialog receives the activity as its context argument.
                                ErrorDialog(this@QuizActivity)
                            }
                        }
                    }
                }
            }
        }
    }
}
