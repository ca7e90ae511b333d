package com.ralvifen.framework.mobile.logservice.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvifen.framework.mobile.logservice.utils.YdLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The offline store of events waiting for upload: MsgSendManager inserts one JSON event per row,
 * reads a batch with queryData, and after a successful upload deletes that batch with
 * deleteUploadedData.
 */
public class MsgTableManage extends SQLiteOpenHelper {

  private static final String DB_NAME = "ans_log.db";
  private static final String TABLE = "msg";
  private static final int QUERY_LIMIT = 100;

  private static volatile MsgTableManage instance;

  /** Largest row id of the last batch returned by queryData. */
  private long lastQueriedId = -1;

  private MsgTableManage(Context context) {
    super(context.getApplicationContext(), DB_NAME, null, 1);
  }

  public static MsgTableManage getInstance(Context context) {
    if (instance == null) {
      synchronized (MsgTableManage.class) {
        if (instance == null) {
          instance = new MsgTableManage(context);
        }
      }
    }
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
        + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, host TEXT, created INTEGER)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public synchronized void insertData(String data, String host) {
    try {
      ContentValues values = new ContentValues();
      values.put("data", data);
      values.put("host", host);
      values.put("created", System.currentTimeMillis());
      getWritableDatabase().insert(TABLE, null, values);
    } catch (Exception e) {
      YdLog.logException(e);
    }
  }

  /**
   * The oldest stored events, at most QUERY_LIMIT; rows that no longer parse are skipped.
   */
  public synchronized JSONArray queryData() {
    JSONArray result = new JSONArray();
    Cursor cursor = null;
    try {
      cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "data"}, null, null, null,
          null, "_id ASC", String.valueOf(QUERY_LIMIT));
      while (cursor.moveToNext()) {
        lastQueriedId = cursor.getLong(0);
        try {
          result.put(new JSONObject(cursor.getString(1)));
        } catch (Exception e) {
          YdLog.logException(e);
        }
      }
    } catch (Exception e) {
      YdLog.logException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Deletes the rows returned by the last queryData.
   */
  public synchronized void deleteUploadedData() {
    try {
      if (lastQueriedId >= 0) {
        getWritableDatabase().delete(TABLE, "_id <= ?", new String[]{String.valueOf(lastQueriedId)});
        lastQueriedId = -1;
      }
    } catch (Exception e) {
      YdLog.logException(e);
    }
  }

  /**
   * Deletes the count oldest rows.
   */
  public synchronized void deleteOldData(int count) {
    try {
      getWritableDatabase().execSQL("DELETE FROM " + TABLE + " WHERE _id IN (SELECT _id FROM "
          + TABLE + " ORDER BY _id ASC LIMIT " + count + ")");
    } catch (Exception e) {
      YdLog.logException(e);
    }
  }

  public synchronized long getCount() {
    try {
      return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    } catch (Exception e) {
      YdLog.logException(e);
      return 0;
    }
  }
}
