/*
 * Shows the fixed text "0.0" with default Text styling and no modifier.
 */
package com.renrinor.mymed.Tools.NoteCounter.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ModuleNotePlaceholder {

    @Composable
    operator fun invoke() {
        Text(
            text = "0.0"
        )
    }
}
