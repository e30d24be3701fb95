/*
 * Implements bookMarkedDAO with Room over the bookMarked table: an insert-or-replace, a delete by
 * questionId and two list queries, all blocking and all asserting they are not inside a suspending
 * transaction. Writes commit only when the statement returns normally. Reads map each row to a
 * BookMarked and always close the cursor and release the query. The careful insert variant runs
 * the interface's default method with this DAO as receiver, so its logic goes through the methods
 * here.
 */
package com.renrinor.mymed.QSM.Quiz.bookMarked.model;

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
public final class bookMarkedDAO_Impl implements bookMarkedDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookMarked> __insertionAdapterOfBookMarked;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookMarkedItem;

  public bookMarkedDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookMarked = new EntityInsertionAdapter<BookMarked>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unset id is sent as NULL. A nonzero id, for
        // example 5, is inserted as 5 and, with OR REPLACE, overwrites any row conflicting with
        // it.
        return "INSERT OR REPLACE INTO `bookMarked` (`id`,`questionId`,`courId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarked value) {
        // The id is a primitive and always bound; questionId and courId are nullable Integers
        // bound as NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getQuestionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionId());
        }
        if (value.getCourId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCourId());
        }
      }
    };
    // One shared compiled delete, reused across calls through acquire/release.
    this.__preparedStmtOfDeleteBookMarkedItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookMarked WHERE questionId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBookMarkedItem(final BookMarked quesBookMarked) {
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached; a failing insert is
    // rolled back by endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookMarked.insert(quesBookMarked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBookMarkedItemWithCare(final BookMarked quesBookMarked) {
    // Delegates to the interface's default implementation, passing this DAO so that code can call
    // back into the insert, delete and query methods.
    bookMarkedDAO.DefaultImpls.insertBookMarkedItemWithCare(this, quesBookMarked);
  }

  @Override
  public void deleteBookMarkedItem(final int questionId) {
    __db.assertNotSuspendingTransaction();
    // Binds questionId before the transaction. Every row with that questionId is removed; if none
    // match, zero rows are affected and no error is raised.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookMarkedItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement returns even when the delete throws.
      __preparedStmtOfDeleteBookMarkedItem.release(_stmt);
    }
  }

  // Returns a list because nothing in the query restricts questionId to one row; it is empty when
  // nothing matches.
  @Override
  public List<BookMarked> searchBookMarked(final int questionId) {
    final String _sql = "SELECT * FROM bookMarked WHERE questionId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, before iterating, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfCourId = CursorUtil.getColumnIndexOrThrow(_cursor, "courId");
      final List<BookMarked> _result = new ArrayList<BookMarked>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMarked _item;
        final int _tmpId;
        // id is read without a null check, matching its primitive binding.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpQuestionId;
        // isNull is checked first so a NULL column becomes a null Integer rather than a number.
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        }
        final Integer _tmpCourId;
        if (_cursor.isNull(_cursorIndexOfCourId)) {
          _tmpCourId = null;
        } else {
          _tmpCourId = _cursor.getInt(_cursorIndexOfCourId);
        }
        // Constructor order is id, questionId, courId, matching the column reads.
        _item = new BookMarked(_tmpId,_tmpQuestionId,_tmpCourId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookMarked> getAllBookMarkedItemInCour(final int courId) {
    // Returns every bookmark whose courId equals the argument; rows with a NULL courId never match
    // the equality.
    final String _sql = "SELECT * FROM bookMarked WHERE courId  = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfCourId = CursorUtil.getColumnIndexOrThrow(_cursor, "courId");
      // Sized from getCount so the list is allocated once.
      final List<BookMarked> _result = new ArrayList<BookMarked>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMarked _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        }
        final Integer _tmpCourId;
        if (_cursor.isNull(_cursorIndexOfCourId)) {
          _tmpCourId = null;
        } else {
          _tmpCourId = _cursor.getInt(_cursorIndexOfCourId);
        }
        _item = new BookMarked(_tmpId,_tmpQuestionId,_tmpCourId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed; every column is an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
