/*
 * No-argument action that pairs a ViewModel with a Context. Id 0 treats the view model as a
 * QuizViewModel and calls QuizUiVerticalKt.handleQuizScreenAction. Any other id treats it as a
 * SettingMainViewModel and calls SettingMianKt.handleSettingsAction.
 */
package com.renrinor.mymed.QSM.presentation.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;
import com.renrinor.mymed.Settings.view.SettingMianKt;
import com.renrinor.mymed.Settings.viewmodel.SettingMainViewModel;

import kotlin.jvm.functions.Function0;

public final class ScreenViewModelAction implements Function0 {
    public final int id;
    public final Context context;
    /**
     * Must be a QuizViewModel when id is 0 and a SettingMainViewModel otherwise; the constructor
     * does not check this, so a mismatch throws only at invoke.
     */
    public final ViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return QuizUiVerticalKt.handleQuizScreenAction((QuizViewModel) this.viewModel, this.context);
            default:
                return SettingMianKt.handleSettingsAction((SettingMainViewModel) this.viewModel, this.context);
        }
    }

    public ScreenViewModelAction(ViewModel viewModel, Context context, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.context = context;
    }
}
