package com.renrinor.mymed.Lexique.model.database

/**
 * id defaults to 0; omitted text fields get the default strings, not null.
 */
data class Abbreviation(
    val id: Long = 0,
    val ANGLAIS: String? = "Android Developer",
    val FRANCAIS: String? = "Developer Android",
    val MOT: String? = "A.D"
)
