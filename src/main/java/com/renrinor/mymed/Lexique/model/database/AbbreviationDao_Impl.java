/*
 * Stores and queries Abbreviation rows (id, ANGLAIS, FRANCAIS, MOT) through Room as suspend calls
 * completed via the given Continuation. The constructor builds one insertion adapter that binds an
 * entity to an upsert statement, and insertAbbreviationItem runs it inside a transaction. Both
 * reads build a query, run it outside a transaction through CoroutinesRoom with a
 * CancellationSignal, and map each cursor row to a new Abbreviation with the same null-aware
 * conversion.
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

public final class AbbreviationDao_Impl implements AbbreviationDao {
    private final RoomDatabase __db;
    /**
     * Reused for every insert: it prepares the statement from createQuery and fills it through
     * bind.
     */
    private final EntityInsertionAdapter<Abbreviation> __insertionAdapterOfAbbreviation;

    public AbbreviationDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAbbreviation = new EntityInsertionAdapter<Abbreviation>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Abbreviation abbreviation) {
                // Parameter positions 1 to 4 follow the column order in createQuery, so reordering
                // either side means reordering both.
                supportSQLiteStatement.bindLong(1, abbreviation.getId());
                // Null text fields are bound as SQL NULL, so bindString only ever receives a
                // non-null value.
                if (abbreviation.getANGLAIS() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, abbreviation.getANGLAIS());
                }
                if (abbreviation.getFRANCAIS() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, abbreviation.getFRANCAIS());
                }
                if (abbreviation.getMOT() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, abbreviation.getMOT());
                }
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new entity with id 0 gets a key from
                // SQLite. An id that already exists replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `Abbreviation` (`id`,`ANGLAIS`,`FRANCAIS`,`MOT`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllAbbreviationItem(Continuation<? super List<Abbreviation>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Abbreviation", 0);
        // false means the read is not wrapped in a transaction. The signal lets cancelling the
        // coroutine abort the running query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<Abbreviation>>() {
            @Override
            public List<Abbreviation> call() {
                Cursor query = DBUtil.query(AbbreviationDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are resolved by name once, before the loop, and a missing column
                    // throws rather than reading a wrong index.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int indexOfAnglais = CursorUtil.getColumnIndexOrThrow(query, "ANGLAIS");
                    int indexOfFrancais = CursorUtil.getColumnIndexOrThrow(query, "FRANCAIS");
                    int indexOfMot = CursorUtil.getColumnIndexOrThrow(query, "MOT");
                    // Presized to the row count, so an empty table yields an empty list, not null.
                    ArrayList<Abbreviation> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // isNull is tested first so a NULL column becomes a null field instead of
                        // whatever getString returns.
                        arrayList.add(new Abbreviation(query.getLong(indexOfId), query.isNull(indexOfAnglais) ? null : query.getString(indexOfAnglais), query.isNull(indexOfFrancais) ? null : query.getString(indexOfFrancais), query.isNull(indexOfMot) ? null : query.getString(indexOfMot)));
                    }
                    return arrayList;
                } finally {
                    // Runs after success or exception, closing the cursor and then releasing the
                    // query back to Room; the query is not touched after this.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAbbreviationItem(final Abbreviation abbreviation, Continuation<? super Unit> continuation) {
        // true marks the callable as running in a transaction, and unlike the reads, no
        // CancellationSignal is passed.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AbbreviationDao_Impl.this.__db.beginTransaction();
                try {
                    AbbreviationDao_Impl.this.__insertionAdapterOfAbbreviation.insert(abbreviation);
                    // Marked successful only after insert returns; if insert throws,
                    // endTransaction in finally rolls the write back.
                    AbbreviationDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AbbreviationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object searchAbbreviation(String str, Continuation<? super List<Abbreviation>> continuation) {
        // str is wrapped in wildcards, so searching "HT" matches any MOT containing HT. A % or _
        // inside str also acts as a wildcard.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Abbreviation WHERE MOT LIKE '%' || ? || '%'", 1);
        acquire.bindString(1, str);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<Abbreviation>>() {
            @Override
            public List<Abbreviation> call() {
                Cursor query = DBUtil.query(AbbreviationDao_Impl.this.__db, acquire, false, null);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int indexOfAnglais = CursorUtil.getColumnIndexOrThrow(query, "ANGLAIS");
                    int indexOfFrancais = CursorUtil.getColumnIndexOrThrow(query, "FRANCAIS");
                    int indexOfMot = CursorUtil.getColumnIndexOrThrow(query, "MOT");
                    ArrayList<Abbreviation> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new Abbreviation(query.getLong(indexOfId), query.isNull(indexOfAnglais) ? null : query.getString(indexOfAnglais), query.isNull(indexOfFrancais) ? null : query.getString(indexOfFrancais), query.isNull(indexOfMot) ? null : query.getString(indexOfMot)));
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
