/*
 * Shows a Material 3 alert dialog that asks whether to restart or continue an unfinished quiz. The
 * dialog is wrapped in AnimatedVisibility, so it animates in and out as the visible flag changes.
 * Each button only invokes the callback it is given, so the caller owns the visible state and must
 * clear it to close the dialog.
 */
package com.renrinor.mymed.QSM.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.RestartAlt
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 Generates an alert dialog for the user
 to choose to restart or continue the quiz.
 @param visible - Whether the dialog should be
 visible or not
 @param onDismissAction - The dismiss action
 @param onConfirmAction - The confirm action
 */
@Composable
fun RestartOrContinueDialog(
    visible: Boolean,
    onDismissAction : () -> Unit,
    onConfirmAction : () -> Unit
) {
    // When visible is false, no dialog is composed at all.
    AnimatedVisibility(visible = visible) {
        // The dismiss request is ignored, so tapping outside or pressing back leaves the dialog
        // open until a button leads the caller to hide it.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = onConfirmAction) {
                    // The confirm slot is the restart choice.
                    Text(text = "Restart")
                }
            },
            dismissButton = {
                TextButton(onClick = onDismissAction) {
                    // The dismiss slot resumes the saved quiz rather than closing silently.
                    Text(text = "Continue quiz")
                }
            },
            icon = {
                Icon(
                    imageVector = Icons.Rounded.RestartAlt,
                    contentDescription = "Error Icon"
                )
            },
            title = {
                Text(
                    text = "Found an unfinished quiz",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            },
            text = {
                Text(
                    text = "We have detected that you were in the middle of a quiz. You can choose to continue or restart the quiz, however, if continuing, the time remaining may not be accurate.",
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}
