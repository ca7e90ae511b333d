/*
 * Implements a Room database with one table, buzz, at schema version 1. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table, and hands it as the
 * callback to the SQLite helper factory taken from the configuration. On open the delegate stores
 * the database, starts invalidation tracking and then runs registered callbacks; before migration
 * it drops FTS sync triggers, and on validation it compares the live table with the expected
 * column map. The other overrides report the tracked table, the converters the DAO needs, and that
 * there are no auto-migrations.
 */
package com.ralvifen.local.buzz.repo;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import unnamed.BuzzDao;
import unnamed.BuzzDao_Impl;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

public final class BuzzDatabase_Impl extends BuzzDatabase {

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Delegate version 1 is the schema version the open helper compares with the version stored in
    // the database file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and buzz_id is the sole primary key; onValidateSchema below
        // must list the same columns, types and key, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `buzz` (`buzz_id` TEXT NOT NULL, `userid` TEXT NOT NULL, `sort_id` TEXT NOT NULL, `serial_number` INTEGER NOT NULL, `trans_info` TEXT NOT NULL, `user_info` TEXT NOT NULL, `bon_index_type` TEXT NOT NULL, `bon_index_id` TEXT NOT NULL, `from_type` TEXT NOT NULL, `content_type` TEXT NOT NULL, `state_image_url` TEXT NOT NULL, `ext_data` TEXT NOT NULL, `buzz_type` TEXT NOT NULL, `comment_count` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `like_flag` INTEGER NOT NULL, `privacy_status` TEXT NOT NULL, `buzz_data` TEXT NOT NULL, `create_time` TEXT NOT NULL, `buzzModelType` TEXT NOT NULL, `bon_image_url` TEXT NOT NULL, `previousPage` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `buzz_topic_info` TEXT NOT NULL, `show_type` TEXT NOT NULL, `itemLayoutType` INTEGER NOT NULL, PRIMARY KEY(`buzz_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is the same string passed as the first hash to the
        // RoomOpenHelper constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba03b2c859ef4d482beccedf4e9f187e')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Drops the table first, then tells each registered callback of the destructive migration
        // with the already emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `buzz`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // mCallbacks may be null when none were registered, hence the check; the indexed loop runs
        // them in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase is set and invalidation tracking started before user callbacks run, so both
        // are in place when onOpen callbacks are called.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Drops any FTS sync triggers from the database before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Capacity 26 matches the 26 columns of the buzz table.
        final HashMap<String, TableInfo.Column> _columnsBuzz = new HashMap<String, TableInfo.Column>(26);
        // Arguments are name, type affinity, not-null, primary-key position and default value;
        // buzz_id is key position 1 and every other column 0, all not-null with no default.
        _columnsBuzz.put("buzz_id", new TableInfo.Column("buzz_id", "TEXT", true, 1, null, 1));
        _columnsBuzz.put("userid", new TableInfo.Column("userid", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("sort_id", new TableInfo.Column("sort_id", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("serial_number", new TableInfo.Column("serial_number", "INTEGER", true, 0, null, 1));
        _columnsBuzz.put("trans_info", new TableInfo.Column("trans_info", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("user_info", new TableInfo.Column("user_info", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("bon_index_type", new TableInfo.Column("bon_index_type", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("bon_index_id", new TableInfo.Column("bon_index_id", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("from_type", new TableInfo.Column("from_type", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("state_image_url", new TableInfo.Column("state_image_url", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("ext_data", new TableInfo.Column("ext_data", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("buzz_type", new TableInfo.Column("buzz_type", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, 1));
        _columnsBuzz.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0, null, 1));
        _columnsBuzz.put("like_flag", new TableInfo.Column("like_flag", "INTEGER", true, 0, null, 1));
        _columnsBuzz.put("privacy_status", new TableInfo.Column("privacy_status", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("buzz_data", new TableInfo.Column("buzz_data", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("buzzModelType", new TableInfo.Column("buzzModelType", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("bon_image_url", new TableInfo.Column("bon_image_url", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("previousPage", new TableInfo.Column("previousPage", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsBuzz.put("buzz_topic_info", new TableInfo.Column("buzz_topic_info", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("show_type", new TableInfo.Column("show_type", "TEXT", true, 0, null, 1));
        _columnsBuzz.put("itemLayoutType", new TableInfo.Column("itemLayoutType", "INTEGER", true, 0, null, 1));
        // The table declares no foreign keys and no indices, so both expected sets are empty and
        // the live table must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuzz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuzz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuzz = new TableInfo("buzz", _columnsBuzz, _foreignKeysBuzz, _indicesBuzz);
        // TableInfo.read inspects the current buzz table; any difference in columns, keys or
        // indices from the expected info makes the result invalid, and the message prints both for
        // diagnosis.
        final TableInfo _existingBuzz = TableInfo.read(_db, "buzz");
        if (!_infoBuzz.equals(_existingBuzz)) {
          return new RoomOpenHelper.ValidationResult(false, "buzz(com.ralvifen.local.buzz.bean.BuzzModel).\n"
                  + " Expected:\n" + _infoBuzz + "\n"
                  + " Found:\n" + _existingBuzz);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ba03b2c859ef4d482beccedf4e9f187e", "c6b58682597d3230e20e7571f3ebd77a");
    // The helper is built from the configuration's context and database name, with the
    // RoomOpenHelper as its callback, and is created by whatever factory the configuration
    // supplies.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and only the buzz table is tracked
    // for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "buzz");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps BuzzDao to the converter classes its implementation reports needing, so Room can check
    // that they were supplied.
    _typeConvertersMap.put(BuzzDao.class, BuzzDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set: no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, as the database defines no auto-migrations.
    return Arrays.asList();
  }
}
