/*
 * Captures the bottom bar view model, an item index and an I_2. A later invoke with no arguments
 * calls navigateToTab with those three values and returns its result.
 */
package com.renrinor.mymed.Navigation.presentation;

import A6.a_2;

import com.renrinor.mymed.Navigation.viewmodel.BottomBarNavigationViewModel;

import m2.I_2;

public final class BottomBarNavigationAction implements a_2 {
    public final BottomBarNavigationViewModel viewModel;
    /**
     * Set at construction, so every invoke of this instance passes the same index.
     */
    public final int index;
    public final I_2 navController;

    public BottomBarNavigationAction(BottomBarNavigationViewModel bottomBarNavigationViewModel, int index, I_2 navController) {
        this.viewModel = bottomBarNavigationViewModel;
        this.index = index;
        this.navController = navController;
    }



    @Override
    public final Object invoke() {
        int index = this.index;
        I_2 navController = this.navController;
        return BottomBarNavigationUiKt$BottomBarNavigationUi$1.navigateToTab(this.viewModel, index, navController);
    }
}
