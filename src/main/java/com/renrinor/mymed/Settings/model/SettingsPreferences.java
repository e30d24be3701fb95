/*
 * Singleton holder of preference key strings: the settings store name and the keys for the
 * copy-drive-on-click and one-click QCM style options.
 */
package com.renrinor.mymed.Settings.model;

public final class SettingsPreferences {
    /**
     * Names the settings preference store, while the two keys below name entries inside it.
     */
    public static final String settingPreferencesKey = "settings";

    public static final SettingsPreferences INSTANCE = new SettingsPreferences();

    public static final String isCopyDriveWhenClicked = "copyDriveWhenClicked";

    public static final String isOneClickStyle = "oneClickQcmStyle";

    private SettingsPreferences() {
    }
}
