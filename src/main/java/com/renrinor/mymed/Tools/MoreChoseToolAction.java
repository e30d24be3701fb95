/*
 * Captures the access flag, click callback, route, navigation controller and context at
 * construction. On each invoke it hands all five unchanged to onModelItemClick and returns its
 * result, so the values used are always those captured when the object was built.
 */
package com.renrinor.mymed.Tools;

import A6.a_2;

import android.content.Context;

import m2.I_2;

public final class MoreChoseToolAction implements a_2 {
    public final boolean $hasAccess;
    public final a_2 $onClick;
    public final Context $context;
    public final I_2 $navController;
    public final String $route;

    public MoreChoseToolAction(boolean hasAccess, a_2 onClick, String route, I_2 navController, Context context) {
        this.$hasAccess = hasAccess;
        this.$onClick = onClick;
        this.$route = route;
        this.$navController = navController;
        this.$context = context;
    }

    @Override // A6.a_2
    public final Object invoke() {
        I_2 navController = this.$navController;
        Context context = this.$context;
        return com.renrinor.mymed.Tools.MoreChoseToolKt.onModelItemClick(this.$hasAccess, this.$onClick, this.$route, navController, context);
    }
}
