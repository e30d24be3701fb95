/*
 * Room entity for a question source that can also be serialized; the unique index rejects a second
 * source with the same name, and ids are generated on insert.
 */
package com.renrinor.mymed.QSM.QcmSources.model.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(indices = [Index(value = ["name"], unique = true)])
data class QcmSources(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val name: String,
    val created_at: String? = null,
    val updated_at: String? = null,
    val available_for_years: String?=null,

    )
