/*
 * Draws a full-width confirm button for a quiz list item. It stays disabled until listUserChose
 * holds at least one entry, and a click sets isUserConfirmedChoice to true and then calls
 * userConfirmedChois with the stored context.
 */
package com.renrinor.mymed.QSM.Quiz.view

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.R

internal class QuizConfirmButtonContent (
    private val quizViewModel: QuizViewModel,
    private val context: Context
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The flag is written before userConfirmedChois is called, so anything reading it during
        // that call sees true. With an empty listUserChose, size 0 fails the > 0 test and the
        // button cannot be clicked.
        Button(
            enabled = quizViewModel.listUserChose.size > 0,
            onClick = {
                quizViewModel.isUserConfirmedChoice.value = true
                quizViewModel.userConfirmedChois(context)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                    vertical = 10.dp
                )
        ) {
            Text(stringResource(id = R.string.confirmer))
        }
    }

}
