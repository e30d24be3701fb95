package com.renrinor.mymed.Lexique.model.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Omitted arguments produce the default strings, never null; null only when passed explicitly.
 */
@Entity
data class Etymology(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val EXEMPLE: String? = "no example until now",
    val MOT: String? = "now word here",
    val SIGNIFICATION: String? = "no meaning yet "
)
