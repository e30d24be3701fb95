package com.renrinor.mymed.Drives.drivesScreen.presentation;

import G.w0_2;

import android.content.Context;

import com.renrinor.mymed.Drives.drivesScreen.viewmodel.DriveChoseDriveViewModel;

import kotlin.jvm.functions.Function1;

public final class AddDriveSheetHandler implements Function1 {
    public final Context context;
    public final DriveChoseDriveViewModel viewModel;

    /**
     * The first argument is stored as viewModel whatever its parameter name says.
     */
    public AddDriveSheetHandler(DriveChoseDriveViewModel uiState, Context context) {

        this.viewModel = uiState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object keyboardArg) {
        Context context = this.context;
        w0_2 keyboard = (w0_2) keyboardArg;
        return DriveChoseDriveKt$BottomShiteAddDrive$2.onAddDriveKeyboardDone(viewModel, context, keyboard);
    }
}
