package com.renrinor.mymed.Lexique.model.database

/**
 * Room data access for abbreviations, with search on MOT.
 */
interface AbbreviationDao {
    suspend fun getAllAbbreviationItem(): List<Abbreviation>
    suspend fun insertAbbreviationItem(item: Abbreviation)
    suspend fun searchAbbreviation(query: String): List<Abbreviation>
}
