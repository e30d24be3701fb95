/*
 * Runs one of three no-argument actions on a captured view model, picked by kind. The view model
 * is cast to the concrete type each branch needs.
 */
package com.renrinor.mymed.Drives.drivesFolderScreen.presentation;

import A6.a_2;

import androidx.lifecycle.ViewModel;

import com.renrinor.mymed.Drives.drivesFolderScreen.viewmodel.DriveChooseFaculteViewModel;
import com.renrinor.mymed.QSM.QcmSources.view.QsmChoseSourceUiKt;
import com.renrinor.mymed.QSM.QcmSources.viewmodel.QcmSourcesViewModel;
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;

public final class DrivesFolderAction implements a_2 {
    /**
     * Kind 0 dismisses the delete-folder dialog, and kind 1 runs the download-success note action.
     * Any other value runs QuizViewModel's progress-text action.
     */
    public final int kind;
    /**
     * The concrete class must match kind, or the cast in invoke throws ClassCastException.
     */
    public final ViewModel viewModel;

    public DrivesFolderAction(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // Runs the lambda body selected by kind on the captured view model.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DriveChooseFaculteKt.dismissDeleteFolderDialog$lambda$5$lambda$4((DriveChooseFaculteViewModel) this.viewModel);
            case 1:
                return QsmChoseSourceUiKt.DownloadSuccessNote$lambda$7$lambda$6((QcmSourcesViewModel) this.viewModel);
            default:
                return QuizViewModel.formatProgressText$lambda$46$lambda$45((QuizViewModel) this.viewModel);
        }
    }
}
