package com.renrinor.mymed.Tools.NoteCounter.model;

import K.Z0_2;

public final class NoteCounterDefault {

    public static final com.renrinor.mymed.Tools.NoteCounter.model.NoteCounterDefault INSTANCE;

    /**
     * One list for the whole process. getAnnualNoteModules always returns this same instance, so
     * anything written into a module stays visible to every reader until the process ends.
     */
    private static final java.util.List<com.renrinor.mymed.Tools.NoteCounter.model.module> annualNoteModules;
    public static final int $stable = 8;

    static {
        INSTANCE = new com.renrinor.mymed.Tools.NoteCounter.model.NoteCounterDefault();
        T.s1_2 policy = T.s1_2.a;
        // Ten entries in fixed order. The first six pass 2 as the second argument and the last
        // four pass 1. Each entry builds its own three holders through Z0_2.j, starting at "",
        // false and "", so no two modules share state.
        annualNoteModules = o6.o_2.t(new com.renrinor.mymed.Tools.NoteCounter.model.module[]{new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.AppResources.string.anatomy), 2, Z0_2.j("", policy), Z0_2.j(java.lang.Boolean.FALSE, policy), Z0_2.j("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.AppResources.string.cytology), 2, Z0_2.j("", policy), Z0_2.j(java.lang.Boolean.FALSE, policy), Z0_2.j("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.AppResources.string.bio_chemistry), 2, Z0_2.j("", policy), Z0_2.j(java.lang.Boolean.FALSE, policy), Z0_2.j("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.AppResources.string.chime), 2, Z0_2.j("", policy), Z0_2.j(java.lang.Boolean.FALSE, policy), Z0_2.j("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.AppResources.string.bio_physique), 2, Z0_2.j("", policy), Z0_2.j(java.lang.Boolean.FALSE, policy), Z0_2.j("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.AppResources.string.bio_state_informatique), 2, Z0_2.j("", policy), Z0_2.j(java.lang.Boolean.FALSE, policy), Z0_2.j("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.AppResources.string.physiology), 1, Z0_2.j("", policy), Z0_2.j(java.lang.Boolean.FALSE, policy), Z0_2.j("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.AppResources.string.shh), 1, Z0_2.j("", policy), Z0_2.j(java.lang.Boolean.FALSE, policy), Z0_2.j("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.AppResources.string.embryology), 1, Z0_2.j("", policy), Z0_2.j(java.lang.Boolean.FALSE, policy), Z0_2.j("", policy)), new com.renrinor.mymed.Tools.NoteCounter.model.module(new com.renrinor.mymed.Core.UiText.StringRes(com.renrinor.mymed.AppResources.string.histology), 1, Z0_2.j("", policy), Z0_2.j(java.lang.Boolean.FALSE, policy), Z0_2.j("", policy))});
    }

    private NoteCounterDefault() {
    }

    public final java.util.List<com.renrinor.mymed.Tools.NoteCounter.model.module> getAnnualNoteModules() {
        return annualNoteModules;
    }
}
