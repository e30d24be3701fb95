/*
 * Content lambda for one quiz item. It captures the item, the quiz view model, the explanation
 * flag, three long timing values, two gradient color sets and two Contexts. When the layout calls
 * it with a ContentScope, it casts the stored color sources back to GradientColors and forwards
 * everything to QuizUiVerticalKt.renderQuizItemContent, with the scope as the last argument.
 */
package com.renrinor.mymed.QSM.presentation.components;

import android.content.Context;

import colors.ColorSource;
import colors.GradientColors;

import com.renrinor.mymed.QSM.Quiz.model.quizItem;
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;

import content.ContentScope;

import kotlin.jvm.functions.Function1;

public final class QuizItemAction implements Function1 {
    public final quizItem item;
    public final QuizViewModel viewModel;
    public final boolean showExplanation;
    public final long animationDuration;
    public final long animationDelay;
    public final long threshold;
    /**
     * Stored as ColorSource, but the constructor accepts only GradientColors, so the casts in
     * invoke always succeed for instances built here.
     */
    public final ColorSource primaryColors;
    public final ColorSource secondaryColors;
    public final Context context;
    public final Context appContext;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ContentScope; anything else throws ClassCastException before
        // rendering starts.
        ContentScope scope = (ContentScope) obj;
        GradientColors primary = (GradientColors) this.primaryColors;
        GradientColors secondary = (GradientColors) this.secondaryColors;
        // animationDuration, animationDelay and threshold are three adjacent longs, so their order
        // here and at construction must match exactly.
        return QuizUiVerticalKt.renderQuizItemContent(this.item, this.viewModel, this.showExplanation, this.animationDuration, this.animationDelay, this.threshold, primary, secondary, this.context, this.appContext, scope);
    }

    public QuizItemAction(quizItem item, QuizViewModel viewModel, boolean showExplanation, long animationDuration, long animationDelay, long threshold, GradientColors primaryColors, GradientColors secondaryColors, Context context, Context appContext) {
        this.item = item;
        this.viewModel = viewModel;
        this.showExplanation = showExplanation;
        this.animationDuration = animationDuration;
        this.animationDelay = animationDelay;
        this.threshold = threshold;
        this.primaryColors = primaryColors;
        this.secondaryColors = secondaryColors;
        this.context = context;
        this.appContext = appContext;
    }
}
