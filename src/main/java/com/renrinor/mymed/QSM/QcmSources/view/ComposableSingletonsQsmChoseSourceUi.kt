package com.renrinor.mymed.QSM.QcmSources.view

import Q.e3_2
import T.j_2
import androidx.compose.foundation.layout.f_2
import b0.a_2
import r.w_2

/**
 * Unlike the two lambdas below, this one ignores _changed and composer.t() and always calls
 * e3_2.c.
 */
internal val lambda1: Function3<w_2, j_2, Int, Unit> =
    a_2(
        false,
        -901450234
    ) { it: w_2, composer: j_2, _changed: Int ->
        e3_2.c(f_2.a, 0L, 0L, 0, 0.0f, composer, 6)
    }

// Empty content: only skips the group when nothing changed.
internal val lambda2: Function2<j_2, Int, Unit> =
    a_2(
        false,
        -379653370
    ) { composer: j_2, _changed: Int ->
        if ((_changed and 11) == 2 && composer.t()) {
            composer.w()
        }
    }

// Empty content: only skips the group when nothing changed.
internal val lambda3: Function2<j_2, Int, Unit> =
    a_2(
        false,
        190618436
    ) { composer: j_2, _changed: Int ->
        if ((_changed and 11) == 2 && composer.t()) {
            composer.w()
        }
    }
