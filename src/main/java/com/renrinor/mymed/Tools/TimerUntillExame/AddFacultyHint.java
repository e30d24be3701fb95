/*
 * Draws one text hint read from a string resource. The two-argument invoke unboxes the int through
 * Number, so any Number subtype is accepted, and then delegates to the typed invoke.
 */
package com.renrinor.mymed.Tools.TimerUntillExame;

import Q.i0_2;

import Y0.h_2;

final class AddFacultyHint implements A6.p_2 {
    public static final com.renrinor.mymed.Tools.TimerUntillExame.AddFacultyHint INSTANCE = new com.renrinor.mymed.Tools.TimerUntillExame.AddFacultyHint();

    public AddFacultyHint() {
    }

    @Override // A6.p_2
    public Object invoke(Object obj, Object obj2) {
        invoke((T.j_2) obj, ((Number) obj2).intValue());
        return n6.D_2.a;
    }

    /**
     * With i = 2 the masked value is 2, so the group is skipped when composerScope.t() is true.
     * With i = 3 the masked value is 3, so the check fails and the text is always drawn.
     */
    public final void invoke(T.j_2 composerScope, int i) {
        // Nothing changed: let the composer skip this group.
        if ((i & 11) == 2 && composerScope.t()) {
            composerScope.w();
            return;
        }
        int textRes = com.renrinor.mymed.AppResources.string.if_you_wanna_add_you_faculty_tell_us_on_our_pages;
        java.lang.String s = J0.e_2.s(composerScope, textRes);
        Q.T5_2.b(s, androidx.compose.foundation.layout.f_2.a, ((i0_2) composerScope.r(Q.j0_2.a_5)).j, 0L, null, null, null, 0L, null, new h_2(3), 0L, 0, false, 0, 0, null, null, composerScope, 48, 0, 130552);
    }
}
