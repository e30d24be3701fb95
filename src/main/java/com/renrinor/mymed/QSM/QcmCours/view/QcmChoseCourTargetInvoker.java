/*
 * Stores one untyped target and a selector so invoke() can forward it to one of three helpers,
 * returning whatever that helper returns.
 */
package com.renrinor.mymed.QSM.QcmCours.view;

import A6.a_2;

import T.n0_2;

import com.renrinor.mymed.QSM.QcmCours.viewmodel.QSMchooseCourViewModel;
import com.renrinor.mymed.QSM.Quiz.bookMarked.view.BookMarkedPageKt;
import com.renrinor.mymed.Vip.view.VipMainKt;
import com.renrinor.mymed.Vip.viewmodel.vipViewModel;

public final class QcmChoseCourTargetInvoker implements a_2 {
    // Picks which call invoke() makes.
    public final int selector;
    public final Object target;

    public QcmChoseCourTargetInvoker(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0 goes to QsmChoseCourUIKt and 1 to BookMarkedPageKt; any other value, such as 2 or -1,
        // goes to VipMainKt, and each branch casts target, so its runtime type must match or
        // ClassCastException is thrown.
        switch (this.selector) {
            case 0:
                return QsmChoseCourUIKt.dismissContactUsDialog((QSMchooseCourViewModel) this.target);
            case 1:
                return BookMarkedPageKt.toggleExpanded((n0_2) this.target);
            default:
                return VipMainKt.clearFailDialogState((vipViewModel) this.target);
        }
    }
}
