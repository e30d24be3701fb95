package com.renrinor.mymed.Drives.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Only updates cascade. With no onDelete rule, deleting a folder that still has drives breaks the
 * foreign key, and the indexed child column avoids full scans on these checks.
 */
@Entity(
    tableName = "drivesTable",
    foreignKeys = [
        ForeignKey(
            entity = DrivesFolders::class,
            parentColumns = ["driveFolderId"],
            childColumns = ["drive_folder_id"],
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * Every drive must point at an existing folder row, and driveUrl is stored with BLOB affinity
 * despite being a String.
 */
data class DrivesTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "drive_folder_id", index = true)
    val idDriveFolder: Int, // id folder where table drive belongs to

    @ColumnInfo(name = "drive_name")
    val driveName: String? = "no name given",

    @ColumnInfo(name = "drive_url", typeAffinity = ColumnInfo.BLOB)
    val driveUrl: String? = "url",

    @ColumnInfo(name = "drive_icon_id")
    val driveIconId: Int? = 0,

    @ColumnInfo(name = "is_user_create_it")
    val isUserCreateIt: Boolean? = false
)
