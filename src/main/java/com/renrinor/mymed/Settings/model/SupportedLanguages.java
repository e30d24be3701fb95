/*
 * Lists the two supported app languages, each pairing a title shown to the user with a short
 * language code, and offers them as a fixed EnumEntries list.
 */
package com.renrinor.mymed.Settings.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SupportedLanguages {
    /**
     * Each constant takes the title first, then the code, so ENGLISH gives getTitle() "English"
     * and getCode() "en".
     */
    ENGLISH("English","en"),
    FRENCH("Français","fr");

    private final String title;
    private final String code;
    /**
     * Created once from values(), so getEntries returns the constants in declaration order:
     * ENGLISH, then FRENCH.
     */
    private static final EnumEntries<SupportedLanguages> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private SupportedLanguages(String title,String code) {
        this.title = title;
        this.code = code;
    }

    public static EnumEntries<SupportedLanguages> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return code;
    }

    public final String getTitle() {
        return title;
    }
}
