/*
 * Holds reusable composable lambdas: the body of a create-new-folder button, a drive-name template
 * label, and cancel and confirm labels. Each is stored as a value rather than declared as a
 * function, so the same lambda instance is passed to every slot that uses it. Each one resolves
 * its text from string resources through UiText when it is composed, so the text follows the
 * current locale.
 */
package com.renrinor.mymed.Drives.drivesFolderScreen.presentation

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

object ComposableSingletons {
    object DriveChooseFaculteKt {
        // Content of the "create new folder" button: a plus icon followed by its label
        internal val createNewFolderButtonContent: @Composable () -> Unit = {
            Row(
                modifier = Modifier.padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description gives accessibility services a spoken label for the plus
                // icon.
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = UiText.StringRes(R.string.plus).asString()
                )
                Text(
                    text = UiText.StringRes(R.string.create_new_folder).asString()
                )
            }
        }

        /**
         * This lambda has no RowScope receiver, so it fits slots typed as a plain composable
         * lambda, such as a dialog title or a field label.
         */
        internal val driveNameTemplateText: @Composable () -> Unit = {
            Text(
                text = UiText.StringRes(R.string.drive_name_tempate).asString()
            )
        }

        /**
         * The RowScope receiver matches slots that lay out their content in a row, such as a
         * Material3 Button's content slot.
         */
        internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = UiText.StringRes(R.string.cancel).asString()
            )
        }

        /**
         * Same shape as cancelButtonContent, so the two can fill matching confirm and dismiss
         * button slots.
         */
        internal val confirmButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = UiText.StringRes(R.string.confirm).asString()
            )
        }
    }
}
