/*
 * Draws a close icon, padded by 5 and clipped to a shape built from 4, whose click runs the
 * onDismiss callback passed to the constructor.
 */
package com.renrinor.mymed.QSM.Quiz.view

import A6.a_2
import A6.p_2

import F.g_2

import O.c_2

import Q.X0_2

import T.j_2

import androidx.compose.foundation.layout.e_2
import androidx.compose.ui.d_2

import e5.b_2

import n6.D_2

/** Close icon shown over the enlarged image; clicking it calls [onDismiss]. */
internal class BigImageInModalContent(
    private val onDismiss: a_2<D_2>
) : p_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as j_2, (changed as Number).toInt())
        return D_2.a
    }

    fun invoke(composer: j_2, changed: Int) {
        // When changed masked with 0xb equals 2 and composer.t() is true, only composer.w() runs;
        // changed = 2 can skip, while changed = 3 always draws.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifier = d_2.a_2.a
            val padding = 5f
            val clippedModifier = b_2.b(e_2.f(modifier, padding), g_2.a(4))
            composer.I(-1200305246)
            // Remembered click handler, recreated when onDismiss changes
            val dismissChanged = composer.H(onDismiss)
            var remembered: Any? = composer.f()
            // A fresh lambda is stored through composer.C when dismissChanged is true or the
            // stored value equals j_2.a_2.a; otherwise the earlier lambda is reused.
            if (dismissChanged || remembered == j_2.a_2.a) {
                remembered = a_2<D_2> { callDismiss(onDismiss) }
                composer.C(remembered)
            }
            val onClick = remembered as a_2<D_2>
            composer.B()
            val iconModifier = e_2.f(
                androidx.compose.foundation.b_2.c(clippedModifier, false, null, onClick, 7),
                padding
            )
            X0_2.b(c_2.a(), "close image", iconModifier, 0L, composer, 48, 8)
        }
    }

    companion object {
        private fun callDismiss(onDismiss: a_2<D_2>): D_2 {
            onDismiss.invoke()
            return D_2.a
        }
    }
}
