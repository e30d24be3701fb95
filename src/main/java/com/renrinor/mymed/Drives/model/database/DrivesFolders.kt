package com.renrinor.mymed.Drives.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table name is the class name. A driveFolderId of 0 lets Room assign one, and DrivesTable's
 * foreign key refers to this column by that name.
 */
@Entity
data class DrivesFolders(
     @PrimaryKey(autoGenerate = true)
     val driveFolderId: Int,
     @ColumnInfo(name = "drive_folder_name")
     val driveFolderName: String,
     @ColumnInfo(name = "drive_folder_icon_id")
     val driveFolderIconId: Int? = 0,

    @ColumnInfo(name = "is_user_create_it")
    val isUserCreateIt: Boolean? = false
)
