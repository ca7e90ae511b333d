package common.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import common.db.table.GeoCacheEntity;

/**
 * Room's implementation of [GeoCacheDao] over the `geo_cache` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GeoCacheDao_Impl implements GeoCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GeoCacheEntity> __insertionAdapterOfGeoCacheEntity;

  private final SharedSQLiteStatement __preparedStmtOfCleanOldEntries;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastUpdated;

  public GeoCacheDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeoCacheEntity = new EntityInsertionAdapter<GeoCacheEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `geo_cache` (`key`,`address`,`lastUpdated`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull GeoCacheEntity entity) {
        statement.bindString(1, entity.getKey());
        if (entity.getAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAddress());
        }
        statement.bindLong(3, entity.getLastUpdated());
      }
    };
    this.__preparedStmtOfCleanOldEntries = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM geo_cache WHERE `key` NOT IN (SELECT `key` FROM geo_cache ORDER BY lastUpdated DESC LIMIT 100)";
      }
    };
    this.__preparedStmtOfUpdateLastUpdated = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE geo_cache SET lastUpdated = ? WHERE `key` = ?";
      }
    };
  }

  @Override
  public void insertAddress(final GeoCacheEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeoCacheEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanOldEntries() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanOldEntries.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanOldEntries.release(_stmt);
    }
  }

  @Override
  public void updateLastUpdated(final String key, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastUpdated.acquire();
    _stmt.bindLong(1, timestamp);
    _stmt.bindString(2, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastUpdated.release(_stmt);
    }
  }

  @Override
  public GeoCacheEntity getAddress(final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM geo_cache WHERE `key` = ?", 1);
    _statement.bindString(1, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      return new GeoCacheEntity(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "key")),
          _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM geo_cache", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
