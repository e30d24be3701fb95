/*
 * Holds two String constants, showerCase and showerCaseLevel; the private constructor makes
 * INSTANCE the only instance.
 */
package com.renrinor.mymed.QSM.Quiz;

public final class Quize {
    public static final String showerCasePrefKey = "showerCase";
    public static final String showerCaseLevelKey = "showerCaseLevel";
    public static final Quize INSTANCE = new Quize();

    private Quize() { }

}
