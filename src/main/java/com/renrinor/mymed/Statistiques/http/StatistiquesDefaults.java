package com.renrinor.mymed.Statistiques.http;

/**
 * StatistiquesDefaults
 *
 * default values used by the statistics feature.
 **/
public final class StatistiquesDefaults {
    public static final int $stable = 0;
    /**
     * Constants shared by the statistics feature. The key's value is questionsNumber, plural, even
     * though the field is questionNumber.
     */
    public static final java.lang.String preferencesName = "StatistiquesPreferences";
    public static final java.lang.String questionNumber = "questionsNumber";
    public static final com.renrinor.mymed.Statistiques.http.StatistiquesDefaults INSTANCE;

    static {
        INSTANCE = new com.renrinor.mymed.Statistiques.http.StatistiquesDefaults();
    }

    private StatistiquesDefaults() {
    }
}
