/*
 * A kotlinx.serialization drive record whose snake_case property names serve directly as the JSON
 * keys.
 */
package com.renrinor.mymed.Drives.model

import kotlinx.serialization.Serializable

@Serializable
data class DriveServerDownload(
    val id: Int,
    val user_uid: String?,
    val drive_name: String,
    val drive_url: String,
    val state: String,
    val created_at: String,
    val updated_at: String,
    val tags: String
)
