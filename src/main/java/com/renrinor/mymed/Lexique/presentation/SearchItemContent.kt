/*
 * Renders the searchItem at one index through WordItem, passing its type field where the
 * abbreviation and etymology rows pass a fixed label, unless flag bits allow skipping.
 */
package com.renrinor.mymed.Lexique.presentation

import T.j_2
import com.renrinor.mymed.Lexique.model.searchItem
import m2.I_2
import z.d_2

class SearchItemContent(
    private val items: List<Any?>,
    private val navHostController: I_2
) : (d_2, Int, j_2, Int) -> Unit {
    override fun invoke(scope: d_2, index: Int, composer: j_2, changed: Int) {
        val dirty1 = if (changed and 6 == 0) changed or (if (composer.H(scope)) 4 else 2) else changed
        val dirty2 = if (changed and 0x30 == 0) dirty1 or (if (composer.h(index)) 32 else 16) else dirty1
        // Example: changed = 0x04 keeps dirty1 at 0x04, and dirty2 becomes 0x14 or 0x24; neither
        // masks to 0x92, so mustCompose is true.
        val mustCompose = dirty2 and 0x93 != 0x92
        if (mustCompose || !composer.t()) {
            val item = items[index] as searchItem
            composer.I(-389671725)
            WordItem(
                item.line1,
                item.type,
                item.line2,
                item.line3,
                navHostController, composer, 32768,
            )
            composer.B()
        } else {
            composer.w()
        }
    }
}
