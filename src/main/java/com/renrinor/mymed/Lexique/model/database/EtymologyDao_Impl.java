/*
 * Stores and queries Etymology rows (id, EXEMPLE, MOT, SIGNIFICATION) through Room as suspend
 * calls finished via the supplied Continuation. One insertion adapter, built in the constructor,
 * binds an entity to an upsert statement that insertEtymologyItem runs inside a transaction. Both
 * reads acquire a query, execute it through CoroutinesRoom outside a transaction with a
 * CancellationSignal, and convert every cursor row into a new Etymology, mapping NULL columns to
 * null fields.
 */
package com.renrinor.mymed.Lexique.model.database;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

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

public final class EtymologyDao_Impl implements EtymologyDao {
    private final RoomDatabase __db;
    /**
     * Created once and shared by every insert; it compiles createQuery and fills the statement
     * through bind.
     */
    private final EntityInsertionAdapter<Etymology> __insertionAdapterOfEtymology;

    public EtymologyDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfEtymology = new EntityInsertionAdapter<Etymology>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Etymology etymology) {
                // Placeholder indices 1 to 4 match the column list in createQuery, so the two must
                // change together.
                supportSQLiteStatement.bindLong(1, etymology.getId());
                // A null field is written as SQL NULL, since bindString is only reached with a
                // non-null string.
                if (etymology.getEXEMPLE() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, etymology.getEXEMPLE());
                }
                if (etymology.getMOT() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, etymology.getMOT());
                }
                if (etymology.getSIGNIFICATION() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, etymology.getSIGNIFICATION());
                }
            }

            @Override
            public String createQuery() {
                // With id 0, nullif yields NULL and SQLite picks the key; with an id already
                // present, OR REPLACE overwrites that row rather than raising a conflict.
                return "INSERT OR REPLACE INTO `Etymology` (`id`,`EXEMPLE`,`MOT`,`SIGNIFICATION`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllEtymologyItem(Continuation<? super List<Etymology>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Etymology", 0);
        // Not run in a transaction (false); cancelling the calling coroutine signals the query to
        // stop.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<Etymology>>() {
            @Override
            public List<Etymology> call() {
                Cursor query = DBUtil.query(EtymologyDao_Impl.this.__db, acquire, false, null);
                try {
                    // Indices are fetched once per query, and getColumnIndexOrThrow fails fast if
                    // the result lacks a column.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int indexOfExemple = CursorUtil.getColumnIndexOrThrow(query, "EXEMPLE");
                    int indexOfMot = CursorUtil.getColumnIndexOrThrow(query, "MOT");
                    int indexOfSignification = CursorUtil.getColumnIndexOrThrow(query, "SIGNIFICATION");
                    // Capacity equals the cursor's row count, and zero rows give an empty list.
                    ArrayList<Etymology> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Each text column is checked with isNull before getString, so stored
                        // NULLs stay null in the entity.
                        arrayList.add(new Etymology(query.getLong(indexOfId), query.isNull(indexOfExemple) ? null : query.getString(indexOfExemple), query.isNull(indexOfMot) ? null : query.getString(indexOfMot), query.isNull(indexOfSignification) ? null : query.getString(indexOfSignification)));
                    }
                    return arrayList;
                } finally {
                    // Always closes the cursor, then releases the acquired query, whether mapping
                    // finished or threw.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEtymologyItem(final Etymology etymology, Continuation<? super Unit> continuation) {
        // Runs as a transactional write (true) and, unlike the reads, passes no
        // CancellationSignal.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                EtymologyDao_Impl.this.__db.beginTransaction();
                try {
                    EtymologyDao_Impl.this.__insertionAdapterOfEtymology.insert(etymology);
                    // Skipped if insert throws, so endTransaction then rolls back instead of
                    // committing.
                    EtymologyDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EtymologyDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object searchEtymology(String str, Continuation<? super List<Etymology>> continuation) {
        // The LIKE pattern surrounds str with %, so "algie" matches any MOT containing it. Any %
        // or _ typed into str behaves as a wildcard too.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Etymology WHERE MOT LIKE '%' || ? || '%'", 1);
        acquire.bindString(1, str);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<Etymology>>() {
            @Override
            public List<Etymology> call() {
                Cursor query = DBUtil.query(EtymologyDao_Impl.this.__db, acquire, false, null);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int indexOfExemple = CursorUtil.getColumnIndexOrThrow(query, "EXEMPLE");
                    int indexOfMot = CursorUtil.getColumnIndexOrThrow(query, "MOT");
                    int indexOfSignification = CursorUtil.getColumnIndexOrThrow(query, "SIGNIFICATION");
                    ArrayList<Etymology> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new Etymology(query.getLong(indexOfId), query.isNull(indexOfExemple) ? null : query.getString(indexOfExemple), query.isNull(indexOfMot) ? null : query.getString(indexOfMot), query.isNull(indexOfSignification) ? null : query.getString(indexOfSignification)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
