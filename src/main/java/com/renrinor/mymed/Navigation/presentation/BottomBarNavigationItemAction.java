/*
 * A one-argument action with no state. It casts its argument to T_2, hands it to configurePopUpTo
 * and returns that call's result, so one instance can serve any number of calls.
 */
package com.renrinor.mymed.Navigation.presentation;

import A6.l_2;

import m2.T_2;

public final class BottomBarNavigationItemAction implements l_2 {
    public BottomBarNavigationItemAction() {
    }

    @Override
    public final Object invoke(Object obj) {
        T_2 builder = (T_2) obj;
        return BottomBarNavigationUiKt$BottomBarNavigationUi$1.configurePopUpTo(builder);
    }
}
