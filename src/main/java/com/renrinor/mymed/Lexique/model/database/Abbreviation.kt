/*
 * Defines a Room table row for abbreviations; the id default of 0 lets Room generate the key on
 * insert.
 */
package com.renrinor.mymed.Lexique.model.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Abbreviation(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val ANGLAIS: String? = "Android Developer",
    val FRANCAIS: String? = "Developer Android",
    val MOT: String? = "A.D"
)
