/*
 * Implements the abstract database over four SQLite tables: conversation, translation and favorite
 * rows, each with input and output strings and two language codes, plus theme background URIs.
 * createOpenHelper gives RoomOpenHelper a delegate at schema version 4 that creates, drops,
 * validates and opens the schema and forwards lifecycle events to registered callbacks. The open
 * helper itself comes from the configured factory. onOpen stores the database and starts the
 * invalidation tracker, which watches the same four table names. Each DAO getter creates its
 * implementation on first use and reuses it, and clearAllTables empties every table in one
 * transaction.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeConversationTblDao;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeConversationTblDao_Impl;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeFavoriteTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeFavoriteTblDAO_Impl;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeTranslationTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeTranslationTblDAO_Impl;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.ThemeBackgroundDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.ThemeBackgroundDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InnovativeMyDatabase_Impl extends InnovativeMyDatabase {
   /**
    * Volatile, so a DAO published by one thread inside a synchronized block is seen fully built by
    * a thread taking the unsynchronized fast path in the getters below; the same holds for the
    * three fields that follow.
    */
   private volatile InnovativeConversationTblDao _innovativeConversationTblDao;
   private volatile InnovativeTranslationTblDAO _innovativeTranslationTblDAO;
   private volatile InnovativeFavoriteTblDAO _innovativeFavoriteTblDAO;
   private volatile ThemeBackgroundDAO _themeBackgroundDAO;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Version 4 is what the open helper compares with the file's stored version to choose
      // between creating, migrating or opening as is. The two hash strings passed after the
      // delegate are what it checks against room_master_table.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // Every column except id and chatMode is nullable TEXT. chatMode is a NOT NULL
            // INTEGER, so every insert must supply it. AUTOINCREMENT means the id of a deleted row
            // is not handed out again.
            db.execSQL("CREATE TABLE IF NOT EXISTS `InnovativeConversationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT, `outputString` TEXT, `sourceLanCode` TEXT, `destLanCode` TEXT, `chatMode` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `InnovativeTranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT, `outputString` TEXT, `sourceLanCode` TEXT, `destLanCode` TEXT, `isFavorite` INTEGER NOT NULL)");
            // Same columns and types as the translation table; each table's CREATE statement has
            // to agree with its own expected-column map in onValidateSchema, or the schema check
            // fails.
            db.execSQL("CREATE TABLE IF NOT EXISTS `InnovativeFavoriteTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT, `outputString` TEXT, `sourceLanCode` TEXT, `destLanCode` TEXT, `isFavorite` INTEGER NOT NULL)");
            // uri is NOT NULL, unlike the text columns of the other three tables, so an insert
            // without a URI fails.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ThemeBackgroundTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL)");
            // room_master_table holds the schema hash. The fixed id 42 combined with INSERT OR
            // REPLACE keeps it to a single row that later opens read back.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cf610b8ce27506ded2f4c5e9adaa6b1')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            // Drops only the four entity tables and leaves room_master_table; if createAllTables
            // runs again, INSERT OR REPLACE overwrites the existing hash row.
            db.execSQL("DROP TABLE IF EXISTS `InnovativeConversationTable`");
            db.execSQL("DROP TABLE IF EXISTS `InnovativeTranslationTable`");
            db.execSQL("DROP TABLE IF EXISTS `InnovativeFavoriteTable`");
            db.execSQL("DROP TABLE IF EXISTS `ThemeBackgroundTable`");
            // Callbacks learn of the destructive migration only after the tables are gone; a null
            // callback list simply skips the loop.
            if (InnovativeMyDatabase_Impl.this.mCallbacks != null) {
               int size = InnovativeMyDatabase_Impl.this.mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  InnovativeMyDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
               }
            }

         }

         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            // Runs after createAllTables, so the tables already exist when a callback is notified
            // and can, for instance, insert starting rows.
            if (InnovativeMyDatabase_Impl.this.mCallbacks != null) {
               int size = InnovativeMyDatabase_Impl.this.mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  InnovativeMyDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // The database is stored and the tracker initialized before user callbacks run, so a
            // query made inside a callback meets a ready tracker. Reversing the order would leave
            // mDatabase unset during those callbacks.
            InnovativeMyDatabase_Impl.this.mDatabase = db;
            InnovativeMyDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (InnovativeMyDatabase_Impl.this.mCallbacks != null) {
               int size = InnovativeMyDatabase_Impl.this.mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  InnovativeMyDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
               }
            }

         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes Room's FTS content-sync triggers before a migration runs; none of the four
            // tables here is declared as an FTS table.
            DBUtil.dropFtsSyncTriggers(db);
         }

         // Nothing is done after a migration; the schema check in onValidateSchema runs as its own
         // step.
         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Each expected column is given as name, type, NOT NULL flag, primary-key position,
            // default value and origin. For example, id is INTEGER, NOT NULL, position 1, while
            // inputString is TEXT, nullable, position 0, meaning it is not part of the key.
            HashMap _columnsInnovativeConversationTable = new HashMap(6);
            _columnsInnovativeConversationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
            _columnsInnovativeConversationTable.put("inputString", new TableInfo.Column("inputString", "TEXT", false, 0, (String)null, 1));
            _columnsInnovativeConversationTable.put("outputString", new TableInfo.Column("outputString", "TEXT", false, 0, (String)null, 1));
            _columnsInnovativeConversationTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, (String)null, 1));
            _columnsInnovativeConversationTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, (String)null, 1));
            _columnsInnovativeConversationTable.put("chatMode", new TableInfo.Column("chatMode", "INTEGER", true, 0, (String)null, 1));
            HashSet _foreignKeysInnovativeConversationTable = new HashSet(0);
            HashSet _indicesInnovativeConversationTable = new HashSet(0);
            TableInfo _infoInnovativeConversationTable = new TableInfo("InnovativeConversationTable", _columnsInnovativeConversationTable, _foreignKeysInnovativeConversationTable, _indicesInnovativeConversationTable);
            // TableInfo.read describes the table as it is actually found in the file; equals
            // compares columns, foreign keys and indices, and here the last two are expected to be
            // empty.
            TableInfo _existingInnovativeConversationTable = TableInfo.read(db, "InnovativeConversationTable");
            if (!_infoInnovativeConversationTable.equals(_existingInnovativeConversationTable)) {
               // The first mismatching table ends the check and later tables are not examined. Its
               // message prints the expected and found descriptions side by side so the difference
               // can be read off.
               return new RoomOpenHelper.ValidationResult(false, "InnovativeConversationTable(com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable).\n Expected:\n" + _infoInnovativeConversationTable + "\n Found:\n" + _existingInnovativeConversationTable);
            } else {
               HashMap _columnsInnovativeTranslationTable = new HashMap(6);
               _columnsInnovativeTranslationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
               _columnsInnovativeTranslationTable.put("inputString", new TableInfo.Column("inputString", "TEXT", false, 0, (String)null, 1));
               _columnsInnovativeTranslationTable.put("outputString", new TableInfo.Column("outputString", "TEXT", false, 0, (String)null, 1));
               _columnsInnovativeTranslationTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, (String)null, 1));
               _columnsInnovativeTranslationTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, (String)null, 1));
               _columnsInnovativeTranslationTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, (String)null, 1));
               HashSet _foreignKeysInnovativeTranslationTable = new HashSet(0);
               HashSet _indicesInnovativeTranslationTable = new HashSet(0);
               TableInfo _infoInnovativeTranslationTable = new TableInfo("InnovativeTranslationTable", _columnsInnovativeTranslationTable, _foreignKeysInnovativeTranslationTable, _indicesInnovativeTranslationTable);
               TableInfo _existingInnovativeTranslationTable = TableInfo.read(db, "InnovativeTranslationTable");
               if (!_infoInnovativeTranslationTable.equals(_existingInnovativeTranslationTable)) {
                  return new RoomOpenHelper.ValidationResult(false, "InnovativeTranslationTable(com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable).\n Expected:\n" + _infoInnovativeTranslationTable + "\n Found:\n" + _existingInnovativeTranslationTable);
               } else {
                  HashMap _columnsInnovativeFavoriteTable = new HashMap(6);
                  _columnsInnovativeFavoriteTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                  _columnsInnovativeFavoriteTable.put("inputString", new TableInfo.Column("inputString", "TEXT", false, 0, (String)null, 1));
                  _columnsInnovativeFavoriteTable.put("outputString", new TableInfo.Column("outputString", "TEXT", false, 0, (String)null, 1));
                  _columnsInnovativeFavoriteTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, (String)null, 1));
                  _columnsInnovativeFavoriteTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, (String)null, 1));
                  _columnsInnovativeFavoriteTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, (String)null, 1));
                  HashSet _foreignKeysInnovativeFavoriteTable = new HashSet(0);
                  HashSet _indicesInnovativeFavoriteTable = new HashSet(0);
                  TableInfo _infoInnovativeFavoriteTable = new TableInfo("InnovativeFavoriteTable", _columnsInnovativeFavoriteTable, _foreignKeysInnovativeFavoriteTable, _indicesInnovativeFavoriteTable);
                  TableInfo _existingInnovativeFavoriteTable = TableInfo.read(db, "InnovativeFavoriteTable");
                  if (!_infoInnovativeFavoriteTable.equals(_existingInnovativeFavoriteTable)) {
                     return new RoomOpenHelper.ValidationResult(false, "InnovativeFavoriteTable(com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable).\n Expected:\n" + _infoInnovativeFavoriteTable + "\n Found:\n" + _existingInnovativeFavoriteTable);
                  } else {
                     HashMap _columnsThemeBackgroundTable = new HashMap(2);
                     _columnsThemeBackgroundTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                     _columnsThemeBackgroundTable.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, (String)null, 1));
                     HashSet _foreignKeysThemeBackgroundTable = new HashSet(0);
                     HashSet _indicesThemeBackgroundTable = new HashSet(0);
                     TableInfo _infoThemeBackgroundTable = new TableInfo("ThemeBackgroundTable", _columnsThemeBackgroundTable, _foreignKeysThemeBackgroundTable, _indicesThemeBackgroundTable);
                     TableInfo _existingThemeBackgroundTable = TableInfo.read(db, "ThemeBackgroundTable");
                     // Reaching this line means the first three tables matched. A true result with
                     // no message lets the open continue; a mismatch here reports the theme table
                     // the same way as the others.
                     return !_infoThemeBackgroundTable.equals(_existingThemeBackgroundTable) ? new RoomOpenHelper.ValidationResult(false, "ThemeBackgroundTable(com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable).\n Expected:\n" + _infoThemeBackgroundTable + "\n Found:\n" + _existingThemeBackgroundTable) : new RoomOpenHelper.ValidationResult(true, (String)null);
                  }
               }
            }
         }
      }, "7cf610b8ce27506ded2f4c5e9adaa6b1", "a51417ec23312f8018faf61d19638de5");
      // The helper takes its name from the configuration and is wired to the callback above; which
      // SQLite implementation backs it is left to the configured factory.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // There are no shadow tables and no views, so only the four listed tables are observed. A
      // new table has to be added to this array for its changes to be reported.
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"InnovativeConversationTable", "InnovativeTranslationTable", "InnovativeFavoriteTable", "ThemeBackgroundTable"});
   }

   @Override
   public void clearAllTables() {
      // Throws when called on the main thread unless main-thread queries were allowed, since
      // deleting every row and vacuuming can block for a long time.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         // All four deletes share one transaction. If any of them throws, setTransactionSuccessful
         // is never reached and endTransaction rolls back, leaving every table as it was.
         super.beginTransaction();
         // DELETE keeps SQLite's AUTOINCREMENT counters. For example, after clearing a table whose
         // highest id was 7, the next insert gets id 8, not 1.
         _db.execSQL("DELETE FROM `InnovativeConversationTable`");
         _db.execSQL("DELETE FROM `InnovativeTranslationTable`");
         _db.execSQL("DELETE FROM `InnovativeFavoriteTable`");
         _db.execSQL("DELETE FROM `ThemeBackgroundTable`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Flush the WAL and reclaim space once no transaction is running
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite refuses VACUUM inside a transaction. If this method ran within a caller's outer
         // transaction, inTransaction is still true here and the vacuum is skipped.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   /**
    * No automatic migrations are declared, so the list is empty whatever specs are passed in.
    */
   public List getAutoMigrations(Map autoMigrationSpecs) {
      List _autoMigrations = Arrays.asList();
      return _autoMigrations;
   }

   /**
    * Likewise empty, because no automatic migration needs a spec class.
    */
   public Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   /**
    * Maps each DAO interface to the converter classes its implementation reports needing; all four
    * entries come from the matching _Impl classes.
    */
   @Override
   public Map getRequiredTypeConverters() {
      Map _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(InnovativeConversationTblDao.class, InnovativeConversationTblDao_Impl.getRequiredConverters());
      _typeConvertersMap.put(InnovativeTranslationTblDAO.class, InnovativeTranslationTblDAO_Impl.getRequiredConverters());
      _typeConvertersMap.put(InnovativeFavoriteTblDAO.class, InnovativeFavoriteTblDAO_Impl.getRequiredConverters());
      _typeConvertersMap.put(ThemeBackgroundDAO.class, ThemeBackgroundDAO_Impl.getRequiredConverters());
      return _typeConvertersMap;
   }

   /**
    * The first check skips the lock once the DAO exists. The second check, under the lock, stops
    * two threads that both saw null from each building an instance, so the database hands out a
    * single conversation DAO.
    */
   @Override
   public InnovativeConversationTblDao conversationTblDao() {
      if (this._innovativeConversationTblDao != null) {
         return this._innovativeConversationTblDao;
      } else {
         synchronized (this) {
            if (this._innovativeConversationTblDao == null) {
               this._innovativeConversationTblDao = new InnovativeConversationTblDao_Impl(this);
            }

            return this._innovativeConversationTblDao;
         }
      }
   }

   /**
    * Same double-checked creation as conversationTblDao, here for the translation table DAO.
    */
   @Override
   public InnovativeTranslationTblDAO translationTblDao() {
      if (this._innovativeTranslationTblDAO != null) {
         return this._innovativeTranslationTblDAO;
      } else {
         synchronized (this) {
            if (this._innovativeTranslationTblDAO == null) {
               this._innovativeTranslationTblDAO = new InnovativeTranslationTblDAO_Impl(this);
            }

            return this._innovativeTranslationTblDAO;
         }
      }
   }

   /**
    * Same double-checked creation, here for the favorite table DAO.
    */
   @Override
   public InnovativeFavoriteTblDAO favoriteTblDao() {
      if (this._innovativeFavoriteTblDAO != null) {
         return this._innovativeFavoriteTblDAO;
      } else {
         synchronized (this) {
            if (this._innovativeFavoriteTblDAO == null) {
               this._innovativeFavoriteTblDAO = new InnovativeFavoriteTblDAO_Impl(this);
            }

            return this._innovativeFavoriteTblDAO;
         }
      }
   }

   /**
    * Same double-checked creation, here for the theme background DAO.
    */
   @Override
   public ThemeBackgroundDAO themeTblDao() {
      if (this._themeBackgroundDAO != null) {
         return this._themeBackgroundDAO;
      } else {
         synchronized (this) {
            if (this._themeBackgroundDAO == null) {
               this._themeBackgroundDAO = new ThemeBackgroundDAO_Impl(this);
            }

            return this._themeBackgroundDAO;
         }
      }
   }
}
