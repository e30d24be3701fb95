/*
 * Function1 whose id picks the target. With id 0 it builds the QSM navigation graph on the given
 * RouteGraphBuilder using the stored RouteController. Any other id passes a String argument to
 * VipMainKt.setActivationCode with the stored vipViewModel.
 */
package com.renrinor.mymed.QSM.presentation;

import com.renrinor.mymed.Vip.view.VipMainKt;
import com.renrinor.mymed.Vip.viewmodel.vipViewModel;

import kotlin.jvm.functions.Function1;

import routing.RouteController;
import routing.RouteGraphBuilder;

public final class ModelSelectAction implements Function1 {
    public final int id;
    /**
     * Typed Object because it holds a RouteController for id 0 and a vipViewModel otherwise; a
     * mismatch fails only when invoke casts it.
     */
    public final Object navController;

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                RouteGraphBuilder builder = (RouteGraphBuilder) obj;
                return QsmChoseModelKt.buildQsmNavGraph((RouteController) this.navController, builder);
            default:
                String it = (String) obj;
                return VipMainKt.setActivationCode((vipViewModel) this.navController, it);
        }
    }

    public ModelSelectAction(Object navController, int id) {
        this.id = id;
        this.navController = navController;
    }
}
