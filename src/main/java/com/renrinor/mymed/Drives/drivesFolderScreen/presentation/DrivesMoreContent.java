/*
 * Runs one of two composable lambda bodies chosen by kind. It passes the captured int along with
 * the composer cast to j_2 and the unboxed change flags.
 */
package com.renrinor.mymed.Drives.drivesFolderScreen.presentation;

import A6.p_2;

import T.j_2;

import com.renrinor.mymed.Tools.MoreChoseToolKt;

public final class DrivesMoreContent implements p_2 {
    /**
     * Kind 0 renders the add-drive sheet content, and any other value renders the MoreChoseTools
     * content.
     */
    public final int kind;
    public final int value;

    public DrivesMoreContent(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    // Runs the composable lambda body selected by kind with the captured value.
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return DriveChooseFaculteKt.BottomShiteAddDrive$lambda$13$lambda$12$lambda$11$lambda$10(this.value, (j_2) composer, ((Integer) changed).intValue());
            default:
                return MoreChoseToolKt.MoreChoseToolsUi$lambda$4$lambda$2$lambda$1(this.value, (j_2) composer, ((Integer) changed).intValue());
        }
    }
}
