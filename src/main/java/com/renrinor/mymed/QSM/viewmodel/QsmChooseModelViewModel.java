/*
 * ViewModel that creates one AppRepository on construction and returns that same instance from
 * getRepository for as long as the view model lives.
 */
package com.renrinor.mymed.QSM.viewmodel;

import androidx.lifecycle.ViewModel;

import com.renrinor.mymed.Core.AppRepository;

public final class QsmChooseModelViewModel extends ViewModel {
    private final AppRepository repository = new AppRepository();

    public final AppRepository getRepository() {
        return this.repository;
    }
}
