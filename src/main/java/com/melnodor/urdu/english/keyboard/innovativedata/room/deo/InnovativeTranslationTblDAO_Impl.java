/*
 * Stores and queries translation records (input text, output text, source and destination language
 * codes, favorite flag) in one SQLite table through Room. The constructor builds an insert
 * adapter, a delete-by-id adapter and two reusable statements. Every write asserts that no
 * suspending transaction is active, runs inside a transaction, marks it successful and ends it in
 * a finally block. Reads map cursor rows to InnovativeTranslationTable by column name and turn the
 * stored 0/1 integer back into a boolean. getAllTranslations returns LiveData that reruns on table
 * changes, while the other reads run at once on the calling thread.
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

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InnovativeTranslationTblDAO_Impl implements InnovativeTranslationTblDAO {
  // Database that every method uses for transactions, statement compilation and queries.
  private final RoomDatabase __db;

  // Reused for every insert call; its statement replaces any row that has the same id.
  private final EntityInsertionAdapter<InnovativeTranslationTable> __insertionAdapterOfInnovativeTranslationTable;

  // Deletes by primary key only, so the other fields of the passed objects play no part in
  // matching.
  private final EntityDeletionOrUpdateAdapter<InnovativeTranslationTable> __deletionAdapterOfInnovativeTranslationTable;

  // One compiled statement shared across updateFAv calls; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFAv;

  // Shared statement with no parameters, reused by deleteAllHistory.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public InnovativeTranslationTblDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInnovativeTranslationTable = new EntityInsertionAdapter<InnovativeTranslationTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so the database can assign the key when id is an
        // integer primary key. A nonzero id such as 7 is kept, and OR REPLACE overwrites row 7 if
        // it exists.
        return "INSERT OR REPLACE INTO `InnovativeTranslationTable` (`id`,`inputString`,`outputString`,`sourceLanCode`,`destLanCode`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InnovativeTranslationTable value) {
        // Parameter indexes 1 to 6 must follow the column order in the query above.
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
        // The favorite flag is stored as an integer, 1 for true and 0 for false, and the read
        // paths convert it back.
        final int _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfInnovativeTranslationTable = new EntityDeletionOrUpdateAdapter<InnovativeTranslationTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `InnovativeTranslationTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InnovativeTranslationTable value) {
        // The only placeholder is id, so only getId matters for deletion.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateFAv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update InnovativeTranslationTable SET isFavorite=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is deleted, favorites included.
        final String _query = "delete  from InnovativeTranslationTable";
        return _query;
      }
    };
  }

  // Empty because every column maps to a primitive, a String or a boolean without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final InnovativeTranslationTable innovativeTranslationTable) {
    // Room fails fast here if a suspending transaction is active on this thread, because a
    // blocking transaction would conflict with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted or replacing row.
      long _result = __insertionAdapterOfInnovativeTranslationTable.insertAndReturnId(innovativeTranslationTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert throws, setTransactionSuccessful is skipped, so ending the transaction rolls
      // it back.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<InnovativeTranslationTable>> getAllTranslations() {
    final String _sql = "select * from InnovativeTranslationTable";
    // Takes no arguments, so the same acquired query can run again on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the Callable off the calling thread whenever the LiveData is active and
    // InnovativeTranslationTable is invalidated by a write, so observers get a fresh full list
    // after each change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InnovativeTranslationTable"}, new Callable<List<InnovativeTranslationTable>>() {
      @Override
      public List<InnovativeTranslationTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
          final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          // Pre-sized to the row count; with no rows the result is an empty list, never null.
          final List<InnovativeTranslationTable> _result = new ArrayList<InnovativeTranslationTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InnovativeTranslationTable _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpInputString;
            // Text columns may hold NULL, which maps to a null String instead of calling getString
            // on it.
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
            // Any nonzero value means favorite. Stored 1 gives true and 0 gives false.
            _tmpIsFavorite = _tmp != 0;
            _item = new InnovativeTranslationTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is released only when this Callable is finalized, because every LiveData
        // refresh reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public List<InnovativeTranslationTable> getAllFavItems(final boolean isFav) {
    final String _sql = "select * from InnovativeTranslationTable where isFavorite=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean argument is bound as 1 or 0 to match how insert stores the flag.
    final int _tmp = isFav ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
      final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final List<InnovativeTranslationTable> _result = new ArrayList<InnovativeTranslationTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InnovativeTranslationTable _item;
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
        _item = new InnovativeTranslationTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool only after the cursor is closed, and the finally block
      // does this on failure too.
      _statement.release();
    }
  }

  @Override
  public void delete(final List<InnovativeTranslationTable> innovativeTranslationTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete-by-id statement once per element inside the single transaction. An empty
      // list or ids with no row delete nothing.
      __deletionAdapterOfInnovativeTranslationTable.handleMultiple(innovativeTranslationTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFAv(final Boolean isFavorite, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFAv.acquire();
    int _argIndex = 1;
    // A null Boolean is bound as SQL NULL for the flag column instead of 0 or 1.
    if (isFavorite == null) {
      _stmt.bindNull(_argIndex);
    } else {
      final int _tmp;
      _tmp = isFavorite ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // Only the row with this id changes; an unknown id updates nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released after the transaction ends so later calls can reuse it.
      __preparedStmtOfUpdateFAv.release(_stmt);
    }
  }

  @Override
  public void updateDeleteAllFavorite(final boolean isFavorite, final List<Integer> id) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("update InnovativeTranslationTable set isFavorite=? where id IN (");
    // Adds one comma-separated ? per id, so three ids give "IN (?,?,?)"; with zero ids no
    // placeholders are added.
    StringUtil.appendPlaceholders(_stringBuilder, id.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count depends on the list size, so one
    // shared statement cannot serve every call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // The flag occupies parameter 1, so ids start at 2. Ids [4, 9] bind to parameters 2 and 3.
    _argIndex = 2;
    for (Integer _item : id) {
      // A null element binds NULL, which no id equals inside IN, so it matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTranslationDelFav(final Boolean isFavorite, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("update InnovativeTranslationTable SET isFavorite=? where id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final Integer _tmp;
    // The Boolean is first converted to an Integer that can be null (1, 0 or null) and then bound,
    // so null stays NULL.
    if (isFavorite == null) {
      _tmp = null;
    } else {
      _tmp = isFavorite ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      // Clears the whole table inside a transaction, so a failure leaves every row in place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public InnovativeTranslationTable getTranslationRecord(final Integer id) {
    final String _sql = "select * from InnovativeTranslationTable where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; "id = NULL" never matches, so the method then returns null.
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
      final InnovativeTranslationTable _result;
      // Only the first row is read. The id is expected to match at most one record.
      if(_cursor.moveToFirst()) {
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
        _result = new InnovativeTranslationTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsFavorite);
      } else {
        // No matching row gives null instead of throwing, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
