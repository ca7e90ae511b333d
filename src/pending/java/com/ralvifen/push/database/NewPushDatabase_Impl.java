/*
 * Builds the SQLite open helper for a one-table database that holds action_type rows keyed by
 * their action text. The delegate creates the table and a room_master_table identity row, runs the
 * entries of g at drop, create and open, and checks the live table against four expected non-null
 * columns. When the database opens, it is stored in a before v(db) and the callbacks run. The
 * remaining overrides supply an invalidation tracker over action_type, no migrations, no
 * auto-migration specs, and the converters that ActionTypeDao reports.
 */
package com.ralvifen.push.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActionTypeDao;
import unnamed.ActionTypeDao_Impl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

/**
 * 数据库
 */

public final class NewPushDatabase_Impl extends NewPushDatabase {

    @Override
    public SupportSQLiteOpenHelper f(DatabaseConfiguration configuration) {
        // Version 1 is the schema version the helper gives SQLite, and the two strings after the
        // delegate are the identity hashes RoomOpenHelper checks against room_master_table when
        // the database opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `action_type` (`action` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`action`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 is written with INSERT OR REPLACE, so running creation again
                // overwrites it instead of failing on the primary key.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c56eef9f5379f80e6185a7b6c53d6f8c')");
            }

            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `action_type`");
                // g may be null, so callbacks run only when it is set; after the table is dropped,
                // each entry is cast to RoomDatabase.b and its b(db) is called in list order.
                if (NewPushDatabase_Impl.this.g != null) {
                    int size = NewPushDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.b callback = (RoomDatabase.b) NewPushDatabase_Impl.this.g.get(i);
                        callback.b(db);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase db) {
                // After the tables are created, each entry's a(db) is called, and this is skipped
                // when g is null.
                if (NewPushDatabase_Impl.this.g != null) {
                    int size = NewPushDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.b callback = (RoomDatabase.b) NewPushDatabase_Impl.this.g.get(i);
                        callback.a(db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase db) {
                // a is assigned first, so it is already set when v(db) and the entries' c(db) run.
                NewPushDatabase_Impl.this.a = db;
                NewPushDatabase_Impl.this.v(db);
                if (NewPushDatabase_Impl.this.g != null) {
                    int size = NewPushDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.b callback = (RoomDatabase.b) NewPushDatabase_Impl.this.g.get(i);
                        callback.c(db);
                    }
                }
            }

            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's full-text content sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape: action is TEXT and the only primary-key column (position 1), the
                // other three are INTEGER with key position 0, all four are NOT NULL, and there
                // are no foreign keys or indices.
                HashMap hashMap = new HashMap(4);
                hashMap.put("action", new TableInfo.Column("action", "TEXT", true, 1, null, 1));
                hashMap.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                hashMap.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                hashMap.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                TableInfo expected = new TableInfo("action_type", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "action_type");
                // Only exact equality with the table read from disk passes; any difference, such
                // as count stored as TEXT, fails with a message listing both shapes.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "action_type(com.ralvifen.push.database.ActionTypeBean).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
            }
        }, "c56eef9f5379f80e6185a7b6c53d6f8c", "096f7c191aac8e50f5e6b68b4ea27aa0");
        // The open helper becomes the callback of a configuration that carries the database name,
        // and the factory from the same configuration creates the helper that is returned.
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration openHelperConfig = builder.build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public InvalidationTracker e() {
        // There are no shadow tables or views, so both maps are empty and only action_type is
        // tracked for change notifications.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "action_type");
    }

    @Override
    public List<Migration> h(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecMap) {
        // No migrations exist, so an empty list is returned whatever spec map is passed.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> n() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> o() {
        HashMap hashMap = new HashMap();
        // ActionTypeDao is the only DAO listed, and it is mapped to the converter classes it
        // reports.
        hashMap.put(ActionTypeDao.class, ActionTypeDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
