/*
 * Runs one of three no-argument actions chosen by kind. The captured object is a view model for
 * kinds 0 and 1, or a Context for the login screen action.
 */
package com.renrinor.mymed.Drives.drivesFolderScreen.presentation;

import A6.a_2;

import android.content.Context;

import com.renrinor.mymed.Drives.drivesFolderScreen.viewmodel.DriveChooseFaculteViewModel;
import com.renrinor.mymed.QSM.QcmSources.view.QsmChoseSourceUiKt;
import com.renrinor.mymed.QSM.QcmSources.viewmodel.QcmSourcesViewModel;
import com.renrinor.mymed.login.presentation.LoginComposeActivityKt;

public final class DrivesLoginAction implements a_2 {
    /**
     * Kind 0 runs the add-drive sheet action and kind 1 the error-happened action on
     * QcmSourcesViewModel. Any other value runs the login action.
     */
    public final int kind;
    /**
     * This must be a DriveChooseFaculteViewModel, a QcmSourcesViewModel or a Context, matching
     * kind. Otherwise it throws ClassCastException.
     */
    public final Object captured;

    public DrivesLoginAction(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    // Runs the lambda body selected by kind on the captured object.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DriveChooseFaculteKt.BottomShiteAddDrive$lambda$7$lambda$6((DriveChooseFaculteViewModel) this.captured);
            case 1:
                return QsmChoseSourceUiKt.ErroredHappen$lambda$20$lambda$19((QcmSourcesViewModel) this.captured);
            default:
                return LoginComposeActivityKt.LoginComposeActivity$lambda$4$lambda$3((Context) this.captured);
        }
    }
}
