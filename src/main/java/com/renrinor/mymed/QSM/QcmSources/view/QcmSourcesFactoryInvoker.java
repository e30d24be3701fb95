/*
 * Keeps a view model and a selector so invoke() can run one of two dismiss helpers and hand back
 * that helper's result.
 */
package com.renrinor.mymed.QSM.QcmSources.view;

import A6.a_2;

import androidx.lifecycle.ViewModel;

import com.renrinor.mymed.QSM.QcmSources.viewmodel.QcmSourcesViewModel;
import com.renrinor.mymed.Vip.view.VipMainKt;
import com.renrinor.mymed.Vip.viewmodel.vipViewModel;

public final class QcmSourcesFactoryInvoker implements a_2 {
    // Picks which call invoke() makes.
    public final int selector;
    public final ViewModel viewModel;

    public QcmSourcesFactoryInvoker(ViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // 0 casts to QcmSourcesViewModel for dismissDownloading; any other selector casts to
        // vipViewModel, so the view model's runtime type has to match or ClassCastException is
        // thrown.
        switch (this.selector) {
            case 0:
                return QsmChoseSourceUiKt.dismissDownloading((QcmSourcesViewModel) this.viewModel);
            default:
                return VipMainKt.dismissContactUsDialog((vipViewModel) this.viewModel);
        }
    }
}
