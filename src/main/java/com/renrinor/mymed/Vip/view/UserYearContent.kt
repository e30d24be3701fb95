/*
 * Returns the content lambda for an animated step container, which passes it the current step
 * number; step numbers outside 0 to 2 draw nothing.
 */
package com.renrinor.mymed.Vip.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R
import com.renrinor.mymed.Vip.model.OfferFeature
import com.renrinor.mymed.Vip.model.Vip

// Step 0 lists the offer features of the user's year, 1 the payment methods, 2 the activation code entry
internal fun UserYearContent(userYear: String, qcmCount: Int): @Composable AnimatedContentScope.(Int) -> Unit = { step ->
    when (step) {
        0 -> {
            Column {
                // Only an exact match on Premier picks the first list; any other value falls back
                // to the second.
                val features: List<OfferFeature> =
                    if (userYear == "Premier") Vip.premierYearFeatures else Vip.deuximeYearFeatures
                // A question count feature built from qcmCount always comes first, ahead of the
                // year's list.
                OfferFeature(
                    feature = OfferFeature(
                        UiText.StringRes(R.string.year_qcm_count, qcmCount),
                        R.drawable.exame_outline,
                        UiText.StringRes(R.string.you_can_access_to_all_the_qcm_of_your_year_and_it_s_corrections_provided_by_our_team),
                    ),
                )
                // The third argument is true only for the last feature in the list.
                features.forEachIndexed { index, feature ->
                    OfferFeature(Modifier, feature, index == features.size - 1)
                }
            }
        }

        1 -> {
            ChoosingPaymentMethodePart()
        }

        2 -> {
            EnterActivationCodePart()
        }

        else -> {
        }
    }
}
