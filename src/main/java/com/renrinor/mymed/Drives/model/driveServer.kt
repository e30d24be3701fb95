package com.renrinor.mymed.Drives.model

import kotlinx.serialization.Serializable

/**
 * Property names match the JSON keys as written, and with no defaults a missing key fails
 * decoding.
 */
@Serializable
data class driveServer(
    val user_uid: String, // user uid for the drive
    val drive_name: String,
    val drive_url: String,
    val drive_tag: String
)
