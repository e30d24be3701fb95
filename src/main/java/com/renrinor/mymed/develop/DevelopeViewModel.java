/*
 * Declares a ViewModel subclass with no members of its own beyond what ViewModel provides.
 */
package com.renrinor.mymed.develop;

import androidx.lifecycle.ViewModel;

public final class DevelopeViewModel extends ViewModel {
}
