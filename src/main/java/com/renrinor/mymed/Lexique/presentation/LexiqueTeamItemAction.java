/*
 * A two-argument re-render action keyed by kind. Kind 0 calls recomposeTap, and any other kind
 * calls OurTeamMainKt.recomposeOurTeamMain. Each call gets the stored index, the composer argument
 * and the changed Integer.
 */
package com.renrinor.mymed.Lexique.presentation;

import T.j_2;

import com.renrinor.mymed.Team.OurTeamMainKt;

import A6.p_2;

public final class LexiqueTeamItemAction implements p_2 {
    public final int kind;
    public final int index;

    public LexiqueTeamItemAction(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }



    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        j_2 composer = (j_2) p1;
        // A null or non-Integer second argument throws here, before either call runs.
        int changed = (Integer) p2;
        switch (kind) {
            case 0:
                return LexiqueMedecalKt.recomposeTap(this.index, composer, changed);
            default:
                return OurTeamMainKt.recomposeOurTeamMain(this.index, composer, changed);
        }
    }
}
