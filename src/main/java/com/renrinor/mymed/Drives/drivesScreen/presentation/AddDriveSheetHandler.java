/*
 * Adapts a one-argument callback for the add-drive sheet: invoke casts its argument to w0_2,
 * passes it to onAddDriveKeyboardDone along with the stored view model and context, and returns
 * that call's result.
 */
package com.renrinor.mymed.Drives.drivesScreen.presentation;

import G.w0_2;

import android.content.Context;

import com.renrinor.mymed.Drives.drivesScreen.viewmodel.DriveChoseDriveViewModel;

import kotlin.jvm.functions.Function1;

public final class AddDriveSheetHandler implements Function1 {
    public final Context context;
    public final DriveChoseDriveViewModel viewModel;

    public AddDriveSheetHandler(DriveChoseDriveViewModel viewModel, Context context) {

        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object keyboardArg) {
        Context context = this.context;
        w0_2 keyboard = (w0_2) keyboardArg;
        return DriveChoseDriveKt$BottomShiteAddDrive$2.onAddDriveKeyboardDone(viewModel, context, keyboard);
    }
}
