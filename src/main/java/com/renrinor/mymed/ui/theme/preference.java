/*
 * Holds a preference name and a key as constants on a singleton with a private constructor;
 * $stable is the constant 0.
 */
package com.renrinor.mymed.ui.theme;

public final class preference {
    public static final int $stable = 0;
    public static final preference INSTANCE = new preference();
    public static final String THEME_PREFERENCES = "Theme";
    public static final String darkModeKey = "isDarkMode";

    private preference() {
    }
}
