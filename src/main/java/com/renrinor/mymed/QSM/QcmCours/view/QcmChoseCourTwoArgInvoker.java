/*
 * Captures a callback, state and module index and passes them, with invoke's two arguments, to
 * composeQsmChoseCourUI.
 */
package com.renrinor.mymed.QSM.QcmCours.view;

import A6.p_2;

import T.j_2;

import m2.I_2;
import m2.i;

public final class QcmChoseCourTwoArgInvoker implements p_2 {
    public final i callback;
    public final int moduleIndex;
    public final I_2 state;

    public QcmChoseCourTwoArgInvoker(int moduleIndex, i callback, I_2 state) {
        this.state = state;
        this.callback = callback;
        this.moduleIndex = moduleIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is unboxed with intValue, so it must be a non-null Integer.
        return QsmChoseCourUIKt.composeQsmChoseCourUI(this.callback, this.state, this.moduleIndex, (j_2) obj, ((Integer) obj2).intValue());
    }
}
