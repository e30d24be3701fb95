/*
 * Holds one search result: an id, a type string and three text lines.
 */
package com.renrinor.mymed.Lexique.model

data class searchItem(
    val id: Long,
    val type: String,
    val line1: String,
    val line2: String,
    val line3: String,
)
