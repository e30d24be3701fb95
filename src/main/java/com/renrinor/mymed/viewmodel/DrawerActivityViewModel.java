/*
 * Declares a ViewModel subclass with no fields or methods beyond what ViewModel provides.
 */
package com.renrinor.mymed.viewmodel;

import androidx.lifecycle.ViewModel;

public final class DrawerActivityViewModel extends ViewModel {
}
