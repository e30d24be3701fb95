/*
 * Maps QcmSources objects to rows of the QcmSources table through Room: four statement adapters
 * built once in the constructor handle insert, replace-insert, delete and update, and a per-call
 * query reads rows back. The four suspend methods hand a Callable to CoroutinesRoom.execute, which
 * suspends the caller until it finishes and resumes the Continuation with its result, while
 * addSources runs synchronously on the calling thread. Every write opens a transaction, marks it
 * successful only after the adapter call returns, and ends it in finally, so an exception leaves
 * nothing committed. All adapters share the one RoomDatabase held in __db.
 */
package com.renrinor.mymed.QSM.QcmSources.model.database;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class QcmSourcesDao_Impl implements QcmSourcesDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<QcmSources> __deletionAdapterOfQcmSources;
    /**
     * Used only by addSource; INSERT OR ABORT makes a key conflict fail the statement instead of
     * overwriting the existing row.
     */
    private final EntityInsertionAdapter<QcmSources> __insertionAdapterOfQcmSources;
    /**
     * Used only by addSources; INSERT OR REPLACE lets a new row overwrite one that has the same
     * key.
     */
    private final EntityInsertionAdapter<QcmSources> __insertionAdapterOfQcmSources_1;
    private final EntityDeletionOrUpdateAdapter<QcmSources> __updateAdapterOfQcmSources;

    public QcmSourcesDao_Impl(final RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfQcmSources = new EntityInsertionAdapter<QcmSources>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL in place of an id of 0, so id 0 never reaches the table
                // as a literal key, while an id such as 7 is inserted as 7.
                return "INSERT OR ABORT INTO `QcmSources` (`id`,`name`,`created_at`,`updated_at`,`available_for_years`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, QcmSources value) {
                // Positions 1 to 5 follow the column list in createQuery; the three nullable text
                // columns get bindNull when their getter returns null.
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getName());
                if (value.getCreated_at() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCreated_at());
                }
                if (value.getUpdated_at() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUpdated_at());
                }
                if (value.getAvailable_for_years() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAvailable_for_years());
                }
            }
        };
        this.__insertionAdapterOfQcmSources_1 = new EntityInsertionAdapter<QcmSources>(db) {
            @Override
            public String createQuery() {
                // Binds exactly like the OR ABORT adapter; only the conflict clause differs.
                return "INSERT OR REPLACE INTO `QcmSources` (`id`,`name`,`created_at`,`updated_at`,`available_for_years`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, QcmSources value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getName());
                if (value.getCreated_at() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCreated_at());
                }
                if (value.getUpdated_at() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUpdated_at());
                }
                if (value.getAvailable_for_years() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAvailable_for_years());
                }
            }
        };
        this.__deletionAdapterOfQcmSources = new EntityDeletionOrUpdateAdapter<QcmSources>(db) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone, so no other field of the entity affects the
                // delete.
                return "DELETE FROM `QcmSources` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, QcmSources value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfQcmSources = new EntityDeletionOrUpdateAdapter<QcmSources>(db) {
            @Override
            public String createQuery() {
                // Parameter 6 feeds the WHERE clause; since parameters 1 and 6 both come from
                // getId, the other columns are rewritten but the key stays as it was.
                return "UPDATE OR ABORT `QcmSources` SET `id` = ?,`name` = ?,`created_at` = ?,`updated_at` = ?,`available_for_years` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, QcmSources value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getName());
                if (value.getCreated_at() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCreated_at());
                }
                if (value.getUpdated_at() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUpdated_at());
                }
                if (value.getAvailable_for_years() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAvailable_for_years());
                }
                statement.bindLong(6, value.getId());
            }
        };
    }

    /**
     * An empty list means Room registers no type converters for this DAO; every value is bound as
     * a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object addSource(final QcmSources qcmSources, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful runs only if insert returns, so an ABORT conflict
                // throws, endTransaction rolls back and the exception reaches the suspended
                // caller.
                QcmSourcesDao_Impl.this.__db.beginTransaction();
                try {
                    QcmSourcesDao_Impl.this.__insertionAdapterOfQcmSources.insert(qcmSources);
                    QcmSourcesDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    QcmSourcesDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void addSources(List<QcmSources> sources) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws if it is.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction with OR REPLACE, so an existing id is
            // overwritten; if one row fails, none are committed.
            this.__insertionAdapterOfQcmSources_1.insert(sources);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object deleteSource(final QcmSources qcmSources, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                QcmSourcesDao_Impl.this.__db.beginTransaction();
                try {
                    // The affected-row count from handle is discarded, so deleting an id with no
                    // row still completes without error.
                    QcmSourcesDao_Impl.this.__deletionAdapterOfQcmSources.handle(qcmSources);
                    QcmSourcesDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    QcmSourcesDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSourcesForYear(String year, Continuation<? super List<QcmSources>> continuation) {
        // Matches by substring: with year "2", rows whose available_for_years is "1,2" or "12"
        // both match, because the bound value is wrapped in % on both sides.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM QcmSources WHERE available_for_years LIKE '%' || ? || '%'", 1);
        _statement.bindString(1, year);
        // inTransaction is false and a fresh CancellationSignal is passed, so cancelling the
        // coroutine can stop the running query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<QcmSources>>() {
            @Override
            public List<QcmSources> call() {
                Cursor _cursor = DBUtil.query(QcmSourcesDao_Impl.this.__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws when a column is missing instead of returning
                    // -1 and reading the wrong field.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    int _cursorIndexOfAvailableForYears = CursorUtil.getColumnIndexOrThrow(_cursor, "available_for_years");
                    // Sized from the cursor count; no matching row yields an empty list, not null.
                    ArrayList<QcmSources> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // id and name are read directly; the three nullable text columns turn SQL
                        // NULL into Java null through isNull.
                        QcmSources _item = new QcmSources(
                                _cursor.getInt(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfName),
                                _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt),
                                _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt),
                                _cursor.isNull(_cursorIndexOfAvailableForYears) ? null : _cursor.getString(_cursorIndexOfAvailableForYears));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even when mapping throws; the statement was acquired for this call
                    // only, so releasing it returns it to Room's pool and it must not be reused.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSource(final QcmSources qcmSources, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                QcmSourcesDao_Impl.this.__db.beginTransaction();
                try {
                    // The UPDATE is matched on id; an entity whose id has no row changes nothing
                    // and the call still succeeds.
                    QcmSourcesDao_Impl.this.__updateAdapterOfQcmSources.handle(qcmSources);
                    QcmSourcesDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    QcmSourcesDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
