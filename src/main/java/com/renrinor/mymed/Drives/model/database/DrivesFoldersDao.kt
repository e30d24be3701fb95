package com.renrinor.mymed.Drives.model.database

/**
 * addDriveToList, deleteDrive and getAllDrives here all work on DrivesFolders rows.
 */
interface DrivesFoldersDao {
    suspend fun addDriveToList(drivesFolders: DrivesFolders)

    /**
     * Deletes the folder row by key only. Drives that point at this folder are not removed by this
     * call.
     */
    suspend fun deleteById(driveFolderId: Int)

    suspend fun deleteDrive(drivesFolders: DrivesFolders)

    suspend fun getAllDrives(): List<DrivesFolders>
}
