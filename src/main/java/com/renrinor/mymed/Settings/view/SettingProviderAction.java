/*
 * A no-argument callback that dispatches on the kind given at construction. Kind 0 casts target to
 * a Context for onSettingActionClick, and every other kind casts it to a vipViewModel for
 * showContactUsDialog. A target of the wrong type for its kind fails with ClassCastException.
 */
package com.renrinor.mymed.Settings.view;

public final class SettingProviderAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public SettingProviderAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.renrinor.mymed.Settings.view.SettingMianKt.onSettingActionClick((android.content.Context) target);
            default:
                return com.renrinor.mymed.Vip.view.VipMainKt.showContactUsDialog((com.renrinor.mymed.Vip.viewmodel.vipViewModel) target);
        }
    }
}
