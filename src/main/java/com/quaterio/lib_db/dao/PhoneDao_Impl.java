/*
 * Implements PhoneDao on a RoomDatabase. One insertion adapter, built in the constructor, writes
 * phone_num, phone_user_name and user_id inside a transaction. The query binds user_id, walks a
 * cursor and builds one PhoneData per row.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.lib_db.data.PhoneData;

import java.util.ArrayList;
import java.util.List;

public final class PhoneDao_Impl implements PhoneDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  public PhoneDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The adapter's INSERT OR REPLACE is reused across calls. bind maps the three getters to
    // placeholders 1 to 3 in column order and writes SQL NULL for null fields.
    this.insertionAdapter = new EntityInsertionAdapter<PhoneData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_link_phone`(`phone_num`,`phone_user_name`,`user_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneData value) {
        if (value.getPhoneNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNum());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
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
  public long insertNewContactPerson(PhoneData phoneData) {
    // The transaction commits only if setTransactionSuccessful runs; an exception from the insert
    // skips that call, so endTransaction rolls back.
    db.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(phoneData);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<PhoneData> queryContactPersonList(String userId) {
    final String _sql = "SELECT * FROM tb_link_phone WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes user_id=? never true in SQLite, so a null userId returns an empty list
    // rather than an error.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Indexes are looked up once before the loop, and getColumnIndexOrThrow fails at once if the
      // table lacks one of the three columns.
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phone_num");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("phone_user_name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final List<PhoneData> _result = new ArrayList<PhoneData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PhoneData _item;
        final String _tmpPhoneNum;
        _tmpPhoneNum = _cursor.getString(_cursorIndexOfPhoneNum);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item = new PhoneData(_tmpPhoneNum,_tmpUserName,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
