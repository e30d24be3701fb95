package com.renrinor.mymed.Drives.model.database

/**
 * Room data access for the drive folders (DrivesFolders rows).
 */
interface DrivesFoldersDao {
    suspend fun addFolder(drivesFolders: DrivesFolders)

    /**
     * Deletes the folder row by key only. Drives that point at this folder are not removed by this
     * call.
     */
    suspend fun deleteById(driveFolderId: Int)

    suspend fun deleteFolder(drivesFolders: DrivesFolders)

    suspend fun getAllFolders(): List<DrivesFolders>
}
