/*
 * Builds one b6_2 value in a static initializer from an H_2 text style that uses the nunito font
 * resource, and returns it from getTypography.
 */
package com.renrinor.mymed.ui.theme;

import E0.E_2;

import L6.Z0_2;

import N0.H_2;

import Q.b6_2;

import S0.o_2;
import S0.p_2;
import S0.y_2;

import com.renrinor.mymed.R;

public final class TypeKt {
    private static final b6_2 Typography;

    static {
        p_2 fontFamily = Z0_2.d(o_2.a(R.font.nunito));
        y_2 fontStyle = y_2.i;
        // The numbers 16, 24 and 0.5 are converted through E_2.g and E_2.f into long values before
        // they reach H_2.
        long fontSize = E_2.g(16);
        long lineHeight = E_2.g(24);
        long letterSpacing = E_2.f(0.5);
        H_2 defaultTextStyle = new H_2(0L, fontSize, fontStyle, fontFamily, letterSpacing, 0, lineHeight, 16645977);
        Typography = new b6_2(defaultTextStyle, 32255);
    }

    public static final b6_2 getTypography() {
        return Typography;
    }
}
