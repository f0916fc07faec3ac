/*
 * Room implementation of AppDatabase over the sku_details, purchase and purchase_info tables.
 * createOpenHelper passes a RoomOpenHelper with AppDatabaseCallback to the configured SQLite
 * helper factory. createInvalidationTracker registers the same three tables so observers learn of
 * their changes. Each DAO getter builds its DAO on first use and caches it in a volatile field.
 * clearAllTables empties all three tables in one transaction and then compacts the file.
 */
package jp.co.welrefen.base.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.AppDatabaseCallback;

import billing.dao.BillingDao;
import billing.dao.PurchaseInfoDao;
import billing.dao.PurchaseQueryDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends jp.co.welrefen.base.db.AppDatabase {
  /**
   * Cache for localPurchaseDao; volatile so the unlocked first read sees a fully built instance.
   */
  public volatile PurchaseQueryDao skuDetailsDao;

  /**
   * Cache for purchaseInfoDao, filled the same lazy way.
   */
  public volatile PurchaseInfoDao purchaseDao;

  /**
   * Cache for billingDao, filled the same lazy way.
   */
  public volatile BillingDao purchaseInfoDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares these two hash strings with the schema hash stored in the database
    // file, which detects a schema mismatch on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDatabaseCallback(this), "f4f478f25494c87227eaa956e7ec164c", "d482c06677d43bd2c04af7e91f0439f2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sku_details","purchase","purchase_info");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all; the finally block ends the transaction
      // even when a delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sku_details`");
      _db.execSQL("DELETE FROM `purchase`");
      _db.execSQL("DELETE FROM `purchase_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes WAL content back to the main file. VACUUM runs only outside a
      // transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, because none of them needs a type converter.
    _typeConvertersMap.put(PurchaseQueryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PurchaseInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BillingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, which matches the empty spec set above.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final PurchaseQueryDao localPurchaseDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside stops two threads from each building one.
    if (skuDetailsDao != null) {
      return skuDetailsDao;
    } else {
      synchronized(this) {
        if(skuDetailsDao == null) {
          skuDetailsDao = new PurchaseQueryDao(this);
        }
        return skuDetailsDao;
      }
    }
  }

  @Override
  public final PurchaseInfoDao purchaseInfoDao() {
    if (purchaseDao != null) {
      return purchaseDao;
    } else {
      synchronized(this) {
        if(purchaseDao == null) {
          purchaseDao = new PurchaseInfoDao(this);
        }
        return purchaseDao;
      }
    }
  }

  @Override
  public final BillingDao billingDao() {
    if (purchaseInfoDao != null) {
      return purchaseInfoDao;
    } else {
      synchronized(this) {
        if(purchaseInfoDao == null) {
          purchaseInfoDao = new BillingDao(this);
        }
        return purchaseInfoDao;
      }
    }
  }
}
