/*
 * Implements ThemeBackgroundDAO on Room for a table of id and uri rows. insert writes one row
 * inside a transaction and replaces any row with the same id. getAllImages returns LiveData that
 * reruns a full-table select whenever ThemeBackgroundTable changes. Rows map by column name to
 * ThemeBackgroundTable, and a NULL uri becomes null. Both paths share the one database instance
 * passed to the constructor.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room.deo;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeBackgroundDAO_Impl implements ThemeBackgroundDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThemeBackgroundTable> __insertionAdapterOfThemeBackgroundTable;

  public ThemeBackgroundDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeBackgroundTable = new EntityInsertionAdapter<ThemeBackgroundTable>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL so the database can assign the key; a nonzero id replaces
        // the existing row with that id.
        return "INSERT OR REPLACE INTO `ThemeBackgroundTable` (`id`,`uri`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeBackgroundTable value) {
        // Index 1 is id and index 2 is uri, matching the column order in the query.
        stmt.bindLong(1, value.getId());
        if (value.getUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUri());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final ThemeBackgroundTable model) {
    // Fails fast if a suspending transaction is active on this thread; if the insert throws, the
    // transaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfThemeBackgroundTable.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ThemeBackgroundTable>> getAllImages() {
    final String _sql = "SELECT * FROM ThemeBackgroundTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns this Callable off the calling thread whenever the LiveData is active and a write
    // invalidates ThemeBackgroundTable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ThemeBackgroundTable"}, new Callable<List<ThemeBackgroundTable>>() {
      @Override
      public List<ThemeBackgroundTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          // An empty table yields an empty list, never null.
          final List<ThemeBackgroundTable> _result = new ArrayList<ThemeBackgroundTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThemeBackgroundTable _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _item = new ThemeBackgroundTable(_tmpId,_tmpUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only when the Callable is finalized, because every refresh reuses this query.
        _statement.release();
      }
    });
  }
}
