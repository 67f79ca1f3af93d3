/*
 * Implements GroupListDao on one RoomDatabase. The constructor builds four reusable statements: an
 * INSERT OR REPLACE of all eleven columns, a DELETE and an UPDATE OR ABORT matched on group_id,
 * and a shared DELETE by user_id. Each write method runs its statement inside a transaction that
 * commits only after the statement finishes, so a thrown exception rolls the change back. The two
 * queries bind their arguments to a pooled RoomSQLiteQuery, read columns by name through a cursor
 * and rebuild GroupListData objects, then release the cursor and query in finally.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.lib_db.data.GroupListData;

import java.util.ArrayList;
import java.util.List;

public final class GroupListDao_Impl implements GroupListDao {
  private final RoomDatabase db;

  /**
   * Binds a GroupListData to the eleven insert placeholders and is shared by both insert methods.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Rewrites every column of the row whose group_id matches the entity's own group_id.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Compiled once and reused; every acquire must be paired with a release so the next call can
   * take the statement.
   */
  private final SharedSQLiteStatement deleteGroupChatListStatement;

  public GroupListDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<GroupListData>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes the bind indexes below: 1 is group_id and 11 is
        // group_type.
        return "INSERT OR REPLACE INTO `tb_group_list`(`group_id`,`user_id`,`group_name`,`group_avatar`,`group_not_disturb`,`group_member_num`,`group_sticky`,`group_sticky_time`,`group_state`,`group_stick_warn`,`group_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupListData value) {
        // Strings are null-checked because bindString does not accept null; a null field is
        // written as SQL NULL instead.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getGroupAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupAvatar());
        }
        // The int getters are bound as longs. Sticky time is written with bindDouble and read back
        // in the queries with getFloat.
        stmt.bindLong(5, value.getNotDisturb());
        stmt.bindLong(6, value.getMemberNum());
        stmt.bindLong(7, value.getStickyChat());
        stmt.bindDouble(8, value.getStickyChatTime());
        stmt.bindLong(9, value.getState());
        if (value.getStick_warn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStick_warn());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GroupListData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_group_list` WHERE `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupListData value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GroupListData>(__db) {
      @Override
      public String createQuery() {
        // The twelfth placeholder is the WHERE key. OR ABORT means a constraint conflict stops the
        // statement and throws.
        return "UPDATE OR ABORT `tb_group_list` SET `group_id` = ?,`user_id` = ?,`group_name` = ?,`group_avatar` = ?,`group_not_disturb` = ?,`group_member_num` = ?,`group_sticky` = ?,`group_sticky_time` = ?,`group_state` = ?,`group_stick_warn` = ?,`group_type` = ? WHERE `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupListData value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getGroupAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupAvatar());
        }
        stmt.bindLong(5, value.getNotDisturb());
        stmt.bindLong(6, value.getMemberNum());
        stmt.bindLong(7, value.getStickyChat());
        stmt.bindDouble(8, value.getStickyChatTime());
        stmt.bindLong(9, value.getState());
        if (value.getStick_warn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStick_warn());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        // Binding index 12 to the entity's own group_id selects the row to change; if no row has
        // it, handle returns 0 and nothing is inserted.
        if (value.getGroupId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupId());
        }
      }
    };
    this.deleteGroupChatListStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_group_list WHERE user_id=?";
        return _query;
      }
    };
  }

  @Override
  public long insertNewGroupChat(GroupListData data) {
    // With REPLACE, an existing row with the same group_id is deleted and the new one inserted,
    // and the returned value is the new rowid.
    db.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long[] insertNewGroupChatList(List<GroupListData> data) {
    db.beginTransaction();
    try {
      // Ids come back in list order, one per entity; an empty list commits an empty transaction
      // and returns an empty array.
      final long[] _result = insertionAdapter.insertAndReturnIdsArray(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteOnlyGroupChat(GroupListData data) {
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns the number of rows deleted, 0 when no row has that group_id; _total only
      // carries that count out of the try block.
      _total +=deletionAdapter.handle(data);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteGroupChatList(List<GroupListData> data) {
    int _total = 0;
    db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and sums the counts, so a duplicate in the
      // list adds 0 after its first deletion.
      _total +=deletionAdapter.handleMultiple(data);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateGroupChat(GroupListData data) {
    int _total = 0;
    db.beginTransaction();
    try {
      // Returns 1 when a row with that group_id exists and 0 otherwise. An abort conflict throws
      // before setTransactionSuccessful, so endTransaction rolls back.
      _total +=updateAdapter.handle(data);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteGroupChatList(String userId) {
    // The argument is bound before the transaction opens, and the statement goes back to the
    // shared holder in finally even if execution throws.
    final SupportSQLiteStatement _stmt = deleteGroupChatListStatement.acquire();
    int _argIndex = 1;
    // A null userId binds SQL NULL, and user_id=NULL is never true in SQLite, so nothing is
    // deleted and 0 is returned.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    db.beginTransaction();
    try {
      // Returns how many of this user's rows were removed, for example 3 when the user had three
      // groups stored.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteGroupChatListStatement.release(_stmt);
    }
  }

  @Override
  public List<GroupListData> queryGroupChatList(String userId) {
    final String _sql = "SELECT * FROM tb_group_list WHERE user_id=?";
    // Acquires a pooled query sized for one argument; it must be released after the cursor closes,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are resolved by name once before the loop, so the column order of SELECT *
      // does not matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupAvatar = _cursor.getColumnIndexOrThrow("group_avatar");
      final int _cursorIndexOfNotDisturb = _cursor.getColumnIndexOrThrow("group_not_disturb");
      final int _cursorIndexOfMemberNum = _cursor.getColumnIndexOrThrow("group_member_num");
      final int _cursorIndexOfStickyChat = _cursor.getColumnIndexOrThrow("group_sticky");
      final int _cursorIndexOfStickyChatTime = _cursor.getColumnIndexOrThrow("group_sticky_time");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("group_state");
      final int _cursorIndexOfStickWarn = _cursor.getColumnIndexOrThrow("group_stick_warn");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("group_type");
      // Presized to the row count, so a user with no groups yields an empty list, never null.
      final List<GroupListData> _result = new ArrayList<GroupListData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupListData _item;
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final String _tmpGroupAvatar;
        _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        final int _tmpNotDisturb;
        _tmpNotDisturb = _cursor.getInt(_cursorIndexOfNotDisturb);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        final int _tmpStickyChat;
        _tmpStickyChat = _cursor.getInt(_cursorIndexOfStickyChat);
        final float _tmpStickyChatTime;
        _tmpStickyChatTime = _cursor.getFloat(_cursorIndexOfStickyChatTime);
        final String _tmpStickWarn;
        _tmpStickWarn = _cursor.getString(_cursorIndexOfStickWarn);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // The constructor takes ten values and leaves out group_state, so state is read afterwards
        // and applied with setState.
        _item = new GroupListData(_tmpGroupId,_tmpUserId,_tmpGroupName,_tmpGroupAvatar,_tmpNotDisturb,_tmpMemberNum,_tmpStickyChat,_tmpStickyChatTime,_tmpStickWarn,_tmpType);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GroupListData queryGroupChat(String user_id, String group_id) {
    final String _sql = "SELECT * FROM tb_group_list WHERE user_id=? AND group_id=?";
    // Two arguments are bound in WHERE order, 1 for user_id and 2 for group_id; a null for either
    // makes the match fail, so the method returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    _argIndex = 2;
    if (group_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupAvatar = _cursor.getColumnIndexOrThrow("group_avatar");
      final int _cursorIndexOfNotDisturb = _cursor.getColumnIndexOrThrow("group_not_disturb");
      final int _cursorIndexOfMemberNum = _cursor.getColumnIndexOrThrow("group_member_num");
      final int _cursorIndexOfStickyChat = _cursor.getColumnIndexOrThrow("group_sticky");
      final int _cursorIndexOfStickyChatTime = _cursor.getColumnIndexOrThrow("group_sticky_time");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("group_state");
      final int _cursorIndexOfStickWarn = _cursor.getColumnIndexOrThrow("group_stick_warn");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("group_type");
      final GroupListData _result;
      // Only the first row is read. With no match, moveToFirst returns false and null is returned,
      // so callers must check for null.
      if(_cursor.moveToFirst()) {
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final String _tmpGroupAvatar;
        _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        final int _tmpNotDisturb;
        _tmpNotDisturb = _cursor.getInt(_cursorIndexOfNotDisturb);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        final int _tmpStickyChat;
        _tmpStickyChat = _cursor.getInt(_cursorIndexOfStickyChat);
        final float _tmpStickyChatTime;
        _tmpStickyChatTime = _cursor.getFloat(_cursorIndexOfStickyChatTime);
        final String _tmpStickWarn;
        _tmpStickWarn = _cursor.getString(_cursorIndexOfStickWarn);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // Built the same way as each item in queryGroupChatList, including the separate setState
        // step.
        _result = new GroupListData(_tmpGroupId,_tmpUserId,_tmpGroupName,_tmpGroupAvatar,_tmpNotDisturb,_tmpMemberNum,_tmpStickyChat,_tmpStickyChatTime,_tmpStickWarn,_tmpType);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the found and not-found paths, and when a read throws, returning the query to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
