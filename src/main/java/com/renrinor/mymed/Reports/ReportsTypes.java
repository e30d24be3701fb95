/*
 * Enumerates the report categories, each with a display string, and exposes them as an EnumEntries
 * list built once.
 */
package com.renrinor.mymed.Reports;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ReportsTypes {
    BOOKS("Books"),
    DRIVES("Drives"),
    RESUMES("Resumes"),
    QUESTION("Question");

    private final String value;

    /**
     * Built once at class initialization from values(), so getEntries returns the same list on
     * each call, in declaration order: BOOKS, DRIVES, RESUMES, QUESTION.
     */
    private static final EnumEntries<ReportsTypes> $ENTRIES = EnumEntriesKt.enumEntries(values());

    ReportsTypes(String stringValue) {
        this.value = stringValue;
    }

    public static EnumEntries<ReportsTypes> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
