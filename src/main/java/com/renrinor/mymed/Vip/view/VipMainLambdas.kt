/*
 * Holds composable lambdas as properties of a single object, so every use refers to the same
 * lambda instances.
 */
package com.renrinor.mymed.Vip.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renrinor.mymed.R

internal object VipMainLambdas {
    /**
     * Row content showing the localized contact label.
     */
    val contactUsLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.contact_us))
    }

    // Placeholder text showing the expected activation code format
    val activationCodePlaceholder: @Composable () -> Unit = {
        Text("XXXX-XXXX-XXXX-XXXX")
    }
}
