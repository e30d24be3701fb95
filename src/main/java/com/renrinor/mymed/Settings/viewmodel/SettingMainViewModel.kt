/*
 * Holds user settings as Compose state, keeps them in step with the settings SharedPreferences
 * file, switches the app language and handles sign-out. Each getter reads one key and copies it
 * into its state only when the key exists, otherwise returning the state's default; each setter
 * writes with apply() and then updates the state. Language changes go from a title held in
 * currentLanguage to its code, then to the platform locale setting, then back to a title. logOut
 * signs out, clears nine preference files and the database on an IO coroutine, and then finishes
 * the activities on the main thread.
 */
package com.renrinor.mymed.Settings.viewmodel

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.identity.Identity
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.QSM.Quiz.Quize
import com.renrinor.mymed.R
import com.renrinor.mymed.Settings.model.SettingsPreferences
import com.renrinor.mymed.Settings.model.SupportedLanguages
import com.renrinor.mymed.login.signInWithGoogle.GoogleAuthUiClient
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingMainViewModel : ViewModel() {

    /**
     * These initial values are what the getters return until a stored preference exists, so night
     * mode starts on and sound effects start enabled.
     */
    val isNightMode: MutableState<Boolean> = mutableStateOf(true)
    val isCopyDriveEnable: MutableState<Boolean> = mutableStateOf(false)
    val isOneClickQcmStyle: MutableState<Boolean> = mutableStateOf(false)
    val isSoundEffect: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Stays empty until refreshCurrentLanguage runs, and while it is empty changeLanguage matches
     * neither title and does nothing.
     */
    val currentLanguage = mutableStateOf("")
    val currentYear = mutableStateOf("")

    val repository = AppRepository()

    private fun viewModelChangeLanguage(context: Context, newLanguage: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // From API 33 (TIRAMISU) the platform LocaleManager holds per-app locales, and older
            // versions go through AppCompatDelegate. The !! throws if the service lookup returns
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getSystemService(LocaleManager::class.java)!!
                    .applicationLocales = LocaleList.forLanguageTags(newLanguage)
            } else {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(newLanguage)
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            // The configuration only follows later, when Android applies the new locale, so the
            // title is taken from the language just chosen.
            refreshCurrentLanguage(newLanguage)
        }
    }

    /**
     * This maps the app's language (by default the current locale's) to a language title. Any
     * language other than "en" or "fr" shows as English.
     */
    fun refreshCurrentLanguage(newLanguage: String = Locale.getDefault().language) {
        // Both values are only logged, and the title below depends on newLanguage alone.
        val systemLanguage = Resources.getSystem().configuration.locales[0]
        val appLanguage = Locale.getDefault().language
        Log.d("sys locale", systemLanguage.toString())
        Log.d("app locale", appLanguage)

        // Example: with the default argument and a device locale of fr_FR, newLanguage is "fr" if
        // that is FRENCH.code, giving the French title, while "de" falls to the else branch and
        // gives the English title.
        currentLanguage.value = when (newLanguage) {
            SupportedLanguages.ENGLISH.code -> {
                SupportedLanguages.ENGLISH.title
            }
            SupportedLanguages.FRENCH.code -> {
                SupportedLanguages.FRENCH.title
            }
            else -> {
                SupportedLanguages.ENGLISH.title
            }

        }
    }


    /**
     * The state is set right away while apply() writes to disk asynchronously, so the UI shows the
     * new value before the write completes.
     */
    fun changeCopyUrlState(context: Context, newState: Boolean) {
        val sharedPreferences =
            context.getSharedPreferences(SettingsPreferences.settingPreferencesKey, Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putBoolean(SettingsPreferences.isCopyDriveWhenClicked, newState)
            apply()
        }
        isCopyDriveEnable.value = newState
    }

    fun getIsCopyEnable(context: Context): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(SettingsPreferences.settingPreferencesKey, Context.MODE_PRIVATE)
        // The contains check keeps the state's own default when the key was never stored, instead
        // of taking getBoolean's fallback.
        return if (sharedPreferences.contains(SettingsPreferences.isCopyDriveWhenClicked)) {
            isCopyDriveEnable.value =
                sharedPreferences.getBoolean(SettingsPreferences.isCopyDriveWhenClicked, false)
            isCopyDriveEnable.value
        } else {
            isCopyDriveEnable.value
        }
    }

    /**
     * This follows the same pattern as getIsCopyEnable, reading the isOneClickStyle key.
     */
    fun getIsOneClickQCMStyle(context: Context): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(SettingsPreferences.settingPreferencesKey, Context.MODE_PRIVATE)
        return if (sharedPreferences.contains(SettingsPreferences.isOneClickStyle)) {
            isOneClickQcmStyle.value =
                sharedPreferences.getBoolean(SettingsPreferences.isOneClickStyle, false)
            isOneClickQcmStyle.value
        } else {
            isOneClickQcmStyle.value
        }
    }

    /**
     * This key must match the one read in getIsOneClickQCMStyle, and the state is updated after
     * the asynchronous write is queued.
     */
    fun changeQcmOneClickEnable(context: Context, newState: Boolean) {
        val sharedPreferences =
            context.getSharedPreferences(SettingsPreferences.settingPreferencesKey, Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putBoolean(SettingsPreferences.isOneClickStyle, newState)
            apply()
        }
        isOneClickQcmStyle.value = newState
    }

    fun getIsNightMode(context: Context): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(SettingsPreferences.settingPreferencesKey, Context.MODE_PRIVATE)
        // Example: on a fresh install "isDarkTheme" is absent, so this returns true from the state
        // default, while the getBoolean fallback of false is only used if the key vanishes between
        // the two calls. This class reads the key but never writes it.
        return if (sharedPreferences.contains("isDarkTheme")) {
            isNightMode.value =
                sharedPreferences.getBoolean("isDarkTheme", false)
            isNightMode.value
        } else {
            isNightMode.value
        }
    }

    fun logOut(context: Context, lastThingToDo: (() -> Unit)? = null) {
        // The lazy delegate builds the client, from the application context, only when signOut
        // first touches it inside the coroutine.
        val googleAuthUiClient by lazy {
            GoogleAuthUiClient(
                context = context.applicationContext,
                oneTapClient = Identity.getSignInClient(context.applicationContext)
            )
        }

        // All clearing runs on the IO dispatcher, and nothing after launch waits for it, so logOut
        // returns immediately.
        viewModelScope.launch(Dispatchers.IO) {
            val sharedPreferencesSetting =
                context.getSharedPreferences(SettingsPreferences.settingPreferencesKey, Context.MODE_PRIVATE)
            val sharedPreferencesLogin = context.applicationContext.getSharedPreferences(
                "login", Context.MODE_PRIVATE
            )
            val sharedPreferencesLexique = context.applicationContext.getSharedPreferences(
                "Lexique", Context.MODE_PRIVATE
            )
            val sharedPreferencesVersion = context.applicationContext.getSharedPreferences(
                "version", Context.MODE_PRIVATE
            )
            val sharedPreferencesQSM = context.applicationContext.getSharedPreferences(
                "qsm", Context.MODE_PRIVATE
            )
            val sharedPreferencesPremium = context.applicationContext.getSharedPreferences(
                "prem", Context.MODE_PRIVATE
            )
            val sharedPreferencesDownload = context.applicationContext.getSharedPreferences(
                "download", Context.MODE_PRIVATE
            )
            val sharedPreferencesShowerCaseLevel = context.applicationContext.getSharedPreferences(
                Quize.showerCasePrefKey, Context.MODE_PRIVATE
            )
            val sharedPreferencesTimeUntilExam = context.applicationContext.getSharedPreferences(
                "timeUntilExam", Context.MODE_PRIVATE
            )

            googleAuthUiClient.signOut()
            // Clearing the files leaves this view model's state values as they were, and they
            // change only through the getters or setters.
            with(sharedPreferencesSetting.edit()) {
                clear()
                apply()
            }
            with(sharedPreferencesLogin.edit()) {
                clear()
                apply()
            }
            with(sharedPreferencesLexique.edit()) {
                clear()
                apply()
            }
            with(sharedPreferencesVersion.edit()) {
                clear()
                apply()
            }
            with(sharedPreferencesQSM.edit()) {
                clear()
                apply()
            }
            with(sharedPreferencesPremium.edit()) {
                clear()
                apply()
            }
            with(sharedPreferencesDownload.edit()) {
                clear()
                apply()
            }
            with(sharedPreferencesShowerCaseLevel.edit()) {
                clear()
                apply()
            }
            with(sharedPreferencesTimeUntilExam.edit()) {
                clear()
                apply()
            }

            AppDatabase.DatabaseManager.getDatabase(context).clearAllTables()


            // The callback runs on the IO thread after the database is cleared, so it must not
            // touch UI directly.
            if (lastThingToDo != null) {
                lastThingToDo()
            }

            // The cast throws ClassCastException if the caller passed a non-Activity context such
            // as the application context. finishAffinity ends this activity and those below it in
            // the task that share its affinity.
            withContext(Dispatchers.Main) {
                (context as Activity).finishAffinity()
                // Close all activities.
            }

        }
        // The toast is shown on the calling thread as soon as the coroutine is launched, before
        // any clearing has finished.
        Toast.makeText(
            context,
            UiText.StringRes(R.string.log_out).asString(context),
            Toast.LENGTH_SHORT
        ).show()
    }

    fun getSoundEffectsEnable(context: Context): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(SettingsPreferences.settingPreferencesKey, Context.MODE_PRIVATE)
        // The default state is true, and the getBoolean fallback is also true, so sound effects
        // count as enabled until the user turns them off.
        return if (sharedPreferences.contains("isSoundEffectsEnable")) {
            isSoundEffect.value =
                sharedPreferences.getBoolean("isSoundEffectsEnable", true)
            isSoundEffect.value
        } else {
            isSoundEffect.value
        }
    }

    /**
     * This literal key must match the one read in getSoundEffectsEnable.
     */
    fun changeSoundEffectEnableValue(context: Context, newValueSoundEffects: Boolean) {
        val sharedPreferences =
            context.getSharedPreferences(SettingsPreferences.settingPreferencesKey, Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putBoolean("isSoundEffectsEnable", newValueSoundEffects)
            apply()
        }
        isSoundEffect.value = newValueSoundEffects
    }

    /**
     * This applies the language whose title currentLanguage holds. Example: if currentLanguage
     * holds the French title, the French code goes to viewModelChangeLanguage, and any other
     * title, or an empty string, leads to no call.
     */
    fun changeLanguage(context: Context) {
        if (currentLanguage.value == SupportedLanguages.FRENCH.title) {
            viewModelChangeLanguage(context, SupportedLanguages.FRENCH.code)
        } else if (currentLanguage.value == SupportedLanguages.ENGLISH.title) {
            viewModelChangeLanguage(context, SupportedLanguages.ENGLISH.code)
        }
    }
}
