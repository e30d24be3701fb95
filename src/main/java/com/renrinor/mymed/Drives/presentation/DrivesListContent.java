package com.renrinor.mymed.Drives.presentation;

import A6.Function1;

import T.n0_2;
import T.p1_2;

import android.content.Context;

import m2.I_2;

import z.A_2;

/**
 * Keeps the store, nav controller and context so each invocation can pass them to listContent along with
 * its A_2 argument.
 */
public final class DrivesListContent implements Function1 {
    public final p1_2 store;
    public final I_2 navController;
    public final Context context;

    public DrivesListContent(n0_2 store, I_2 navController, Context context) {
        this.store = store;
        this.navController = navController;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        A_2 it = (A_2) obj;
        I_2 navController = this.navController;
        // The cast back to n0_2 always holds, because the constructor only accepts an n0_2.
        result = DrivesKt$Drives$1$1.listContent((n0_2) this.store, navController, this.context, it);
        return result;
    }
}
