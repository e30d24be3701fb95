/*
 * Holds everything a drawer item selection needs: its title, index and Context, the
 * NavigationBottomBarItem, the destination, the view model, an I_2 and three state objects. A
 * later invoke with no arguments calls onDrawerItemSelected with all ten values. invoke adds no
 * logic of its own and passes the values on in constructor order. Adding or reordering a
 * constructor parameter therefore has to be matched in onDrawerItemSelected's parameter list.
 */
package com.renrinor.mymed.Navigation.presentation;

import A6.a_2;

import L6.H_2;

import Q.C0_2;

import T.k0_2;
import T.n0_2;

import android.content.Context;

import com.renrinor.mymed.Navigation.model.NavigationBottomBarItem;
import com.renrinor.mymed.Navigation.viewmodel.DrawerNavigationViewModel;

import m2.I_2;

public final class DrawerNavigationLaunchAction implements a_2 {
    public final String title;
    public final int index;
    public final Context context;
    public final NavigationBottomBarItem item;
    public final H_2 destination;
    public final DrawerNavigationViewModel viewModel;
    public final I_2 navController;
    public final C0_2 stateHolder;
    public final k0_2 scrollState;
    public final n0_2 sheetState;

    /**
     * Each argument is stored as given, with no null checks, so a null reaches
     * onDrawerItemSelected unchanged.
     */
    public DrawerNavigationLaunchAction(String title, int index, Context context, NavigationBottomBarItem navigationBottomBarItem, H_2 destination, DrawerNavigationViewModel drawerNavigationViewModel, I_2 navController, C0_2 stateHolder, k0_2 scrollState, n0_2 sheetState) {
        this.title = title;
        this.index = index;
        this.context = context;
        this.item = navigationBottomBarItem;
        this.destination = destination;
        this.viewModel = drawerNavigationViewModel;
        this.navController = navController;
        this.stateHolder = stateHolder;
        this.scrollState = scrollState;
        this.sheetState = sheetState;
    }



    /**
     * The fields are read at call time, but since they are final, every invoke of one instance
     * passes the same references.
     */
    @Override
    public final Object invoke() {
        String title = this.title;
        int index = this.index;
        Context context = this.context;
        NavigationBottomBarItem navigationBottomBarItem = this.item;
        H_2 destination = this.destination;
        DrawerNavigationViewModel drawerNavigationViewModel = this.viewModel;
        I_2 navController = this.navController;
        C0_2 stateHolder = this.stateHolder;
        return DrawerNavigationUiKt$DrawerNavigationUi$1$1$1.onDrawerItemSelected(title, index, context, navigationBottomBarItem, destination, drawerNavigationViewModel, navController, stateHolder, this.scrollState, this.sheetState);
    }
}
