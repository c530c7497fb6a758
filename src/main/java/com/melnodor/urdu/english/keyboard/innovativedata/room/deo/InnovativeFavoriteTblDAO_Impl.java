/*
 * Stores and reads InnovativeFavoriteTable rows through Room. The constructor builds one upsert
 * adapter, one delete-by-id adapter and two shared prepared statements. Each write method wraps
 * its work in a transaction of its own, and that transaction commits only if no exception is
 * thrown. Both delete overloads use the same delete adapter: one passes a single entity and the
 * other a list. The isFavorite boolean is written to its column as 1 or 0 and read back as true
 * for any non-zero value. getAllFavorite returns LiveData that requeries whenever the invalidation
 * tracker sees InnovativeFavoriteTable change, which includes after any write made here.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room.deo;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InnovativeFavoriteTblDAO_Impl implements InnovativeFavoriteTblDAO {
  // Handle used by every transaction and query, and by the invalidation tracker behind
  // getAllFavorite.
  private final RoomDatabase __db;

  // Upsert adapter created once and reused by each insert call.
  private final EntityInsertionAdapter<InnovativeFavoriteTable> __insertionAdapterOfInnovativeFavoriteTable;

  // Shared by both delete overloads; it binds only the entity's id.
  private final EntityDeletionOrUpdateAdapter<InnovativeFavoriteTable> __deletionAdapterOfInnovativeFavoriteTable;

  // Compiled once, then borrowed with acquire and returned with release around each updateFAv
  // call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFAv;

  // Prepared statement that deleteAllFavorite borrows and returns the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavorite;

  public InnovativeFavoriteTblDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInnovativeFavoriteTable = new EntityInsertionAdapter<InnovativeFavoriteTable>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite picks a new row id when id is an
        // integer primary key. Any other id, for example 4, is kept, and OR REPLACE swaps out an
        // existing row 4 instead of raising a conflict.
        return "INSERT OR REPLACE INTO `InnovativeFavoriteTable` (`id`,`inputString`,`outputString`,`sourceLanCode`,`destLanCode`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InnovativeFavoriteTable value) {
        // Positions 1 to 6 follow the column list of the INSERT. Absent strings are bound as SQL
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getInputString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInputString());
        }
        if (value.getOutputString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOutputString());
        }
        if (value.getSourceLanCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceLanCode());
        }
        if (value.getDestLanCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestLanCode());
        }
        final int _tmp;
        // Stores true as 1 and false as 0, the two values getAllFavItems filters on.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfInnovativeFavoriteTable = new EntityDeletionOrUpdateAdapter<InnovativeFavoriteTable>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes, whatever the other fields of the entity hold.
        return "DELETE FROM `InnovativeFavoriteTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InnovativeFavoriteTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateFAv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isFavorite on the one row with the given id. The first placeholder takes the flag
        // and the second the id.
        final String _query = "update InnovativeFavoriteTable set isFavorite=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "delete  from InnovativeFavoriteTable";
        return _query;
      }
    };
  }

  // Returns an empty list because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final InnovativeFavoriteTable table) {
    // Throws if this blocking call is made inside a suspending (coroutine) Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this insert throws, the commit below is skipped and endTransaction in the finally block
      // rolls the change back.
      __insertionAdapterOfInnovativeFavoriteTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<InnovativeFavoriteTable> gridItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the delete once per list element inside one transaction, so a failure part-way
      // removes none of them. An empty list executes nothing.
      __deletionAdapterOfInnovativeFavoriteTable.handleMultiple(gridItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InnovativeFavoriteTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the single row whose id matches. If no row has that id, nothing changes.
      __deletionAdapterOfInnovativeFavoriteTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFAv(final boolean favFlag, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFAv.acquire();
    // The arguments are bound before the transaction begins. For example, (false, 9) runs set
    // isFavorite=0 where id=9, and an unknown id updates no rows.
    int _argIndex = 1;
    final int _tmp;
    _tmp = favFlag ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released even when the update throws, so the next call can take the shared statement
      // again.
      __preparedStmtOfUpdateFAv.release(_stmt);
    }
  }

  @Override
  public void deleteAllFavorite() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavorite.acquire();
    __db.beginTransaction();
    try {
      // The statement has no placeholders, so nothing is bound before it runs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFavorite.release(_stmt);
    }
  }

  @Override
  public LiveData<List<InnovativeFavoriteTable>> getAllFavorite() {
    final String _sql = "select * from InnovativeFavoriteTable";
    // Acquired with zero argument slots because the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the table lets the tracker rerun the Callable after any write to it and deliver the
    // new list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InnovativeFavoriteTable"},new Callable<List<InnovativeFavoriteTable>>() {
      @Override
      public List<InnovativeFavoriteTable> call() throws Exception {
        // Reuses _statement on every rerun, so the statement must stay unreleased here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Finds each column by name on every run, so a change in the select * column order does
          // no harm; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
          final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          // Sized to the cursor's row count. With no rows the result is an empty list rather than
          // null.
          final List<InnovativeFavoriteTable> _result = new ArrayList<InnovativeFavoriteTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InnovativeFavoriteTable _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpInputString;
            if (_cursor.isNull(_cursorIndexOfInputString)) {
              _tmpInputString = null;
            } else {
              _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
            }
            final String _tmpOutputString;
            if (_cursor.isNull(_cursorIndexOfOutputString)) {
              _tmpOutputString = null;
            } else {
              _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
            }
            final String _tmpSourceLanCode;
            if (_cursor.isNull(_cursorIndexOfSourceLanCode)) {
              _tmpSourceLanCode = null;
            } else {
              _tmpSourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
            }
            final String _tmpDestLanCode;
            if (_cursor.isNull(_cursorIndexOfDestLanCode)) {
              _tmpDestLanCode = null;
            } else {
              _tmpDestLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Turns the stored integer into a boolean; for example, 0 gives false and 1 gives
            // true.
            _tmpIsFavorite = _tmp != 0;
            _item = new InnovativeFavoriteTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<InnovativeFavoriteTable> getAllFavItems(final boolean mode) {
    // Filters on isFavorite against the flag bound as 1 or 0. For example, true returns only the
    // rows stored with 1.
    final String _sql = "select * from InnovativeFavoriteTable where isFavorite=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = mode ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Runs synchronously on the caller's thread, unlike the LiveData read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
      final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final List<InnovativeFavoriteTable> _result = new ArrayList<InnovativeFavoriteTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InnovativeFavoriteTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpInputString;
        if (_cursor.isNull(_cursorIndexOfInputString)) {
          _tmpInputString = null;
        } else {
          _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
        }
        final String _tmpOutputString;
        if (_cursor.isNull(_cursorIndexOfOutputString)) {
          _tmpOutputString = null;
        } else {
          _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
        }
        final String _tmpSourceLanCode;
        if (_cursor.isNull(_cursorIndexOfSourceLanCode)) {
          _tmpSourceLanCode = null;
        } else {
          _tmpSourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
        }
        final String _tmpDestLanCode;
        if (_cursor.isNull(_cursorIndexOfDestLanCode)) {
          _tmpDestLanCode = null;
        } else {
          _tmpDestLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
        }
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item = new InnovativeFavoriteTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Single-use statement, released together with the cursor.
      _statement.release();
    }
  }

  @Override
  public InnovativeFavoriteTable getFavoriteRecord(final Integer id) {
    final String _sql = "select * from InnovativeFavoriteTable where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because id = NULL is never true, no row matches and the method returns
    // null. Any other id is bound as a long.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
      final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final InnovativeFavoriteTable _result;
      // Takes only the first row. With no match it returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpInputString;
        if (_cursor.isNull(_cursorIndexOfInputString)) {
          _tmpInputString = null;
        } else {
          _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
        }
        final String _tmpOutputString;
        if (_cursor.isNull(_cursorIndexOfOutputString)) {
          _tmpOutputString = null;
        } else {
          _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
        }
        final String _tmpSourceLanCode;
        if (_cursor.isNull(_cursorIndexOfSourceLanCode)) {
          _tmpSourceLanCode = null;
        } else {
          _tmpSourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
        }
        final String _tmpDestLanCode;
        if (_cursor.isNull(_cursorIndexOfDestLanCode)) {
          _tmpDestLanCode = null;
        } else {
          _tmpDestLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
        }
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _result = new InnovativeFavoriteTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsFavorite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
