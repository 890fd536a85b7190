/*
 * Implements AppDatabase on Room. createOpenHelper builds a SQLite helper whose callback creates
 * the openCountry, LinkDocEntity and HtmlDocEntity tables at schema version 1. On open, the
 * callback checks each table's shape and forwards lifecycle events to any registered callbacks.
 * createInvalidationTracker watches the same three tables so that observers are told of writes.
 * Each DAO getter creates its instance on the first call and returns the same one afterwards.
 * clearAllTables empties all three tables in one transaction and then shrinks the file.
 */
package com.mi.global.pocobbs.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.mi.global.pocobbs.db.dao.HtmlDocDao;
import com.mi.global.pocobbs.db.dao.HtmlDocDao_Impl;
import com.mi.global.pocobbs.db.dao.LinkDocDao;
import com.mi.global.pocobbs.db.dao.LinkDocDao_Impl;
import com.mi.global.pocobbs.db.dao.OpenCountryDao;
import com.mi.global.pocobbs.db.dao.OpenCountryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written once under this object's lock and read without it; volatile makes the write visible to
  // threads on the unlocked fast path of openCountryDao.
  private volatile OpenCountryDao _openCountryDao;

  private volatile LinkDocDao _linkDocDao;

  private volatile HtmlDocDao _htmlDocDao;

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the deletes, checkpoint and VACUUM below block on
    // disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together; if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `openCountry`");
      _db.execSQL("DELETE FROM `LinkDocEntity`");
      _db.execSQL("DELETE FROM `HtmlDocEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete. The full checkpoint moves write-ahead-log pages into the
      // main file so VACUUM can reclaim their space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a shadow table and no view reads these tables, so
    // only the three named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "openCountry","LinkDocEntity","HtmlDocEntity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version that createAllTables builds and onValidateSchema expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // openCountry gets its own auto-incremented id, so repeated code values are allowed. The
        // other two tables are keyed by url, so a second row with an existing url conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `openCountry` (`code` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LinkDocEntity` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`url`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HtmlDocEntity` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // Stores the same identity string that is passed to RoomOpenHelper below; on later opens
        // Room compares the two to detect a schema that differs from this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a88984e5c98d66c30e291b1024db2e06')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `openCountry`");
        _db.execSQL("DROP TABLE IF EXISTS `LinkDocEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HtmlDocEntity`");
        // mCallbacks may be null when none were registered; otherwise each is told, in
        // registration order, that the tables were dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, the invalidation tracker is then set up on this connection, and
        // registered callbacks run last, with both already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drop the FTS content-sync triggers before migrating.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // A Column takes a name, a type, a not-null flag and a key position, where 0 means outside
        // the key. Here id is the whole primary key at position 1, and code is a plain not-null
        // column.
        final HashMap<String, TableInfo.Column> _columnsOpenCountry = new HashMap<String, TableInfo.Column>(2);
        _columnsOpenCountry.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpenCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpenCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenCountry = new TableInfo("openCountry", _columnsOpenCountry, _foreignKeysOpenCountry, _indicesOpenCountry);
        // Reads the live table. Any difference in columns, types, nullability, key positions,
        // foreign keys or indices makes equals false, and the result shows both shapes.
        final TableInfo _existingOpenCountry = TableInfo.read(_db, "openCountry");
        if (! _infoOpenCountry.equals(_existingOpenCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "openCountry(com.mi.global.pocobbs.db.entity.OpenCountry).\n"
                  + " Expected:\n" + _infoOpenCountry + "\n"
                  + " Found:\n" + _existingOpenCountry);
        }
        final HashMap<String, TableInfo.Column> _columnsLinkDocEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLinkDocEntity.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkDocEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkDocEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinkDocEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinkDocEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinkDocEntity = new TableInfo("LinkDocEntity", _columnsLinkDocEntity, _foreignKeysLinkDocEntity, _indicesLinkDocEntity);
        final TableInfo _existingLinkDocEntity = TableInfo.read(_db, "LinkDocEntity");
        if (! _infoLinkDocEntity.equals(_existingLinkDocEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LinkDocEntity(com.mi.global.pocobbs.db.entity.LinkDocEntity).\n"
                  + " Expected:\n" + _infoLinkDocEntity + "\n"
                  + " Found:\n" + _existingLinkDocEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsHtmlDocEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsHtmlDocEntity.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlDocEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHtmlDocEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHtmlDocEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHtmlDocEntity = new TableInfo("HtmlDocEntity", _columnsHtmlDocEntity, _foreignKeysHtmlDocEntity, _indicesHtmlDocEntity);
        final TableInfo _existingHtmlDocEntity = TableInfo.read(_db, "HtmlDocEntity");
        if (! _infoHtmlDocEntity.equals(_existingHtmlDocEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HtmlDocEntity(com.mi.global.pocobbs.db.entity.HtmlDocEntity).\n"
                  + " Expected:\n" + _infoHtmlDocEntity + "\n"
                  + " Found:\n" + _existingHtmlDocEntity);
        }
        // Reached only when all three tables match what this code expects.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a88984e5c98d66c30e291b1024db2e06", "a88984e5c98d66c30e291b1024db2e06");
    // Uses the file name from configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty because this schema defines no automatic migrations.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO is mapped to the converter classes its implementation reports, so Room can check
    // that they were supplied.
    _typeConvertersMap.put(OpenCountryDao.class, OpenCountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinkDocDao.class, LinkDocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtmlDocDao.class, HtmlDocDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public OpenCountryDao openCountryDao() {
    // Double-checked lazy creation: the unlocked read serves most calls, and the second check
    // inside the lock stops two threads that both saw null from creating two instances.
    if (_openCountryDao != null) {
      return _openCountryDao;
    } else {
      synchronized(this) {
        if(_openCountryDao == null) {
          _openCountryDao = new OpenCountryDao_Impl(this);
        }
        return _openCountryDao;
      }
    }
  }

  @Override
  public LinkDocDao linkDocDao() {
    // Same lazy creation as openCountryDao, guarded by the same lock on this instance.
    if (_linkDocDao != null) {
      return _linkDocDao;
    } else {
      synchronized(this) {
        if(_linkDocDao == null) {
          _linkDocDao = new LinkDocDao_Impl(this);
        }
        return _linkDocDao;
      }
    }
  }

  @Override
  public HtmlDocDao htmlDocDao() {
    // Same lazy creation as openCountryDao; the three getters share one lock, so a first call to
    // one can briefly wait on another.
    if (_htmlDocDao != null) {
      return _htmlDocDao;
    } else {
      synchronized(this) {
        if(_htmlDocDao == null) {
          _htmlDocDao = new HtmlDocDao_Impl(this);
        }
        return _htmlDocDao;
      }
    }
  }
}
