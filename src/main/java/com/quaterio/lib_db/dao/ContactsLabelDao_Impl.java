/*
 * Reads every row of tb_contacts_label into a list of ContactsLabelData. It copies label_id and
 * label_name from each row through a pooled RoomSQLiteQuery and a cursor, and releases both before
 * returning.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.quaterio.lib_db.data.ContactsLabelData;

import java.util.ArrayList;
import java.util.List;

public final class ContactsLabelDao_Impl implements ContactsLabelDao {
  private final RoomDatabase db;

  public ContactsLabelDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  @Override
  public List<ContactsLabelData> queryContactsLabels() {
    final String _sql = "SELECT * FROM tb_contacts_label";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfLabelId = _cursor.getColumnIndexOrThrow("label_id");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("label_name");
      // The list is presized to the row count, and an empty table returns an empty list, never
      // null.
      final List<ContactsLabelData> _result = new ArrayList<ContactsLabelData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactsLabelData _item;
        final String _tmpLabelId;
        _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _item = new ContactsLabelData(_tmpLabelId,_tmpLabelName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
