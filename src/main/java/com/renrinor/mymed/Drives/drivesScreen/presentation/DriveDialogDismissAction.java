/*
 * Holds a view model and a screen kind. When invoked with no arguments, it runs the matching
 * dismiss helper and returns that helper's result.
 */
package com.renrinor.mymed.Drives.drivesScreen.presentation;

import androidx.lifecycle.ViewModel;

import com.renrinor.mymed.Drives.drivesScreen.viewmodel.DriveChoseDriveViewModel;
import com.renrinor.mymed.QSM.QcmSources.view.QsmChoseSourceUiKt;
import com.renrinor.mymed.QSM.QcmSources.viewmodel.QcmSourcesViewModel;

import kotlin.jvm.functions.Function0;

/**
 * One action class serves two screens, and screenKind picks which dismiss action runs.
 */
public final class DriveDialogDismissAction implements Function0 {
    public final int screenKind;
    public final ViewModel viewModel;

    public DriveDialogDismissAction(ViewModel viewModel, int screenKind) {

        this.screenKind = screenKind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the drive chooser's delete dialog, and any other value, such as 1 or -1,
        // takes the QSM branch. The stored view model must be the type that branch casts to, or
        // invoke throws ClassCastException.
        switch (this.screenKind) {
            case 0:
                return DriveChoseDriveKt.dismissDeleteDialog((DriveChoseDriveViewModel) this.viewModel);
            default:
                return QsmChoseSourceUiKt.dismissNoQsmNote((QcmSourcesViewModel) this.viewModel);
        }
    }
}
