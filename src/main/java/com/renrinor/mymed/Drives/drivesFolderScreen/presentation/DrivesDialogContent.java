/*
 * Shares one p_2 implementation across three composable lambdas, chosen by kind. invoke casts
 * composer to j_2 and changed to Integer before delegating with the captured object and value.
 */
package com.renrinor.mymed.Drives.drivesFolderScreen.presentation;

import A6.p_2;

import T.j_2;

import android.content.Context;

import com.renrinor.mymed.Tools.MoreChoseToolKt;
import com.renrinor.mymed.errorsHandeler.EroorDialogUiKt;

import m2.I_2;

public final class DrivesDialogContent implements p_2 {
    /**
     * Kind 0 runs the DriveChooseFaculte menu item and kind 1 the MoreChoseTools menu item. Any
     * other value runs the error dialog content.
     */
    public final int kind;
    /**
     * This is an I_2 for kinds 0 and 1 and a Context otherwise. A mismatched type throws
     * ClassCastException.
     */
    public final Object captured;
    public final int value;

    /**
     * The constructor takes value first, which differs from the field order.
     */
    public DrivesDialogContent(int value, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.value = value;
    }

    // Runs the composable lambda body selected by kind with the captured object and value.
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return DriveChooseFaculteKt.DriveChooseFaculteUi$lambda$4$menu$lambda$3((I_2) this.captured, this.value, (j_2) composer, ((Integer) changed).intValue());
            case 1:
                return MoreChoseToolKt.MoreChoseToolsUi$lambda$4$menu$lambda$3((I_2) this.captured, this.value, (j_2) composer, ((Integer) changed).intValue());
            default:
                return EroorDialogUiKt.ErrorDialogContent$lambda$2((Context) this.captured, this.value, (j_2) composer, ((Integer) changed).intValue());
        }
    }
}
