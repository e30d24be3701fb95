/*
 * Holds fixed composable pieces for the restart-or-continue dialog: two row-scoped button labels,
 * a play icon, a title and a message. Each text is read through stringResource during composition.
 * No lambda holds state, so one stored instance serves every use.
 */
package com.renrinor.mymed.QSM.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renrinor.mymed.R

/** Shared composable content used by the restart-or-continue dialog. */
object `ComposableSingletons$RestartOrContinueDialogKt` {

    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.continue_next))
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.restart))
    }

    /**
     * The content description here is a literal rather than a string resource, so unlike the other
     * texts in this object it is not localized.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(Icons.Rounded.PlayArrow, contentDescription = "continui or restart")
    }

    /**
     * This title slot and the message below take no receiver, unlike the RowScope button labels
     * above.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Text(stringResource(R.string.restart_or_continue))
    }

    internal val lambda_5: @Composable () -> Unit = {
        Text(stringResource(R.string.restart_or_continue_message))
    }
}
