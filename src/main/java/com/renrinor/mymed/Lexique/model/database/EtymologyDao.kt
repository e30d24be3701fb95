/*
 * Declares suspend reads, one insert and a text search over Etymology rows.
 */
package com.renrinor.mymed.Lexique.model.database

interface EtymologyDao {
    suspend fun getAllEtymologyItem(): List<Etymology>
    suspend fun insertEtymologyItem(item: Etymology)
    suspend fun searchEtymology(query: String): List<Etymology>
}
