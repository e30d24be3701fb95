/*
 * Implements CourDao on a Room database for CoursEntitiy rows. Three entity adapters and one
 * reusable update statement are built once in the constructor and reused by every write. Each
 * write runs through CoroutinesRoom.execute inside an explicit transaction that commits only if
 * the statement completes. Each read acquires a RoomSQLiteQuery, binds it, reads a cursor and
 * releases both in finally. The INSERT and UPDATE column order matches bind indexes 1 to 8, so a
 * new column must be added to the SQL, both bind methods and the cursor mapping in getCourses
 * together.
 */
package com.renrinor.mymed.QSM.QcmCours.model.database;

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

public final class CourDao_Impl implements CourDao {
    /**
     * The database that every adapter, statement and query runs against; it is also used to open,
     * commit and close transactions.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CoursEntitiy> __insertionAdapterOfCoursEntitiy;
    private final EntityDeletionOrUpdateAdapter<CoursEntitiy> __deletionAdapterOfCoursEntitiy;
    private final EntityDeletionOrUpdateAdapter<CoursEntitiy> __updateAdapterOfCoursEntitiy;
    private final SharedSQLiteStatement __preparedStmtOfUpdateQcmCount;

    public CourDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means adding a course whose id already exists overwrites that row
        // instead of failing.
        this.__insertionAdapterOfCoursEntitiy = new EntityInsertionAdapter<CoursEntitiy>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CoursEntitiy` (`id`,`module_id`,`cour_name`,`year`,`source_id`,`version`,`version_description`,`qcmCount`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CoursEntitiy entity) {
                // id, module_id, cour_name and source_id are bound without null checks, so the
                // entity must supply them. The nullable year, version, version_description and
                // qcmCount bind SQL NULL when absent, keeping each value at its fixed index.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getModule_id());
                statement.bindString(3, entity.getCour_name());
                if (entity.getYear() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getYear());
                }
                statement.bindLong(5, entity.getSource_id());
                if (entity.getVersion() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getVersion().intValue());
                }
                if (entity.getVersion_description() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getVersion_description());
                }
                if (entity.getQcmCount() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getQcmCount().intValue());
                }
            }
        };
        // Deletes by primary key only. Every other field of the given entity is ignored, and when
        // no row matches, nothing is removed.
        this.__deletionAdapterOfCoursEntitiy = new EntityDeletionOrUpdateAdapter<CoursEntitiy>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CoursEntitiy` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CoursEntitiy entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfCoursEntitiy = new EntityDeletionOrUpdateAdapter<CoursEntitiy>(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause binds the same id as the SET clause, so this rewrites the row
                // in place and never moves it to another id.
                return "UPDATE OR REPLACE `CoursEntitiy` SET `id` = ?,`module_id` = ?,`cour_name` = ?,`year` = ?,`source_id` = ?,`version` = ?,`version_description` = ?,`qcmCount` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CoursEntitiy entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getModule_id());
                statement.bindString(3, entity.getCour_name());
                if (entity.getYear() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getYear());
                }
                statement.bindLong(5, entity.getSource_id());
                if (entity.getVersion() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getVersion().intValue());
                }
                if (entity.getVersion_description() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getVersion_description());
                }
                if (entity.getQcmCount() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getQcmCount().intValue());
                }
                // The ninth parameter is the WHERE id and reuses the entity's id, so the row
                // changed is the one whose id equals the entity's id.
                statement.bindLong(9, entity.getId());
            }
        };
        // A single compiled statement reused across calls. Each acquire in updateQcmCount must be
        // paired with a release so the next call can take it.
        this.__preparedStmtOfUpdateQcmCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE coursentitiy SET qcmCount = ? WHERE id = ? ";
            }
        };
    }

    /**
     * Empty because every column maps directly to int, Integer or String, so no type converters
     * are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object addCour(CoursEntitiy cour, Continuation<? super Unit> continuation) {
        // The true flag marks this block as transactional for Room. The explicit begin and end
        // inside then make a failed insert roll back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CourDao_Impl.this.__db.beginTransaction();
                try {
                    CourDao_Impl.this.__insertionAdapterOfCoursEntitiy.insert(cour);
                    // Marked successful only after insert returns. If insert throws,
                    // endTransaction in finally rolls the transaction back.
                    CourDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CourDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object addCoursesList(List<CoursEntitiy> courses, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CourDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole list goes in one transaction, so if any row fails, none are kept.
                    // An empty list inserts nothing and still commits.
                    CourDao_Impl.this.__insertionAdapterOfCoursEntitiy.insert(courses);
                    CourDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CourDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteCour(CoursEntitiy cour, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CourDao_Impl.this.__db.beginTransaction();
                try {
                    // handle's row count is discarded, so deleting a course that is not stored
                    // completes silently.
                    CourDao_Impl.this.__deletionAdapterOfCoursEntitiy.handle(cour);
                    CourDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CourDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateCour(CoursEntitiy cour, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CourDao_Impl.this.__db.beginTransaction();
                try {
                    // Rows are matched by id. An entity whose id is absent changes nothing and
                    // raises no error.
                    CourDao_Impl.this.__updateAdapterOfCoursEntitiy.handle(cour);
                    CourDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CourDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateQcmCount(int newCount, int courId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before binding because it is reused across calls, and
                // binding overwrites whatever values the previous call left.
                SupportSQLiteStatement _stmt = CourDao_Impl.this.__preparedStmtOfUpdateQcmCount.acquire();
                // Count is bound first and id second, matching SET qcmCount = ? WHERE id = ?. For
                // example, updateQcmCount(20, 3) sets qcmCount to 20 on course 3.
                _stmt.bindLong(1, newCount);
                _stmt.bindLong(2, courId);
                try {
                    CourDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        CourDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CourDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // The release sits in the outer finally so the statement returns to the
                    // adapter even if beginTransaction or the update throws.
                    CourDao_Impl.this.__preparedStmtOfUpdateQcmCount.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getCourNameById(int courId, Continuation<? super String> continuation) {
        // The query is taken from Room's pool with one argument slot and must be released after
        // use, which the finally block below does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT cour_name FROM coursentitiy WHERE id = ? ", 1);
        _statement.bindLong(1, courId);
        // Lets coroutine cancellation stop the running query.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs this as a plain read outside any transaction.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                Cursor _cursor = DBUtil.query(CourDao_Impl.this.__db, _statement, false, null);
                try {
                    // Only the first row is read. The result is null both when no course has this
                    // id and when its cour_name is NULL, so callers cannot tell the two apart.
                    return (!_cursor.moveToFirst() || _cursor.isNull(0)) ? null : _cursor.getString(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCourses(int moduleId, int sourceId, String year, Continuation<? super List<CoursEntitiy>> continuation) {
        // year matches as a substring. With year '2', rows whose year is '2023' or '12' both
        // match. Rows with a NULL year never match, because LIKE on NULL is not true.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM coursentitiy WHERE module_id = ? AND source_id = ? AND year LIKE '%' || ? || '%' ", 3);
        _statement.bindLong(1, moduleId);
        _statement.bindLong(2, sourceId);
        _statement.bindString(3, year);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<CoursEntitiy>>() {
            @Override
            public List<CoursEntitiy> call() throws Exception {
                Cursor _cursor = DBUtil.query(CourDao_Impl.this.__db, _statement, false, null);
                try {
                    // Indexes are looked up once by column name, so the column order of SELECT *
                    // does not matter. A missing column throws before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
                    int _cursorIndexOfCourName = CursorUtil.getColumnIndexOrThrow(_cursor, "cour_name");
                    int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
                    int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    int _cursorIndexOfVersionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "version_description");
                    int _cursorIndexOfQcmCount = CursorUtil.getColumnIndexOrThrow(_cursor, "qcmCount");
                    // Presized to the row count. A query with no matches returns an empty list,
                    // never null.
                    List<CoursEntitiy> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        int _tmpModule_id = _cursor.getInt(_cursorIndexOfModuleId);
                        String _tmpCour_name = _cursor.getString(_cursorIndexOfCourName);
                        // Nullable columns are checked with isNull first, because getInt and
                        // getString alone would not keep NULL; getInt returns 0, so a NULL version
                        // or qcmCount would become 0.
                        String _tmpYear = _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getString(_cursorIndexOfYear);
                        int _tmpSource_id = _cursor.getInt(_cursorIndexOfSourceId);
                        Integer _tmpVersion = _cursor.isNull(_cursorIndexOfVersion) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVersion));
                        String _tmpVersion_description = _cursor.isNull(_cursorIndexOfVersionDescription) ? null : _cursor.getString(_cursorIndexOfVersionDescription);
                        Integer _tmpQcmCount = _cursor.isNull(_cursorIndexOfQcmCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfQcmCount));
                        _result.add(new CoursEntitiy(_tmpId, _tmpModule_id, _tmpCour_name, _tmpYear, _tmpSource_id, _tmpVersion, _tmpVersion_description, _tmpQcmCount));
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released back to the pool, and both
                    // happen even if mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
