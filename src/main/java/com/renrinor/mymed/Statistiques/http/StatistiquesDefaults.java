package com.renrinor.mymed.Statistiques.http;

/**
 * StatistiquesDefaults
 *
 * default values used by the statistics feature.
 **/
public final class StatistiquesDefaults {
    /**
     * Constants shared by the statistics feature: the preference file and the key of the question count.
     */
    public static final String preferencesName = "StatistiquesPreferences";
    public static final String questionsNumber = "questionsNumber";
    public static final StatistiquesDefaults INSTANCE = new StatistiquesDefaults();

    private StatistiquesDefaults() {
    }
}
