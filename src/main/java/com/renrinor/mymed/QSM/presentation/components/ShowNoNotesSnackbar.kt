package com.renrinor.mymed.QSM.presentation.components

import android.content.Context
import com.renrinor.mymed.Core.SnackBarAction
import com.renrinor.mymed.Core.SnackBarEvent
import com.renrinor.mymed.Core.SnackbarController
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.R

/**
 * Displays a snackbar telling the user that no notes were found and offering to create one.
 */
suspend fun showNoNotesSnackbar(context: Context, quizViewModel: QuizViewModel) {
    // Show a message indicating no notes are found
    val message = UiText.StringRes(R.string.no_notes_found_want_to_create_one).asString(context)
    // Define the snackbar action for creating a note
    val action = SnackBarAction(
        UiText.StringRes(R.string.create).asString(context)
    ) {
        // When the action is clicked, flag the note editing page to be shown
        quizViewModel.isEditNotePage.value = true
    }

    // Show the snackbar with the defined message and action
    val snackBarEvent = SnackBarEvent(
        message,
        action
    )
    // Both strings are resolved with the context before the event is built, so the event carries
    // plain text. The action only sets the edit-note flag when the user taps it, not when the
    // snackbar appears.
    SnackbarController.showSnackBar(snackBarEvent)
}
