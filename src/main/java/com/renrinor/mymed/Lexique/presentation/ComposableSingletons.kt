/*
 * Holds two prebuilt lambdas: one calls EtymologyExpnadPage for a navigation entry, the other
 * draws the search_in text. Each raw lambda is handed to a_2 with false and a fixed integer, and
 * only those results are visible in the package.
 */
package com.renrinor.mymed.Lexique.presentation

import Q.T5_2
import Q.i0_2
import Q.j0_2
import T.j_2
import b0.a_2
import com.renrinor.mymed.AppResources
import com.renrinor.mymed.Core.UiText
import m2.i
import r.l_2

/**
 * Both wrapped lambdas must be in place before etymologyPage and searchInLabel wrap them.
 */
internal object ComposableSingletons {

    object LexiqueMedecalKt {
        // Declared before the lambdas that wrap them so they are initialized first
        private val etymologyPageContent: (l_2, i, j_2, Int) -> Unit =
            { _, navBackStackEntry, composer, _ ->
                EtymologyExpnadPage(navBackStackEntry, composer, 8)
            }

        /**
         * Drawing is skipped only when changed masked with 0xb is exactly 2 and composer.t() is
         * true; changed = 3 masks to 3 and always draws.
         */
        private val searchInLabelContent: (j_2, Int) -> Unit =
            { composer, changed ->
                if (changed and 0xb == 2 && composer.t()) {
                    composer.w()
                } else {
                    // The third argument is composer.r(j0_2.a_5) cast to i0_2, taking its s field;
                    // the cast throws ClassCastException for any other type.
                    T5_2.b(
                        UiText.StringRes(AppResources.string.search_in)
                            .asString(composer, 8), null,
                        (composer.r(j0_2.a_5) as i0_2).s,
                        0L, null, null, null, 0L, null,
                        null, 0L, 0,
                        false, 0, 0, null, null,
                        composer, 0,
                        0, 131066
                    )
                }
            }

        internal val etymologyPage: (l_2, i, j_2, Int) -> Unit = a_2(
            false,
            504960411,
            etymologyPageContent
        )

        internal val searchInLabel: (j_2, Int) -> Unit = a_2(
            false,
            133242603,
            searchInLabelContent
        )
    }
}
