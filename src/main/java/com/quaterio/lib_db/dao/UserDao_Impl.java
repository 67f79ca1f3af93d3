/*
 * Reads and writes the tab_user table through a RoomDatabase given at construction; each row holds
 * a u_id string and a u_bean_json string. The constructor builds an insert-or-replace adapter and
 * an adapter that updates by id. insertOnlyUser and updateUserInfo each run one of these inside a
 * transaction that rolls back if the call throws. getUserInfo and getCurrentUserInfo map at most
 * one cursor row to a UserData and return null when there is none.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.lib_db.data.UserData;

/**
 * 用户表Dao
 *
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;

    // Runs the UPDATE built in the constructor; Room uses the same adapter type for both updates
    // and deletes.
    private final EntityDeletionOrUpdateAdapter<UserData> __updateAdapterOfUserData;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes insertOnlyUser overwrite a conflicting existing row
                // instead of failing.
                return "INSERT OR REPLACE INTO `tab_user`(`u_id`,`u_bean_json`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserData value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getUserBeanJson() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserBeanJson());
                }
            }
        };
        this.__updateAdapterOfUserData = new EntityDeletionOrUpdateAdapter<UserData>(__db) {
            @Override
            public String createQuery() {
                // The first placeholder sets u_id and the third selects the row by it, so bind
                // writes the user id into both. An entity with a null id binds NULL in the WHERE
                // and updates nothing.
                return "UPDATE OR REPLACE `tab_user` SET `u_id` = ?,`u_bean_json` = ? WHERE `u_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserData value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getUserBeanJson() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserBeanJson());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
            }
        };
    }

    @Override
    public long insertOnlyUser(final UserData user) {
        __db.beginTransaction();
        try {
            // Returns the row id of the inserted or replacing row; if this call throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            long _result = __insertionAdapterOfUserData.insertAndReturnId(user);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateUserInfo(final UserData user) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns how many rows the UPDATE changed, so 0 means no row had this user id.
            _total += __updateAdapterOfUserData.handle(user);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UserData getUserInfo(final String userId) {
        final String _sql = "SELECT * FROM tab_user WHERE tab_user.u_id = ?";
        // Pooled query with one argument; it is released in finally along with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("u_id");
            final int _cursorIndexOfUserBeanJson = _cursor.getColumnIndexOrThrow("u_bean_json");
            final UserData _result;
            // Only the first row is mapped; an unknown id or a null userId yields null.
            if(_cursor.moveToFirst()) {
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpUserBeanJson;
                _tmpUserBeanJson = _cursor.getString(_cursorIndexOfUserBeanJson);
                _result = new UserData(_tmpUserId,_tmpUserBeanJson);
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
    public UserData getCurrentUserInfo() {
        // With no WHERE or ORDER BY, whichever row SQLite returns first is taken as the current
        // user, and an empty table gives null.
        final String _sql = "SELECT * FROM tab_user LIMIT 1";
        // Zero bound arguments, so the query runs without any binding step.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("u_id");
            final int _cursorIndexOfUserBeanJson = _cursor.getColumnIndexOrThrow("u_bean_json");
            final UserData _result;
            if(_cursor.moveToFirst()) {
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpUserBeanJson;
                _tmpUserBeanJson = _cursor.getString(_cursorIndexOfUserBeanJson);
                _result = new UserData(_tmpUserId,_tmpUserBeanJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
