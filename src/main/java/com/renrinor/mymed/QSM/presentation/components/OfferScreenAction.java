/*
 * No-argument action whose id decides how the stored object and Context are used. Id 0 treats the
 * object as a QuizViewModel for QuizUiVerticalKt.handleQuizContextAction. Any other id treats it
 * as an OfferFeature and calls VipMainKt.openOfferLink.
 */
package com.renrinor.mymed.QSM.presentation.components;

import android.content.Context;

import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;
import com.renrinor.mymed.Vip.model.OfferFeature;
import com.renrinor.mymed.Vip.view.VipMainKt;

import kotlin.jvm.functions.Function0;

public final class OfferScreenAction implements Function0 {
    public final int id;
    /**
     * Typed Object so one class can carry either a QuizViewModel or an OfferFeature; the wrong
     * pairing with id only fails at invoke with ClassCastException.
     */
    public final Object viewModel;
    public final Context context;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return QuizUiVerticalKt.handleQuizContextAction((QuizViewModel) this.viewModel, this.context);
            default:
                return VipMainKt.openOfferLink((OfferFeature) this.viewModel, this.context);
        }
    }

    public OfferScreenAction(Object viewModel, Context context, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.context = context;
    }
}
