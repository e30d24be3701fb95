package com.renrinor.mymed.Tools;

import A6.a_2;

import android.content.Context;

import m2.I_2;

public final class MoreChoseToolAction implements a_2 {
    public final boolean $hasAccess;
    public final a_2 $onClick;
    /**
     * Despite its name, this field holds the Context, the constructor's last argument. The field
     * above it holds the I_2 value.
     */
    public final Context $raw$hasAccess;
    public final I_2 $raw$onClick;
    public final String $title;

    public MoreChoseToolAction(boolean hasAccess, a_2 onClick, String str, I_2 rawOnClick, Context context) {
        this.$hasAccess = hasAccess;
        this.$onClick = onClick;
        this.$title = str;
        this.$raw$onClick = rawOnClick;
        this.$raw$hasAccess = context;
    }

    @Override // A6.a_2
    public final Object invoke() {
        I_2 rawOnClick = this.$raw$onClick;
        Context context = this.$raw$hasAccess;
        // Forwards all five captured values unchanged, in constructor order.
        return com.renrinor.mymed.Tools.MoreChoseToolKt.onModelItemClick(this.$hasAccess, this.$onClick, this.$title, rawOnClick, context);
    }
}
