/*
 * Casts its single argument to h_2, passes it to androidProgrammeDeveloperArgument and returns
 * that call's result unchanged.
 */
package com.renrinor.mymed.Lexique.presentation;

import m2.h_2;

import A6.l_2;

public final class LexiqueLine2ArgumentAction implements l_2 {



    @Override
    public final Object invoke(Object obj) {
        h_2 argumentBuilder = (h_2) obj;
        return LexiqueMedecalKt.androidProgrammeDeveloperArgument(argumentBuilder);
    }
}
