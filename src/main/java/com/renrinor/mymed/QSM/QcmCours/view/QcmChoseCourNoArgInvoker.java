/*
 * Holds a view model and a selector so one invoke() call can run one of two dismiss helpers and
 * return that helper's result unchanged.
 */
package com.renrinor.mymed.QSM.QcmCours.view;

import A6.a_2;

import androidx.lifecycle.ViewModel;

import com.renrinor.mymed.QSM.QcmCours.viewmodel.QSMchooseCourViewModel;
import com.renrinor.mymed.Vip.view.VipMainKt;
import com.renrinor.mymed.Vip.viewmodel.vipViewModel;

public final class QcmChoseCourNoArgInvoker implements a_2 {
    // Picks which call invoke() makes.
    public final int selector;
    public final ViewModel viewModel;

    public QcmChoseCourNoArgInvoker(ViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // 0 casts to QSMchooseCourViewModel; every other value casts to vipViewModel, so a
        // mismatched pair throws ClassCastException.
        switch (this.selector) {
            case 0:
                return QsmChoseCourUIKt.dismissVipDialog((QSMchooseCourViewModel) this.viewModel);
            default:
                return VipMainKt.dismissFailDialog((vipViewModel) this.viewModel);
        }
    }
}
