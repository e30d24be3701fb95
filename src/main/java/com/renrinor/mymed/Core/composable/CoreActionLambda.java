/*
 * Dispatches one of three no-argument actions, picked by the kind value passed to the constructor,
 * on the captured object.
 */
package com.renrinor.mymed.Core.composable;

import A6.a_2;

import com.renrinor.mymed.QSM.QcmSources.view.QsmChoseSourceUiKt;
import com.renrinor.mymed.QSM.QcmSources.viewmodel.QcmSourcesViewModel;
import com.renrinor.mymed.Tools.books.view.BookUiKt;
import com.renrinor.mymed.Tools.books.viewmodel.BookViewModel;

public final class CoreActionLambda implements a_2 {
    /**
     * Kind 0 invokes captured as an a_2, and kind 1 runs the QcmSourcesViewModel dialog action.
     * Any other value runs the BookViewModel action.
     */
    public final int kind;
    /**
     * The runtime type must match kind, or invoke throws ClassCastException.
     */
    public final Object captured;

    public CoreActionLambda(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    // Runs the lambda body selected by kind on the captured object.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((a_2) this.captured).invoke();
            case 1:
                return QsmChoseSourceUiKt.NoQmsDialog$lambda$10$lambda$9((QcmSourcesViewModel) this.captured);
            default:
                return BookUiKt.lambda$3lambda$2$lambda$1((BookViewModel) this.captured);
        }
    }
}
