/*
 * Three progress states in declared order (unstarted, ongoing, finished), with getEntries
 * returning them as a cached Kotlin EnumEntries list.
 */
package com.renrinor.mymed.Vip.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum StagesStates {
    UNSTARTED,
    ONGOING,
    FINISHED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StagesStates> getEntries() {
        return $ENTRIES;
    }
}
