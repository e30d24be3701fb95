package com.renrinor.mymed.Drives.model.database

/**
 * Every method takes a Continuation and returns Object, which is the Java shape of a Kotlin
 * suspend function.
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
