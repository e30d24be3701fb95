package com.renrinor.mymed.Drives.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The table is Drives, as AppDatabase_Impl creates it: no foreign key to DrivesFolders and no
 * index, so deleting a folder leaves its drives until deleteDrivesByFolderId removes them.
 */
@Entity(
    tableName = "Drives"
)
/**
 * idDriveFolder names the folder a drive belongs to, with DEFAULT 0; driveUrl is TEXT.
 */
data class DrivesTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(defaultValue = "0")
    val idDriveFolder: Int, // id folder where table drive belongs to

    val driveName: String? = "no name given",

    val driveUrl: String? = "url",

    val driveIconId: Int? = 0,

    val isUserCreateIt: Boolean? = false
)
