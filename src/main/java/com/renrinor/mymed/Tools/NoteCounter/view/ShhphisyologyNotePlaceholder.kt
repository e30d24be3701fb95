/*
 * Renders the fixed text "0.0" centered across the full width; it takes no arguments and holds no
 * state.
 */
package com.renrinor.mymed.Tools.NoteCounter.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

internal object ShhphisyologyNotePlaceholder {

    /**
     * Operator invoke lets callers use the object name followed by () as a composable call.
     */
    @Composable
    operator fun invoke() {
        Text(
            text = "0.0",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}
