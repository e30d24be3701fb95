/*
 * Adapts a two-argument callback to the settings confirmation handler. invoke unboxes the first
 * argument to an int and casts the second to a String. It then passes both, together with the
 * captured context and view model, to onSettingOptionConfirmed and returns that call's result.
 */
package com.renrinor.mymed.Settings.view;

public final class SettingIntStringHandler implements kotlin.jvm.functions.Function2 {
    public final android.content.Context context;

    public final com.renrinor.mymed.Settings.viewmodel.SettingMainViewModel viewModel;

    public SettingIntStringHandler(com.renrinor.mymed.Settings.viewmodel.SettingMainViewModel viewModel, android.content.Context context) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj;
        java.lang.String str = (java.lang.String) obj2;
        return com.renrinor.mymed.Settings.view.SettingMianKt.onSettingOptionConfirmed(this.context, this.viewModel, intValue, str);
    }
}
