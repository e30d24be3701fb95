package com.renrinor.mymed.Tools.TimerUntillExame;

public final class TimerUiContent implements A6.p_2 {
    public final String $button;
    public final int $description;
    public final String $name;
    public final String $title;

    /**
     * The constructor takes title, description, name, button, but invoke passes title, name,
     * button, description, so the order differs between the two.
     */
    public TimerUiContent(java.lang.String str, int i, java.lang.String str2, java.lang.String str3) {
        this.$title = str;
        this.$name = str2;
        this.$button = str3;
        this.$description = i;
    }

    @Override // A6.p_2
    public final Object invoke(Object obj, Object obj2) {
        T.j_2 composerScope = (T.j_2) obj;
        int intValue = (Integer) obj2;
        return com.renrinor.mymed.Tools.TimerUntillExame.TimerUiKt.TimerItemUiContent(this.$title, this.$name, this.$button, this.$description, composerScope, intValue);
    }
}
