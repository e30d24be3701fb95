package com.renrinor.mymed.Drives.model.database

/**
 * Room data access for the drives stored in each folder.
 */
interface DrivesDao {
    suspend fun addDriveToList(drivesTable: DrivesTable)

    suspend fun deleteDrive(drivesTable: DrivesTable)

    /**
     * Removes all drives whose idDriveFolder matches. A folder with no drives is not an error.
     */
    suspend fun deleteDrivesByFolderId(folderId: Int)

    suspend fun getAllDrives(): List<DrivesTable>

    suspend fun getAllDrivesInFolder(folderId: Int): List<DrivesTable>
}
