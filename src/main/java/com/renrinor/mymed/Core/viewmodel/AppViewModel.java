package com.renrinor.mymed.Core.viewmodel;

import K.Z0_2;

import Q.Q4_2;

import T.n0_2;
import T.s1_2;

import androidx.lifecycle.ViewModel;

import lambdas.SnackBarStateFactory;

import n6.i;

public final class AppViewModel extends ViewModel {
    public static final int $stable = 8;

    /**
     * Built from SnackBarStateFactory, and getSnackBareState reads its value.
     */
    private final i snackBareState$delegate = e5.b_2.e(new SnackBarStateFactory());
    /**
     * Starts false, and only setDoingBackgroundWork changes it.
     */
    private final n0_2 isDoingBackgroundWork$delegate = Z0_2.j(Boolean.FALSE, s1_2.a);

    public static Q4_2 createSnackBareState() {
        return snackBareState_delegate$lambda$0();
    }

    /**
     * Each call constructs a new Q4_2, so two calls never return the same instance.
     */
    private static final Q4_2 snackBareState_delegate$lambda$0() {
        return (Q4_2) Z0_2.j(new Q4_2(), s1_2.a).getValue();
    }

    public final Q4_2 getSnackBareState() {
        return (Q4_2) this.snackBareState$delegate.getValue();
    }

    public final boolean isDoingBackgroundWork() {
        return ((Boolean) this.isDoingBackgroundWork$delegate.getValue()).booleanValue();
    }

    public final void setDoingBackgroundWork(boolean isDoingBackgroundWork) {
        this.isDoingBackgroundWork$delegate.setValue(Boolean.valueOf(isDoingBackgroundWork));
    }
}
