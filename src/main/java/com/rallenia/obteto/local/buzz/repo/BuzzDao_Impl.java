/*
 * Stores feed items (BuzzModel) in the SQLite table buzz through Room and reads them back. Writes
 * use either an insertion adapter that upserts whole rows or six reusable prepared statements for
 * bulk deletes and per-item updates. Each write acquires its statement, binds it, runs it in its
 * own transaction and releases it. The one query selects rows by buzzModelType and maps all 26
 * columns back onto new BuzzModel objects. Every database method here is blocking and first calls
 * assertNotSuspendingTransaction.
 */
package com.rallenia.obteto.local.buzz.repo;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallenia.obteto.local.buzz.bean.BuzzModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps one statement holder per write operation for the life of the DAO, all tied to the same
 * RoomDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BuzzDao_Impl implements BuzzDao {
  private final RoomDatabase __db;

  // Builds and binds the upsert for one BuzzModel; the same adapter is reused for each element of
  // a list.
  private final EntityInsertionAdapter<BuzzModel> __insertionAdapterOfBuzzModel;

  // Each SharedSQLiteStatement reuses one compiled statement whenever it is not in use. Every
  // acquire is paired with a release in a finally block so the cached statement becomes available
  // again.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfClearByBuzzModelType;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePrivacy;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBuzz;

  private final SharedSQLiteStatement __preparedStmtOfUpdateThumbUp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentCount;

  public BuzzDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBuzzModel = new EntityInsertionAdapter<BuzzModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a primary or unique key and
        // writes the new one, so inserting an item again overwrites it instead of failing. The 26
        // placeholders map by position to the column list, so adding a column means changing the
        // list, the placeholder count and the bind indices together.
        return "INSERT OR REPLACE INTO `buzz` (`buzz_id`,`userid`,`sort_id`,`serial_number`,`trans_info`,`user_info`,`bon_index_type`,`bon_index_id`,`from_type`,`content_type`,`state_image_url`,`ext_data`,`buzz_type`,`comment_count`,`like_count`,`like_flag`,`privacy_status`,`buzz_data`,`create_time`,`buzzModelType`,`bon_image_url`,`previousPage`,`updateTime`,`buzz_topic_info`,`show_type`,`itemLayoutType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BuzzModel value) {
        // Nullable string fields bind SQL NULL when they are null; otherwise they bind as text at
        // the column's 1-based position in the column list.
        if (value.getBuzz_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBuzz_id());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserid());
        }
        if (value.getSort_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSort_id());
        }
        // Primitive fields (serial_number, comment_count, like_count, updateTime, itemLayoutType)
        // are bound directly with no null check.
        stmt.bindLong(4, value.getSerial_number());
        if (value.getTrans_info() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrans_info());
        }
        if (value.getUser_info() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_info());
        }
        if (value.getBon_index_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBon_index_type());
        }
        if (value.getBon_index_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBon_index_id());
        }
        if (value.getFrom_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrom_type());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent_type());
        }
        if (value.getState_image_url() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState_image_url());
        }
        if (value.getExt_data() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExt_data());
        }
        if (value.getBuzz_type() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBuzz_type());
        }
        stmt.bindLong(14, value.getComment_count());
        stmt.bindLong(15, value.getLike_count());
        // SQLite has no boolean type, so like_flag is stored as 1 for true and 0 for false.
        final int _tmp = value.getLike_flag() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.getPrivacy_status() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrivacy_status());
        }
        if (value.getBuzz_data() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBuzz_data());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreate_time());
        }
        if (value.getBuzzModelType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBuzzModelType());
        }
        if (value.getBon_image_url() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBon_image_url());
        }
        if (value.getPreviousPage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPreviousPage());
        }
        // bindLong keeps the full 64-bit updateTime value.
        stmt.bindLong(23, value.getUpdateTime());
        if (value.getBuzz_topic_info() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBuzz_topic_info());
        }
        if (value.getShow_type() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShow_type());
        }
        // The last index, 26, must equal the number of placeholders in the query.
        stmt.bindLong(26, value.getItemLayoutType());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in buzz is removed.
        final String _query = "DELETE FROM buzz";        return _query;
      }
    };
    this.__preparedStmtOfClearByBuzzModelType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching with = means a NULL argument matches no rows, because NULL = NULL is not true
        // in SQL.
        final String _query = "DELETE FROM buzz WHERE `buzzModelType` = ?";        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrivacy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new privacy_status and placeholder 2 the buzz_id filter;
        // updatePrivacy binds them in that order.
        final String _query = "UPDATE buzz SET `privacy_status` = ? WHERE `buzz_id` = ?";        return _query;
      }
    };
    this.__preparedStmtOfDeleteBuzz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM buzz WHERE `buzz_id` = ?";        return _query;
      }
    };
    this.__preparedStmtOfUpdateThumbUp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is like_count, like_flag, buzz_id, and updateThumbUp must bind in
        // that order.
        final String _query = "UPDATE buzz SET `like_count` = ?,`like_flag` =? WHERE `buzz_id` = ?";        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes an absolute count into comment_count for one row; it does not add to the stored
        // value.
        final String _query = "UPDATE buzz SET `comment_count` = ? WHERE `buzz_id` = ?";        return _query;
      }
    };
  }

  // Returns an empty list because every mapped field is a String, int, long or boolean that SQLite
  // binds directly, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertList(final List<BuzzModel> buzzModels) {
    // Rejects calls made inside a suspending transaction, where this blocking work could deadlock.
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the insert all or nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row back. An empty list
    // commits with no changes.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuzzModel.insert(buzzModels);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it stays reserved for this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the cached statement back. Without the release, the
      // next acquire would have to compile a fresh statement.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void clearByBuzzModelType(final String buzzModelType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearByBuzzModelType.acquire();
    int _argIndex = 1;
    // A null type binds NULL, and since = never matches NULL, nothing is deleted.
    if (buzzModelType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, buzzModelType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearByBuzzModelType.release(_stmt);
    }
  }

  @Override
  public void updatePrivacy(final String buzzId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrivacy.acquire();
    int _argIndex = 1;
    // Binding follows placeholder order: status at 1, then buzzId at 2.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null buzzId binds NULL, so no row matches and the update changes nothing, without raising
    // an error.
    if (buzzId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, buzzId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrivacy.release(_stmt);
    }
  }

  @Override
  public void deleteBuzz(final String buzzId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBuzz.acquire();
    int _argIndex = 1;
    // Only rows whose buzz_id equals the argument are removed. An unknown or null id deletes
    // nothing and raises no error.
    if (buzzId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, buzzId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBuzz.release(_stmt);
    }
  }

  @Override
  public void updateThumbUp(final String buzzId, final int status, final int thumbUpCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThumbUp.acquire();
    // Values are bound in SQL placeholder order, not parameter order: thumbUpCount to like_count
    // first, then status to like_flag, then buzzId. For example, updateThumbUp("b1", 1, 12) sets
    // like_count to 12 and like_flag to 1 on row b1, and like_flag then reads back as true.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, thumbUpCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    if (buzzId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, buzzId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateThumbUp.release(_stmt);
    }
  }

  @Override
  public void updateCommentCount(final String buzzId, final int commentCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentCount.acquire();
    int _argIndex = 1;
    // commentCount replaces the stored value outright, so callers pass the new total rather than a
    // delta.
    _stmt.bindLong(_argIndex, commentCount);
    _argIndex = 2;
    if (buzzId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, buzzId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCommentCount.release(_stmt);
    }
  }

  @Override
  public List<BuzzModel> selectAllByBuzzModelType(final String buzzModelType) {
    final String _sql = "SELECT * FROM buzz WHERE `buzzModelType` = ?";
    // Takes a pooled query object sized for one argument. It must be released afterwards, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (buzzModelType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buzzModelType);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null means no cancellation signal, so the
    // live cursor is read here and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before the loop. getColumnIndexOrThrow throws if
      // the table lacks a column, as happens when the schema and this mapping disagree.
      final int _cursorIndexOfBuzzId = CursorUtil.getColumnIndexOrThrow(_cursor, "buzz_id");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfTransInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_info");
      final int _cursorIndexOfUserInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info");
      final int _cursorIndexOfBonIndexType = CursorUtil.getColumnIndexOrThrow(_cursor, "bon_index_type");
      final int _cursorIndexOfBonIndexId = CursorUtil.getColumnIndexOrThrow(_cursor, "bon_index_id");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfStateImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "state_image_url");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_data");
      final int _cursorIndexOfBuzzType = CursorUtil.getColumnIndexOrThrow(_cursor, "buzz_type");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
      final int _cursorIndexOfLikeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "like_flag");
      final int _cursorIndexOfPrivacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_status");
      final int _cursorIndexOfBuzzData = CursorUtil.getColumnIndexOrThrow(_cursor, "buzz_data");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBuzzModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "buzzModelType");
      final int _cursorIndexOfBonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bon_image_url");
      final int _cursorIndexOfPreviousPage = CursorUtil.getColumnIndexOrThrow(_cursor, "previousPage");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfBuzzTopicInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "buzz_topic_info");
      final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "show_type");
      final int _cursorIndexOfItemLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLayoutType");
      // The list is pre-sized to the row count. When no rows match, the result is an empty list,
      // never null.
      final List<BuzzModel> _result = new ArrayList<BuzzModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BuzzModel _item;
        _item = new BuzzModel();
        final String _tmpBuzz_id;
        // Each nullable text column is checked with isNull, so SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfBuzzId)) {
          _tmpBuzz_id = null;
        } else {
          _tmpBuzz_id = _cursor.getString(_cursorIndexOfBuzzId);
        }
        _item.setBuzz_id(_tmpBuzz_id);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpSort_id;
        if (_cursor.isNull(_cursorIndexOfSortId)) {
          _tmpSort_id = null;
        } else {
          _tmpSort_id = _cursor.getString(_cursorIndexOfSortId);
        }
        _item.setSort_id(_tmpSort_id);
        final int _tmpSerial_number;
        // Integer columns are read with no null check, matching the unconditional bindLong used on
        // insert.
        _tmpSerial_number = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerial_number(_tmpSerial_number);
        final String _tmpTrans_info;
        if (_cursor.isNull(_cursorIndexOfTransInfo)) {
          _tmpTrans_info = null;
        } else {
          _tmpTrans_info = _cursor.getString(_cursorIndexOfTransInfo);
        }
        _item.setTrans_info(_tmpTrans_info);
        final String _tmpUser_info;
        if (_cursor.isNull(_cursorIndexOfUserInfo)) {
          _tmpUser_info = null;
        } else {
          _tmpUser_info = _cursor.getString(_cursorIndexOfUserInfo);
        }
        _item.setUser_info(_tmpUser_info);
        final String _tmpBon_index_type;
        if (_cursor.isNull(_cursorIndexOfBonIndexType)) {
          _tmpBon_index_type = null;
        } else {
          _tmpBon_index_type = _cursor.getString(_cursorIndexOfBonIndexType);
        }
        _item.setBon_index_type(_tmpBon_index_type);
        final String _tmpBon_index_id;
        if (_cursor.isNull(_cursorIndexOfBonIndexId)) {
          _tmpBon_index_id = null;
        } else {
          _tmpBon_index_id = _cursor.getString(_cursorIndexOfBonIndexId);
        }
        _item.setBon_index_id(_tmpBon_index_id);
        final String _tmpFrom_type;
        if (_cursor.isNull(_cursorIndexOfFromType)) {
          _tmpFrom_type = null;
        } else {
          _tmpFrom_type = _cursor.getString(_cursorIndexOfFromType);
        }
        _item.setFrom_type(_tmpFrom_type);
        final String _tmpContent_type;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContent_type = null;
        } else {
          _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContent_type(_tmpContent_type);
        final String _tmpState_image_url;
        if (_cursor.isNull(_cursorIndexOfStateImageUrl)) {
          _tmpState_image_url = null;
        } else {
          _tmpState_image_url = _cursor.getString(_cursorIndexOfStateImageUrl);
        }
        _item.setState_image_url(_tmpState_image_url);
        final String _tmpExt_data;
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _tmpExt_data = null;
        } else {
          _tmpExt_data = _cursor.getString(_cursorIndexOfExtData);
        }
        _item.setExt_data(_tmpExt_data);
        final String _tmpBuzz_type;
        if (_cursor.isNull(_cursorIndexOfBuzzType)) {
          _tmpBuzz_type = null;
        } else {
          _tmpBuzz_type = _cursor.getString(_cursorIndexOfBuzzType);
        }
        _item.setBuzz_type(_tmpBuzz_type);
        final int _tmpComment_count;
        _tmpComment_count = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.setComment_count(_tmpComment_count);
        final int _tmpLike_count;
        _tmpLike_count = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLike_count(_tmpLike_count);
        final boolean _tmpLike_flag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLikeFlag);
        // Any non-zero value reads as true, which mirrors the 1 or 0 written by the insert.
        _tmpLike_flag = _tmp != 0;
        _item.setLike_flag(_tmpLike_flag);
        final String _tmpPrivacy_status;
        if (_cursor.isNull(_cursorIndexOfPrivacyStatus)) {
          _tmpPrivacy_status = null;
        } else {
          _tmpPrivacy_status = _cursor.getString(_cursorIndexOfPrivacyStatus);
        }
        _item.setPrivacy_status(_tmpPrivacy_status);
        final String _tmpBuzz_data;
        if (_cursor.isNull(_cursorIndexOfBuzzData)) {
          _tmpBuzz_data = null;
        } else {
          _tmpBuzz_data = _cursor.getString(_cursorIndexOfBuzzData);
        }
        _item.setBuzz_data(_tmpBuzz_data);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpBuzzModelType;
        if (_cursor.isNull(_cursorIndexOfBuzzModelType)) {
          _tmpBuzzModelType = null;
        } else {
          _tmpBuzzModelType = _cursor.getString(_cursorIndexOfBuzzModelType);
        }
        _item.setBuzzModelType(_tmpBuzzModelType);
        final String _tmpBon_image_url;
        if (_cursor.isNull(_cursorIndexOfBonImageUrl)) {
          _tmpBon_image_url = null;
        } else {
          _tmpBon_image_url = _cursor.getString(_cursorIndexOfBonImageUrl);
        }
        _item.setBon_image_url(_tmpBon_image_url);
        final String _tmpPreviousPage;
        if (_cursor.isNull(_cursorIndexOfPreviousPage)) {
          _tmpPreviousPage = null;
        } else {
          _tmpPreviousPage = _cursor.getString(_cursorIndexOfPreviousPage);
        }
        _item.setPreviousPage(_tmpPreviousPage);
        final long _tmpUpdateTime;
        // getLong matches the bindLong used on insert, so updateTime values beyond int range
        // survive the round trip.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpBuzz_topic_info;
        if (_cursor.isNull(_cursorIndexOfBuzzTopicInfo)) {
          _tmpBuzz_topic_info = null;
        } else {
          _tmpBuzz_topic_info = _cursor.getString(_cursorIndexOfBuzzTopicInfo);
        }
        _item.setBuzz_topic_info(_tmpBuzz_topic_info);
        final String _tmpShow_type;
        if (_cursor.isNull(_cursorIndexOfShowType)) {
          _tmpShow_type = null;
        } else {
          _tmpShow_type = _cursor.getString(_cursorIndexOfShowType);
        }
        _item.setShow_type(_tmpShow_type);
        final int _tmpItemLayoutType;
        _tmpItemLayoutType = _cursor.getInt(_cursorIndexOfItemLayoutType);
        _item.setItemLayoutType(_tmpItemLayoutType);
        // Rows are added in cursor order. The query has no ORDER BY, so callers must not rely on
        // any particular order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping throws; release returns the
      // query object to the shared pool.
      _cursor.close();
      _statement.release();
    }
  }
}
