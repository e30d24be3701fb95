/*
 * Implements QcmNoteDao with Room over the QcmNote table, one blocking method per operation.
 * Writes run inside a transaction that commits only when the statement returns normally. Reads
 * bind the key, open a cursor, map rows to QcmNote and close the cursor and release the query in
 * finally. Every method first asserts it is not inside a suspending transaction, so callers must
 * use these blocking calls from outside one.
 */
package com.renrinor.mymed.QSM.Quiz.QcmNotes.model;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class QcmNoteDao_Impl implements QcmNoteDao {
  // Database that every statement here runs against; shared by the insertion adapter, the delete
  // statement and both queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QcmNote> __insertionAdapterOfQcmNote;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQcmNote;

  public QcmNoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means an insert conflicting on a unique key overwrites the existing row instead
    // of failing, so saving a note for a question that already has one replaces it.
    this.__insertionAdapterOfQcmNote = new EntityInsertionAdapter<QcmNote>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QcmNote` (`questionId`,`note`,`courId`,`sourceId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QcmNote value) {
        stmt.bindLong(1, value.getQuestionId());
        // Only note may be null; it is bound as SQL NULL, while the three int fields are always
        // bound as longs.
        if (value.getNote() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote());
        }
        stmt.bindLong(3, value.getCourId());
        stmt.bindLong(4, value.getSourceId());
      }
    };
    // The compiled delete is reused across calls; each use must be paired acquire/release.
    this.__preparedStmtOfDeleteQcmNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QcmNote WHERE questionId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertQcmNote(final QcmNote qcmNote) {
    // Room check that rejects this blocking call when made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQcmNote.insert(qcmNote);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; an exception from
      // insert rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQcmNote(final int questionId) {
    __db.assertNotSuspendingTransaction();
    // The parameter is bound before the transaction opens, and the outer finally returns the
    // statement even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQcmNote.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    try {
      __db.beginTransaction();
      try {
        // A questionId with no row deletes zero rows and is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteQcmNote.release(_stmt);
    }
  }

  @Override
  public QcmNote searchQcmNote(final int questionId) {
    final String _sql = "SELECT * FROM QcmNote WHERE questionId = ? ";
    // Takes a pooled query object with one argument slot; it is handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied (false) and has no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name and throw if a column is missing.
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfCourId = CursorUtil.getColumnIndexOrThrow(_cursor, "courId");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final QcmNote _result;
      // Only the first row is read; if no row matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpNote;
        // A NULL note stays null in the QcmNote rather than being read as a string.
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpCourId;
        _tmpCourId = _cursor.getInt(_cursorIndexOfCourId);
        final int _tmpSourceId;
        _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
        _result = new QcmNote(_tmpQuestionId,_tmpNote,_tmpCourId,_tmpSourceId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QcmNote> getAllNoteInCour(final int courId) {
    // Returns every note whose courId matches; an empty list, not null, when none do.
    final String _sql = "SELECT * FROM QcmNote WHERE courId  = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfCourId = CursorUtil.getColumnIndexOrThrow(_cursor, "courId");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      // Capacity is preset to the row count, so adding rows never grows the list.
      final List<QcmNote> _result = new ArrayList<QcmNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QcmNote _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpCourId;
        _tmpCourId = _cursor.getInt(_cursorIndexOfCourId);
        final int _tmpSourceId;
        _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
        _item = new QcmNote(_tmpQuestionId,_tmpNote,_tmpCourId,_tmpSourceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
