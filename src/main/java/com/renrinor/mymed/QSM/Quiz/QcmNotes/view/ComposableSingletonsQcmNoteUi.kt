/*
 * Defines three lambdas, each wrapped by a_2 under its own fixed integer key, that resolve strings
 * and drawables through the composer they receive. One passes the enter_your_note_here text to
 * T5_2.b. The other two take a W_2 argument and pair a T5_2.b label with an X0_2.a icon, one for
 * reset and one for confirm. Each lambda first tests its change mask and composer.t().
 */
package com.renrinor.mymed.QSM.Quiz.QcmNotes.view

import J0.b_2
import J0.e_2
import Q.T5_2
import Q.X0_2
import Q.i0_2
import Q.j0_2
import T.j_2
import androidx.compose.ui.d_2
import b0.a_2
import com.renrinor.mymed.R
import y.W_2

internal val lambda1: Function2<j_2, Int, Unit> =
    a_2(
        false,
        -1165860009
    ) { composer: j_2, _changed: Int ->
        if ((_changed and 11) == 2 && composer.t()) {
            // When the mask test and composer.t() both pass, composer.w() runs and the text call
            // is not made.
            composer.w()
        } else {
            T5_2.b(
                e_2.s(composer, R.string.enter_your_note_here),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }

internal val lambda2: Function3<W_2, j_2, Int, Unit> =
    a_2(
        false,
        1505389940
    ) { it: W_2, composer: j_2, _changed: Int ->
        if ((_changed and 81) == 16 && composer.t()) {
            composer.w()
        } else {
            T5_2.b(
                e_2.s(composer, R.string.reset),
                androidx.compose.foundation.layout.e_2.j(d_2.a_2.a, 0.0f, 0.0f, 5.0f, 0.0f, 11),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 48, 0, 131068
            )
            // The reset string that labels the text is resolved again and passed here as the icon
            // call's second argument.
            X0_2.a(
                b_2.a(composer, R.drawable.reset),
                e_2.s(composer, R.string.reset),
                null,
                0L,
                composer,
                8,
                12
            )
        }
    }

internal val lambda3: Function3<W_2, j_2, Int, Unit> =
    a_2(
        false,
        758123890
    ) { it: W_2, composer: j_2, _changed: Int ->
        if ((_changed and 81) == 16 && composer.t()) {
            composer.w()
        } else {
            T5_2.b(
                e_2.s(composer, R.string.confirm),
                androidx.compose.foundation.layout.e_2.j(d_2.a_2.a, 0.0f, 0.0f, 5.0f, 0.0f, 11),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 48, 0, 131068
            )
            // Unlike the reset icon, this call passes a value read from composer.r(j0_2.a_5), cast
            // to i0_2, as its fourth argument, and passes 4 rather than 12 as its last argument.
            X0_2.a(
                b_2.a(composer, R.drawable.save_fill),
                e_2.s(composer, R.string.confirm),
                null,
                (composer.r(j0_2.a_5) as i0_2).b,
                composer,
                8,
                4
            )
        }
    }
