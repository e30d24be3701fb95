package com.renrinor.mymed.Drives.model.database;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * addDriveToList, deleteDrive and getAllDrives here all work on DrivesFolders rows.
 */
public interface DrivesFoldersDao {
    Object addDriveToList(DrivesFolders drivesFolders, Continuation<? super Unit> continuation);

    /**
     * Deletes the folder row by key only. Drives that point at this folder are not removed by this
     * call.
     */
    Object deleteById(int driveFolderId, Continuation<? super Unit> continuation);

    Object deleteDrive(DrivesFolders drivesFolders, Continuation<? super Unit> continuation);

    Object getAllDrives(Continuation<? super List<DrivesFolders>> continuation);
}
