/*
 * Reads and writes QSMQuestion rows in the QSM table through a Room database. Inserts go through
 * one shared insertion adapter that binds all thirteen columns and replaces on conflict. The two
 * insert methods take a Continuation and run through CoroutinesRoom.execute inside an explicit
 * transaction. Deleting all rows reuses one shared statement. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments by position, maps the cursor to QSMQuestion objects or a
 * count, and closes the cursor and releases the query in a finally block. The blocking methods
 * first assert they are not running inside a suspending transaction.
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
public final class QSMQuestionDao_Impl implements QSMQuestionDao {
  // Database that every statement, transaction and query in this class runs against; the adapter
  // and the shared statement are also built on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods; its bind method fills the
  // placeholders of the query below for one entity per call.
  private final EntityInsertionAdapter<QSMQuestion> __insertionAdapterOfQSMQuestion;

  // Compiled statement reused across calls to deleteAllQuestion; each use must acquire it and then
  // release it so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestion;

  public QSMQuestionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQSMQuestion = new EntityInsertionAdapter<QSMQuestion>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, OR REPLACE makes SQLite drop the existing row and write the
        // new one instead of failing, so inserting a question again overwrites it. The thirteen
        // placeholders follow the column list in order.
        return "INSERT OR REPLACE INTO `QSM` (`id`,`type`,`tag_id`,`cour_id`,`source_id`,`question`,`image`,`explanation`,`explanation_image`,`verified`,`created_at`,`updated_at`,`year`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final QSMQuestion entity) {
        // Placeholder numbers match positions in the column list, from 1 for id to 13 for year, so
        // adding or reordering a column means changing both the query and these indexes. id, type,
        // cour_id, source_id and question are bound without a null check.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getType());
        // tag_id is a boxed Integer: null becomes SQL NULL, otherwise it is unboxed and stored as
        // a long.
        if (entity.getTag_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTag_id());
        }
        statement.bindLong(4, entity.getCour_id());
        statement.bindLong(5, entity.getSource_id());
        statement.bindString(6, entity.getQuestion());
        // Each optional text column from here to year follows the same rule, writing NULL rather
        // than passing null to bindString.
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        if (entity.getExplanation() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExplanation());
        }
        if (entity.getExplanation_image() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExplanation_image());
        }
        if (entity.getVerified() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVerified());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCreated_at());
        }
        if (entity.getUpdated_at() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUpdated_at());
        }
        if (entity.getYear() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getYear());
        }
      }
    };
    // Single statement shared by deleteAllQuestion; its SQL has no WHERE clause, so it removes
    // every row in QSM.
    this.__preparedStmtOfDeleteAllQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QSM";
        return _query;
      }
    };
  }

  // Suspending insert: CoroutinesRoom.execute runs the callable for the given continuation, with
  // its true flag asking for a transaction, and completes with Unit once the row is written.
  @Override
  public Object insertQuestion(final QSMQuestion question,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // setTransactionSuccessful must run before endTransaction or the insert is rolled back; if
        // insert throws, that call is skipped and the finally block ends the transaction without
        // committing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfQSMQuestion.insert(question);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Does the same work as insertQuestion with the same adapter, so the same replace-on-conflict
  // rule applies.
  @Override
  public Object addQcm(final QSMQuestion qcm, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQSMQuestion.insert(qcm);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking delete of every row; the assertion fails if this is called from inside a suspending
  // transaction.
  @Override
  public void deleteAllQuestion() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuestion.acquire();
    // The outer finally releases the shared statement even when the transaction fails, so later
    // calls can acquire it again.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllQuestion.release(_stmt);
    }
  }

  // Looks up one question by id and returns null when no row matches; if several rows match, only
  // the first is read. For questionId 7 the query runs as id = 7.
  @Override
  public QSMQuestion getQcmByquestionId(final int questionId) {
    final String _sql = "SELECT * FROM QSM WHERE id = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read, and a missing column
      // throws IllegalArgumentException instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfCourId = CursorUtil.getColumnIndexOrThrow(_cursor, "cour_id");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfExplanationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_image");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final QSMQuestion _result;
      // moveToFirst is false on an empty result, which selects the null branch below.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // Nullable columns are checked with isNull first so that SQL NULL reaches the object as
        // null; id, type, cour_id, source_id and question are read directly.
        final Integer _tmpTag_id;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTag_id = null;
        } else {
          _tmpTag_id = _cursor.getInt(_cursorIndexOfTagId);
        }
        final int _tmpCour_id;
        _tmpCour_id = _cursor.getInt(_cursorIndexOfCourId);
        final int _tmpSource_id;
        _tmpSource_id = _cursor.getInt(_cursorIndexOfSourceId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpExplanation;
        if (_cursor.isNull(_cursorIndexOfExplanation)) {
          _tmpExplanation = null;
        } else {
          _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        }
        final String _tmpExplanation_image;
        if (_cursor.isNull(_cursorIndexOfExplanationImage)) {
          _tmpExplanation_image = null;
        } else {
          _tmpExplanation_image = _cursor.getString(_cursorIndexOfExplanationImage);
        }
        final String _tmpVerified;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmpVerified = null;
        } else {
          _tmpVerified = _cursor.getString(_cursorIndexOfVerified);
        }
        final String _tmpCreated_at;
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
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        // Arguments follow the same column order as the insert, so the object read back matches
        // the one that was written.
        _result = new QSMQuestion(_tmpId,_tmpType,_tmpTag_id,_tmpCour_id,_tmpSource_id,_tmpQuestion,_tmpImage,_tmpExplanation,_tmpExplanation_image,_tmpVerified,_tmpCreated_at,_tmpUpdated_at,_tmpYear);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every question whose cour_id and source_id both match, in whatever order SQLite yields
  // them; no match gives an empty list, never null.
  @Override
  public List<QSMQuestion> getQSMByCourID(final int courID, final int sourceID) {
    final String _sql = "SELECT * FROM QSM WHERE cour_id = ? AND source_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Positions follow the order of the ? marks in the SQL: courID binds to 1 and sourceID to 2,
    // so courID 3 and sourceID 5 select rows with cour_id = 3 AND source_id = 5.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sourceID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfCourId = CursorUtil.getColumnIndexOrThrow(_cursor, "cour_id");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfExplanationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_image");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      // Sized to the row count so that adding the items does not have to grow the list.
      final List<QSMQuestion> _result = new ArrayList<QSMQuestion>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while (_cursor.moveToNext()) {
        final QSMQuestion _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpTag_id;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTag_id = null;
        } else {
          _tmpTag_id = _cursor.getInt(_cursorIndexOfTagId);
        }
        final int _tmpCour_id;
        _tmpCour_id = _cursor.getInt(_cursorIndexOfCourId);
        final int _tmpSource_id;
        _tmpSource_id = _cursor.getInt(_cursorIndexOfSourceId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpExplanation;
        if (_cursor.isNull(_cursorIndexOfExplanation)) {
          _tmpExplanation = null;
        } else {
          _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        }
        final String _tmpExplanation_image;
        if (_cursor.isNull(_cursorIndexOfExplanationImage)) {
          _tmpExplanation_image = null;
        } else {
          _tmpExplanation_image = _cursor.getString(_cursorIndexOfExplanationImage);
        }
        final String _tmpVerified;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmpVerified = null;
        } else {
          _tmpVerified = _cursor.getString(_cursorIndexOfVerified);
        }
        final String _tmpCreated_at;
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
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        _item = new QSMQuestion(_tmpId,_tmpType,_tmpTag_id,_tmpCour_id,_tmpSource_id,_tmpQuestion,_tmpImage,_tmpExplanation,_tmpExplanation_image,_tmpVerified,_tmpCreated_at,_tmpUpdated_at,_tmpYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all rows; the aggregate yields one row, and the 0 fallback only covers a cursor that
  // has no row.
  @Override
  public int getQSMNumber() {
    final String _sql = "SELECT COUNT(*) FROM QSM";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows with the given cour_id across all source_id values, unlike getQSMByCourID, which
  // also filters by source.
  @Override
  public int getQsmNumberById(final int courID) {
    final String _sql = "SELECT COUNT(*) FROM QSM WHERE cour_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: every mapped column is a primitive, a boxed Integer or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
