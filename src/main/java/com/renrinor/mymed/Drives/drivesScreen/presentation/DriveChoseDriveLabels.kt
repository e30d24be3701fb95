/*
 * Reusable composable lambdas render fixed labels: an add icon with text in a padded row, example
 * drive name and URL texts, and cancel and confirm labels. Each one resolves its text from a
 * string resource through UiText.StringRes and asString when it is composed.
 */
package com.renrinor.mymed.Drives.drivesScreen.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R

internal val createNewDriveButtonContent: @Composable (() -> Unit) =
    {
        Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The plus string is the icon's content description, which accessibility services read
            // aloud.
            Icon(Icons.Default.Add, UiText.StringRes(R.string.plus).asString())
            Text(UiText.StringRes(R.string.create_new_drive).asString())
        }
    }

internal val driveNameExampleText: @Composable (() -> Unit) =
    {
        Text(UiText.StringRes(R.string.ummto_drive).asString())
    }

internal val driveUrlExampleText: @Composable (() -> Unit) =
    {
        Text(UiText.StringRes(R.string.website_exemple).asString())
    }

/**
 * The RowScope receiver matches the content slot type of Material 3 buttons, so this lambda can be
 * passed to them directly.
 */
internal val cancelButtonContent: @Composable (RowScope.() -> Unit) =
    {
        Text(UiText.StringRes(R.string.cancel).asString())
    }

internal val confirmButtonContent: @Composable (RowScope.() -> Unit) =
    {
        Text(UiText.StringRes(R.string.confirm).asString())
    }
