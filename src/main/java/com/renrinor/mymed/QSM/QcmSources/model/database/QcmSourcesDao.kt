/*
 * Declares single and bulk inserts, update and delete of QcmSources rows, and their lookup by a
 * year string.
 */
package com.renrinor.mymed.QSM.QcmSources.model.database

interface QcmSourcesDao {
    suspend fun addSource(qcmSources: QcmSources)

    fun addSources(list: List<QcmSources>)

    suspend fun deleteSource(qcmSources: QcmSources)

    suspend fun getSourcesForYear(year: String): List<QcmSources>

    suspend fun updateSource(qcmSources: QcmSources)
}
