/*
 * Wraps the drive-chooser content as a two-argument callback. invoke casts the first argument to
 * j_2 and unboxes the second as an int, so a null second argument throws. It then forwards both,
 * with the stored back stack entry, nav controller and folder id.
 */
package com.renrinor.mymed.Drives.drivesScreen.presentation;

import T.j_2;

import kotlin.jvm.functions.Function2;

import m2.I_2;
import m2.i;

public final class DriveChoseDriveInvoker implements Function2 {
    public final I_2 navController;
    public final int folderId;
    public final i backStackEntry;

    public DriveChoseDriveInvoker(int folderId, i backStackEntry, I_2 navController) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.folderId = folderId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        int changed = (Integer) changedArg;
        I_2 navController = this.navController;
        return DriveChoseDriveKt.invokeDriveChoseDriveUi(this.backStackEntry, navController, this.folderId, composer, changed);
    }
}
