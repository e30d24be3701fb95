/*
 * Serializable wrapper whose drives property carries a list of driveServer records.
 */
package com.renrinor.mymed.Drives.model

import kotlinx.serialization.Serializable

@Serializable
data class listDrivesServer(
    val drives: List<driveServer>
)
