/*
 * Shows a full-screen editor for a text note attached to one question. The typed text lives in the
 * note state of QcmNoteViewModel, so the text field reads and writes that value directly and each
 * edit recomposes the field. A back control in the top bar leaves the editor by switching a flag
 * on QuizViewModel. Two buttons hand the current question's ids to the note view model, to restore
 * the note or to save it.
 */
package com.renrinor.mymed.QSM.Quiz.QcmNotes.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renrinor.mymed.QSM.Quiz.QcmNotes.viewmodel.QcmNoteViewModel
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.R

/**
 * Only questionId is used by the restore action; courId and sourceId are passed on only when
 * saving.
 */
@Composable
fun QcmNoteEditor(questionId : Int, courId: Int, sourceId: Int){
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the flag set
    // below is visible to any composable under the same owner that reads it.
    val quizViewModel = viewModel<QuizViewModel>()
    val qcmNoteViewModel = viewModel<QcmNoteViewModel>()
    // The context is captured during composition because the click callbacks run outside it, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .clickable {
                        // Closing also empties the note text, so the next time the editor opens
                        // its field starts blank rather than showing the last question's note.
                        quizViewModel.isEditNotePage.value = false
                        qcmNoteViewModel.note.value = ""
                    },
                contentAlignment = Alignment.Center
            ) {
                // The surrounding Box handles the click, not the Icon; the string resource
                // description lets accessibility services announce it.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(id = R.string.back),
                    modifier = Modifier
                        .padding(8.dp)
                        .width(24.dp)
                        .height(24.dp)
                )
            }
        }
    ){ innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //TextField Note
            TextField(
                value = qcmNoteViewModel.note.value,
                onValueChange = {newString ->
                    qcmNoteViewModel.note.value = newString
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .heightIn(min = 200.dp),
                placeholder = {
                    Text(
                        text = "Note"
                    )
                }
            )
            // Both buttons use weight 1f with fill true, so each takes half the row minus its 10dp
            // inner padding, leaving SpaceBetween no spare space to share.
            Row(
                modifier = Modifier
                    .padding(16.dp, 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Passes only questionId; any new text in the field has to arrive through the note
                // state the view model holds.
                OutlinedButton(
                    onClick = {
                        qcmNoteViewModel.getCurrentNote(context = context, questionId = questionId)
                    },
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(end = 10.dp)
                ) {
                    Text(
                        text = "Restaurer"
                    )
                }
                // The note text itself is not passed here because the view model already holds it
                // in note; only the context and the three ids go along.
                Button(
                    onClick = {
                        qcmNoteViewModel.setCurrentNote(context = context, questionId = questionId, courId = courId, sourceId = sourceId)
                    },
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(start = 10.dp)
                ) {
                    Text(
                        text = "Save"
                    )
                }
            }
        }
    }
}
