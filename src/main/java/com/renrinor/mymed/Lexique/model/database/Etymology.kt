package com.renrinor.mymed.Lexique.model.database

/**
 * Omitted arguments produce the default strings, never null; null only when passed explicitly.
 */
data class Etymology(
    val id: Long = 0,

    val EXEMPLE: String? = "no example until now",
    val MOT: String? = "now word here",
    val SIGNIFICATION: String? = "no meaning yet "
)
