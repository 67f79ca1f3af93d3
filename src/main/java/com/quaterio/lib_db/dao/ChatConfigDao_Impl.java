/*
 * Implements the draft DAO with hand-bound statements on the given Room database. The constructor
 * builds an insertion adapter and a deletion adapter that bind entity fields by position. Insert
 * and delete each run their adapter inside a transaction. The query binds the session id and maps
 * the first matching row into a ChatConfigData.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.lib_db.data.ChatConfigData;

@SuppressWarnings("unchecked")
public final class ChatConfigDao_Impl implements ChatConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfChatConfigData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChatConfigData;

  public ChatConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Uses INSERT OR REPLACE, so a row that conflicts on a key constraint is replaced instead of
    // raising an error.
    this.__insertionAdapterOfChatConfigData = new EntityInsertionAdapter<ChatConfigData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_chat_config`(`chat_session_id`,`chat_session_draft`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatConfigData value) {
        // Null getters go through bindNull, so the column stores SQL NULL rather than a string.
        if (value.getSessionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionId());
        }
        if (value.getDraft() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDraft());
        }
      }
    };
    this.__deletionAdapterOfChatConfigData = new EntityDeletionOrUpdateAdapter<ChatConfigData>(__db) {
      @Override
      public String createQuery() {
        // Matches only on chat_session_id, so the draft value of the passed entity plays no part,
        // and no match deletes nothing.
        return "DELETE FROM `tb_chat_config` WHERE `chat_session_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatConfigData value) {
        if (value.getSessionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionId());
        }
      }
    };
  }

  @Override
  public void insertSessionDraft(ChatConfigData aConfigData) {
    // The insert commits only if setTransactionSuccessful is reached. If the adapter throws,
    // endTransaction rolls back and the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatConfigData.insert(aConfigData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSessionDraft(ChatConfigData aConfigData) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatConfigData.handle(aConfigData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChatConfigData querySessionDraft(String aChatSessionID) {
    final String _sql = "SELECT * FROM tb_chat_config WHERE chat_session_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since "= NULL" never matches in SQL, the query then returns null.
    if (aChatSessionID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aChatSessionID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("chat_session_id");
      final int _cursorIndexOfDraft = _cursor.getColumnIndexOrThrow("chat_session_draft");
      final ChatConfigData _result;
      // Reads only the first row. With no match, the result is null instead of an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final String _tmpDraft;
        _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        _result = new ChatConfigData(_tmpSessionId,_tmpDraft);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including a missing-column exception, so the cursor is closed and the
      // query object released.
      _cursor.close();
      _statement.release();
    }
  }
}
