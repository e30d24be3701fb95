/*
 * Implements the bookDao interface on a Room database for the Books table: upsert, delete by id,
 * and a list of the books in one module. Each method passes a Callable to CoroutinesRoom.execute,
 * which runs it as a suspending call and completes the given Continuation with its result. The two
 * writes use adapters built once in the constructor and reused on every call, each inside its own
 * begin, commit and end transaction. The query builds its own statement on each call and turns
 * every cursor row back into a Books object.
 */
package com.renrinor.mymed.Tools.books.model;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class bookDao_Impl implements bookDao {
  // Every adapter, transaction and query here goes through this one database, shared by all three
  // DAO methods.
  private final RoomDatabase __db;

  // Built once and reused by every insertBook call; it binds each entity into its INSERT
  // statement.
  private final EntityInsertionAdapter<Books> __insertionAdapterOfBooks;

  // Only a delete query is defined here, so this adapter matches rows by id alone.
  private final EntityDeletionOrUpdateAdapter<Books> __deletionAdapterOfBooks;

  public bookDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBooks = new EntityInsertionAdapter<Books>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE makes this an upsert: a row that clashes on a unique constraint is
        // replaced whole, so fields that are null in the new object overwrite stored values with
        // NULL.
        return "INSERT OR REPLACE INTO `Books` (`id`,`book_name`,`book_url`,`book_image_url`,`book_module`,`created_at`,`updated_at`,`available_for_years`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Books entity) {
        // Index 1 is the id, bound as a long. Indices 2 to 8 follow the column list order above,
        // so reordering the query means reordering these binds.
        statement.bindLong(1, entity.getId());
        // Each string field is bound with bindNull when its getter returns null, so the column
        // stores SQL NULL for it.
        if (entity.getBook_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBook_name());
        }
        if (entity.getBook_url() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBook_url());
        }
        if (entity.getBook_image_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBook_image_url());
        }
        if (entity.getBook_module() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBook_module());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreated_at());
        }
        if (entity.getUpdated_at() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUpdated_at());
        }
        if (entity.getAvailable_for_years() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAvailable_for_years());
        }
      }
    };
    // Only the id is bound for deletion, so every other field of the passed Books is ignored.
    this.__deletionAdapterOfBooks = new EntityDeletionOrUpdateAdapter<Books>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `Books` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Books entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // No type converters are needed because every Books field is bound as a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns Object because the method suspends: the result is either Unit or Kotlin's suspension
  // marker, and the Continuation is resumed once the write finishes.
  @Override
  public Object insertBook(final Books bookObj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the insert atomic. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBooks.insert(bookObj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBook(final Books book, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of deleted rows, which is discarded; a book whose id matches
          // no row completes normally and removes nothing.
          __deletionAdapterOfBooks.handle(book);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists every book whose book_module equals moduleName exactly, in whatever order SQLite returns
  // them, since the query has no ORDER BY.
  @Override
  public Object getBooksByModule(final String moduleName,
      final Continuation<? super List<Books>> continuation) {
    final String _sql = "SELECT * FROM Books WHERE book_module = ?";
    // Takes a pooled query with one argument slot; it must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // moduleName fills the single placeholder at index 1. A module with no matching rows yields an
    // empty list, not null.
    _statement.bindString(_argIndex, moduleName);
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Books>>() {
      @Override
      @NonNull
      public List<Books> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop, so fields map correctly
          // even if SELECT * returns columns in a different order from the insert list.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndex(_cursor, "book_name");
          final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndex(_cursor, "book_url");
          final int _cursorIndexOfBookImageUrl = CursorUtil.getColumnIndex(_cursor, "book_image_url");
          final int _cursorIndexOfBookModule = CursorUtil.getColumnIndex(_cursor, "book_module");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfAvailableForYears = CursorUtil.getColumnIndex(_cursor, "available_for_years");
          // Pre-sized to the row count so the list does not grow while rows are added.
          final List<Books> _result = new ArrayList<Books>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Books _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBook_name;
            // Each string column is checked with isNull first, so a stored NULL becomes a Java
            // null in the Books object, the reverse of the insert binding.
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBook_name = null;
            } else {
              _tmpBook_name = _cursor.getString(_cursorIndexOfBookName);
            }
            final String _tmpBook_url;
            if (_cursor.isNull(_cursorIndexOfBookUrl)) {
              _tmpBook_url = null;
            } else {
              _tmpBook_url = _cursor.getString(_cursorIndexOfBookUrl);
            }
            final String _tmpBook_image_url;
            if (_cursor.isNull(_cursorIndexOfBookImageUrl)) {
              _tmpBook_image_url = null;
            } else {
              _tmpBook_image_url = _cursor.getString(_cursorIndexOfBookImageUrl);
            }
            final String _tmpBook_module;
            if (_cursor.isNull(_cursorIndexOfBookModule)) {
              _tmpBook_module = null;
            } else {
              _tmpBook_module = _cursor.getString(_cursorIndexOfBookModule);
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
            final String _tmpAvailable_for_years;
            if (_cursor.isNull(_cursorIndexOfAvailableForYears)) {
              _tmpAvailable_for_years = null;
            } else {
              _tmpAvailable_for_years = _cursor.getString(_cursorIndexOfAvailableForYears);
            }
            // The constructor takes the same column order as the insert statement: id, name, url,
            // image url, module, created, updated and available years.
            _item = new Books(_tmpId,_tmpBook_name,_tmpBook_url,_tmpBook_image_url,_tmpBook_module,_tmpCreated_at,_tmpUpdated_at,_tmpAvailable_for_years);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even if mapping throws; once released,
          // the pooled statement may serve another query and must not be touched again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
