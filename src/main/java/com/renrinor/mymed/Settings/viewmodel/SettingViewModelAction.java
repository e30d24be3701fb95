package com.renrinor.mymed.Settings.viewmodel;

public final class SettingViewModelAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public SettingViewModelAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 treats target as a Context. Every other kind casts it to MutableState before
        // forwarding it to toggleCardFlipped.
        switch (kind) {
            case 0:
                return com.renrinor.mymed.Settings.viewmodel.SettingMainViewModel.getGoogleAuthUiClient((android.content.Context) target);
            default:
                return com.renrinor.mymed.Vip.view.VipMainKt.toggleCardFlipped((androidx.compose.runtime.MutableState) target);
        }
    }
}
