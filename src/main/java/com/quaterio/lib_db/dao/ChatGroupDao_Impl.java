/*
 * Implements ChatGroupDao on a RoomDatabase, keeping ChatGroupData rows in table tb_chat_group.
 * Writes go through two adapters built once in the constructor: an INSERT OR REPLACE adapter that
 * binds all eleven columns, and a DELETE adapter keyed on group_child_user_id and group_id. Each
 * write runs in its own transaction on __db. Each read binds its arguments into a pooled
 * RoomSQLiteQuery, runs it, resolves column indexes by name, and maps each row. Plain reads map
 * rows into ChatGroupData, with the ten text columns passed to the constructor and guard set
 * afterwards through setGuard; the read that joins tb_contacts maps rows into GroupByFriendData
 * fields. Every read closes its cursor and releases its statement in a finally block, and a null
 * argument is bound as SQL NULL, which no "=" comparison matches.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_db.data.GroupByFriendData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatGroupDao_Impl implements ChatGroupDao {
  // Shared by every method: writes use its
  // beginTransaction/setTransactionSuccessful/endTransaction, and reads use its query().
  private final RoomDatabase __db;

  // Reused by both insert methods, so single and bulk inserts write the same eleven columns in the
  // same order.
  private final EntityInsertionAdapter __insertionAdapterOfChatGroupData;

  // Used only by deleteChatGroupOnlyUser; its WHERE clause reads just the two id fields of the
  // passed object.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChatGroupData;

  // Both adapters receive the same database as the methods below, so their statements run inside
  // the transactions those methods open on __db.
  public ChatGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatGroupData = new EntityInsertionAdapter<ChatGroupData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing row on a unique or primary
        // key replaces that row instead of failing. The column order here fixes the placeholder
        // positions that bind() fills from 1 to 11.
        return "INSERT OR REPLACE INTO `tb_chat_group`(`group_child_user_id`,`user_id`,`group_id`,`group_role`,`group_join_time`,`group_child_user_name`,`group_child_user_nick_name`,`group_child_user_avatar`,`group_child_user_nick`,`group_child_user_letter`,`group_guard`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupData value) {
        // Each string field is bound as NULL when absent, because bindString on an SQLite
        // statement rejects a null value.
        if (value.getChildUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChildUserId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupId());
        }
        if (value.getGroupRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupRole());
        }
        if (value.getJoinTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJoinTime());
        }
        if (value.getChildUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChildUserName());
        }
        if (value.getChildUserNickName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChildUserNickName());
        }
        if (value.getChildUserAvatar() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChildUserAvatar());
        }
        if (value.getChildUserNick() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChildUserNick());
        }
        if (value.getLetter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLetter());
        }
        // Guard is bound with bindLong and no null check, so column 11 always receives an integer;
        // the read methods restore it with getInt and setGuard.
        stmt.bindLong(11, value.getGuard());
      }
    };
    this.__deletionAdapterOfChatGroupData = new EntityDeletionOrUpdateAdapter<ChatGroupData>(__db) {
      @Override
      public String createQuery() {
        // Only group_child_user_id and group_id decide which rows go. user_id and every other
        // field of the passed object are ignored, so this member/group pair is removed for every
        // user_id stored with it.
        return "DELETE FROM `tb_chat_group` WHERE `group_child_user_id` = ? AND `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupData value) {
        // A null id is bound as NULL, and "= NULL" is never true in SQL, so such an object deletes
        // nothing.
        if (value.getChildUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChildUserId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
      }
    };
  }

  // Returns the SQLite row id of the written row. If the insert throws, setTransactionSuccessful
  // is skipped and endTransaction in finally rolls the transaction back.
  @Override
  public long insertChatGroup(ChatGroupData data) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatGroupData.insertAndReturnId(data);
      // This must run after the write and before endTransaction; without it the finally block
      // would undo the insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All elements are inserted in one transaction, so an exception on any element rolls back the
  // whole list. The returned array holds one row id per element, in the list's iteration order.
  @Override
  public long[] insertGroupMemberList(List<ChatGroupData> data) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfChatGroupData.insertAndReturnIdsArray(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed, which is 0 when no row matches both ids.
  @Override
  public int deleteChatGroupOnlyUser(ChatGroupData data) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle() runs the DELETE bound from data and yields the affected-row count, which is added
      // to _total.
      _total +=__deletionAdapterOfChatGroupData.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // A row matches only when all three columns equal the arguments. At most one row is mapped, and
  // null is returned when nothing matches.
  @Override
  public ChatGroupData queryChatGroupUserInfo(String user_id, String group_child_user_id,
      String group_id) {
    final String _sql = "SELECT * FROM tb_chat_group WHERE user_id=? AND group_child_user_id=? AND group_id=?";
    // The statement is taken from a pool sized for three arguments. release() in the finally block
    // hands it back, so every path must reach that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are 1-based and follow the order of the ? marks in _sql: user_id, then
    // group_child_user_id, then group_id.
    int _argIndex = 1;
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    _argIndex = 2;
    if (group_child_user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_child_user_id);
    }
    _argIndex = 3;
    if (group_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once by name before any row is read. A column missing from the result
      // throws IllegalArgumentException here instead of yielding -1.
      final int _cursorIndexOfGroupChildUserId = _cursor.getColumnIndexOrThrow("group_child_user_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupRole = _cursor.getColumnIndexOrThrow("group_role");
      final int _cursorIndexOfGroupJoinTime = _cursor.getColumnIndexOrThrow("group_join_time");
      final int _cursorIndexOfGroupChildUserName = _cursor.getColumnIndexOrThrow("group_child_user_name");
      final int _cursorIndexOfGroupChildUserNickName = _cursor.getColumnIndexOrThrow("group_child_user_nick_name");
      final int _cursorIndexOfGroupChildUserAvatar = _cursor.getColumnIndexOrThrow("group_child_user_avatar");
      final int _cursorIndexOfGroupChildUserNick = _cursor.getColumnIndexOrThrow("group_child_user_nick");
      final int _cursorIndexOfGroupChildUserLetter = _cursor.getColumnIndexOrThrow("group_child_user_letter");
      final int _cursorIndexOfGroupGuard = _cursor.getColumnIndexOrThrow("group_guard");
      final ChatGroupData _result;
      // moveToFirst returns false on an empty result, which gives null. Any rows after the first
      // are never read.
      if(_cursor.moveToFirst()) {
        final String _tmpChildUserId;
        _tmpChildUserId = _cursor.getString(_cursorIndexOfGroupChildUserId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpGroupRole;
        _tmpGroupRole = _cursor.getString(_cursorIndexOfGroupRole);
        final String _tmpJoinTime;
        _tmpJoinTime = _cursor.getString(_cursorIndexOfGroupJoinTime);
        final String _tmpChildUserName;
        _tmpChildUserName = _cursor.getString(_cursorIndexOfGroupChildUserName);
        final String _tmpChildUserNickName;
        _tmpChildUserNickName = _cursor.getString(_cursorIndexOfGroupChildUserNickName);
        final String _tmpChildUserAvatar;
        _tmpChildUserAvatar = _cursor.getString(_cursorIndexOfGroupChildUserAvatar);
        final String _tmpChildUserNick;
        _tmpChildUserNick = _cursor.getString(_cursorIndexOfGroupChildUserNick);
        final String _tmpLetter;
        _tmpLetter = _cursor.getString(_cursorIndexOfGroupChildUserLetter);
        // The constructor takes the ten text columns in exactly this order. Guard is not a
        // constructor argument, so it is set on the new object right after.
        _result = new ChatGroupData(_tmpChildUserId,_tmpUserId,_tmpGroupId,_tmpGroupRole,_tmpJoinTime,_tmpChildUserName,_tmpChildUserNickName,_tmpChildUserAvatar,_tmpChildUserNick,_tmpLetter);
        final int _tmpGuard;
        _tmpGuard = _cursor.getInt(_cursorIndexOfGroupGuard);
        _result.setGuard(_tmpGuard);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and this happens on both normal
      // return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Same binding as above, but every matching row is returned. With no ORDER BY the order is
  // whatever SQLite yields, and the result is an empty list, never null, when nothing matches.
  @Override
  public List<ChatGroupData> queryChatGroupUserList(String user_id, String group_id) {
    final String _sql = "SELECT * FROM tb_chat_group WHERE user_id=? AND group_id=?";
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
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGroupChildUserId = _cursor.getColumnIndexOrThrow("group_child_user_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupRole = _cursor.getColumnIndexOrThrow("group_role");
      final int _cursorIndexOfGroupJoinTime = _cursor.getColumnIndexOrThrow("group_join_time");
      final int _cursorIndexOfGroupChildUserName = _cursor.getColumnIndexOrThrow("group_child_user_name");
      final int _cursorIndexOfGroupChildUserNickName = _cursor.getColumnIndexOrThrow("group_child_user_nick_name");
      final int _cursorIndexOfGroupChildUserAvatar = _cursor.getColumnIndexOrThrow("group_child_user_avatar");
      final int _cursorIndexOfGroupChildUserNick = _cursor.getColumnIndexOrThrow("group_child_user_nick");
      final int _cursorIndexOfGroupChildUserLetter = _cursor.getColumnIndexOrThrow("group_child_user_letter");
      final int _cursorIndexOfGroupGuard = _cursor.getColumnIndexOrThrow("group_guard");
      // getCount only sizes the list. The cursor starts before the first row, so moveToNext visits
      // each row exactly once.
      final List<ChatGroupData> _result = new ArrayList<ChatGroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatGroupData _item;
        final String _tmpChildUserId;
        _tmpChildUserId = _cursor.getString(_cursorIndexOfGroupChildUserId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpGroupRole;
        _tmpGroupRole = _cursor.getString(_cursorIndexOfGroupRole);
        final String _tmpJoinTime;
        _tmpJoinTime = _cursor.getString(_cursorIndexOfGroupJoinTime);
        final String _tmpChildUserName;
        _tmpChildUserName = _cursor.getString(_cursorIndexOfGroupChildUserName);
        final String _tmpChildUserNickName;
        _tmpChildUserNickName = _cursor.getString(_cursorIndexOfGroupChildUserNickName);
        final String _tmpChildUserAvatar;
        _tmpChildUserAvatar = _cursor.getString(_cursorIndexOfGroupChildUserAvatar);
        final String _tmpChildUserNick;
        _tmpChildUserNick = _cursor.getString(_cursorIndexOfGroupChildUserNick);
        final String _tmpLetter;
        _tmpLetter = _cursor.getString(_cursorIndexOfGroupChildUserLetter);
        _item = new ChatGroupData(_tmpChildUserId,_tmpUserId,_tmpGroupId,_tmpGroupRole,_tmpJoinTime,_tmpChildUserName,_tmpChildUserNickName,_tmpChildUserAvatar,_tmpChildUserNick,_tmpLetter);
        final int _tmpGuard;
        _tmpGuard = _cursor.getInt(_cursorIndexOfGroupGuard);
        _item.setGuard(_tmpGuard);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same user_id/group_id filter as queryChatGroupUserList, but rows come back sorted by the first
  // character of group_child_user_letter.
  @Override
  public List<ChatGroupData> queryGroupMemberListInAsc(String user_id, String group_id) {
    // The CASE picks a bucket from the first code point of the letter. Code points 19968–40869 get
    // 0, ASCII a–z (97–122) or A–Z (65–90) get 1, and anything else gets 2, including a NULL
    // letter, since BETWEEN on NULL is not true. Rows are then sorted by the letter within each
    // bucket. Example: letters "b" (98), "#" (35) and "A" (65) sort as "A", "b", "#", because "A"
    // and "b" share bucket 1 and "#" falls into bucket 2.
    final String _sql = "SELECT * FROM tb_chat_group WHERE user_id =? AND group_id=? ORDER BY CASE WHEN unicode(group_child_user_letter) BETWEEN 19968 AND 40869 THEN 0 WHEN unicode(group_child_user_letter) BETWEEN 97 AND 122 OR unicode(group_child_user_letter) BETWEEN 65 AND 90 THEN 1 ELSE 2 END, group_child_user_letter ASC";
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
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGroupChildUserId = _cursor.getColumnIndexOrThrow("group_child_user_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupRole = _cursor.getColumnIndexOrThrow("group_role");
      final int _cursorIndexOfGroupJoinTime = _cursor.getColumnIndexOrThrow("group_join_time");
      final int _cursorIndexOfGroupChildUserName = _cursor.getColumnIndexOrThrow("group_child_user_name");
      final int _cursorIndexOfGroupChildUserNickName = _cursor.getColumnIndexOrThrow("group_child_user_nick_name");
      final int _cursorIndexOfGroupChildUserAvatar = _cursor.getColumnIndexOrThrow("group_child_user_avatar");
      final int _cursorIndexOfGroupChildUserNick = _cursor.getColumnIndexOrThrow("group_child_user_nick");
      final int _cursorIndexOfGroupChildUserLetter = _cursor.getColumnIndexOrThrow("group_child_user_letter");
      final int _cursorIndexOfGroupGuard = _cursor.getColumnIndexOrThrow("group_guard");
      // An empty result gives an empty list; the sort order from the SQL is kept by adding rows in
      // cursor order.
      final List<ChatGroupData> _result = new ArrayList<ChatGroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatGroupData _item;
        final String _tmpChildUserId;
        _tmpChildUserId = _cursor.getString(_cursorIndexOfGroupChildUserId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpGroupRole;
        _tmpGroupRole = _cursor.getString(_cursorIndexOfGroupRole);
        final String _tmpJoinTime;
        _tmpJoinTime = _cursor.getString(_cursorIndexOfGroupJoinTime);
        final String _tmpChildUserName;
        _tmpChildUserName = _cursor.getString(_cursorIndexOfGroupChildUserName);
        final String _tmpChildUserNickName;
        _tmpChildUserNickName = _cursor.getString(_cursorIndexOfGroupChildUserNickName);
        final String _tmpChildUserAvatar;
        _tmpChildUserAvatar = _cursor.getString(_cursorIndexOfGroupChildUserAvatar);
        final String _tmpChildUserNick;
        _tmpChildUserNick = _cursor.getString(_cursorIndexOfGroupChildUserNick);
        final String _tmpLetter;
        _tmpLetter = _cursor.getString(_cursorIndexOfGroupChildUserLetter);
        _item = new ChatGroupData(_tmpChildUserId,_tmpUserId,_tmpGroupId,_tmpGroupRole,_tmpJoinTime,_tmpChildUserName,_tmpChildUserNickName,_tmpChildUserAvatar,_tmpChildUserNick,_tmpLetter);
        final int _tmpGuard;
        _tmpGuard = _cursor.getInt(_cursorIndexOfGroupGuard);
        _item.setGuard(_tmpGuard);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the sorted member list of queryGroupMemberListInAsc, with each member's tb_contacts
  // row attached where one exists.
  @Override
  public List<GroupByFriendData> queryGroupMemberListByFriendInAsc(String user_id,
      String group_id) {
    // LEFT JOIN keeps every member row. A member with no tb_contacts row whose contacts_friend_id
    // equals group_child_user_id gets NULL in all contact columns, and a member matched by several
    // contact rows appears once per match.
    final String _sql = "SELECT * FROM (SELECT * FROM tb_chat_group WHERE user_id =? AND group_id=? ORDER BY CASE WHEN unicode(group_child_user_letter) BETWEEN 19968 AND 40869 THEN 0 WHEN unicode(group_child_user_letter) BETWEEN 97 AND 122 OR unicode(group_child_user_letter) BETWEEN 65 AND 90 THEN 1 ELSE 2 END, group_child_user_letter ASC) AS list left join tb_contacts on list.group_child_user_id = tb_contacts.contacts_friend_id";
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
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGroupChildUserId = _cursor.getColumnIndexOrThrow("group_child_user_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupRole = _cursor.getColumnIndexOrThrow("group_role");
      final int _cursorIndexOfGroupJoinTime = _cursor.getColumnIndexOrThrow("group_join_time");
      final int _cursorIndexOfGroupChildUserName = _cursor.getColumnIndexOrThrow("group_child_user_name");
      final int _cursorIndexOfGroupChildUserNickName = _cursor.getColumnIndexOrThrow("group_child_user_nick_name");
      final int _cursorIndexOfGroupChildUserAvatar = _cursor.getColumnIndexOrThrow("group_child_user_avatar");
      final int _cursorIndexOfGroupChildUserNick = _cursor.getColumnIndexOrThrow("group_child_user_nick");
      final int _cursorIndexOfGroupChildUserLetter = _cursor.getColumnIndexOrThrow("group_child_user_letter");
      final int _cursorIndexOfGroupGuard = _cursor.getColumnIndexOrThrow("group_guard");
      // Contact columns are looked up by name in the joined result, so every one of them must
      // exist in tb_contacts or the lookup throws.
      final int _cursorIndexOfContactsFriendId = _cursor.getColumnIndexOrThrow("contacts_friend_id");
      final int _cursorIndexOfContactsUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfContactsUserName = _cursor.getColumnIndexOrThrow("contacts_user_name");
      final int _cursorIndexOfContactsUserNickName = _cursor.getColumnIndexOrThrow("contacts_user_nick_name");
      final int _cursorIndexOfContactsUserAvatar = _cursor.getColumnIndexOrThrow("contacts_user_avatar");
      final int _cursorIndexOfContactsMessageToNotDisturb = _cursor.getColumnIndexOrThrow("contacts_message_to_not_disturb");
      final int _cursorIndexOfContactsLetter = _cursor.getColumnIndexOrThrow("contacts_letter");
      final int _cursorIndexOfLabelIds = _cursor.getColumnIndexOrThrow("label_ids");
      final int _cursorIndexOfLabelTitles = _cursor.getColumnIndexOrThrow("label_titles");
      final int _cursorIndexOfContactsSticky = _cursor.getColumnIndexOrThrow("contacts_sticky");
      final int _cursorIndexOfContactsStickyTime = _cursor.getColumnIndexOrThrow("contacts_sticky_time");
      final int _cursorIndexOfMemoName = _cursor.getColumnIndexOrThrow("memo_name");
      final int _cursorIndexOfContactsGuard = _cursor.getColumnIndexOrThrow("contacts_guard");
      final List<GroupByFriendData> _result = new ArrayList<GroupByFriendData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupByFriendData _item;
        _item = new GroupByFriendData();
        // GroupByFriendData is filled field by field through a no-argument constructor, unlike the
        // ChatGroupData constructor used elsewhere.
        _item.group_child_user_id = _cursor.getString(_cursorIndexOfGroupChildUserId);
        _item.user_id = _cursor.getString(_cursorIndexOfUserId);
        _item.group_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.group_role = _cursor.getString(_cursorIndexOfGroupRole);
        _item.group_join_time = _cursor.getString(_cursorIndexOfGroupJoinTime);
        _item.group_child_user_name = _cursor.getString(_cursorIndexOfGroupChildUserName);
        _item.group_child_user_nick_name = _cursor.getString(_cursorIndexOfGroupChildUserNickName);
        _item.group_child_user_avatar = _cursor.getString(_cursorIndexOfGroupChildUserAvatar);
        _item.group_child_user_nick = _cursor.getString(_cursorIndexOfGroupChildUserNick);
        final String _tmpGroup_child_user_letter;
        _tmpGroup_child_user_letter = _cursor.getString(_cursorIndexOfGroupChildUserLetter);
        _item.group_child_user_letter = _tmpGroup_child_user_letter;
        final String _tmpGroup_guard;
        // group_guard is stored as a String here, so the integer column is read with getString,
        // which returns its text form (1 becomes "1").
        _tmpGroup_guard = _cursor.getString(_cursorIndexOfGroupGuard);
        _item.group_guard = _tmpGroup_guard;
        // For members with no matching contact, these getString calls return null, because the
        // joined columns are NULL.
        _item.contacts_friend_id = _cursor.getString(_cursorIndexOfContactsFriendId);
        _item.user_id = _cursor.getString(_cursorIndexOfContactsUserId);
        _item.contacts_user_name = _cursor.getString(_cursorIndexOfContactsUserName);
        _item.contacts_user_nick_name = _cursor.getString(_cursorIndexOfContactsUserNickName);
        _item.contacts_user_avatar = _cursor.getString(_cursorIndexOfContactsUserAvatar);
        _item.contacts_message_to_not_disturb = _cursor.getString(_cursorIndexOfContactsMessageToNotDisturb);
        _item.contacts_letter = _cursor.getString(_cursorIndexOfContactsLetter);
        _item.label_ids = _cursor.getString(_cursorIndexOfLabelIds);
        _item.label_titles = _cursor.getString(_cursorIndexOfLabelTitles);
        _item.contacts_sticky = _cursor.getString(_cursorIndexOfContactsSticky);
        _item.contacts_sticky_time = _cursor.getString(_cursorIndexOfContactsStickyTime);
        _item.memo_name = _cursor.getString(_cursorIndexOfMemoName);
        _item.contacts_guard = _cursor.getString(_cursorIndexOfContactsGuard);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The SQL is built at call time because the number of IN placeholders depends on the array
  // length, so no fixed statement can serve every call.
  @Override
  public List<ChatGroupData> queryGroupUserInIds(String group_id, String[] child_user_ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are filtered only by member id and group_id. user_id is not constrained, so rows for
    // any user_id holding a listed member in this group are returned.
    _stringBuilder.append("SELECT * FROM tb_chat_group WHERE group_child_user_id IN (");
    // A null array throws NullPointerException here, before any statement is acquired.
    final int _inputSize = child_user_ids.length;
    // Writes _inputSize comma-separated ? marks. With 3 ids the SQL becomes "... IN (?,?,?) AND
    // group_id =?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND group_id =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One placeholder per id plus one for group_id. With 3 ids, 4 arguments are bound.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids fill placeholders 1 to _inputSize in array order, and a null element is bound as NULL,
    // which matches no row.
    for (String _item : child_user_ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // group_id always takes the last placeholder. Setting the index explicitly keeps that true
    // whatever the loop left in _argIndex.
    _argIndex = 1 + _inputSize;
    if (group_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGroupChildUserId = _cursor.getColumnIndexOrThrow("group_child_user_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupRole = _cursor.getColumnIndexOrThrow("group_role");
      final int _cursorIndexOfGroupJoinTime = _cursor.getColumnIndexOrThrow("group_join_time");
      final int _cursorIndexOfGroupChildUserName = _cursor.getColumnIndexOrThrow("group_child_user_name");
      final int _cursorIndexOfGroupChildUserNickName = _cursor.getColumnIndexOrThrow("group_child_user_nick_name");
      final int _cursorIndexOfGroupChildUserAvatar = _cursor.getColumnIndexOrThrow("group_child_user_avatar");
      final int _cursorIndexOfGroupChildUserNick = _cursor.getColumnIndexOrThrow("group_child_user_nick");
      final int _cursorIndexOfGroupChildUserLetter = _cursor.getColumnIndexOrThrow("group_child_user_letter");
      final int _cursorIndexOfGroupGuard = _cursor.getColumnIndexOrThrow("group_guard");
      final List<ChatGroupData> _result = new ArrayList<ChatGroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the binding loop above.
        final ChatGroupData _item_1;
        final String _tmpChildUserId;
        _tmpChildUserId = _cursor.getString(_cursorIndexOfGroupChildUserId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpGroupRole;
        _tmpGroupRole = _cursor.getString(_cursorIndexOfGroupRole);
        final String _tmpJoinTime;
        _tmpJoinTime = _cursor.getString(_cursorIndexOfGroupJoinTime);
        final String _tmpChildUserName;
        _tmpChildUserName = _cursor.getString(_cursorIndexOfGroupChildUserName);
        final String _tmpChildUserNickName;
        _tmpChildUserNickName = _cursor.getString(_cursorIndexOfGroupChildUserNickName);
        final String _tmpChildUserAvatar;
        _tmpChildUserAvatar = _cursor.getString(_cursorIndexOfGroupChildUserAvatar);
        final String _tmpChildUserNick;
        _tmpChildUserNick = _cursor.getString(_cursorIndexOfGroupChildUserNick);
        final String _tmpLetter;
        _tmpLetter = _cursor.getString(_cursorIndexOfGroupChildUserLetter);
        _item_1 = new ChatGroupData(_tmpChildUserId,_tmpUserId,_tmpGroupId,_tmpGroupRole,_tmpJoinTime,_tmpChildUserName,_tmpChildUserNickName,_tmpChildUserAvatar,_tmpChildUserNick,_tmpLetter);
        final int _tmpGuard;
        _tmpGuard = _cursor.getInt(_cursorIndexOfGroupGuard);
        _item_1.setGuard(_tmpGuard);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
