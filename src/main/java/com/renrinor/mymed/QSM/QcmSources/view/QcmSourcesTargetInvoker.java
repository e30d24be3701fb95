/*
 * Stores an untyped target and a selector so invoke() can route it to one of three helpers and
 * return that helper's result.
 */
package com.renrinor.mymed.QSM.QcmSources.view;

import A6.a_2;

import T.n0_2;

import com.renrinor.mymed.QSM.QcmSources.viewmodel.QcmSourcesViewModel;
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;
import com.renrinor.mymed.errorsHandeler.EroorDialogUiKt;

public final class QcmSourcesTargetInvoker implements a_2 {
    // Picks which call invoke() makes.
    public final int selector;
    public final Object target;

    public QcmSourcesTargetInvoker(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0 expects a QcmSourcesViewModel, 1 a QuizViewModel and any other value an n0_2; a target
        // of another type throws ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                return QsmChoseSourceUiKt.dismissDownloadSuccess((QcmSourcesViewModel) this.target);
            case 1:
                return QuizViewModel.markErrorHappened((QuizViewModel) this.target);
            default:
                return EroorDialogUiKt.offlineModeDismissAction((n0_2) this.target);
        }
    }
}
