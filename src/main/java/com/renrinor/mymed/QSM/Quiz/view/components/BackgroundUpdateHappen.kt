/*
 * Shows updateText in a full-width banner on the primary container colour while an update is
 * running. It is visible exactly when isUpdateDone is false. It slides down into view from above
 * and slides back up when hidden.
 */
package com.renrinor.mymed.QSM.Quiz.view.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Banner shown while the course's QCMs are refreshed in the background: QuizActivity passes
 * `!isQcmUpdateHappen`, so [isUpdateDone] hides it.
 */
@Composable
fun BackgroundUpdateHappen(updateText: String, isUpdateDone: Boolean) {
    // The { -it } offsets use the banner's full height, so a 40px banner starts and ends at y =
    // -40, just above its slot.
    AnimatedVisibility(
        visible = !isUpdateDone,
        enter = slideInVertically { -it },
        exit = slideOutVertically { -it }
    ) {
        // Padding comes after background, so the colour also fills the 8dp padding.
        Text(
            text = updateText,
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(8.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            textAlign = TextAlign.Center
        )
    }
}
