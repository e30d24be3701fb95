/*
 * Pairs an untyped target with a selector so invoke() can forward it to one of two dismiss helpers
 * and return that helper's result.
 */
package com.renrinor.mymed.QSM.QcmSources.view;

import A6.a_2;

import T.n0_2;

import com.renrinor.mymed.QSM.QcmSources.viewmodel.QcmSourcesViewModel;
import com.renrinor.mymed.errorsHandeler.EroorDialogUiKt;

public final class QcmSourcesTwoWayInvoker implements a_2 {
    // Picks which call invoke() makes.
    public final int selector;
    public final Object target;

    public QcmSourcesTwoWayInvoker(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0 casts target to QcmSourcesViewModel; any other selector casts it to n0_2, so the
        // stored type must fit the chosen branch.
        switch (this.selector) {
            case 0:
                return QsmChoseSourceUiKt.dismissDownloadFailedNote((QcmSourcesViewModel) this.target);
            default:
                return EroorDialogUiKt.errorDialogDismissAction((n0_2) this.target);
        }
    }
}
