package com.renrinor.mymed.Drives.model.database;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method takes a Continuation and returns Object, which is the Java shape of a Kotlin
 * suspend function.
 */
public interface DrivesDao {
    Object addDriveToList(DrivesTable drivesTable, Continuation<? super Unit> continuation);

    Object deleteDrive(DrivesTable drivesTable, Continuation<? super Unit> continuation);

    /**
     * Removes all drives whose idDriveFolder matches. A folder with no drives is not an error.
     */
    Object deleteDrivesByFolderId(int folderId, Continuation<? super Unit> continuation);

    Object getAllDrives(Continuation<? super List<DrivesTable>> continuation);

    Object getAllDrivesInFolder(int folderId, Continuation<? super List<DrivesTable>> continuation);
}
