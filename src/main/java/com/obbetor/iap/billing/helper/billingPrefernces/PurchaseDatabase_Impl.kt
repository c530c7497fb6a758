/*
 * Room database implementation behind PurchaseDatabase, holding one table, purchased_products, at
 * schema version 1. createOpenHelper wraps an anonymous RoomOpenHelper delegate in the SQLite
 * helper from the configured factory. The delegate creates the table on a fresh file and drops it
 * on destructive migration. It also checks the live table against the expected columns and passes
 * create, open and destructive-migration events to registered callbacks. The invalidation tracker
 * watches only purchased_products. clearAllTables empties that table inside a transaction, then
 * checkpoints the log and, without WAL, vacuums the file.
 */
package com.obbetor.iap.billing.helper.billingPrefernces

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.PurchaseDao
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class PurchaseDatabase_Impl : PurchaseDatabase() {
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 given to the delegate is the schema version this helper expects the database file to
    // be at.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // id is the autoincrement key, and purchase_time is the only other NOT NULL column, so
        // every remaining column may be null; onValidateSchema must describe exactly this shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `productId` TEXT, `base_plan_id` TEXT, `offer_id` TEXT, `title` TEXT, `type` TEXT, `duration` TEXT, `price` TEXT, `price_micro` INTEGER, `currency_code` TEXT, `purchase_time` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE keeps a single row holding the identity string,
        // the same string passed as the expected identity hash further down.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af808770a8f0d84acb1c2962c8dbd2f1')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `purchased_products`")
        // mCallbacks is null when no callbacks were registered; otherwise each is told after the
        // table is gone.
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback? in mCallbacks!!) {
            _callback!!.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback? in mCallbacks!!) {
            _callback!!.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before the invalidation tracker is initialised on this connection, so
        // callbacks run against an open, tracked database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback? in mCallbacks!!) {
            _callback!!.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected shape of purchased_products and compares it with what TableInfo.read
      // finds in the file; a different column name, type, nullability or primary-key position
      // fails validation.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsPurchasedProducts: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(12)
        // A primary-key position of 1 marks id as the only key column; every other column passes
        // 0.
        _columnsPurchasedProducts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("orderId", TableInfo.Column("orderId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("productId", TableInfo.Column("productId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("base_plan_id", TableInfo.Column("base_plan_id", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("offer_id", TableInfo.Column("offer_id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("duration", TableInfo.Column("duration", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("price", TableInfo.Column("price", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("price_micro", TableInfo.Column("price_micro", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("currency_code", TableInfo.Column("currency_code", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Marked not null to match the CREATE statement; a file where purchase_time allows null
        // would fail validation.
        _columnsPurchasedProducts.put("purchase_time", TableInfo.Column("purchase_time", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPurchasedProducts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPurchasedProducts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPurchasedProducts: TableInfo = TableInfo("purchased_products",
            _columnsPurchasedProducts, _foreignKeysPurchasedProducts, _indicesPurchasedProducts)
        val _existingPurchasedProducts: TableInfo = TableInfo.read(db, "purchased_products")
        // Equality covers columns, foreign keys and indices, and the expected foreign-key and
        // index sets are both empty. On a mismatch, the message lists the expected and found
        // shapes for comparison.
        if (!_infoPurchasedProducts.equals(_existingPurchasedProducts)) {
          return RoomOpenHelper.ValidationResult(false,
              "purchased_products(com.obbetor.iap.billing.helper.billingPrefernces.PurchasedProduct).\n"
                  + " Expected:\n" + _infoPurchasedProducts + "\n" + " Found:\n" +
                  _existingPurchasedProducts)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "af808770a8f0d84acb1c2962c8dbd2f1", "7f76dabb16a5722c5b31388286638e25")
    // Built from the caller's context and file name with the callback above; the factory in config
    // picks the concrete SQLite implementation.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // With empty shadow-table and view maps, purchased_products is the only tracked table, so
    // observers hear of changes to it alone.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "purchased_products")
  }

  public override fun clearAllTables() {
    // assertNotMainThread throws when called on the main thread, so this must run in the
    // background.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.getOpenHelper().getWritableDatabase()
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `purchased_products`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Placed in finally, so the WAL checkpoint runs even if the delete failed; VACUUM then
      // rebuilds the file only when write-ahead logging is off.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.isWriteAheadLoggingEnabled()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    // PurchaseDao maps to an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(PurchaseDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration specs are required.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Empty, so Room has no auto-migrations to apply for this database.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
