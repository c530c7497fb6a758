/*
 * Implements the conversation data operations on a Room database. The constructor builds every
 * write statement once, and later calls share those statements. Each write runs inside its own
 * transaction and commits only if its statement does not throw. Each read turns cursor rows into
 * InnovativeConversationTable objects. getAllConversation returns LiveData that reruns its query
 * whenever the invalidation tracker reports a change to InnovativeConversationTable, so the writes
 * here make its observers refresh. The entity's boolean is written to the chatMode column as 1 or
 * 0 and read back from that column.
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

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InnovativeConversationTblDao_Impl implements InnovativeConversationTblDao {
  // Database handle behind every write transaction, every query and the invalidation tracker used
  // for the LiveData read.
  private final RoomDatabase __db;

  // Upsert statement built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<InnovativeConversationTable> __insertionAdapterOfInnovativeConversationTable;

  // Delete-by-id statement that serves each entity passed to delete.
  private final EntityDeletionOrUpdateAdapter<InnovativeConversationTable> __deletionAdapterOfInnovativeConversationTable;

  // Compiled once; a caller takes it with acquire and must hand it back with release so that later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFAv;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public InnovativeConversationTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInnovativeConversationTable = new EntityInsertionAdapter<InnovativeConversationTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id when id is an
        // integer primary key. A non-zero id such as 7 is stored as given, and OR REPLACE
        // overwrites an existing row 7 instead of failing with a conflict.
        return "INSERT OR REPLACE INTO `InnovativeConversationTable` (`id`,`inputString`,`outputString`,`sourceLanCode`,`destLanCode`,`chatMode`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InnovativeConversationTable value) {
        // Bind indexes follow the column order of the INSERT above. Each nullable string is bound
        // as SQL NULL when it is absent.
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
        // The boolean goes into chatMode as an integer, true as 1 and false as 0, which matches
        // the non-zero test used when rows are read back.
        _tmp = value.isMe() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfInnovativeConversationTable = new EntityDeletionOrUpdateAdapter<InnovativeConversationTable>(__db) {
      @Override
      public String createQuery() {
        // Matches only on id, so the other fields of the passed entity play no part in which row
        // is removed.
        return "DELETE FROM `InnovativeConversationTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InnovativeConversationTable value) {
        // Only the id is bound, so an entity whose id is 0 deletes nothing unless a row with id 0
        // exists.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateFAv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the flag into chatMode, the same column the insert fills from isMe, so
        // getAllFavItems sees the change.
        final String _query = "update InnovativeConversationTable set chatMode=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "delete  from InnovativeConversationTable";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps directly to an int, a String or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final InnovativeConversationTable gridItems) {
    // Throws if this blocking call is made inside a suspending (coroutine) Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the change back.
      __insertionAdapterOfInnovativeConversationTable.insert(gridItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<InnovativeConversationTable> gridItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once for each entity in a single transaction, so either all the listed ids
      // are removed or, on an exception, none are. An empty list executes nothing and commits an
      // empty transaction.
      __deletionAdapterOfInnovativeConversationTable.handleMultiple(gridItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFAv(final boolean favFlag, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFAv.acquire();
    // Binds the arguments before the transaction starts: index 1 is the flag and index 2 the id.
    // For example, (true, 12) runs set chatMode=1 where id=12. An id with no row changes nothing.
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
      // Released after endTransaction, and also on failure, so the shared statement is never left
      // marked as in use.
      __preparedStmtOfUpdateFAv.release(_stmt);
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      // Executes without arguments because the statement has no placeholders.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public LiveData<List<InnovativeConversationTable>> getAllConversation() {
    final String _sql = "select * from InnovativeConversationTable";
    // The SQL has no placeholders, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the tracker which writes should make the Callable run again and push a
    // fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InnovativeConversationTable"},new Callable<List<InnovativeConversationTable>>() {
      @Override
      public List<InnovativeConversationTable> call() throws Exception {
        // Runs on each invalidation and reuses the same _statement each time, which is why the
        // statement is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up column positions by name on each run rather than relying on the select *
          // order; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
          final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMode");
          // Pre-sized to the row count. An empty table gives an empty list, never null.
          final List<InnovativeConversationTable> _result = new ArrayList<InnovativeConversationTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InnovativeConversationTable _item;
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
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            // Any non-zero stored value reads as true; for example, 1 and 2 both give true.
            _tmpIsMe = _tmp != 0;
            _item = new InnovativeConversationTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsMe);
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
  public List<InnovativeConversationTable> getAllFavItems(final boolean mode) {
    // Selects the rows whose chatMode equals the flag, which is bound as 1 or 0. A stored value
    // other than 0 or 1 matches neither call.
    final String _sql = "select * from InnovativeConversationTable where chatMode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = mode ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Runs synchronously on the calling thread and returns the rows as they are at that moment,
    // with no later updates.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
      final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMode");
      final List<InnovativeConversationTable> _result = new ArrayList<InnovativeConversationTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InnovativeConversationTable _item;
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
        final boolean _tmpIsMe;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
        _tmpIsMe = _tmp_1 != 0;
        _item = new InnovativeConversationTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsMe);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single call, so it is released together with the cursor.
      _statement.release();
    }
  }

  @Override
  public InnovativeConversationTable getConversationRecord(final String id) {
    // Binds the id as text. A null id binds NULL, and because id = NULL is never true no row
    // matches and the method returns null.
    final String _sql = "select * from InnovativeConversationTable where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
      final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMode");
      final InnovativeConversationTable _result;
      // Reads only the first row. With no match the result is null rather than an exception.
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
        final boolean _tmpIsMe;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMe);
        _tmpIsMe = _tmp != 0;
        _result = new InnovativeConversationTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsMe);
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
