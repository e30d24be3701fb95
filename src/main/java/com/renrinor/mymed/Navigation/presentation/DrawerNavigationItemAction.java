/*
 * A one-argument action with no state: the argument must be a T_2, which is passed to
 * popUpToInclusive, and that call's result is returned.
 */
package com.renrinor.mymed.Navigation.presentation;

import A6.l_2;

import m2.T_2;

public final class DrawerNavigationItemAction implements l_2 {
    public DrawerNavigationItemAction() {
    }

    @Override
    public final Object invoke(Object obj) {
        T_2 builder = (T_2) obj;
        return DrawerNavigationUiKt$DrawerNavigationUi$1$1$1.popUpToInclusive(builder);
    }
}
