package com.renrinor.mymed.Drives.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renrinor.mymed.R

/**
 * Holder for the composable tab labels used by the Drives screen.
 */
object DrivesTabLabels {
    // Label of the local drives tab
    internal var localDrivesTabLabel: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.local_drives),
            Modifier.padding(vertical = 8.dp)
        )
    }

    // Label of the online drives tab
    internal var onlineDrivesTabLabel: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.online_drives),
            Modifier.padding(vertical = 8.dp)
        )
    }
}
