/*
 * Wraps a delegate with a selector; invoke() passes the delegate to one of two helpers and returns
 * that helper's result.
 */
package com.renrinor.mymed.QSM.QcmSources.view;

import A6.a_2;

import com.renrinor.mymed.Tools.MoreChoseToolKt;

public final class QcmSourcesMoreInvoker implements a_2 {
    public final a_2 delegate;
    // Picks which call invoke() makes.
    public final int selector;

    public QcmSourcesMoreInvoker(a_2 delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Selector 0 uses QsmChoseSourceUiKt.invokeItemAction; every other value, negatives
        // included, falls through to MoreChoseToolKt.
        switch (this.selector) {
            case 0:
                return QsmChoseSourceUiKt.invokeItemAction(this.delegate);
            default:
                return MoreChoseToolKt.invokeOptionalCallback(this.delegate);
        }
    }
}
