/*
 * Builds, once per class load, a shared list of ten note-counter modules, each pairing a string
 * resource with a small number and three fresh state holders. The static initializer creates
 * INSTANCE first, then one structural-equality policy, then the list. getAnnualNoteModules returns
 * that same list to every caller, so values written into a module's holders are seen by all
 * readers for as long as the class stays loaded.
 */
package com.renrinor.mymed.Tools.NoteCounter.model;

import androidx.compose.runtime.SnapshotStateKt;

public final class NoteCounterDefault {

    /**
     * The sole instance; the constructor is private, so no other instance can be made from outside
     * the class.
     */
    public static final com.renrinor.mymed.Tools.NoteCounter.model.NoteCounterDefault INSTANCE;

    /**
     * Created in the static block and never reassigned here, so at run time it is the holders
     * inside its modules that change, not the reference.
     */
    public static final java.util.List<com.renrinor.mymed.Tools.NoteCounter.model.module> annualNoteModules;

    static {
        INSTANCE = new com.renrinor.mymed.Tools.NoteCounter.model.NoteCounterDefault();
        // One policy object is shared by all thirty holders, ten modules times three. Under
        // structural equality, writing a value equal to the current one does not count as a
        // change, so it does not trigger recomposition.
        androidx.compose.runtime.SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // Ten entries in fixed order. The first six pass 2 as the second argument and the last
        // four pass 1. Each entry builds its own three holders through mutableStateOf, starting at "",
        // false and "", so no two modules share state.
        annualNoteModules = kotlin.collections.CollectionsKt.listOf(new com.renrinor.mymed.Tools.NoteCounter.model.module[]{new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.R.string.anatomy), 2, SnapshotStateKt.mutableStateOf("", policy), SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE, policy), SnapshotStateKt.mutableStateOf("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.R.string.cytology), 2, SnapshotStateKt.mutableStateOf("", policy), SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE, policy), SnapshotStateKt.mutableStateOf("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.R.string.bio_chemistry), 2, SnapshotStateKt.mutableStateOf("", policy), SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE, policy), SnapshotStateKt.mutableStateOf("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.R.string.chime), 2, SnapshotStateKt.mutableStateOf("", policy), SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE, policy), SnapshotStateKt.mutableStateOf("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.R.string.bio_physique), 2, SnapshotStateKt.mutableStateOf("", policy), SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE, policy), SnapshotStateKt.mutableStateOf("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.R.string.bio_state_informatique), 2, SnapshotStateKt.mutableStateOf("", policy), SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE, policy), SnapshotStateKt.mutableStateOf("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.R.string.physiology), 1, SnapshotStateKt.mutableStateOf("", policy), SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE, policy), SnapshotStateKt.mutableStateOf("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.R.string.shh), 1, SnapshotStateKt.mutableStateOf("", policy), SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE, policy), SnapshotStateKt.mutableStateOf("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.R.string.embryology), 1, SnapshotStateKt.mutableStateOf("", policy), SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE, policy), SnapshotStateKt.mutableStateOf("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.R.string.histology), 1, SnapshotStateKt.mutableStateOf("", policy), SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE, policy), SnapshotStateKt.mutableStateOf("", policy))});
    }

    private NoteCounterDefault() {
    }

    /**
     * Returns the static list itself rather than a new list, so two callers see the same module
     * objects and the same holder values.
     */
    public final java.util.List<com.renrinor.mymed.Tools.NoteCounter.model.module> getAnnualNoteModules() {
        return annualNoteModules;
    }
}
