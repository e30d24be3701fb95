package com.renrinor.mymed.Tools.TimerUntillExame;

public final class TimerUiContent implements A6.p_2 {
    public final String $timeUntil;
    public final int $changed;
    public final String $date;
    public final String $location;

    /**
     * The constructor takes location, changed, date, timeUntil, but invoke passes location, date,
     * timeUntil, changed, so the order differs between the two.
     */
    public TimerUiContent(java.lang.String location, int changed, java.lang.String date, java.lang.String timeUntil) {
        this.$location = location;
        this.$date = date;
        this.$timeUntil = timeUntil;
        this.$changed = changed;
    }

    @Override // A6.p_2
    public final Object invoke(Object obj, Object obj2) {
        T.j_2 composerScope = (T.j_2) obj;
        int intValue = (Integer) obj2;
        return com.renrinor.mymed.Tools.TimerUntillExame.TimerUiKt.TimerItemUiContent(this.$location, this.$date, this.$timeUntil, this.$changed, composerScope, intValue);
    }
}
