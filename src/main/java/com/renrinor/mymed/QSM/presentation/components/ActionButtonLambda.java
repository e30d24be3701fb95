/*
 * No-argument callback that wraps onClick. Id 0 passes it to
 * QuizActionButtonKt.runShowcaseCompleted, and any other id passes it to
 * SettingMianKt.runSettingsCallback. Either way it returns that call's result.
 */
package com.renrinor.mymed.QSM.presentation.components;

import com.renrinor.mymed.Settings.view.SettingMianKt;

import kotlin.jvm.functions.Function0;

public final class ActionButtonLambda implements Function0 {
    public final int id;
    public final Function0 onClick;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return QuizActionButtonKt.runShowcaseCompleted(this.onClick);
            default:
                return SettingMianKt.runSettingsCallback(this.onClick);
        }
    }

    public ActionButtonLambda(Function0 onClick, int id) {
        this.id = id;
        this.onClick = onClick;
    }
}
