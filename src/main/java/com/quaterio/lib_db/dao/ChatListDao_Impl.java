/*
 * Keeps conversation rows in the `tab_chat_list` table through Room and maps them to and from
 * `ChatListData`. The constructor builds three statement adapters once, and each write method
 * reuses one of them. Inserts replace a colliding row, deletes match on `chat_id`, and updates
 * rewrite all 13 columns of the row with that `chat_id`. Every write runs inside a transaction
 * that commits only if the adapter returns without throwing. Every read binds its arguments into a
 * pooled `RoomSQLiteQuery`, builds one `ChatListData` per cursor row, and closes the cursor and
 * releases the statement in `finally`.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.lib_db.data.ChatListData;

import java.util.ArrayList;
import java.util.List;

public final class ChatListDao_Impl implements ChatListDao {
  /**
   * Shared by all methods: writes open transactions on it and reads run their queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 13 columns in the order listed in its `INSERT`; the update adapter below repeats
   * that order for its first 13 placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChatListData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChatListData;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChatListData;

  /**
   * Building the adapters only stores their SQL and bind logic; no statement runs until a DAO
   * method hands an adapter an entity.
   */
  public ChatListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatListData = new EntityInsertionAdapter<ChatListData>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` means a row that collides on a unique or primary key is removed and this
        // one is written, so inserting a known conversation overwrites it instead of failing.
        // Placeholder k here is filled by the `bind` call with index k below.
        return "INSERT OR REPLACE INTO `tab_chat_list`(`chat_id`,`u_id`,`chat_request_id`,`chat_type`,`chat_msg_type`,`chat_msg`,`chat_time`,`chat_count`,`chat_state`,`chat_sticky_time`,`chat_sticky`,`chat_is_aitme`,`chat_expand`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatListData value) {
        // `bindString` does not take null, so each nullable string column is checked and written
        // as SQL `NULL` instead.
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
        if (value.getRequestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestId());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatType());
        }
        // Primitive getters cannot be null, so these columns always receive a number; int values
        // are widened to long for `bindLong`.
        stmt.bindLong(5, value.getMsgType());
        if (value.getChatMsg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatMsg());
        }
        stmt.bindLong(7, value.getChatTime());
        stmt.bindLong(8, value.getChatCount());
        stmt.bindLong(9, value.getChatState());
        stmt.bindLong(10, value.getChatStickyTime());
        stmt.bindLong(11, value.getStickyChat());
        stmt.bindLong(12, value.getIsAitMe());
        if (value.getExpand() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExpand());
        }
      }
    };
    // Deletes by `chat_id` alone; every other field of the passed object is ignored.
    this.__deletionAdapterOfChatListData = new EntityDeletionOrUpdateAdapter<ChatListData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tab_chat_list` WHERE `chat_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatListData value) {
        // A null id binds `NULL`, and `chat_id = NULL` is never true in SQL, so such a delete
        // removes no rows and returns 0.
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
      }
    };
    this.__updateAdapterOfChatListData = new EntityDeletionOrUpdateAdapter<ChatListData>(__db) {
      @Override
      public String createQuery() {
        // `OR ABORT` makes a constraint violation fail the statement with an exception, which the
        // caller's `finally` turns into a rollback. The 14th placeholder is the `WHERE` key, so
        // the row is found by the same `chat_id` that is written back and its key stays unchanged.
        return "UPDATE OR ABORT `tab_chat_list` SET `chat_id` = ?,`u_id` = ?,`chat_request_id` = ?,`chat_type` = ?,`chat_msg_type` = ?,`chat_msg` = ?,`chat_time` = ?,`chat_count` = ?,`chat_state` = ?,`chat_sticky_time` = ?,`chat_sticky` = ?,`chat_is_aitme` = ?,`chat_expand` = ? WHERE `chat_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatListData value) {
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
        if (value.getRequestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestId());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatType());
        }
        stmt.bindLong(5, value.getMsgType());
        if (value.getChatMsg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatMsg());
        }
        stmt.bindLong(7, value.getChatTime());
        stmt.bindLong(8, value.getChatCount());
        stmt.bindLong(9, value.getChatState());
        stmt.bindLong(10, value.getChatStickyTime());
        stmt.bindLong(11, value.getStickyChat());
        stmt.bindLong(12, value.getIsAitMe());
        if (value.getExpand() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExpand());
        }
        // Index 14 must be the last bind because placeholders are numbered by position and the
        // `WHERE` clause comes after the 13 `SET` columns.
        if (value.getChatId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChatId());
        }
      }
    };
  }

  /**
   * Returns the SQLite row id of the written row.
   */
  @Override
  public long insertOnlyConversation(final ChatListData chatListData) {
    // `setTransactionSuccessful` is reached only if the insert returns normally; otherwise
    // `endTransaction` in `finally` rolls the write back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatListData.insertAndReturnId(chatListData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one row id per list element, in list order. All rows share one transaction, so a throw
   * partway through keeps none of them. An empty list gives an empty array.
   */
  @Override
  public long[] insertMuchConversation(final List<ChatListData> chatListDataList) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfChatListData.insertAndReturnIdsArray(chatListDataList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were removed: 1 when a row had this `chat_id`, otherwise 0.
   */
  @Override
  public int deleteOnlyConversation(final ChatListData chatListData) {
    __db.beginTransaction();
    try {
      // Starts at zero and adds the adapter's affected-row count, so a call that matches no row
      // returns 0.
      int _total = 0;
      _total +=__deletionAdapterOfChatListData.handle(chatListData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed; a `chat_id` absent from the table yields 0 and nothing is
   * inserted.
   */
  @Override
  public int updateOnlyConversation(final ChatListData chatListData) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfChatListData.handle(chatListData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every conversation whose `u_id` equals `userId`, or an empty list. The SQL has no
   * `ORDER BY`, so callers must not rely on row order.
   */
  @Override
  public List<ChatListData> getAllConversation(final String userId) {
    final String _sql = "SELECT * FROM tab_chat_list WHERE u_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `userId` binds `NULL`; `u_id = NULL` matches no row, so the result is an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Runs outside any transaction; the cursor is closed in the `finally` below even if mapping a
    // row throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once by name before the loop. Each call throws if the result
      // lacks that column, so renaming a column in the entity without updating these names fails
      // here.
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("u_id");
      final int _cursorIndexOfRequestId = _cursor.getColumnIndexOrThrow("chat_request_id");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chat_type");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("chat_msg_type");
      final int _cursorIndexOfChatMsg = _cursor.getColumnIndexOrThrow("chat_msg");
      final int _cursorIndexOfChatTime = _cursor.getColumnIndexOrThrow("chat_time");
      final int _cursorIndexOfChatCount = _cursor.getColumnIndexOrThrow("chat_count");
      final int _cursorIndexOfChatState = _cursor.getColumnIndexOrThrow("chat_state");
      final int _cursorIndexOfChatStickyTime = _cursor.getColumnIndexOrThrow("chat_sticky_time");
      final int _cursorIndexOfStickyChat = _cursor.getColumnIndexOrThrow("chat_sticky");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("chat_is_aitme");
      final int _cursorIndexOfExpend = _cursor.getColumnIndexOrThrow("chat_expand");
      // Sized from the cursor's row count so the list does not grow while rows are added.
      final List<ChatListData> _result = new ArrayList<ChatListData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatListData _item;
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpChatMsg;
        _tmpChatMsg = _cursor.getString(_cursorIndexOfChatMsg);
        final long _tmpChatTime;
        _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
        final int _tmpChatCount;
        _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        final int _tmpChatState;
        _tmpChatState = _cursor.getInt(_cursorIndexOfChatState);
        // The constructor takes nine values, from `chat_id` through `chat_state`. The remaining
        // four columns (`chat_sticky_time`, `chat_sticky`, `chat_is_aitme`, `chat_expand`) are
        // copied with setters right after, so a new column needs either a constructor argument or
        // a setter step here.
        _item = new ChatListData(_tmpChatId,_tmpUserId,_tmpRequestId,_tmpChatType,_tmpMsgType,_tmpChatMsg,_tmpChatTime,_tmpChatCount,_tmpChatState);
        final long _tmpChatStickyTime;
        _tmpChatStickyTime = _cursor.getLong(_cursorIndexOfChatStickyTime);
        _item.setChatStickyTime(_tmpChatStickyTime);
        final int _tmpStickyChat;
        _tmpStickyChat = _cursor.getInt(_cursorIndexOfStickyChat);
        _item.setStickyChat(_tmpStickyChat);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _item.setIsAitMe(_tmpIsAitMe);
        final String _tmpExpend;
        // `getString` returns null for a `NULL` column, so the expand value may be null.
        _tmpExpend = _cursor.getString(_cursorIndexOfExpend);
        _item.setExpand(_tmpExpend);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns the pooled `RoomSQLiteQuery`
      // only after its results are no longer read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one conversation by both `chat_id` and `u_id`; returns null when none matches.
   */
  @Override
  public ChatListData getOnlyConversation(final String chatId, final String userId) {
    final String _sql = "SELECT * FROM tab_chat_list WHERE chat_id = ? AND u_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Placeholders are numbered from 1 in the order they appear: 1 is `chat_id` and 2 is `u_id`.
    // Either argument being null binds `NULL` and so matches nothing.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("u_id");
      final int _cursorIndexOfRequestId = _cursor.getColumnIndexOrThrow("chat_request_id");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chat_type");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("chat_msg_type");
      final int _cursorIndexOfChatMsg = _cursor.getColumnIndexOrThrow("chat_msg");
      final int _cursorIndexOfChatTime = _cursor.getColumnIndexOrThrow("chat_time");
      final int _cursorIndexOfChatCount = _cursor.getColumnIndexOrThrow("chat_count");
      final int _cursorIndexOfChatState = _cursor.getColumnIndexOrThrow("chat_state");
      final int _cursorIndexOfChatStickyTime = _cursor.getColumnIndexOrThrow("chat_sticky_time");
      final int _cursorIndexOfStickyChat = _cursor.getColumnIndexOrThrow("chat_sticky");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("chat_is_aitme");
      final int _cursorIndexOfExpend = _cursor.getColumnIndexOrThrow("chat_expand");
      final ChatListData _result;
      // Only the first matching row is read; any further rows with the same pair are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpChatMsg;
        _tmpChatMsg = _cursor.getString(_cursorIndexOfChatMsg);
        final long _tmpChatTime;
        _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
        final int _tmpChatCount;
        _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        final int _tmpChatState;
        _tmpChatState = _cursor.getInt(_cursorIndexOfChatState);
        _result = new ChatListData(_tmpChatId,_tmpUserId,_tmpRequestId,_tmpChatType,_tmpMsgType,_tmpChatMsg,_tmpChatTime,_tmpChatCount,_tmpChatState);
        final long _tmpChatStickyTime;
        _tmpChatStickyTime = _cursor.getLong(_cursorIndexOfChatStickyTime);
        _result.setChatStickyTime(_tmpChatStickyTime);
        final int _tmpStickyChat;
        _tmpStickyChat = _cursor.getInt(_cursorIndexOfStickyChat);
        _result.setStickyChat(_tmpStickyChat);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _result.setIsAitMe(_tmpIsAitMe);
        final String _tmpExpend;
        _tmpExpend = _cursor.getString(_cursorIndexOfExpend);
        _result.setExpand(_tmpExpend);
      } else {
        // No match leaves the cursor empty, so the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists conversations whose linked contact or linked group has sticky flag `sticky`, newest
   * `chat_time` first, leaving out `chat_id` `10000`. It does not filter by user.
   */
  @Override
  public List<ChatListData> getAllSessionList(final int sticky) {
    // The left joins keep every chat row. When a chat has no contact row, `c.contacts_sticky` is
    // `NULL`, so only the group test can select it, and vice versa. Example: with `sticky` = 1, a
    // chat whose group row has `group_sticky` = 1 and no contact row passes the second test; the
    // same chat with `group_sticky` = 0 is dropped.
    final String _sql = "select * from tab_chat_list chat left join tb_contacts c on chat.chat_id = c.contacts_friend_id left join tb_group_list g on g.group_id = chat.chat_id where (c.contacts_sticky = ? AND chat.chat_id!='10000') or (g.group_sticky=? AND chat.chat_id!='10000') order by chat.chat_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same `sticky` value fills both placeholders, one for the contact test and one for the
    // group test.
    _statement.bindLong(_argIndex, sticky);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sticky);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by their `tab_chat_list` names even though `SELECT *` also returns the
      // joined tables' columns; only these 13 are read into each item.
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("u_id");
      final int _cursorIndexOfRequestId = _cursor.getColumnIndexOrThrow("chat_request_id");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chat_type");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("chat_msg_type");
      final int _cursorIndexOfChatMsg = _cursor.getColumnIndexOrThrow("chat_msg");
      final int _cursorIndexOfChatTime = _cursor.getColumnIndexOrThrow("chat_time");
      final int _cursorIndexOfChatCount = _cursor.getColumnIndexOrThrow("chat_count");
      final int _cursorIndexOfChatState = _cursor.getColumnIndexOrThrow("chat_state");
      final int _cursorIndexOfChatStickyTime = _cursor.getColumnIndexOrThrow("chat_sticky_time");
      final int _cursorIndexOfStickyChat = _cursor.getColumnIndexOrThrow("chat_sticky");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("chat_is_aitme");
      final int _cursorIndexOfExpend = _cursor.getColumnIndexOrThrow("chat_expand");
      final List<ChatListData> _result = new ArrayList<ChatListData>(_cursor.getCount());
      // Rows arrive already sorted by the SQL `ORDER BY`, and appending in cursor order keeps
      // newest first.
      while(_cursor.moveToNext()) {
        final ChatListData _item;
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpChatMsg;
        _tmpChatMsg = _cursor.getString(_cursorIndexOfChatMsg);
        final long _tmpChatTime;
        _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
        final int _tmpChatCount;
        _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        final int _tmpChatState;
        _tmpChatState = _cursor.getInt(_cursorIndexOfChatState);
        _item = new ChatListData(_tmpChatId,_tmpUserId,_tmpRequestId,_tmpChatType,_tmpMsgType,_tmpChatMsg,_tmpChatTime,_tmpChatCount,_tmpChatState);
        final long _tmpChatStickyTime;
        _tmpChatStickyTime = _cursor.getLong(_cursorIndexOfChatStickyTime);
        _item.setChatStickyTime(_tmpChatStickyTime);
        final int _tmpStickyChat;
        _tmpStickyChat = _cursor.getInt(_cursorIndexOfStickyChat);
        _item.setStickyChat(_tmpStickyChat);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _item.setIsAitMe(_tmpIsAitMe);
        final String _tmpExpend;
        _tmpExpend = _cursor.getString(_cursorIndexOfExpend);
        _item.setExpand(_tmpExpend);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's conversations of type `APP` whose `chat_sticky` equals `sticky`, with no
   * ordering.
   */
  @Override
  public List<ChatListData> getAppConversation(final String userId, final int sticky) {
    // `APP` is a fixed literal in the SQL, so only `chat_type` values exactly equal to it are
    // returned.
    final String _sql = "SELECT * FROM tab_chat_list WHERE u_id = ? AND chat_type='APP' AND chat_sticky = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // `sticky` is compared to the stored integer, so only rows whose `chat_sticky` was written
    // with the same number match.
    _statement.bindLong(_argIndex, sticky);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("u_id");
      final int _cursorIndexOfRequestId = _cursor.getColumnIndexOrThrow("chat_request_id");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chat_type");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("chat_msg_type");
      final int _cursorIndexOfChatMsg = _cursor.getColumnIndexOrThrow("chat_msg");
      final int _cursorIndexOfChatTime = _cursor.getColumnIndexOrThrow("chat_time");
      final int _cursorIndexOfChatCount = _cursor.getColumnIndexOrThrow("chat_count");
      final int _cursorIndexOfChatState = _cursor.getColumnIndexOrThrow("chat_state");
      final int _cursorIndexOfChatStickyTime = _cursor.getColumnIndexOrThrow("chat_sticky_time");
      final int _cursorIndexOfStickyChat = _cursor.getColumnIndexOrThrow("chat_sticky");
      final int _cursorIndexOfIsAitMe = _cursor.getColumnIndexOrThrow("chat_is_aitme");
      final int _cursorIndexOfExpend = _cursor.getColumnIndexOrThrow("chat_expand");
      final List<ChatListData> _result = new ArrayList<ChatListData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatListData _item;
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpChatMsg;
        _tmpChatMsg = _cursor.getString(_cursorIndexOfChatMsg);
        final long _tmpChatTime;
        _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
        final int _tmpChatCount;
        _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        final int _tmpChatState;
        _tmpChatState = _cursor.getInt(_cursorIndexOfChatState);
        _item = new ChatListData(_tmpChatId,_tmpUserId,_tmpRequestId,_tmpChatType,_tmpMsgType,_tmpChatMsg,_tmpChatTime,_tmpChatCount,_tmpChatState);
        final long _tmpChatStickyTime;
        _tmpChatStickyTime = _cursor.getLong(_cursorIndexOfChatStickyTime);
        _item.setChatStickyTime(_tmpChatStickyTime);
        final int _tmpStickyChat;
        _tmpStickyChat = _cursor.getInt(_cursorIndexOfStickyChat);
        _item.setStickyChat(_tmpStickyChat);
        final int _tmpIsAitMe;
        _tmpIsAitMe = _cursor.getInt(_cursorIndexOfIsAitMe);
        _item.setIsAitMe(_tmpIsAitMe);
        final String _tmpExpend;
        _tmpExpend = _cursor.getString(_cursorIndexOfExpend);
        _item.setExpand(_tmpExpend);
        _result.add(_item);
      }
      // Empty when nothing matches, including when `userId` is null, because `u_id = NULL` is
      // never true.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
