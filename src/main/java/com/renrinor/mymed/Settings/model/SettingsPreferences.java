package com.renrinor.mymed.Settings.model;

public final class SettingsPreferences {
    public static final int $stable = 0;

    public static final String settingPreferencesKey;

    public static final SettingsPreferences INSTANCE = new SettingsPreferences();

    /**
     * These are key names inside the settings store. Renaming one makes previously saved values
     * unreadable.
     */
    public static final String isCopyDriveWhenClikc = "copyDriveWhenClicked";

    public static final String isOneClickStyle = "oneClickQcmStyle";

    private SettingsPreferences() {
    }

    static {
        settingPreferencesKey = "settings";
    }

    public final String getSettingPreferencesKey() {
        return settingPreferencesKey;
    }
}
