/*
 * Sets up the SQLite store behind a single `buzz` table and hands out the DAO that reads and
 * writes it. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and
 * opens the schema at version 1. It then builds the platform open helper from the supplied
 * configuration. The invalidation tracker watches the same `buzz` table, clearAllTables empties
 * it, and buzzDao lazily builds one BuzzDao_Impl bound to this database. The identity hash written
 * into room_master_table on creation is the same string passed to RoomOpenHelper, which compares
 * the two on open to detect a schema that no longer matches.
 */
package com.rallenia.obteto.local.buzz.repo;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BuzzDatabase_Impl extends BuzzDatabase {
  // Volatile so that the unlocked first check in buzzDao sees a fully constructed instance
  // published by another thread.
  private volatile BuzzDao _buzzDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared by RoomOpenHelper with the version stored in the file to choose
    // between creating, migrating or simply opening the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must stay in step with the expected map in onValidateSchema. Every
        // column is NOT NULL and buzz_id is the only primary key, so an insert with a missing
        // value or a repeated buzz_id is rejected by SQLite unless the DAO uses a conflict
        // strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `buzz` (`buzz_id` TEXT NOT NULL, `userid` TEXT NOT NULL, `sort_id` TEXT NOT NULL, `serial_number` INTEGER NOT NULL, `trans_info` TEXT NOT NULL, `user_info` TEXT NOT NULL, `bon_index_type` TEXT NOT NULL, `bon_index_id` TEXT NOT NULL, `from_type` TEXT NOT NULL, `content_type` TEXT NOT NULL, `state_image_url` TEXT NOT NULL, `ext_data` TEXT NOT NULL, `buzz_type` TEXT NOT NULL, `comment_count` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `like_flag` INTEGER NOT NULL, `privacy_status` TEXT NOT NULL, `buzz_data` TEXT NOT NULL, `create_time` TEXT NOT NULL, `buzzModelType` TEXT NOT NULL, `bon_image_url` TEXT NOT NULL, `previousPage` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `buzz_topic_info` TEXT NOT NULL, `show_type` TEXT NOT NULL, `itemLayoutType` INTEGER NOT NULL, PRIMARY KEY(`buzz_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash; INSERT OR REPLACE keeps a single row even if table
        // creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba03b2c859ef4d482beccedf4e9f187e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `buzz`");
        // The table is dropped first, then each registered callback is told about the destructive
        // migration; mCallbacks is null when none were registered, hence the check.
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
        // The open database is stored before the tracker is initialized, because the tracker and
        // the base class read it from this field.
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
        // Full-text-search sync triggers are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout per column: SQL type, not-null flag and primary-key position (1 for
        // buzz_id, 0 for the rest), with no default value; the capacity of 26 equals the column
        // count.
        final HashMap<String, TableInfo.Column> _columnsBuzz = new HashMap<String, TableInfo.Column>(26);
        _columnsBuzz.put("buzz_id", new TableInfo.Column("buzz_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("userid", new TableInfo.Column("userid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("sort_id", new TableInfo.Column("sort_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("serial_number", new TableInfo.Column("serial_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("trans_info", new TableInfo.Column("trans_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("user_info", new TableInfo.Column("user_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("bon_index_type", new TableInfo.Column("bon_index_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("bon_index_id", new TableInfo.Column("bon_index_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("from_type", new TableInfo.Column("from_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("state_image_url", new TableInfo.Column("state_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("ext_data", new TableInfo.Column("ext_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("buzz_type", new TableInfo.Column("buzz_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("like_flag", new TableInfo.Column("like_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("privacy_status", new TableInfo.Column("privacy_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("buzz_data", new TableInfo.Column("buzz_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("buzzModelType", new TableInfo.Column("buzzModelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("bon_image_url", new TableInfo.Column("bon_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("previousPage", new TableInfo.Column("previousPage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("buzz_topic_info", new TableInfo.Column("buzz_topic_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("show_type", new TableInfo.Column("show_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuzz.put("itemLayoutType", new TableInfo.Column("itemLayoutType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuzz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuzz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuzz = new TableInfo("buzz", _columnsBuzz, _foreignKeysBuzz, _indicesBuzz);
        // The real layout is read from the file, and any difference in columns, foreign keys or
        // indices fails validation with a message listing the expected and found layouts.
        final TableInfo _existingBuzz = TableInfo.read(_db, "buzz");
        if (! _infoBuzz.equals(_existingBuzz)) {
          return new RoomOpenHelper.ValidationResult(false, "buzz(com.rallenia.obteto.local.buzz.bean.BuzzModel).\n"
                  + " Expected:\n" + _infoBuzz + "\n"
                  + " Found:\n" + _existingBuzz);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ba03b2c859ef4d482beccedf4e9f187e", "c6b58682597d3230e20e7571f3ebd77a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration decides which SQLite helper implementation is
    // actually used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `buzz` is observed, with no shadow tables and no views mapped onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "buzz");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below all block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `buzz`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally so it happens even if the delete fails: a FULL checkpoint copies the
      // write-ahead log into the main file, and VACUUM then shrinks it, but only when no outer
      // transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets the base class check that every type converter BuzzDao_Impl needs was supplied when the
    // database was built.
    _typeConvertersMap.put(BuzzDao.class, BuzzDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public BuzzDao buzzDao() {
    // Double-checked locking: the fast path skips the lock, and the second check inside it makes
    // concurrent first callers share one instance.
    if (_buzzDao != null) {
      return _buzzDao;
    } else {
      synchronized(this) {
        if(_buzzDao == null) {
          _buzzDao = new BuzzDao_Impl(this);
        }
        return _buzzDao;
      }
    }
  }
}
