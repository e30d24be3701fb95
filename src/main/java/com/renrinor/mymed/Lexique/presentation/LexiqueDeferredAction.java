/*
 * Holds four strings and a navController so that navigation to the expanded word view can run
 * later, when invoke is called with no arguments, and forwards them all to navigateToWordExpand.
 */
package com.renrinor.mymed.Lexique.presentation;

import A6.a_2;

import m2.I_2;

public final class LexiqueDeferredAction implements a_2 {
    public final String label;
    public final String description;
    public final String hint;
    public final String subtitle;
    public final I_2 source;

    public LexiqueDeferredAction(String label, String description, String hint, String subtitle, I_2 source) {
        this.label = label;
        this.description = description;
        this.hint = hint;
        this.subtitle = subtitle;
        this.source = source;
    }



    @Override
    public final Object invoke() {
        // The value stored as subtitle is passed fourth, read here as id, so callers must fill the
        // constructor in the order navigateToWordExpand expects.
        String id = this.subtitle;
        I_2 navController = this.source;
        return LexiqueMedecalKt.navigateToWordExpand(this.label, this.description, this.hint, id, navController);
    }
}
