/*
 * Shows the localized confirm string as plain text with default styling.
 */
package com.renrinor.mymed.Tools.NoteCounter.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R

internal object ConfirmLabel {

    @Composable
    operator fun invoke(scope: RowScope) {
        // UiText.StringRes wraps the resource id, and asString() produces the displayed text
        // during composition.
        Text(
            text = UiText.StringRes(R.string.confirm).asString()
        )
    }
}
