package com.renrinor.mymed.Drives.model.database;

import I6.k_2;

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

import x2.a_2;
import x2.b_2;

import z2.e_2;

/**
 * Room DAO for the Drives table. Writes run in a transaction that commits only if no exception is
 * thrown, and reads close their cursor on every path.
 */
public final class DrivesDao_Impl implements DrivesDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<DrivesTable> __deletionAdapterOfDrivesTable;
    private final EntityInsertionAdapter<DrivesTable> __insertionAdapterOfDrivesTable;
    private final SharedSQLiteStatement __preparedStmtOfDeleteDrivesByFolderId;

    public DrivesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDrivesTable = new EntityInsertionAdapter<DrivesTable>(__db) {
            @Override
            public void bind(e_2 statement, DrivesTable drivesTable) {
                // Positions 1 to 6 must follow the column list in createQuery. Reordering either
                // side stores values in the wrong columns.
                statement.D(1, drivesTable.getId());
                statement.D(2, drivesTable.getIdDriveFolder());
                if (drivesTable.getDriveName() == null) {
                    statement.Z(3);
                } else {
                    statement.l(3, drivesTable.getDriveName());
                }
                if (drivesTable.getDriveUrl() == null) {
                    statement.Z(4);
                } else {
                    statement.l(4, drivesTable.getDriveUrl());
                }
                if (drivesTable.getDriveIconId() == null) {
                    statement.Z(5);
                } else {
                    statement.D(5, drivesTable.getDriveIconId().intValue());
                }
                // The nullable Boolean is stored as 1 or 0, and null stays NULL, so true, false
                // and unset all survive a round trip.
                Integer userCreatedFlag = drivesTable.isUserCreateIt() == null ? null : drivesTable.isUserCreateIt().booleanValue() ? 1 : 0;
                if (userCreatedFlag == null) {
                    statement.Z(6);
                } else {
                    statement.D(6, userCreatedFlag.intValue());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL, never as a literal 0 key. OR REPLACE
                // makes an insert with an existing id overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `Drives` (`id`,`idDriveFolder`,`driveName`,`driveUrl`,`driveIconId`,`isUserCreateIt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfDrivesTable = new EntityDeletionOrUpdateAdapter<DrivesTable>(__db) {
            @Override
            public void bind(e_2 statement, DrivesTable drivesTable) {
                // Only the id is bound, so deletion matches on id alone and the other fields are
                // ignored.
                statement.D(1, drivesTable.getId());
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object addDriveToList(final DrivesTable drivesTable, Continuation<? super Unit> continuation) {
        return k_2.f(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction in finally rolls back unless setTransactionSuccessful was
                // reached, so a failed insert leaves no partial write.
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
        return k_2.f(this.__db, new Callable<Unit>() {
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
        return k_2.f(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired outside the transaction and released in the
                // outer finally. That way it is handed back for reuse even when executing or
                // committing throws.
                e_2 statement = DrivesDao_Impl.this.__preparedStmtOfDeleteDrivesByFolderId.acquire();
                statement.D(1, folderId);
                try {
                    DrivesDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.o();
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
        // No arguments are bound. An empty table yields an empty list, not null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.e(0, "SELECT * FROM Drives ");
        return k_2.e(this.__db, new CancellationSignal(), new Callable<List<DrivesTable>>() {
            @Override
            public List<DrivesTable> call() {
                Cursor cursor = b_2.a(DrivesDao_Impl.this.__db, query);
                ArrayList<DrivesTable> arrayList;
                try {
                    // Indexes are looked up by column name once, so the column order of SELECT *
                    // does not matter.
                    int indexOfId = a_2.a(cursor, "id");
                    int indexOfIdDriveFolder = a_2.a(cursor, "idDriveFolder");
                    int indexOfDriveName = a_2.a(cursor, "driveName");
                    int indexOfDriveUrl = a_2.a(cursor, "driveUrl");
                    int indexOfDriveIconId = a_2.a(cursor, "driveIconId");
                    int indexOfIsUserCreateIt = a_2.a(cursor, "isUserCreateIt");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(indexOfId);
                        int idDriveFolder = cursor.getInt(indexOfIdDriveFolder);
                        // Nullable columns are checked before reading, so NULL maps to null rather
                        // than an empty string or 0.
                        String driveName = cursor.isNull(indexOfDriveName) ? null : cursor.getString(indexOfDriveName);
                        String driveUrl = cursor.isNull(indexOfDriveUrl) ? null : cursor.getString(indexOfDriveUrl);
                        Integer driveIconId = cursor.isNull(indexOfDriveIconId) ? null : Integer.valueOf(cursor.getInt(indexOfDriveIconId));
                        Integer userCreatedFlag = cursor.isNull(indexOfIsUserCreateIt) ? null : Integer.valueOf(cursor.getInt(indexOfIsUserCreateIt));
                        // Any non-zero stored flag reads back as true.
                        arrayList2.add(new DrivesTable(id, idDriveFolder, driveName, driveUrl, driveIconId, userCreatedFlag == null ? null : Boolean.valueOf(userCreatedFlag.intValue() != 0)));
                    }
                    arrayList = arrayList2;
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released even if mapping a row throws.
                    cursor.close();
                    query.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllDrivesInFolder(int folderId, Continuation<? super List<DrivesTable>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.e(1, "SELECT * FROM Drives WHERE idDriveFolder = ? ");
        // The folder id is bound before the callable is scheduled, so the query is complete when
        // it runs.
        query.bindLong(1, folderId);
        return k_2.e(this.__db, new CancellationSignal(), new Callable<List<DrivesTable>>() {
            @Override
            public List<DrivesTable> call() {
                Cursor cursor = b_2.a(DrivesDao_Impl.this.__db, query);
                ArrayList<DrivesTable> arrayList;
                try {
                    int indexOfId = a_2.a(cursor, "id");
                    int indexOfIdDriveFolder = a_2.a(cursor, "idDriveFolder");
                    int indexOfDriveName = a_2.a(cursor, "driveName");
                    int indexOfDriveUrl = a_2.a(cursor, "driveUrl");
                    int indexOfDriveIconId = a_2.a(cursor, "driveIconId");
                    int indexOfIsUserCreateIt = a_2.a(cursor, "isUserCreateIt");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(indexOfId);
                        int idDriveFolder = cursor.getInt(indexOfIdDriveFolder);
                        String driveName = cursor.isNull(indexOfDriveName) ? null : cursor.getString(indexOfDriveName);
                        String driveUrl = cursor.isNull(indexOfDriveUrl) ? null : cursor.getString(indexOfDriveUrl);
                        Integer driveIconId = cursor.isNull(indexOfDriveIconId) ? null : Integer.valueOf(cursor.getInt(indexOfDriveIconId));
                        Integer userCreatedFlag = cursor.isNull(indexOfIsUserCreateIt) ? null : Integer.valueOf(cursor.getInt(indexOfIsUserCreateIt));
                        arrayList2.add(new DrivesTable(id, idDriveFolder, driveName, driveUrl, driveIconId, userCreatedFlag == null ? null : Boolean.valueOf(userCreatedFlag.intValue() != 0)));
                    }
                    arrayList = arrayList2;
                    return arrayList;
                } finally {
                    cursor.close();
                    query.h();
                }
            }
        }, continuation);
    }
}
