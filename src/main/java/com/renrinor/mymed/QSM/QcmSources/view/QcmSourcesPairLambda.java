/*
 * Captures a callback, state and index and forwards them, plus invoke's two arguments, to
 * recomposeQsmChoseSourceUi, returning its result.
 */
package com.renrinor.mymed.QSM.QcmSources.view;

import A6.p_2;

import T.j_2;

import m2.I_2;
import m2.i;

public final class QcmSourcesPairLambda implements p_2 {
    public final i callback;
    public final int index;
    public final I_2 state;

    public QcmSourcesPairLambda(int index, i callback, I_2 state) {
        this.callback = callback;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is unboxed with intValue, so it must be a non-null Integer.
        return QsmChoseSourceUiKt.recomposeQsmChoseSourceUi(this.callback, this.state, this.index, (j_2) obj, ((Integer) obj2).intValue());
    }
}
