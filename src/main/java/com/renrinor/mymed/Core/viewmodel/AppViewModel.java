/*
 * Holds app-wide UI state: a lazily created SnackbarHostState and an observable flag for ongoing
 * background work. Composables read and set the flag through the accessors.
 */
package com.renrinor.mymed.Core.viewmodel;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModel;


import kotlin.Lazy;

public final class AppViewModel extends ViewModel {
    /**
     * Built by newSnackBareState, and getSnackBareState reads its value.
     */
    private final Lazy<SnackbarHostState> snackBareState = kotlin.LazyKt.lazy(AppViewModel::newSnackBareState);
    /**
     * This is snapshot state with structural equality, so setting an equal value again does not
     * count as a change. It starts at false.
     */
    private final MutableState<Boolean> isDoingBackgroundWork = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Each call constructs a new SnackbarHostState, so two calls never return the same instance.
     */
    private static final SnackbarHostState newSnackBareState() {
        return SnapshotStateKt.mutableStateOf(new SnackbarHostState(), SnapshotStateKt.structuralEqualityPolicy()).getValue();
    }

    public final SnackbarHostState getSnackBareState() {
        // The first call runs newSnackBareState. kotlin's lazy caches that result, so later calls
        // on this instance return it.
        return this.snackBareState.getValue();
    }

    public final boolean isDoingBackgroundWork() {
        return this.isDoingBackgroundWork.getValue();
    }

    public final void setDoingBackgroundWork(boolean isDoingBackgroundWork) {
        this.isDoingBackgroundWork.setValue(isDoingBackgroundWork);
    }
}
