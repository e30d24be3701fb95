/*
 * Carries an icon, a name, a rotations count and a changed value into a two-argument callback,
 * which forwards them plus both invoke arguments to SplashScreenUI2.
 */
package com.renrinor.mymed.SplachScreen;

public final class SplashScreenContent implements A6.p_2 {
    public final int $$changed;
    public final int $icon;
    public final String $name;
    public final int $rotations;

    public SplashScreenContent(int i, String str, int i2, int i3) {
        this.$icon = i;
        this.$rotations = i2;
        this.$name = str;
        this.$$changed = i3;
    }

    @Override // A6.p_2
    public final Object invoke(Object obj, Object obj2) {
        T.j_2 composerScope = (T.j_2) obj;
        int intValue = (Integer) obj2;
        // The argument order here is icon, rotations, name, changed, unlike the constructor's
        // order of icon, name, rotations, changed.
        return com.renrinor.mymed.SplachScreen.SplachScreenKt.SplashScreenUI2(this.$icon, this.$rotations, this.$name, this.$$changed, composerScope, intValue);
    }
}
