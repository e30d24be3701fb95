/*
 * Renders LexiqueWords with the held view model and navigation controller, ignoring scope, entry
 * and changed.
 */
package com.renrinor.mymed.Lexique.presentation

import T.j_2
import com.renrinor.mymed.Lexique.viewmodel.LexiqueViewModale
import m2.I_2
import m2.i
import r.l_2

internal class LexiqueWordsRoute(
    private val modelView: LexiqueViewModale,
    private val lexiqueNavController: I_2
) : (l_2, i, j_2, Int) -> Unit {
    override fun invoke(scope: l_2, entry: i, composer: j_2, changed: Int) {
        // The constant 72 is passed the same on every call, whatever changed holds.
        LexiqueWords(
            modelView,
            lexiqueNavController,
            composer,
            72
        )
    }

}
