/*
 * Writes and reads rows of the Drives table through Room. Each public method wraps its work in a
 * Callable and hands it to CoroutinesRoom.execute, which suspends the caller until the result is
 * ready. Writes pass true so they run as transactions, while reads pass false with a fresh
 * CancellationSignal. The insert and delete adapters and the shared delete statement are built
 * once in the constructor and reused. Each read acquires a pooled query, maps the cursor to
 * DrivesTable objects and then releases the query. Nullable columns keep null, and the
 * user-created flag is stored as 1, 0 or NULL.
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

public final class DrivesDao_Impl implements DrivesDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<DrivesTable> __deletionAdapterOfDrivesTable;
    private final EntityInsertionAdapter<DrivesTable> __insertionAdapterOfDrivesTable;
    /**
     * Compiled once and reused across calls: acquire hands out the statement and release returns
     * it, so every use must pair the two.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteDrivesByFolderId;

    public DrivesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Fills the six placeholders in column order: id, idDriveFolder, driveName, driveUrl,
        // driveIconId, isUserCreateIt.
        this.__insertionAdapterOfDrivesTable = new EntityInsertionAdapter<DrivesTable>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, DrivesTable drivesTable) {
                statement.bindLong(1, drivesTable.getId());
                statement.bindLong(2, drivesTable.getIdDriveFolder());
                // A null name, URL or icon id is bound as NULL because bindString does not accept
                // null, and intValue on a null Integer would throw.
                if (drivesTable.getDriveName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, drivesTable.getDriveName());
                }
                if (drivesTable.getDriveUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, drivesTable.getDriveUrl());
                }
                if (drivesTable.getDriveIconId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, drivesTable.getDriveIconId().intValue());
                }
                // The flag has three states: null stays null, true becomes 1 and false becomes 0,
                // and the reads below turn any non-zero value back into true.
                Integer userCreatedFlag = drivesTable.isUserCreateIt() == null ? null : drivesTable.isUserCreateIt().booleanValue() ? 1 : 0;
                if (userCreatedFlag == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, userCreatedFlag.intValue());
                }
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite picks a new id when id is an
                // integer primary key. An id that is already present replaces its row through OR
                // REPLACE. For example, inserting with id 0 twice gives two rows, while inserting
                // with id 5 twice leaves one.
                return "INSERT OR REPLACE INTO `Drives` (`id`,`idDriveFolder`,`driveName`,`driveUrl`,`driveIconId`,`isUserCreateIt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Binds only the id, so any DrivesTable carrying the right id removes that row whatever
        // its other fields hold.
        this.__deletionAdapterOfDrivesTable = new EntityDeletionOrUpdateAdapter<DrivesTable>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, DrivesTable drivesTable) {
                statement.bindLong(1, drivesTable.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Drives` WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteDrivesByFolderId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Drives WHERE idDriveFolder = ?  ";
            }
        };
    }

    /**
     * Empty because every column here is read and bound with plain cursor and statement calls,
     * with no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object addDriveToList(final DrivesTable drivesTable, Continuation<? super Unit> continuation) {
        // Besides the transaction flag, the callable opens its own transaction and marks it
        // successful only after insert returns, so an exception leaves endTransaction to roll the
        // insert back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                DrivesDao_Impl.this.__db.beginTransaction();
                try {
                    DrivesDao_Impl.this.__insertionAdapterOfDrivesTable.insert(drivesTable);
                    DrivesDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DrivesDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteDrive(final DrivesTable drivesTable, Continuation<? super Unit> continuation) {
        // An id with no matching row deletes nothing and still completes with Unit, and the row
        // count from handle is not returned.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                DrivesDao_Impl.this.__db.beginTransaction();
                try {
                    DrivesDao_Impl.this.__deletionAdapterOfDrivesTable.handle(drivesTable);
                    DrivesDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DrivesDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteDrivesByFolderId(final int folderId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Release sits in the outer finally, after endTransaction, so the shared statement
                // goes back for reuse whether the delete commits or throws.
                SupportSQLiteStatement statement = DrivesDao_Impl.this.__preparedStmtOfDeleteDrivesByFolderId.acquire();
                statement.bindLong(1, folderId);
                try {
                    DrivesDao_Impl.this.__db.beginTransaction();
                    try {
                        // Removes every drive with this idDriveFolder. A folder with no drives
                        // removes zero rows and still succeeds.
                        statement.executeUpdateDelete();
                        DrivesDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        DrivesDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    DrivesDao_Impl.this.__preparedStmtOfDeleteDrivesByFolderId.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllDrives(Continuation<? super List<DrivesTable>> continuation) {
        // Acquired before execute and released in the callable's finally, so this query object is
        // good for one run only.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Drives ", 0);
        // The false flag runs a plain read without a transaction, and the new CancellationSignal
        // lets cancelling the coroutine stop the query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<DrivesTable>>() {
            @Override
            public List<DrivesTable> call() {
                Cursor cursor = DBUtil.query(DrivesDao_Impl.this.__db, query, false, null);
                ArrayList<DrivesTable> arrayList;
                try {
                    // Columns are looked up by name, so the order of SELECT * does not matter, and
                    // a missing column throws IllegalArgumentException.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfIdDriveFolder = CursorUtil.getColumnIndexOrThrow(cursor, "idDriveFolder");
                    int indexOfDriveName = CursorUtil.getColumnIndexOrThrow(cursor, "driveName");
                    int indexOfDriveUrl = CursorUtil.getColumnIndexOrThrow(cursor, "driveUrl");
                    int indexOfDriveIconId = CursorUtil.getColumnIndexOrThrow(cursor, "driveIconId");
                    int indexOfIsUserCreateIt = CursorUtil.getColumnIndexOrThrow(cursor, "isUserCreateIt");
                    // Sized from the row count, so an empty table gives an empty list rather than
                    // null.
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(indexOfId);
                        int idDriveFolder = cursor.getInt(indexOfIdDriveFolder);
                        String driveName = cursor.isNull(indexOfDriveName) ? null : cursor.getString(indexOfDriveName);
                        String driveUrl = cursor.isNull(indexOfDriveUrl) ? null : cursor.getString(indexOfDriveUrl);
                        Integer driveIconId = cursor.isNull(indexOfDriveIconId) ? null : Integer.valueOf(cursor.getInt(indexOfDriveIconId));
                        // Read as an Integer first so that NULL can stay null: a stored 0 reads as
                        // false, while 1 or 2 read as true.
                        Integer userCreatedFlag = cursor.isNull(indexOfIsUserCreateIt) ? null : Integer.valueOf(cursor.getInt(indexOfIsUserCreateIt));
                        arrayList2.add(new DrivesTable(id, idDriveFolder, driveName, driveUrl, driveIconId, userCreatedFlag == null ? null : Boolean.valueOf(userCreatedFlag.intValue() != 0)));
                    }
                    arrayList = arrayList2;
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the pooled query still run if mapping a row
                    // throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllDrivesInFolder(int folderId, Continuation<? super List<DrivesTable>> continuation) {
        // folderId fills the single placeholder before execute, and a folder with no rows gives an
        // empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Drives WHERE idDriveFolder = ? ", 1);
        query.bindLong(1, folderId);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<DrivesTable>>() {
            @Override
            public List<DrivesTable> call() {
                Cursor cursor = DBUtil.query(DrivesDao_Impl.this.__db, query, false, null);
                ArrayList<DrivesTable> arrayList;
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfIdDriveFolder = CursorUtil.getColumnIndexOrThrow(cursor, "idDriveFolder");
                    int indexOfDriveName = CursorUtil.getColumnIndexOrThrow(cursor, "driveName");
                    int indexOfDriveUrl = CursorUtil.getColumnIndexOrThrow(cursor, "driveUrl");
                    int indexOfDriveIconId = CursorUtil.getColumnIndexOrThrow(cursor, "driveIconId");
                    int indexOfIsUserCreateIt = CursorUtil.getColumnIndexOrThrow(cursor, "isUserCreateIt");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(indexOfId);
                        int idDriveFolder = cursor.getInt(indexOfIdDriveFolder);
                        String driveName = cursor.isNull(indexOfDriveName) ? null : cursor.getString(indexOfDriveName);
                        String driveUrl = cursor.isNull(indexOfDriveUrl) ? null : cursor.getString(indexOfDriveUrl);
                        Integer driveIconId = cursor.isNull(indexOfDriveIconId) ? null : Integer.valueOf(cursor.getInt(indexOfDriveIconId));
                        Integer userCreatedFlag = cursor.isNull(indexOfIsUserCreateIt) ? null : Integer.valueOf(cursor.getInt(indexOfIsUserCreateIt));
                        // The mapping is the same as in getAllDrives, so both methods build
                        // DrivesTable objects the same way.
                        arrayList2.add(new DrivesTable(id, idDriveFolder, driveName, driveUrl, driveIconId, userCreatedFlag == null ? null : Boolean.valueOf(userCreatedFlag.intValue() != 0)));
                    }
                    arrayList = arrayList2;
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
