package com.renrinor.mymed.Statistiques.http

import android.content.Context

object StatistiquesController {

    // Récupérer la valeur de questionsNumber depuis les préférences partagées
    fun getQuestionsNumber(context: Context):Int?{
        // File and key names must match those used in setQuestionsNumber.
        val sharedPreferences = context.getSharedPreferences(StatistiquesDefaults.preferencesName, Context.MODE_PRIVATE)
        val questionsNumber = sharedPreferences.getInt(StatistiquesDefaults.questionsNumber, 0)
        // Zero doubles as "not stored", so a saved count of 0 reads back as null.
        return if(questionsNumber==0) null else questionsNumber
    }

    // Sauvegarder la valeur de questionsNumber dans les préférences partagées
    fun setQuestionsNumber(context: Context, questionsNumber: Int) {
        // SharedPreferences pour stocker des données clé-valeur simples
        val sharedPreferences = context.getSharedPreferences(StatistiquesDefaults.preferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // Sauvegarder questionsNumber sous la clé "questionsNumber"
        editor.putInt(StatistiquesDefaults.questionsNumber, questionsNumber)
        // Readers of the same preferences see the new value at once; only the disk write is
        // deferred.
        editor.apply()  // Applique les changements de manière asynchrone
    }
}
