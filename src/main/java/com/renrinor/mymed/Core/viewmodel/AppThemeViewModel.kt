/*
 * Exposes whether the app should use dark mode. The value is read from the "Theme" shared
 * preferences when an "isDarkMode" entry exists, and from GeneraleCode otherwise.
 */
package com.renrinor.mymed.Core.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.renrinor.mymed.Core.GeneraleCode

class AppThemeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Computed once, on first access, so a preference saved afterwards is not seen by this view
     * model instance.
     */
    val isDarkMode: Boolean by lazy { readDarkMode(this) }
    companion object{
        // Uses the saved theme choice if there is one, otherwise the system setting
        private fun readDarkMode(viewModel: AppThemeViewModel): Boolean {
            val pref = viewModel.getApplication<Application>().getSharedPreferences("Theme", Context.MODE_PRIVATE)
            return if (pref.contains("isDarkMode")) {
                pref.getBoolean("isDarkMode", false)
            } else {
                GeneraleCode.isDarkModeEnabled(viewModel.getApplication<Application>())
            }
        }
    }

}
