/*
 * Returns the button's row content: one Text whose label is the price in state 0, a check label in
 * state 2, and otherwise a label chosen by the selected payment method.
 */
package com.renrinor.mymed.Vip.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.renrinor.mymed.R
import com.renrinor.mymed.Vip.viewmodel.vipViewModel

internal fun PriceButtonContent(
    price: AnnotatedString,
    vipViewModel: vipViewModel,
    buyingState: State<Int>,
): @Composable RowScope.() -> Unit = {
    val label: AnnotatedString
    when {
        // Reading the State values here makes the label recompose when the purchase state changes.
        buyingState.value == 0 -> {
            label = price
        }

        buyingState.value == 2 -> {
            label = AnnotatedString(stringResource(R.string.check))
        }

        else -> {
            // Payment method 0 is confirmed directly, methods 1 to 3 ask for a code
            label = when (vipViewModel.paymentMethodeIndex.intValue) {
                // Indexes outside 0 to 3 fall through to an empty label.
                0 -> AnnotatedString(stringResource(R.string.confirm))

                1, 2, 3 -> AnnotatedString(stringResource(R.string.i_have_the_code))

                else -> AnnotatedString("")
            }
        }
    }
    Text(label)
}
