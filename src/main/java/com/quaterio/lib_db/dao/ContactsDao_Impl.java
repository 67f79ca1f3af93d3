/*
 * Maps ContactsData objects to and from rows of the tb_contacts table through one RoomDatabase.
 * The constructor builds three statement adapters once, and they turn an object's thirteen
 * properties into bound SQL parameters for insert-or-replace, delete by friend id and update by
 * friend id. Each write method wraps one adapter call in a transaction on the shared db. Each read
 * method binds its arguments into a pooled RoomSQLiteQuery, runs it on db, and copies each row's
 * thirteen columns into a new ContactsData through its constructor, in the same column order the
 * writes use. Two reads sort contacts first by the kind of character contacts_letter starts with
 * and then by contacts_letter itself.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.lib_db.data.ContactsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method runs its SQL on the calling thread and returns only when SQLite has finished, since
 * no method hands work to another thread or executor.
 */
public final class ContactsDao_Impl implements ContactsDao {
  /**
   * Shared by the three adapters and every query. The write methods begin and end their
   * transactions on this object, so a call made while the caller already holds a transaction joins
   * that outer transaction.
   */
  private final RoomDatabase db;

  /**
   * Writes all thirteen columns with INSERT OR REPLACE. A new row that clashes with an existing
   * row's primary or unique key therefore removes the old row and stores the new one, rather than
   * failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContactsData;

  /**
   * Deletes by contacts_friend_id alone, so the other twelve properties of the object passed in
   * play no part in which rows go.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContactsData;

  /**
   * Rewrites all thirteen columns of the row whose contacts_friend_id equals the object's friend
   * id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContactsData;

  public ContactsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The adapter compiles its SQL once and rebinds that statement for each entity. createQuery
    // and bind must therefore agree on the count and order of placeholders, and a column added to
    // one must be added to the other at the same position.
    this.__insertionAdapterOfContactsData = new EntityInsertionAdapter<ContactsData>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the bind positions below: position n fills the n-th
        // listed column, so position 6 is contacts_message_to_not_disturb and position 13 is
        // contacts_guard.
        return "INSERT OR REPLACE INTO `tb_contacts`(`contacts_friend_id`,`user_id`,`contacts_user_name`,`contacts_user_nick_name`,`contacts_user_avatar`,`contacts_message_to_not_disturb`,`contacts_letter`,`label_ids`,`label_titles`,`contacts_sticky`,`contacts_sticky_time`,`memo_name`,`contacts_guard`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable string getter is bound as SQL NULL when it returns null, because bindString
      // rejects a null value. The four numeric getters (positions 6, 10, 11 and 13) are bound
      // directly with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsData value) {
        if (value.getFriendId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFriendId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getUserNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserNickName());
        }
        if (value.getUserAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserAvatar());
        }
        // The value is stored as a 64-bit integer exactly as returned, with no range check. The
        // queries read it back with getInt, so only values that fit in an int survive the round
        // trip unchanged.
        stmt.bindLong(6, value.getMessageToNotDisturb());
        if (value.getLetter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLetter());
        }
        if (value.getLabelIds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabelIds());
        }
        if (value.getLabelTitles() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabelTitles());
        }
        stmt.bindLong(10, value.getStickyChat());
        // Stored as a double here. Every query below reads this column back with getFloat, so the
        // value a caller gets back carries float precision.
        stmt.bindDouble(11, value.getStickyChatTime());
        if (value.getMemoName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMemoName());
        }
        stmt.bindLong(13, value.getGuard());
      }
    };
    // Only position 1 is bound. A null friend id binds NULL, and because `= NULL` is never true in
    // SQL, such a delete matches no row and counts 0.
    this.__deletionAdapterOfContactsData = new EntityDeletionOrUpdateAdapter<ContactsData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_contacts` WHERE `contacts_friend_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsData value) {
        if (value.getFriendId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFriendId());
        }
      }
    };
    // With UPDATE OR REPLACE, if the new values clash with a different row's primary or unique
    // key, SQLite deletes that other row so the update can still go through.
    this.__updateAdapterOfContactsData = new EntityDeletionOrUpdateAdapter<ContactsData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `tb_contacts` SET `contacts_friend_id` = ?,`user_id` = ?,`contacts_user_name` = ?,`contacts_user_nick_name` = ?,`contacts_user_avatar` = ?,`contacts_message_to_not_disturb` = ?,`contacts_letter` = ?,`label_ids` = ?,`label_titles` = ?,`contacts_sticky` = ?,`contacts_sticky_time` = ?,`memo_name` = ?,`contacts_guard` = ? WHERE `contacts_friend_id` = ?";
      }

      // Positions 1 to 13 mirror the insert adapter's bind exactly. Any change to one of the two
      // bind bodies has to be repeated in the other.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsData value) {
        if (value.getFriendId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFriendId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getUserNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserNickName());
        }
        if (value.getUserAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserAvatar());
        }
        stmt.bindLong(6, value.getMessageToNotDisturb());
        if (value.getLetter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLetter());
        }
        if (value.getLabelIds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabelIds());
        }
        if (value.getLabelTitles() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabelTitles());
        }
        stmt.bindLong(10, value.getStickyChat());
        stmt.bindDouble(11, value.getStickyChatTime());
        if (value.getMemoName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMemoName());
        }
        stmt.bindLong(13, value.getGuard());
        // Position 14 feeds the WHERE clause with the same friend id as position 1. The matched
        // row therefore already holds that id, and this update never changes a row's
        // contacts_friend_id. An object carrying a different id targets the row under that id
        // instead.
        if (value.getFriendId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFriendId());
        }
      }
    };
  }

  /**
   * Inserts or replaces one contact in its own transaction and returns the row id SQLite reports
   * for the written row.
   */
  @Override
  public long insertNewContacts(final ContactsData contacts) {
    // Every write method follows the same pattern: begin, run the adapter, mark success, and end
    // in finally. If the adapter throws, setTransactionSuccessful is skipped and endTransaction
    // rolls the change back, so no half-written state is left behind.
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfContactsData.insertAndReturnId(contacts);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Writes every contact in a single transaction, so either all rows are stored or, on an
   * exception, none are. The returned array holds one row id per list element, in list order; an
   * empty list gives an empty array.
   */
  @Override
  public long[] insertNewContactsList(final List<ContactsData> contacts) {
    db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfContactsData.insertAndReturnIdsArray(contacts);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes each contact by its friend id in one transaction and returns the total number of rows
   * removed. For example, three contacts whose ids match 1, 0 and 1 rows return 2, and an empty
   * list returns 0.
   */
  @Override
  public int deleteContactsListInUser(final List<ContactsData> contacts) {
    db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the compiled delete once per element and adds up the affected-row
      // counts.
      _total +=__deletionAdapterOfContactsData.handleMultiple(contacts);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when no row carries this friend id or the id is
   * null.
   */
  @Override
  public int deleteOnlyContacts(final ContactsData contacts) {
    db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfContactsData.handle(contacts);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed. When no row carries the friend id, the result is 0 and
   * nothing is inserted, unlike insertNewContacts.
   */
  @Override
  public int updateOnlyContacts(final ContactsData contacts) {
    db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfContactsData.handle(contacts);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Looks up one contact by owner id and friend id and returns a fresh ContactsData, or null when
   * no row matches. A null argument is bound as NULL, which `=` never matches, so the result is
   * then null.
   */
  @Override
  public ContactsData queryOnlyContactsInUser(String login_userId, String contacts_friendId) {
    final String _sql = "SELECT * FROM tb_contacts WHERE user_id=? AND contacts_friend_id=?";
    // acquire takes a pooled statement sized for two arguments. The release in finally returns it
    // to the pool, so the statement must not be touched after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (login_userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login_userId);
    }
    _argIndex = 2;
    if (contacts_friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contacts_friendId);
    }
    // The cursor holds database resources until it is closed, and the finally block closes it on
    // every path, including an exception thrown while reading columns.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is absent, so a table missing any of these
      // thirteen columns fails here rather than returning partial objects.
      final int _cursorIndexOfContactsFriendId = _cursor.getColumnIndexOrThrow("contacts_friend_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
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
      final ContactsData _result;
      // Only the first row is read and any further matches are ignored. The SQL has no ORDER BY,
      // so when several rows match, which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final String _tmpContactsFriendId;
        _tmpContactsFriendId = _cursor.getString(_cursorIndexOfContactsFriendId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpContactsUserName;
        _tmpContactsUserName = _cursor.getString(_cursorIndexOfContactsUserName);
        final String _tmpContactsUserNickName;
        _tmpContactsUserNickName = _cursor.getString(_cursorIndexOfContactsUserNickName);
        final String _tmpContactsUserAvatar;
        _tmpContactsUserAvatar = _cursor.getString(_cursorIndexOfContactsUserAvatar);
        final int _tmpContactsMessageToNotDisturb;
        // getInt returns 0 for a NULL column, so a NULL in any of the three int columns arrives in
        // the object as 0 rather than as an absent value.
        _tmpContactsMessageToNotDisturb = _cursor.getInt(_cursorIndexOfContactsMessageToNotDisturb);
        final String _tmpContactsLetter;
        _tmpContactsLetter = _cursor.getString(_cursorIndexOfContactsLetter);
        final String _tmpLabelIds;
        _tmpLabelIds = _cursor.getString(_cursorIndexOfLabelIds);
        final String _tmpLabelTitles;
        _tmpLabelTitles = _cursor.getString(_cursorIndexOfLabelTitles);
        final int _tmpContactsSticky;
        _tmpContactsSticky = _cursor.getInt(_cursorIndexOfContactsSticky);
        final float _tmpContactsStickyTime;
        _tmpContactsStickyTime = _cursor.getFloat(_cursorIndexOfContactsStickyTime);
        final String _tmpMemoName;
        _tmpMemoName = _cursor.getString(_cursorIndexOfMemoName);
        final int _tmpContactsGuard;
        _tmpContactsGuard = _cursor.getInt(_cursorIndexOfContactsGuard);
        // The constructor receives the values in table column order, and that order must match the
        // ContactsData constructor's parameter order. Two adjacent String arguments swapped on
        // either side would compile but put data in the wrong fields.
        _result = new ContactsData(_tmpContactsFriendId,_tmpUserId,_tmpContactsUserName,_tmpContactsUserNickName,_tmpContactsUserAvatar,_tmpContactsMessageToNotDisturb,_tmpContactsLetter,_tmpLabelIds,_tmpLabelTitles,_tmpContactsSticky,_tmpContactsStickyTime,_tmpMemoName,_tmpContactsGuard);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so the pooled statement
      // is never reused while a cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all contacts whose user_id equals the given id, in whatever order SQLite yields them.
   * The result is an empty list when nothing matches or the id is null.
   */
  @Override
  public List<ContactsData> queryContactsListInUser(String login_userId) {
    final String _sql = "SELECT * FROM tb_contacts WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (login_userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login_userId);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfContactsFriendId = _cursor.getColumnIndexOrThrow("contacts_friend_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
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
      // The list is presized from the cursor's row count, so adding rows never grows it.
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      // A new cursor starts before its first row, so moveToNext visits every row from the first.
      // An empty cursor skips the loop and returns an empty list.
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final String _tmpContactsFriendId;
        _tmpContactsFriendId = _cursor.getString(_cursorIndexOfContactsFriendId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpContactsUserName;
        _tmpContactsUserName = _cursor.getString(_cursorIndexOfContactsUserName);
        final String _tmpContactsUserNickName;
        _tmpContactsUserNickName = _cursor.getString(_cursorIndexOfContactsUserNickName);
        final String _tmpContactsUserAvatar;
        _tmpContactsUserAvatar = _cursor.getString(_cursorIndexOfContactsUserAvatar);
        final int _tmpContactsMessageToNotDisturb;
        _tmpContactsMessageToNotDisturb = _cursor.getInt(_cursorIndexOfContactsMessageToNotDisturb);
        final String _tmpContactsLetter;
        _tmpContactsLetter = _cursor.getString(_cursorIndexOfContactsLetter);
        final String _tmpLabelIds;
        _tmpLabelIds = _cursor.getString(_cursorIndexOfLabelIds);
        final String _tmpLabelTitles;
        _tmpLabelTitles = _cursor.getString(_cursorIndexOfLabelTitles);
        final int _tmpContactsSticky;
        _tmpContactsSticky = _cursor.getInt(_cursorIndexOfContactsSticky);
        final float _tmpContactsStickyTime;
        _tmpContactsStickyTime = _cursor.getFloat(_cursorIndexOfContactsStickyTime);
        final String _tmpMemoName;
        _tmpMemoName = _cursor.getString(_cursorIndexOfMemoName);
        final int _tmpContactsGuard;
        _tmpContactsGuard = _cursor.getInt(_cursorIndexOfContactsGuard);
        _item = new ContactsData(_tmpContactsFriendId,_tmpUserId,_tmpContactsUserName,_tmpContactsUserNickName,_tmpContactsUserAvatar,_tmpContactsMessageToNotDisturb,_tmpContactsLetter,_tmpLabelIds,_tmpLabelTitles,_tmpContactsSticky,_tmpContactsStickyTime,_tmpMemoName,_tmpContactsGuard);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects contacts whose friend id appears in the array, across every user_id, since this query
   * applies no owner filter. A null array throws NullPointerException at length. Duplicate ids do
   * not duplicate rows, because IN only tests membership.
   */
  @Override
  public List<ContactsData> queryContactsListInFriendIds(String[] contacts_friendIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tb_contacts WHERE contacts_friend_id IN (");
    final int _inputSize = contacts_friendIds.length;
    // The SQL has one placeholder per id: three ids give "IN (?,?,?)" and _argCount 3. An empty
    // array gives "IN ()", which SQLite accepts as matching nothing, so the result is an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are bound from index 1 in array order. A null element binds NULL, which matches
    // no row.
    for (String _item : contacts_friendIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfContactsFriendId = _cursor.getColumnIndexOrThrow("contacts_friend_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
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
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item_1;
        final String _tmpContactsFriendId;
        _tmpContactsFriendId = _cursor.getString(_cursorIndexOfContactsFriendId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpContactsUserName;
        _tmpContactsUserName = _cursor.getString(_cursorIndexOfContactsUserName);
        final String _tmpContactsUserNickName;
        _tmpContactsUserNickName = _cursor.getString(_cursorIndexOfContactsUserNickName);
        final String _tmpContactsUserAvatar;
        _tmpContactsUserAvatar = _cursor.getString(_cursorIndexOfContactsUserAvatar);
        final int _tmpContactsMessageToNotDisturb;
        _tmpContactsMessageToNotDisturb = _cursor.getInt(_cursorIndexOfContactsMessageToNotDisturb);
        final String _tmpContactsLetter;
        _tmpContactsLetter = _cursor.getString(_cursorIndexOfContactsLetter);
        final String _tmpLabelIds;
        _tmpLabelIds = _cursor.getString(_cursorIndexOfLabelIds);
        final String _tmpLabelTitles;
        _tmpLabelTitles = _cursor.getString(_cursorIndexOfLabelTitles);
        final int _tmpContactsSticky;
        _tmpContactsSticky = _cursor.getInt(_cursorIndexOfContactsSticky);
        final float _tmpContactsStickyTime;
        _tmpContactsStickyTime = _cursor.getFloat(_cursorIndexOfContactsStickyTime);
        final String _tmpMemoName;
        _tmpMemoName = _cursor.getString(_cursorIndexOfMemoName);
        final int _tmpContactsGuard;
        _tmpContactsGuard = _cursor.getInt(_cursorIndexOfContactsGuard);
        _item_1 = new ContactsData(_tmpContactsFriendId,_tmpUserId,_tmpContactsUserName,_tmpContactsUserNickName,_tmpContactsUserAvatar,_tmpContactsMessageToNotDisturb,_tmpContactsLetter,_tmpLabelIds,_tmpLabelTitles,_tmpContactsSticky,_tmpContactsStickyTime,_tmpMemoName,_tmpContactsGuard);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same cross-user friend-id lookup as queryContactsListInFriendIds and applies the same
   * rules for null, empty and duplicate ids, but returns the rows sorted.
   */
  @Override
  public List<ContactsData> queryContactsListInFriendIdsToAsc(String[] contacts_friendIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tb_contacts WHERE contacts_friend_id IN (");
    final int _inputSize = contacts_friendIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY ");
    _stringBuilder.append(" ");
    // The first sort key puts each row in a bucket by the code point of the first character of
    // contacts_letter: 19968 to 40869 gives 0, ASCII a–z (97–122) or A–Z (65–90) gives 1, and
    // everything else gives 2. A NULL contacts_letter makes every BETWEEN test NULL, so it also
    // falls to 2. For example, values starting with code point 20000, with "b" and with "#" sort
    // in that order.
    _stringBuilder.append("CASE WHEN unicode(contacts_letter) BETWEEN 19968 AND 40869 THEN 0 WHEN unicode(contacts_letter) BETWEEN 97 AND 122 OR unicode(contacts_letter) BETWEEN 65 AND 90 THEN 1 ELSE 2 END");
    // Within a bucket, rows sort by contacts_letter under SQLite's default binary collation, so
    // "B" (66) comes before "a" (97) even though both are in bucket 1.
    _stringBuilder.append(", contacts_letter ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : contacts_friendIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfContactsFriendId = _cursor.getColumnIndexOrThrow("contacts_friend_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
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
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item_1;
        final String _tmpContactsFriendId;
        _tmpContactsFriendId = _cursor.getString(_cursorIndexOfContactsFriendId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpContactsUserName;
        _tmpContactsUserName = _cursor.getString(_cursorIndexOfContactsUserName);
        final String _tmpContactsUserNickName;
        _tmpContactsUserNickName = _cursor.getString(_cursorIndexOfContactsUserNickName);
        final String _tmpContactsUserAvatar;
        _tmpContactsUserAvatar = _cursor.getString(_cursorIndexOfContactsUserAvatar);
        final int _tmpContactsMessageToNotDisturb;
        _tmpContactsMessageToNotDisturb = _cursor.getInt(_cursorIndexOfContactsMessageToNotDisturb);
        final String _tmpContactsLetter;
        _tmpContactsLetter = _cursor.getString(_cursorIndexOfContactsLetter);
        final String _tmpLabelIds;
        _tmpLabelIds = _cursor.getString(_cursorIndexOfLabelIds);
        final String _tmpLabelTitles;
        _tmpLabelTitles = _cursor.getString(_cursorIndexOfLabelTitles);
        final int _tmpContactsSticky;
        _tmpContactsSticky = _cursor.getInt(_cursorIndexOfContactsSticky);
        final float _tmpContactsStickyTime;
        _tmpContactsStickyTime = _cursor.getFloat(_cursorIndexOfContactsStickyTime);
        final String _tmpMemoName;
        _tmpMemoName = _cursor.getString(_cursorIndexOfMemoName);
        final int _tmpContactsGuard;
        _tmpContactsGuard = _cursor.getInt(_cursorIndexOfContactsGuard);
        _item_1 = new ContactsData(_tmpContactsFriendId,_tmpUserId,_tmpContactsUserName,_tmpContactsUserNickName,_tmpContactsUserAvatar,_tmpContactsMessageToNotDisturb,_tmpContactsLetter,_tmpLabelIds,_tmpLabelTitles,_tmpContactsSticky,_tmpContactsStickyTime,_tmpMemoName,_tmpContactsGuard);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all contacts of one owner, sorted by the same bucket rule and contacts_letter order as
   * queryContactsListInFriendIdsToAsc. A null user_id matches nothing and yields an empty list.
   */
  @Override
  public List<ContactsData> queryContactsListInAsc(String user_id) {
    // unicode() reads only the first character of contacts_letter, so two rows in the same bucket
    // are separated only by the ascending comparison of the whole string that follows.
    final String _sql = "SELECT * FROM tb_contacts WHERE user_id =? ORDER BY CASE WHEN unicode(contacts_letter) BETWEEN 19968 AND 40869 THEN 0 WHEN unicode(contacts_letter) BETWEEN 97 AND 122 OR unicode(contacts_letter) BETWEEN 65 AND 90 THEN 1 ELSE 2 END, contacts_letter ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfContactsFriendId = _cursor.getColumnIndexOrThrow("contacts_friend_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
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
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsData _item;
        final String _tmpContactsFriendId;
        _tmpContactsFriendId = _cursor.getString(_cursorIndexOfContactsFriendId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpContactsUserName;
        _tmpContactsUserName = _cursor.getString(_cursorIndexOfContactsUserName);
        final String _tmpContactsUserNickName;
        _tmpContactsUserNickName = _cursor.getString(_cursorIndexOfContactsUserNickName);
        final String _tmpContactsUserAvatar;
        _tmpContactsUserAvatar = _cursor.getString(_cursorIndexOfContactsUserAvatar);
        final int _tmpContactsMessageToNotDisturb;
        _tmpContactsMessageToNotDisturb = _cursor.getInt(_cursorIndexOfContactsMessageToNotDisturb);
        final String _tmpContactsLetter;
        _tmpContactsLetter = _cursor.getString(_cursorIndexOfContactsLetter);
        final String _tmpLabelIds;
        _tmpLabelIds = _cursor.getString(_cursorIndexOfLabelIds);
        final String _tmpLabelTitles;
        _tmpLabelTitles = _cursor.getString(_cursorIndexOfLabelTitles);
        final int _tmpContactsSticky;
        _tmpContactsSticky = _cursor.getInt(_cursorIndexOfContactsSticky);
        final float _tmpContactsStickyTime;
        _tmpContactsStickyTime = _cursor.getFloat(_cursorIndexOfContactsStickyTime);
        final String _tmpMemoName;
        _tmpMemoName = _cursor.getString(_cursorIndexOfMemoName);
        final int _tmpContactsGuard;
        _tmpContactsGuard = _cursor.getInt(_cursorIndexOfContactsGuard);
        _item = new ContactsData(_tmpContactsFriendId,_tmpUserId,_tmpContactsUserName,_tmpContactsUserNickName,_tmpContactsUserAvatar,_tmpContactsMessageToNotDisturb,_tmpContactsLetter,_tmpLabelIds,_tmpLabelTitles,_tmpContactsSticky,_tmpContactsStickyTime,_tmpMemoName,_tmpContactsGuard);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
