/*
 * Renders the Abbreviation at one index through WordItem, unless flag bits built from changed,
 * scope and index allow skipping.
 */
package com.renrinor.mymed.Lexique.presentation

import T.j_2
import com.renrinor.mymed.Lexique.model.database.Abbreviation
import m2.I_2
import z.d_2

class AbbreviationItemContent(
    private val items: List<Any?>,
    private val navHostController: I_2
) : (d_2, Int, j_2, Int) -> Unit {
    override fun invoke(scope: d_2, index: Int, composer: j_2, changed: Int) {
        val dirty1 = if (changed and 6 == 0) changed or (if (composer.H(scope)) 4 else 2) else changed
        val dirty2 = if (changed and 0x30 == 0) dirty1 or (if (composer.h(index)) 32 else 16) else dirty1
        // Example: with changed = 0x80, dirty1 becomes 0x82 when H is false and dirty2 becomes
        // 0x92 when h is false, so the row is skipped only if composer.t() is true.
        if (dirty2 and 0x93 != 0x92 || !composer.t()) {
            val item = items[index] as Abbreviation
            composer.I(-1956453958)
            WordItem(
                item.MOT.toString(),
                "Abbreviation",
                item.FRANCAIS.toString(),
                item.ANGLAIS.toString(),
                navHostController, composer, 0x8030
            )
            composer.B()
        } else {
            composer.w()
        }
    }
}
