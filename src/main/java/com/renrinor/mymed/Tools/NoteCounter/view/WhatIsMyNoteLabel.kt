/*
 * Renders the localized "what is my note" resource string as padded 16sp text, colored for display
 * on the theme's primary color.
 */
package com.renrinor.mymed.Tools.NoteCounter.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R

internal object WhatIsMyNoteLabel {

    @Composable
    operator fun invoke(scope: RowScope) {
        // onPrimary is the Material 3 content color for primary-colored surfaces; padding adds
        // 10dp on the left and right and 5dp on the top and bottom.
        Text(
            text = UiText.StringRes(R.string.what_is_my_note).asString(),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp
        )
    }
}
