/*
 * Captures a view model, year, context, state and scope, then on each one-argument invoke passes
 * them with that argument, cast to A_2, to QsmChoseSourceUiKt.buildSourceList.
 */
package com.renrinor.mymed.QSM.QcmSources.view;

import A6.l_2;

import L6.H_2;

import Q6.f_2;

import android.content.Context;

import com.renrinor.mymed.QSM.QcmSources.viewmodel.QcmSourcesViewModel;

import m2.I_2;

import z.A_2;

public final class QcmSourcesLoadLambda implements l_2 {
    public final Context context;
    public final H_2 scope;
    public final I_2 state;
    public final QcmSourcesViewModel viewModel;
    public final String year;

    public QcmSourcesLoadLambda(QcmSourcesViewModel viewModel, String year, Context context, I_2 state, f_2 scope) {
        this.viewModel = viewModel;
        this.year = year;
        this.context = context;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        // scope is declared as H_2 but the final field is only ever assigned an f_2 by the
        // constructor, so the cast back to f_2 holds.
        return QsmChoseSourceUiKt.buildSourceList(this.viewModel, this.year, this.context, this.state, (f_2) this.scope, (A_2) obj);
    }
}
