/*
 * Stores and reads server-pushed contact rows in the tb_get_client_phones table, using a
 * RoomDatabase passed in at construction. The constructor builds three reusable statement holders:
 * an insert-or-replace adapter, a delete adapter that matches on friend_user_id, and a shared
 * UPDATE statement. Each write method runs one of them between beginTransaction,
 * setTransactionSuccessful and endTransaction, so a thrown exception rolls the write back. The
 * three read methods bind their arguments into a pooled RoomSQLiteQuery and map each cursor row to
 * a ServerPushPhoneData through the same nine column names. They close the cursor and release the
 * query in finally.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.lib_db.data.ServerPushPhoneData;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务端通讯录Dao
 *
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerPushPhoneDao_Impl implements ServerPushPhoneDao {
    // Database that every adapter and statement below is bound to; all transactions and queries in
    // this class go through it.
    private final RoomDatabase __db;

    // Writes one or many entities with INSERT OR REPLACE, so a row that clashes with an existing
    // key overwrites it instead of failing.
    private final EntityInsertionAdapter<ServerPushPhoneData> __insertionAdapterOfServerPushPhoneData;

    // Deletes rows matched only by friend_user_id; user_id is not part of the match.
    private final EntityDeletionOrUpdateAdapter<ServerPushPhoneData> __deletionAdapterOfServerPushPhoneData;

    // One compiled UPDATE reused across calls; it must be acquired before binding and released
    // afterwards.
    private final SharedSQLiteStatement __preparedStmtOfUpdateServerContactOnlyPerson;

    public ServerPushPhoneDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfServerPushPhoneData = new EntityInsertionAdapter<ServerPushPhoneData>(__db) {
            @Override
            public String createQuery() {
                // The nine placeholders follow this column order, and bind below must fill indexes
                // 1 to 9 in the same order.
                return "INSERT OR REPLACE INTO `tb_get_client_phones`(`friend_user_id`,`user_id`,`phone_name`,`phone_user_name`,`phone_nick_name`,`phone_avatar`,`phone_number`,`contacts_letter`,`contacts_state`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ServerPushPhoneData value) {
                // Each string field is bound as SQL NULL when absent, because
                // SupportSQLiteStatement.bindString does not accept a null value.
                if (value.getFriendUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFriendUserId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNickName());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhone());
                }
                if (value.getLetter() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLetter());
                }
                // contacts_state has no null branch and is bound as a long.
                stmt.bindLong(9, value.getContactsState());
            }
        };
        this.__deletionAdapterOfServerPushPhoneData = new EntityDeletionOrUpdateAdapter<ServerPushPhoneData>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched with =, so an entity whose friend user id is null binds NULL
                // and deletes nothing, since NULL never compares equal in SQL.
                return "DELETE FROM `tb_get_client_phones` WHERE `friend_user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ServerPushPhoneData value) {
                if (value.getFriendUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFriendUserId());
                }
            }
        };
        this.__preparedStmtOfUpdateServerContactOnlyPerson = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter order is state, user_id, friend_user_id; updateServerContactOnlyPerson
                // binds indexes 1 to 3 in that order.
                final String _query = "UPDATE tb_get_client_phones SET contacts_state =? WHERE user_id=? AND friend_user_id=?";
                return _query;
            }
        };
    }

    @Override
    public long insertServerContactPerson(final ServerPushPhoneData data) {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the insert back.
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row.
            long _result = __insertionAdapterOfServerPushPhoneData.insertAndReturnId(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insertServerContactPersonList(final List<ServerPushPhoneData> dataList) {
        __db.beginTransaction();
        try {
            // All list items go in one transaction, so a failure part-way undoes the earlier
            // inserts; the returned ids line up with dataList order.
            long[] _result = __insertionAdapterOfServerPushPhoneData.insertAndReturnIdsArray(dataList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteContactPerson(final ServerPushPhoneData data) {
        // handle returns the number of rows the DELETE touched: 0 when no row has that
        // friend_user_id, and more than 1 if several user_id rows share it.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfServerPushPhoneData.handle(data);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateServerContactOnlyPerson(final int state, final String userID,
            final String friendUserID) {
        // The statement is acquired before the transaction opens and released only after it ends,
        // so the cached statement stays reserved for this call throughout the update.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerContactOnlyPerson.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) state);
            _argIndex = 2;
            // A null userID binds NULL, and since user_id = NULL is never true, the update then
            // changes 0 rows.
            if (userID == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userID);
            }
            _argIndex = 3;
            if (friendUserID == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, friendUserID);
            }
            // Number of rows whose contacts_state was set; 0 when no row matches both ids.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release follows endTransaction in finally, so the statement is given back even when
            // the update throws.
            __preparedStmtOfUpdateServerContactOnlyPerson.release(_stmt);
        }
    }

    @Override
    public List<ServerPushPhoneData> queryServerContactPersonList(final String userID) {
        // Returns every contact row of one user in no defined order;
        // queryServerContactPersonListToAsc is the sorted variant.
        final String _sql = "SELECT * FROM tb_get_client_phones WHERE user_id=?";
        // Pooled query object sized for one bound argument; it must be released in finally to go
        // back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userID);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
            // throws if the result lacks one of these columns.
            final int _cursorIndexOfFriendUserId = _cursor.getColumnIndexOrThrow("friend_user_id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("phone_name");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("phone_user_name");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("phone_nick_name");
            final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("phone_avatar");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone_number");
            final int _cursorIndexOfLetter = _cursor.getColumnIndexOrThrow("contacts_letter");
            final int _cursorIndexOfContactsState = _cursor.getColumnIndexOrThrow("contacts_state");
            // Capacity is preset to the row count; an unknown user or a null userID yields an
            // empty list, not null.
            final List<ServerPushPhoneData> _result = new ArrayList<ServerPushPhoneData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ServerPushPhoneData _item;
                final String _tmpFriendUserId;
                _tmpFriendUserId = _cursor.getString(_cursorIndexOfFriendUserId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpLetter;
                _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
                final int _tmpContactsState;
                _tmpContactsState = _cursor.getInt(_cursorIndexOfContactsState);
                _item = new ServerPushPhoneData(_tmpFriendUserId,_tmpUserId,_tmpName,_tmpUserName,_tmpNickName,_tmpAvatar,_tmpPhone,_tmpLetter,_tmpContactsState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool on every path, including
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ServerPushPhoneData> queryServerContactPersonListToAsc(final String userID) {
        // Sorts rows into three buckets by the first character of contacts_letter, then by
        // contacts_letter inside each bucket. Code points 19968 to 40869 give 0, Latin A–Z (65–90)
        // or a–z (97–122) give 1, and everything else gives 2. For example, 'B' is 66 and lands in
        // bucket 1, while '#' is 35 and lands in bucket 2. A NULL letter makes unicode() return
        // NULL, so every BETWEEN test fails and the row falls to bucket 2. Inside bucket 1, binary
        // comparison puts 'Z' before 'a'.
        final String _sql = "SELECT * FROM tb_get_client_phones WHERE user_id =? ORDER BY " +
                " CASE WHEN unicode(contacts_letter) BETWEEN 19968 AND 40869" +
                " THEN 0" +
                " WHEN unicode(contacts_letter) BETWEEN 97 AND 122 OR unicode(contacts_letter) BETWEEN 65 AND 90" +
                " THEN 1" +
                " ELSE 2" +
                " END," +
                " contacts_letter ASC";
        // Binding is the same as in queryServerContactPersonList; only the ORDER BY differs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userID);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfFriendUserId = _cursor.getColumnIndexOrThrow("friend_user_id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("phone_name");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("phone_user_name");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("phone_nick_name");
            final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("phone_avatar");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone_number");
            final int _cursorIndexOfLetter = _cursor.getColumnIndexOrThrow("contacts_letter");
            final int _cursorIndexOfContactsState = _cursor.getColumnIndexOrThrow("contacts_state");
            // Rows are appended in cursor order, so the list keeps the bucket ordering set by the
            // SQL.
            final List<ServerPushPhoneData> _result = new ArrayList<ServerPushPhoneData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ServerPushPhoneData _item;
                final String _tmpFriendUserId;
                _tmpFriendUserId = _cursor.getString(_cursorIndexOfFriendUserId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpLetter;
                _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
                final int _tmpContactsState;
                _tmpContactsState = _cursor.getInt(_cursorIndexOfContactsState);
                _item = new ServerPushPhoneData(_tmpFriendUserId,_tmpUserId,_tmpName,_tmpUserName,_tmpNickName,_tmpAvatar,_tmpPhone,_tmpLetter,_tmpContactsState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ServerPushPhoneData queryServerContactPerson(final String userID,
            final String friendUserID) {
        // Looks up one contact of a user by both ids; if several rows match, only the first one
        // the cursor returns is mapped.
        final String _sql = "SELECT * FROM tb_get_client_phones WHERE user_id=? AND friend_user_id=?";
        // Two arguments: the user id goes at index 1 and the friend user id at index 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userID);
        }
        _argIndex = 2;
        if (friendUserID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendUserID);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfFriendUserId = _cursor.getColumnIndexOrThrow("friend_user_id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("phone_name");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("phone_user_name");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("phone_nick_name");
            final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("phone_avatar");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone_number");
            final int _cursorIndexOfLetter = _cursor.getColumnIndexOrThrow("contacts_letter");
            final int _cursorIndexOfContactsState = _cursor.getColumnIndexOrThrow("contacts_state");
            final ServerPushPhoneData _result;
            // moveToFirst is false for an empty result, which covers unknown ids and either id
            // being null.
            if(_cursor.moveToFirst()) {
                final String _tmpFriendUserId;
                _tmpFriendUserId = _cursor.getString(_cursorIndexOfFriendUserId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpLetter;
                _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
                final int _tmpContactsState;
                _tmpContactsState = _cursor.getInt(_cursorIndexOfContactsState);
                _result = new ServerPushPhoneData(_tmpFriendUserId,_tmpUserId,_tmpName,_tmpUserName,_tmpNickName,_tmpAvatar,_tmpPhone,_tmpLetter,_tmpContactsState);
            } else {
                // Callers get null, not an exception, when no contact matches.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
