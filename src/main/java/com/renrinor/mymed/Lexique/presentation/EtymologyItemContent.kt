/*
 * Renders the Etymology at one index through WordItem, passing its MOT, SIGNIFICATION and EXEMPLE
 * text, unless flag bits built from changed, scope and index allow skipping.
 */
package com.renrinor.mymed.Lexique.presentation

import T.j_2
import com.renrinor.mymed.Lexique.model.database.Etymology
import m2.I_2
import z.d_2

class EtymologyItemContent(
    private val items: List<Any?>,
    private val navHostController: I_2
) : (d_2, Int, j_2, Int) -> Unit {
    override fun invoke(scope: d_2, index: Int, composer: j_2, changed: Int) {
        val dirty1 = if (changed and 6 == 0) changed or (if (composer.H(scope)) 4 else 2) else changed
        val dirty2 = if (changed and 0x30 == 0) dirty1 or (if (composer.h(index)) 32 else 16) else dirty1
        // With changed = 0, dirty2 never has bit 0x80 set, so it cannot equal 0x92 and the row is
        // always composed.
        if (dirty2 and 0x93 != 0x92 || !composer.t()) {
            val item = items[index] as Etymology
            composer.I(-1957766312)
            WordItem(
                item.MOT.toString(),
                "Etymology",
                item.SIGNIFICATION.toString(),
                item.EXEMPLE.toString(),
                navHostController,
                composer,
                0x8030
            )
            composer.B()
        } else {
            composer.w()
        }
    }
}
