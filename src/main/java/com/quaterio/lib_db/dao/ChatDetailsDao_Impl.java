/*
 * Stores and reads chat message rows in the tb_chat_details table through Room, mapping each row
 * to a ChatDetailsData object with 26 columns. Three adapters built once in the constructor hold
 * the insert, delete-by-chat-id and full-row update statements. The write methods run these
 * adapters inside a transaction that commits only when the adapter call returns. Each read method
 * binds its arguments to a pooled RoomSQLiteQuery, walks the Cursor and copies columns into new
 * ChatDetailsData objects through the nine-argument constructor plus setters. It then closes the
 * cursor and releases the query in finally. Reads always scope rows by user_id, most also by
 * details_friend_id, and several page by details_time.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.lib_db.data.ChatDetailsData;

import java.util.ArrayList;
import java.util.List;

/**
 * The three adapter fields are declared with raw types, so passing a ChatDetailsData to
 * insertAndReturnId, handle or handleMultiple is an unchecked generic call. The annotation
 * silences those warnings and any deprecation notices for the library calls used here, and it has
 * no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDetailsDao_Impl implements ChatDetailsDao {
  // Shared by every method. The write methods open and close transactions on it, and the read
  // methods hand it their bound queries. Each adapter also receives it in the constructor, so its
  // statement runs against this same database.
  private final RoomDatabase __db;

  // Writes one complete row per call. Its createQuery and bind together define the INSERT, and
  // insertNewMessage is its only caller in this class.
  private final EntityInsertionAdapter __insertionAdapterOfChatDetailsData;

  // Removes rows by details_chat_id. Both deleteMessageInFriend and deleteMessageAllInFriend go
  // through it, so changing its WHERE clause changes both methods.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChatDetailsData;

  // Rewrites a whole row selected by details_chat_id; updateMessageState is its only caller in
  // this class.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChatDetailsData;

  // Builds the three write adapters once, so each DAO instance carries one statement definition
  // per kind of write. The read methods instead build their queries per call and keep no state
  // between calls.
  public ChatDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL and the bind method of this anonymous subclass must describe the same 26 columns in
    // the same order. A column added to the table needs a new name in the list, a new question
    // mark and a new bind call at the matching position.
    this.__insertionAdapterOfChatDetailsData = new EntityInsertionAdapter<ChatDetailsData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a row whose unique key already exists, fail
        // this statement with an exception instead of replacing or skipping the row. The 26
        // placeholders map by position: the first is details_chat_id, the eighth is details_time
        // and the twenty-sixth is details_app_introduction.
        return "INSERT OR ABORT INTO `tb_chat_details`(`details_chat_id`,`user_id`,`details_is_me`,`details_friend_id`,`details_person_id`,`details_msg_type`,`details_msg`,`details_time`,`details_state`,`details_width`,`details_height`,`details_notify_type`,`details_notify_abstract`,`details_notify_time`,`details_notify_url`,`details_media_time`,`details_media_redmark`,`details_is_aitme`,`details_name`,`details_avatar`,`details_expand`,`details_app_id`,`details_iapp_logo`,`details_app_name`,`details_app_url`,`details_app_introduction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDetailsData value) {
        // A null chat id is stored as NULL. The delete and update adapters later match with
        // details_chat_id = ?, and NULL never compares equal, so a row stored this way cannot be
        // reached by those two adapters.
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getIsMe());
        if (value.getFriendId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFriendId());
        }
        if (value.getPersonId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPersonId());
        }
        // details_msg_type is an int here. queryMessageAllBySearchKey selects type 10 and
        // queryMessageAllImage selects type 20, so the number written at this position decides
        // which of those queries see the row.
        stmt.bindLong(6, value.getMsgType());
        if (value.getMsg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsg());
        }
        // details_time is written as a long. Every ordered and paged read below sorts or compares
        // on this column, so this value fixes where the message falls in later pages.
        stmt.bindLong(8, value.getMsgTime());
        stmt.bindLong(9, value.getDetailsState());
        // Width and height at positions 10 and 11 are plain ints with no null case. Reads copy
        // them back through setWidth and setHeight rather than through the constructor.
        stmt.bindLong(10, value.getWidth());
        stmt.bindLong(11, value.getHeight());
        stmt.bindLong(12, value.getNotify_type());
        if (value.getNotify_abstract() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNotify_abstract());
        }
        // details_notify_time is stored as text, unlike details_time, and none of the queries here
        // order or filter on it.
        if (value.getNotify_time() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotify_time());
        }
        if (value.getNotify_url() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotify_url());
        }
        // details_media_time is also text, and is written as NULL when the getter returns null.
        if (value.getMediaTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMediaTime());
        }
        // Both flags are ints. The getter for position 17 writes to the column
        // details_media_redmark. details_is_aitme is the column queryAitMeList filters on with the
        // value '1'.
        stmt.bindLong(17, value.getRedMark());
        stmt.bindLong(18, value.getIsAitMe());
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAvatar());
        }
        // details_expand is the column queryExpandMessage matches with LIKE, so its stored text is
        // what that pattern runs against.
        if (value.getExpand() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExpand());
        }
        if (value.getApp_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getApp_id());
        }
        // getApp_logo writes to details_iapp_logo, and the read methods look up that same name. A
        // rename must therefore change the SQL lists here and every matching getColumnIndexOrThrow
        // call together.
        if (value.getApp_logo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getApp_logo());
        }
        if (value.getApp_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getApp_name());
        }
        if (value.getApp_url() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getApp_url());
        }
        if (value.getApp_introduction() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getApp_introduction());
        }
      }
    };
    // Only the chat id of the passed object matters to this adapter; every other field of the
    // object is ignored.
    this.__deletionAdapterOfChatDetailsData = new EntityDeletionOrUpdateAdapter<ChatDetailsData>(__db) {
      @Override
      public String createQuery() {
        // There is no user_id or details_friend_id condition, so every row carrying the given chat
        // id is removed, whatever conversation it belongs to.
        return "DELETE FROM `tb_chat_details` WHERE `details_chat_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDetailsData value) {
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
      }
    };
    // Uses the same column set as the insertion adapter, followed by a 27th placeholder for the
    // row key.
    this.__updateAdapterOfChatDetailsData = new EntityDeletionOrUpdateAdapter<ChatDetailsData>(__db) {
      @Override
      public String createQuery() {
        // Sets all 26 columns of the row whose details_chat_id equals the 27th placeholder.
        // Positions 1 and 27 both receive the same chat id, so the key column is rewritten with
        // its own value and the row keeps its identity. OR ABORT turns a constraint clash into an
        // exception rather than a silent skip.
        return "UPDATE OR ABORT `tb_chat_details` SET `details_chat_id` = ?,`user_id` = ?,`details_is_me` = ?,`details_friend_id` = ?,`details_person_id` = ?,`details_msg_type` = ?,`details_msg` = ?,`details_time` = ?,`details_state` = ?,`details_width` = ?,`details_height` = ?,`details_notify_type` = ?,`details_notify_abstract` = ?,`details_notify_time` = ?,`details_notify_url` = ?,`details_media_time` = ?,`details_media_redmark` = ?,`details_is_aitme` = ?,`details_name` = ?,`details_avatar` = ?,`details_expand` = ?,`details_app_id` = ?,`details_iapp_logo` = ?,`details_app_name` = ?,`details_app_url` = ?,`details_app_introduction` = ? WHERE `details_chat_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDetailsData value) {
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getIsMe());
        if (value.getFriendId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFriendId());
        }
        if (value.getPersonId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPersonId());
        }
        stmt.bindLong(6, value.getMsgType());
        if (value.getMsg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsg());
        }
        stmt.bindLong(8, value.getMsgTime());
        stmt.bindLong(9, value.getDetailsState());
        stmt.bindLong(10, value.getWidth());
        stmt.bindLong(11, value.getHeight());
        stmt.bindLong(12, value.getNotify_type());
        if (value.getNotify_abstract() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNotify_abstract());
        }
        if (value.getNotify_time() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotify_time());
        }
        if (value.getNotify_url() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotify_url());
        }
        if (value.getMediaTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMediaTime());
        }
        stmt.bindLong(17, value.getRedMark());
        stmt.bindLong(18, value.getIsAitMe());
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAvatar());
        }
        if (value.getExpand() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExpand());
        }
        if (value.getApp_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getApp_id());
        }
        if (value.getApp_logo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getApp_logo());
        }
        if (value.getApp_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getApp_name());
        }
        if (value.getApp_url() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getApp_url());
        }
        if (value.getApp_introduction() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getApp_introduction());
        }
        // Position 27 feeds the WHERE clause. A null chat id binds NULL here, and the update then
        // changes 0 rows.
        if (value.getChatId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getChatId());
        }
      }
    };
  }

  @Override
  public long insertNewMessage(final ChatDetailsData chatData) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatDetailsData.insertAndReturnId(chatData);
      // setTransactionSuccessful is reached only when the insert returns normally. If OR ABORT
      // throws, the flag is never set, endTransaction rolls back, and the exception reaches the
      // caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, success or exception, so the transaction is never left open on the
      // connection.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteMessageAllInFriend(final List<ChatDetailsData> chatList) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // All the deletes share one transaction, so an exception partway through rolls back the
      // deletes already done. The table therefore loses either all the listed rows or none of
      // them. An empty list runs no statement and returns 0.
      _total +=__deletionAdapterOfChatDetailsData.handleMultiple(chatList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteMessageInFriend(final ChatDetailsData chatData) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfChatDetailsData.handle(chatData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMessageState(final ChatDetailsData details) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // A constraint clash under OR ABORT throws here, which skips setTransactionSuccessful and
      // leaves the row as it was.
      _total +=__updateAdapterOfChatDetailsData.handle(details);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChatDetailsData queryMessageToLast(String friendId, String userId) {
    // LIMIT 0,1 means offset 0, count 1. Example: rows at times 100, 250 and 180 sort as 250, 180,
    // 100, and only the 250 row is returned.
    final String _sql = "SELECT * FROM tb_chat_details WHERE details_friend_id=? AND user_id=? ORDER BY details_time DESC LIMIT 0,1";
    // Borrows a pooled query object sized for two arguments. The finally block releases it once
    // the cursor is closed, which returns it to the pool for later calls.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null friendId binds NULL, and details_friend_id=NULL is never true in SQL. A null argument
    // therefore gives a null result rather than matching rows whose friend id is NULL. The user id
    // at position 2 behaves the same way.
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The query runs on the calling thread. The cursor starts before the first row and must be
    // closed, which the finally block does.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read, and reused for each
      // row. SELECT * returns columns in table order, so looking them up by name keeps this code
      // working if that order changes. getColumnIndexOrThrow throws IllegalArgumentException when
      // a name is absent.
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      final ChatDetailsData _result;
      // moveToFirst returns false on an empty cursor, which selects the null branch. With LIMIT 1
      // there is never a second row to skip.
      if(_cursor.moveToFirst()) {
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        // details_time is read back with getLong, matching the bindLong used when writing, so
        // values beyond the int range keep all their digits.
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        // The first nine columns go through the constructor and the other seventeen through
        // setters afterwards. A column added to the table must be read in one of these two places,
        // or the returned object will not carry its value.
        _result = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _result.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _result.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _result.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _result.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _result.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _result.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _result.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _result.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _result.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _result.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _result.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _result.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _result.setApp_introduction(_tmpApp_introduction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both steps happen even when
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatDetailsData> queryMessageAllBySearchKey(String key, String userId, String friendId) {
    // '%' || ? || '%' builds the pattern inside SQL, so the caller passes the bare search text. A
    // null key makes the concatenation NULL, LIKE NULL is never true, and the result is an empty
    // list.
    final String _sql = "SELECT * FROM tb_chat_details WHERE details_msg LIKE '%' || ? || '%' AND user_id=? AND details_friend_id=? AND details_msg_type='10'";
    // Three arguments, bound in the order the placeholders appear: key, then userId, then
    // friendId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      // Sizing the list with getCount avoids growing it while copying. An empty result returns an
      // empty list, never null.
      final List<ChatDetailsData> _result = new ArrayList<ChatDetailsData>(_cursor.getCount());
      // moveToNext starts from before the first row, so the first call lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final ChatDetailsData _item;
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        // A new object is built for each row, so the returned elements share no state with each
        // other or with the cursor.
        _item = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _item.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _item.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _item.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _item.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _item.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _item.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _item.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _item.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _item.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _item.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _item.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _item.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _item.setApp_introduction(_tmpApp_introduction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatDetailsData> queryMessageAllInFriend(String id, String userId) {
    final String _sql = "SELECT * FROM tb_chat_details WHERE details_friend_id=? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first parameter, id, fills the details_friend_id placeholder. A null value binds NULL
    // and yields an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      // Unlike the paged queries there is no LIMIT, so getCount here can be the size of the whole
      // conversation.
      final List<ChatDetailsData> _result = new ArrayList<ChatDetailsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDetailsData _item;
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        _item = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _item.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _item.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _item.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _item.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _item.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _item.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _item.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _item.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _item.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _item.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _item.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _item.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _item.setApp_introduction(_tmpApp_introduction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatDetailsData queryOnlyMessage(String userId, String chatId) {
    final String _sql = "SELECT * FROM tb_chat_details WHERE user_id=? AND details_chat_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // userId is the first method parameter and also fills the first placeholder here, while
    // queryMessageToLast binds the friend first. Each method binds in the placeholder order of its
    // own SQL.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      final ChatDetailsData _result;
      // If more than one row matched both ids, the cursor's first row is returned and the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        _result = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _result.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _result.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _result.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _result.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _result.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _result.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _result.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _result.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _result.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _result.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _result.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _result.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _result.setApp_introduction(_tmpApp_introduction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatDetailsData> queryMessageAllInFriendTimeDesc(String userId, String friendId) {
    // 15 is the fixed page size used by each of the four time-ordered page queries. Changing it in
    // one place changes only that query.
    final String _sql = "SELECT * FROM tb_chat_details WHERE user_id=? AND details_friend_id=? ORDER BY details_time DESC LIMIT 15";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      final List<ChatDetailsData> _result = new ArrayList<ChatDetailsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDetailsData _item;
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        _item = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _item.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _item.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _item.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _item.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _item.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _item.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _item.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _item.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _item.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _item.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _item.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _item.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _item.setApp_introduction(_tmpApp_introduction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatDetailsData> queryMessageAllInFriendTimeDesc(long time, String userId,
      String friendId) {
    final String _sql = "SELECT * FROM tb_chat_details WHERE details_time < ? AND user_id=? AND details_friend_id=? ORDER BY details_time DESC LIMIT 15";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The long is bound directly, since a primitive has no null case. The user and friend
    // placeholders follow at positions 2 and 3.
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      final List<ChatDetailsData> _result = new ArrayList<ChatDetailsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDetailsData _item;
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        _item = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _item.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _item.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _item.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _item.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _item.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _item.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _item.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _item.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _item.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _item.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _item.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _item.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _item.setApp_introduction(_tmpApp_introduction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatDetailsData> queryMessageAllInFriendTime(long time, String userId,
      String friendId) {
    // The order here is ASC, unlike the DESC pages, so index 0 is the earliest qualifying row. The
    // >= lets the passed time itself qualify.
    final String _sql = "SELECT * FROM tb_chat_details WHERE details_time >= ? AND user_id=? AND details_friend_id=? ORDER BY details_time ASC LIMIT 15";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      final List<ChatDetailsData> _result = new ArrayList<ChatDetailsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDetailsData _item;
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        _item = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _item.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _item.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _item.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _item.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _item.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _item.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _item.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _item.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _item.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _item.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _item.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _item.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _item.setApp_introduction(_tmpApp_introduction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatDetailsData> queryMessageAllInFriendTimeInvolve(long time, String userId,
      String friendId) {
    // Ascending order with LIMIT 15 keeps the 15 rows closest after time, not the 15 newest.
    final String _sql = "SELECT * FROM tb_chat_details WHERE details_time > ? AND user_id=? AND details_friend_id=? ORDER BY details_time ASC LIMIT 15";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      final List<ChatDetailsData> _result = new ArrayList<ChatDetailsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDetailsData _item;
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        _item = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _item.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _item.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _item.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _item.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _item.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _item.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _item.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _item.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _item.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _item.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _item.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _item.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _item.setApp_introduction(_tmpApp_introduction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> queryMessageAllImage(String userId, String friendId) {
    // The type is a literal 20 in the SQL, while the two ids are bound. Ascending details_time
    // gives a chronological list when the rows have distinct times.
    final String _sql = "SELECT details_msg FROM tb_chat_details WHERE details_msg_type = 20  AND user_id=? AND details_friend_id=? ORDER BY details_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only column the SELECT returns, so its position is fixed instead of
        // looked up by name. A NULL details_msg becomes a null element in the list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatDetailsData queryImageInfo(String userId, String url) {
    final String _sql = "SELECT * FROM tb_chat_details WHERE details_msg=? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // url is the second method parameter but fills the first placeholder, because details_msg
    // comes first in the WHERE clause. Swapping the bind order would compare the url against
    // user_id.
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      final ChatDetailsData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        _result = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _result.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _result.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _result.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _result.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _result.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _result.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _result.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _result.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _result.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _result.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _result.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _result.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _result.setApp_introduction(_tmpApp_introduction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatDetailsData> queryAitMeList(String userId, String friendId, int lastTime) {
    // The inner query picks the window by details_time descending. The outer query only filters
    // that window and has no ORDER BY, so the order of the result is not guaranteed. The flag is
    // compared with the text '1'.
    final String _sql = "SELECT * FROM (SELECT * FROM tb_chat_details WHERE details_friend_id=? AND user_id=? ORDER BY details_time DESC LIMIT ?) AS list WHERE details_is_aitme='1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // The int fills the inner LIMIT. A value of 0 gives an empty list. SQLite treats a negative
    // LIMIT as no bound, so a negative value checks every row of the conversation.
    _statement.bindLong(_argIndex, lastTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      final List<ChatDetailsData> _result = new ArrayList<ChatDetailsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDetailsData _item;
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        _item = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _item.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _item.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _item.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _item.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _item.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _item.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _item.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _item.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _item.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _item.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _item.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _item.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _item.setApp_introduction(_tmpApp_introduction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatDetailsData getTopUnreadMessage(String userId, String friendId, int lastTime) {
    // The inner DESC with LIMIT chooses which rows are in the window. The outer ASC LIMIT 1 then
    // picks the earliest of them, so the inner order does not need to survive.
    final String _sql = "SELECT * FROM (SELECT * FROM tb_chat_details WHERE details_friend_id=? AND user_id=? ORDER BY details_time DESC LIMIT ?) AS list ORDER BY details_time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // Bound as the inner row count. A value of 0 leaves the window empty and yields null, and a
    // negative value removes the bound in SQLite.
    _statement.bindLong(_argIndex, lastTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      final ChatDetailsData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        _result = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _result.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _result.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _result.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _result.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _result.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _result.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _result.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _result.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _result.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _result.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _result.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _result.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _result.setApp_introduction(_tmpApp_introduction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatDetailsData queryExpandMessage(String userId, String url) {
    // The pattern is bound whole, so % and _ inside url are pattern characters; a literal
    // underscore in it matches any single character.
    final String _sql = "SELECT * FROM tb_chat_details WHERE details_expand like ? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("details_chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("details_is_me");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("details_friend_id");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("details_person_id");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("details_msg_type");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("details_msg");
      final int _cursorIndexOfMsgTime = _cursor.getColumnIndexOrThrow("details_time");
      final int _cursorIndexOfDetailsState = _cursor.getColumnIndexOrThrow("details_state");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("details_width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("details_height");
      final int _cursorIndexOfNotifyType = _cursor.getColumnIndexOrThrow("details_notify_type");
      final int _cursorIndexOfNotifyAbstract = _cursor.getColumnIndexOrThrow("details_notify_abstract");
      final int _cursorIndexOfNotifyTime = _cursor.getColumnIndexOrThrow("details_notify_time");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("details_notify_url");
      final int _cursorIndexOfMediaTime = _cursor.getColumnIndexOrThrow("details_media_time");
      final int _cursorIndexOfRedMark = _cursor.getColumnIndexOrThrow("details_media_redmark");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("details_is_aitme");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("details_name");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("details_avatar");
      final int _cursorIndexOfExpand = _cursor.getColumnIndexOrThrow("details_expand");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("details_app_id");
      final int _cursorIndexOfAppLogo = _cursor.getColumnIndexOrThrow("details_iapp_logo");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("details_app_name");
      final int _cursorIndexOfAppUrl = _cursor.getColumnIndexOrThrow("details_app_url");
      final int _cursorIndexOfAppIntroduction = _cursor.getColumnIndexOrThrow("details_app_introduction");
      final ChatDetailsData _result;
      // With several matching rows, the first one the cursor delivers is returned. There is no
      // ORDER BY to make that choice stable.
      if(_cursor.moveToFirst()) {
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpDetailsState;
        _tmpDetailsState = _cursor.getInt(_cursorIndexOfDetailsState);
        _result = new ChatDetailsData(_tmpChatId,_tmpUserId,_tmpIsMe,_tmpFriendId,_tmpPersonId,_tmpMsgType,_tmpMsg,_tmpMsgTime,_tmpDetailsState);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _result.setNotify_type(_tmpNotifyType);
        final String _tmpNotifyAbstract;
        _tmpNotifyAbstract = _cursor.getString(_cursorIndexOfNotifyAbstract);
        _result.setNotify_abstract(_tmpNotifyAbstract);
        final String _tmpNotifyTime;
        _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        _result.setNotify_time(_tmpNotifyTime);
        final String _tmpNotifyUrl;
        _tmpNotifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _result.setNotify_url(_tmpNotifyUrl);
        final String _tmpMediaTime;
        _tmpMediaTime = _cursor.getString(_cursorIndexOfMediaTime);
        _result.setMediaTime(_tmpMediaTime);
        final int _tmpRedMark;
        _tmpRedMark = _cursor.getInt(_cursorIndexOfRedMark);
        _result.setRedMark(_tmpRedMark);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _result.setIsAitMe(_tmpIsAitMe);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final String _tmpExpand;
        _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        _result.setExpand(_tmpExpand);
        final String _tmpApp_id;
        _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        _result.setApp_id(_tmpApp_id);
        final String _tmpApp_logo;
        _tmpApp_logo = _cursor.getString(_cursorIndexOfAppLogo);
        _result.setApp_logo(_tmpApp_logo);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        _result.setApp_name(_tmpApp_name);
        final String _tmpApp_url;
        _tmpApp_url = _cursor.getString(_cursorIndexOfAppUrl);
        _result.setApp_url(_tmpApp_url);
        final String _tmpApp_introduction;
        _tmpApp_introduction = _cursor.getString(_cursorIndexOfAppIntroduction);
        _result.setApp_introduction(_tmpApp_introduction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the pooled query object usable for later calls,
      // even when a column read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
