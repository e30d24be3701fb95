/*
 * Adapts a two-argument callback to onSettingOptionSelected. invoke unboxes the first argument to
 * an int and casts the second to a String. It forwards both after the captured context and view
 * model and returns that call's result.
 */
package com.renrinor.mymed.Settings.view;

public final class SettingStringHandler implements kotlin.jvm.functions.Function2 {
    public final android.content.Context context;

    public final com.renrinor.mymed.Settings.viewmodel.SettingMainViewModel viewModel;

    public SettingStringHandler(com.renrinor.mymed.Settings.viewmodel.SettingMainViewModel viewModel, android.content.Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj;
        java.lang.String str = (java.lang.String) obj2;
        return com.renrinor.mymed.Settings.view.SettingMianKt.onSettingOptionSelected(this.context, this.viewModel, intValue, str);
    }
}
