package common.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import common.db.table.Work;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of [WorkDao]. The `data` column holds the JSONObject's text and the
 * `actuator` column the class name; both are NULL when the field is null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkDao_Impl implements WorkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Work> __insertionAdapterOfWork;

  private final EntityDeletionOrUpdateAdapter<Work> __deletionAdapterOfWork;

  private final EntityDeletionOrUpdateAdapter<Work> __updateAdapterOfWork;

  public WorkDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWork = new EntityInsertionAdapter<Work>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `table_work` (`type`,`user_id`,`data`,`key`,`create_time`,`status`,`exec_count`,`actuator`) VALUES (?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Work entity) {
        bindWork(statement, entity);
      }
    };
    this.__deletionAdapterOfWork = new EntityDeletionOrUpdateAdapter<Work>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `table_work` WHERE `key` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Work entity) {
        statement.bindLong(1, entity.getKey());
      }
    };
    this.__updateAdapterOfWork = new EntityDeletionOrUpdateAdapter<Work>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `table_work` SET `type` = ?,`user_id` = ?,`data` = ?,`key` = ?,`create_time` = ?,`status` = ?,`exec_count` = ?,`actuator` = ? WHERE `key` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Work entity) {
        bindWork(statement, entity);
        statement.bindLong(9, entity.getKey());
      }
    };
  }

  private static void bindWork(SupportSQLiteStatement statement, Work entity) {
    statement.bindString(1, entity.getType());
    statement.bindString(2, entity.getUserId());
    if (entity.getData() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getData().toString());
    }
    statement.bindLong(4, entity.getKey());
    statement.bindLong(5, entity.getCreateTime());
    statement.bindLong(6, entity.getStatus());
    statement.bindLong(7, entity.getExecCount());
    if (entity.getActuator() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getActuator().getName());
    }
  }

  @Override
  public long saveWork(final Work work) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfWork.insertAndReturnId(work);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWork(final Work work) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWork.handle(work);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Work data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWork.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Work getWork(final String primaryKey) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table_work where `key`=?", 1);
    _statement.bindString(1, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readWork(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Work> getWorks(final String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table_work where `user_id`=?", 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Work> _result = new ArrayList<Work>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readWork(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static Work readWork(Cursor cursor) {
    final Work _item = new Work();
    _item.setType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")));
    _item.setUserId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "user_id")));
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
    if (!cursor.isNull(_cursorIndexOfData)) {
      try {
        _item.setData(new JSONObject(cursor.getString(_cursorIndexOfData)));
      } catch (JSONException e) {
        throw new IllegalStateException(e);
      }
    }
    _item.setKey(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "key")));
    _item.setCreateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "create_time")));
    _item.setStatus(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "status")));
    _item.setExecCount(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "exec_count")));
    final int _cursorIndexOfActuator = CursorUtil.getColumnIndexOrThrow(cursor, "actuator");
    if (!cursor.isNull(_cursorIndexOfActuator)) {
      try {
        _item.setActuator(Class.forName(cursor.getString(_cursorIndexOfActuator)));
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    return _item;
  }
}
