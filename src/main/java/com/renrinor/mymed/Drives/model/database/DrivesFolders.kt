package com.renrinor.mymed.Drives.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table name is the class name. A driveFolderId of 0 lets Room assign one, and DrivesTable's
 * idDriveFolder holds this value.
 */
@Entity
data class DrivesFolders(
     @PrimaryKey(autoGenerate = true)
     val driveFolderId: Int,
     val driveFolderName: String,
     val driveFolderIconId: Int? = 0,

    val isUserCreateIt: Boolean? = false
)
