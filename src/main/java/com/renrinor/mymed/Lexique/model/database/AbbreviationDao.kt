package com.renrinor.mymed.Lexique.model.database

/**
 * Room data access for abbreviations; each method takes a Continuation and completes through it.
 */
interface AbbreviationDao {
    suspend fun getAllAbbreviationItem(): List<Abbreviation>
    suspend fun insertAbbreviationItem(item: Abbreviation)
    suspend fun searchAbbreviation(query: String): List<Abbreviation>
}
