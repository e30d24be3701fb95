/*
 * Writes and reads rows of the DrivesFolders table through Room, using the same pattern as the
 * drives DAO. Writes run as transactions through CoroutinesRoom.execute, and reads use a pooled
 * query with a CancellationSignal that is released once the cursor is mapped. Folders can be
 * added, deleted by id or by entity, and listed in full. The icon id and the user-created flag may
 * be null, but the folder name is bound with no null check.
 */
package com.renrinor.mymed.Drives.model.database;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DrivesFoldersDao_Impl implements DrivesFoldersDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<DrivesFolders> __deletionAdapterOfDrivesFolders;
    private final EntityInsertionAdapter<DrivesFolders> __insertionAdapterOfDrivesFolders;
    /**
     * Compiled once; deleteById acquires it on each call and releases it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public DrivesFoldersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDrivesFolders = new EntityInsertionAdapter<DrivesFolders>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, DrivesFolders drivesFolders) {
                statement.bindLong(1, drivesFolders.getDriveFolderId());
                // The name is bound with no null check, so inserting a folder with a null name
                // throws, since bindString rejects null.
                statement.bindString(2, drivesFolders.getDriveFolderName());
                if (drivesFolders.getDriveFolderIconId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, drivesFolders.getDriveFolderIconId().intValue());
                }
                // Maps null to NULL, true to 1 and false to 0, and getAllFolders reads any
                // non-zero value back as true.
                Integer userCreatedFlag = drivesFolders.isUserCreateIt() == null ? null : drivesFolders.isUserCreateIt().booleanValue() ? 1 : 0;
                if (userCreatedFlag == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, userCreatedFlag.intValue());
                }
            }

            @Override
            public String createQuery() {
                // nullif turns a driveFolderId of 0 into NULL, so SQLite picks the id when it is
                // an integer primary key. Any other id already present is overwritten through OR
                // REPLACE.
                return "INSERT OR REPLACE INTO `DrivesFolders` (`driveFolderId`,`driveFolderName`,`driveFolderIconId`,`isUserCreateIt`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.__deletionAdapterOfDrivesFolders = new EntityDeletionOrUpdateAdapter<DrivesFolders>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, DrivesFolders drivesFolders) {
                // Only the id is bound, so deleteFolder removes whichever row has that
                // driveFolderId, whatever the entity's other fields hold.
                statement.bindLong(1, drivesFolders.getDriveFolderId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `DrivesFolders` WHERE `driveFolderId` = ?";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM DrivesFolders WHERE driveFolderId = ? ";
            }
        };
    }

    /**
     * Empty because every column is handled with plain bind and get calls, with no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object addFolder(final DrivesFolders drivesFolders, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The insert counts as done only once setTransactionSuccessful runs, so a failure
                // inside insert lets endTransaction roll it back.
                DrivesFoldersDao_Impl.this.__db.beginTransaction();
                try {
                    DrivesFoldersDao_Impl.this.__insertionAdapterOfDrivesFolders.insert(drivesFolders);
                    DrivesFoldersDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DrivesFoldersDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final int driveFolderId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Release runs after endTransaction in the outer finally, so the statement is
                // handed back whether the delete commits or throws.
                SupportSQLiteStatement statement = DrivesFoldersDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                statement.bindLong(1, driveFolderId);
                try {
                    DrivesFoldersDao_Impl.this.__db.beginTransaction();
                    try {
                        // Like deleteFolder, this removes by driveFolderId but needs only the int.
                        // The statement names only DrivesFolders, and drives with this
                        // idDriveFolder can be removed with DrivesDao_Impl.deleteDrivesByFolderId.
                        statement.executeUpdateDelete();
                        DrivesFoldersDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        DrivesFoldersDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    DrivesFoldersDao_Impl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFolder(final DrivesFolders drivesFolders, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                DrivesFoldersDao_Impl.this.__db.beginTransaction();
                try {
                    DrivesFoldersDao_Impl.this.__deletionAdapterOfDrivesFolders.handle(drivesFolders);
                    DrivesFoldersDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DrivesFoldersDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllFolders(Continuation<? super List<DrivesFolders>> continuation) {
        // The query is acquired per call and released in the callable's finally, so each call to
        // getAllFolders uses a fresh one.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DrivesFolders ", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<DrivesFolders>>() {
            @Override
            public List<DrivesFolders> call() {
                Cursor cursor = DBUtil.query(DrivesFoldersDao_Impl.this.__db, query, false, null);
                ArrayList<DrivesFolders> arrayList;
                try {
                    // Columns are looked up by name, so a missing column throws
                    // IllegalArgumentException rather than reading the wrong field.
                    int indexOfDriveFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "driveFolderId");
                    int indexOfDriveFolderName = CursorUtil.getColumnIndexOrThrow(cursor, "driveFolderName");
                    int indexOfDriveFolderIconId = CursorUtil.getColumnIndexOrThrow(cursor, "driveFolderIconId");
                    int indexOfIsUserCreateIt = CursorUtil.getColumnIndexOrThrow(cursor, "isUserCreateIt");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int driveFolderId = cursor.getInt(indexOfDriveFolderId);
                        // Read with no isNull check, which matches the insert binding the name
                        // with no null check.
                        String driveFolderName = cursor.getString(indexOfDriveFolderName);
                        Integer driveFolderIconId = cursor.isNull(indexOfDriveFolderIconId) ? null : Integer.valueOf(cursor.getInt(indexOfDriveFolderIconId));
                        // A NULL flag stays null, a stored 0 becomes false, and any other value
                        // such as 1 becomes true.
                        Integer userCreatedFlag = cursor.isNull(indexOfIsUserCreateIt) ? null : Integer.valueOf(cursor.getInt(indexOfIsUserCreateIt));
                        arrayList2.add(new DrivesFolders(driveFolderId, driveFolderName, driveFolderIconId, userCreatedFlag == null ? null : Boolean.valueOf(userCreatedFlag.intValue() != 0)));
                    }
                    arrayList = arrayList2;
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released even when mapping throws, and an
                    // empty table returns an empty list.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
