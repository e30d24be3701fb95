/*
 * Runs one of two composable lambda bodies chosen by kind, forwarding the captured int, the j_2
 * composer and the unboxed change flags.
 */
package com.renrinor.mymed.Drives.drivesFolderScreen.presentation;

import A6.p_2;

import T.j_2;

import com.renrinor.mymed.Tools.TimerUntillExame.TimerUiKt;

public final class DrivesTimerContent implements p_2 {
    /**
     * Kind 0 calls the delete-folder dialog lambda, and any other value calls the TimerUi content.
     */
    public final int kind;
    public final int value;

    public DrivesTimerContent(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    // Runs the composable lambda body selected by kind with the captured value.
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return DriveChooseFaculteKt.DeleteFolderDialog$lambda$21(this.value, (j_2) composer, ((Integer) changed).intValue());
            default:
                return TimerUiKt.TimerUi$lambda$4$lambda$2(this.value, (j_2) composer, ((Integer) changed).intValue());
        }
    }
}
