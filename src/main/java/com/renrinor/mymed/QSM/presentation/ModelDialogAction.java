/*
 * Composable callback that unboxes the int passed with the Composer and, by id, renders the QSM
 * model-choice screen (id 0) or the activation-code part of the VIP screen (any other id), passing
 * the stored changed value first.
 */
package com.renrinor.mymed.QSM.presentation;

import androidx.compose.runtime.Composer;

import com.renrinor.mymed.Vip.view.VipMainKt;

import kotlin.jvm.functions.Function2;

public final class ModelDialogAction implements Function2 {
    public final int id;
    public final int changed;

    /**
     * changed comes before id here, the reverse of the field order.
     */
    public ModelDialogAction(int changed, int id) {
        this.id = id;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int it = (Integer) obj2;
        switch (this.id) {
            case 0:
                return QsmChoseModelKt.renderQsmChoseModelScreen(this.changed, composer, it);
            default:
                return VipMainKt.enterActivationCodePart(this.changed, composer, it);
        }
    }
}
