/*
 * Implements QSMPropositionDao with Room over the QSM_Proposition table. Two insert methods take a
 * Continuation and run an insert-or-replace through CoroutinesRoom.execute. The delete of all rows
 * and the query by id_question are blocking and assert they are not inside a suspending
 * transaction. Each write runs in a transaction that commits only when the statement returns
 * normally; the query maps each row to a QSMProposition and always closes the cursor and releases
 * the statement.
 */
package com.renrinor.mymed.QSM.Quiz.model;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QSMPropositionDao_Impl implements QSMPropositionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QSMProposition> __insertionAdapterOfQSMProposition;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProposition;

  public QSMPropositionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQSMProposition = new EntityInsertionAdapter<QSMProposition>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so an unset id is not written as 0. Any other id is
        // inserted as given and, with OR REPLACE, replaces the row conflicting with it.
        return "INSERT OR REPLACE INTO `QSM_Proposition` (`id`,`id_question`,`proposal`,`state`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QSMProposition value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getId_question());
        // proposal is bound without a null check, so it must be non-null; only created_at and
        // updated_at may be NULL.
        stmt.bindString(3, value.getProposal());
        stmt.bindLong(4, value.getState());
        if (value.getCreated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdated_at());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProposition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QSM_Proposition";
        return _query;
      }
    };
  }

  // Passing true runs the Callable on Room's transaction executor, unless a transaction is already
  // open on the calling thread, in which case it is called directly.
  @Override
  public Object addProposition(final QSMProposition proposition,
      Continuation<? super Unit> $completion) {
    // The insert is packaged as a Callable and passed with the continuation to CoroutinesRoom.execute. Its
    // transaction commits only if the insert returns normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQSMProposition.insert(proposition);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the continuation receives once the insert commits.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same statement and transaction handling as addProposition; either method produces the same
  // row.
  @Override
  public Object insertProposal(final QSMProposition proposition,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQSMProposition.insert(proposition);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllProposition() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProposition.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is released even if the delete or the transaction throws.
      __preparedStmtOfDeleteAllProposition.release(_stmt);
    }
  }

  @Override
  public List<QSMProposition> getQSMByQuestionId(final int id_question) {
    // Returns all propositions for one question, in whatever order SQLite yields them, and an
    // empty list when none match.
    final String _sql = "SELECT * FROM QSM_Proposition WHERE id_question = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id_question);
    __db.assertNotSuspendingTransaction();
    // Cursor is neither copied nor cancellable; it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "id_question");
      final int _cursorIndexOfProposal = CursorUtil.getColumnIndexOrThrow(_cursor, "proposal");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<QSMProposition> _result = new ArrayList<QSMProposition>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QSMProposition _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpId_question;
        _tmpId_question = _cursor.getInt(_cursorIndexOfIdQuestion);
        final String _tmpProposal;
        // proposal is read without an isNull check, mirroring the non-null binding on insert.
        _tmpProposal = _cursor.getString(_cursorIndexOfProposal);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpCreated_at;
        // The two timestamp strings keep NULL as null rather than reading a string.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // Argument order is id, id_question, proposal, state, created_at, updated_at, the same
        // column order used by the insert.
        _item = new QSMProposition(_tmpId,_tmpId_question,_tmpProposal,_tmpState,_tmpCreated_at,_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed; every column is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
