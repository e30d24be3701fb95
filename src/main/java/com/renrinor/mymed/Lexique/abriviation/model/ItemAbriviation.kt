/*
 * Holds one abbreviation entry with three text fields, each defaulting to null.
 */
package com.renrinor.mymed.Lexique.abriviation.model

data class ItemAbriviation(
    val ANGLAIS: String? = null,
    val FRANCAIS: String? = null,
    val MOT: String? = null
)
