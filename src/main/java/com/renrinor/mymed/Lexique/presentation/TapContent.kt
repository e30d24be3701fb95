/*
 * Draws one tab per entry of tapsItem and marks a tab as selected when its index equals
 * lexiqueViewModale.selectedTapIndex.q(). Clicking a tab hands its index to updateTapState, which
 * passes it to both view models. Each tab's title is a nested lambda wrapped by c_2.c that shows
 * tap.title as a String. The outer lambda and the title lambda each skip their work only when
 * their changed flags masked with 0xb equal 2 and their composer's t() is true.
 */
package com.renrinor.mymed.Lexique.presentation

import Q.T5_2
import Q.r5_2
import T.j_2
import b0.c_2
import com.renrinor.mymed.Lexique.viewmodel.LexiqueViewModale
import com.renrinor.mymed.viewmodel.MainActivityViewModel

internal class TapContent(
    private val lexiqueViewModale: LexiqueViewModale,
    private val mainActivityViewModel: MainActivityViewModel
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // changed = 2 masks to 2, so skipping then depends on composer.t(); changed = 10 masks to
        // 10 and always draws.
        if (changed and 0xb == 2 && composer.t()) {
            composer.w()
        } else {
            // Navigation Tabs
            tapsItem.forEachIndexed { index, tap ->
                r5_2.b(
                    index == lexiqueViewModale.selectedTapIndex.q(),
                    {
                        updateTapState(
                            lexiqueViewModale,
                            index,
                            mainActivityViewModel
                        )
                    },
                    null,
                    false,
                    c_2.c(
                        604946337,
                        { titleComposer: j_2, titleChanged: Int ->
                            if (titleChanged and 0xb == 2 && titleComposer.t()) {
                                titleComposer.w()
                            } else {
                                T5_2.b(
                                    tap.title.asString(titleComposer, 8), null, 0L, 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    titleComposer, 0, 0, 131070
                                )
                            }
                        },
                        composer
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    composer,
                    24576
                )
            }
        }
    }

    companion object{
        /**
         * Passes the same index to n() on both holders, the Lexique view model first, so
         * selectedTapIndex and searchEtymologyAbbriviationItems receive equal values on every
         * click.
         */
        private fun updateTapState(
            lexiqueViewModale: LexiqueViewModale,
            index: Int,
            mainActivityViewModel: MainActivityViewModel
        ) {
            lexiqueViewModale.selectedTapIndex.n(index)
            mainActivityViewModel.searchEtymologyAbbriviationItems.n(index)
        }
    }
}
