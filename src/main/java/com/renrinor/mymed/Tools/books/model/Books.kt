/*
 * Models a book as both a JSON-decodable record and a Room table row keyed by id. JSON may omit
 * only the three fields that default to null.
 */
package com.renrinor.mymed.Tools.books.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class Books(
    @PrimaryKey
    val id: Int,
    val book_name: String?,
    val book_url: String?,
    val book_image_url: String?,
    val book_module: String?,
    val created_at: String? = null,
    val updated_at: String? = null,
    val available_for_years: String? = null
)
