/*
 * Stores and reads expression-file records in the tb_expression_file_label table through one
 * RoomDatabase. Writes go one of two ways: insertExpressionFile upserts a whole record, and
 * deleteExpressionFileInName removes rows by f_name. Both run inside a
 * begin/setTransactionSuccessful/end transaction, so a failing bind or execute commits nothing.
 * Each read acquires a pooled RoomSQLiteQuery, binds its arguments, walks a Cursor and closes the
 * cursor and releases the query in a finally block. The row-returning reads map each row to
 * ChatExpressionFileData with the same twelve-column copy. Single-row reads return null when
 * nothing matches, and list reads return an empty list.
 */
package com.quaterio.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.lib_db.data.ChatExpressionFileData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ChatExpressionFileDao with the database and two statements built once in the
 * constructor and reused by the two write methods, while every query is built fresh per call.
 */
public final class ChatExpressionFileDao_Impl implements ChatExpressionFileDao {
  /**
   * Database every method runs against; its transactions wrap the two writes and its query method
   * feeds every read.
   */
  private final RoomDatabase db;

  /**
   * Raw-typed adapter that holds the INSERT OR REPLACE and binds one ChatExpressionFileData per
   * insert call; only insertExpressionFile uses it.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Shared delete-by-name statement; each use must pair acquire with release so the compiled
   * statement can be handed to the next caller.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * Only stores the database and builds the two statement holders; their SQL comes from the
   * createQuery overrides below.
   */
  public ChatExpressionFileDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ChatExpressionFileData>(__db) {
      // The column list fixes the placeholder numbers used in bind: f_md5 is 1, f_id 2, and so on
      // through f_wh at 12. OR REPLACE makes a row that collides with an existing one on a unique
      // constraint replace it instead of failing, so re-inserting the same key acts as an update.
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_expression_file_label`(`f_md5`,`f_id`,`f_name`,`f_create_time`,`f_update_time`,`f_size`,`f_local_address`,`f_remote_address`,`f_type`,`f_suffix`,`f_scene_type`,`f_wh`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all twelve placeholders from the entity; each index must match the column's position
      // in createQuery, and reordering one without the other writes values into the wrong columns
      // without any error.
      public void bind(SupportSQLiteStatement stmt, ChatExpressionFileData value) {
        // Nullable string fields go through bindNull when absent because bindString rejects a null
        // value.
        if (value.getFileMd5() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileMd5());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileCreateTime());
        }
        if (value.getFileUpdateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileUpdateTime());
        }
        // Size, type and scene type are bound with bindLong and no null check, so a value is
        // written for each of them on every insert.
        stmt.bindLong(6, value.getFileSize());
        if (value.getFileLocalAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileLocalAddress());
        }
        if (value.getFileRemoteAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileRemoteAddress());
        }
        // The int type widens to long for binding; queryExpressionFilesInType and the combined
        // type and scene query filter on this column.
        stmt.bindLong(9, value.getFileType());
        if (value.getFileSuffix() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileSuffix());
        }
        // The scene type stored here is what the md5-plus-scene lookup and both scene-type list
        // queries match against.
        stmt.bindLong(11, value.getSceneType());
        if (value.getFileWh() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileWh());
        }
      }
    };
    // Single placeholder bound to the file name in deleteExpressionFileInName; the statement
    // removes every row whose f_name equals it, not just one.
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        return "DELETE FROM tb_expression_file_label WHERE f_name = ?";
      }
    };
  }

  /**
   * Upserts one record inside its own transaction; if insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insertExpressionFile(ChatExpressionFileData data) {
    db.beginTransaction();
    try {
      // insert acquires the adapter's statement, fills it through bind above and executes it.
      insertionAdapter.insert(data);
      db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path; skipping it would leave the database inside an open
      // transaction for later calls.
      db.endTransaction();
    }
  }

  /**
   * Deletes all rows named fileName and returns how many were removed, 0 when none matched. A null
   * name is bound as NULL, and since f_name = NULL is never true in SQL, nothing is deleted.
   */
  @Override
  public int deleteExpressionFileInName(String fileName) {
    // Acquired before the transaction begins and released only in the finally after
    // endTransaction, so the shared statement is not handed out while this call still uses it.
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      if (fileName == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, fileName);
      }
      // executeUpdateDelete returns the number of rows the DELETE changed, for example 2 when two
      // rows carry the same name.
      final int _result = stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteStatement.release(stmt);
    }
  }

  /**
   * Reports whether any row has the given name as an int: 1 if at least one exists, 0 otherwise.
   */
  @Override
  public int hasExpressionFileInName(String fileName) {
    // LIMIT 1 stops at the first match, and IFNULL turns an empty subquery into 0, so the outer
    // SELECT yields exactly one row holding 1 or 0.
    final String _sql = "SELECT IFNULL((SELECT 1 FROM tb_expression_file_label WHERE f_name = ? LIMIT 1), 0)";
    // Pooled query sized for one argument; it is released only after the cursor is closed, which
    // the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // db.query runs the SQL immediately and returns a cursor that must be closed, which the
    // finally guarantees.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _result;
      // Given the single-row query, moveToFirst is expected to succeed; the 0 fallback keeps the
      // answer at not found otherwise.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to the shared pool, so it must not be touched after
      // this.
      _statement.release();
    }
  }

  /**
   * Returns the record named fileName, or null when none matches or fileName is null. Only the
   * first cursor row is read, and with no ORDER BY the query does not fix which of several
   * same-named rows that is.
   */
  @Override
  public ChatExpressionFileData queryExpressionFileInName(String fileName) {
    // SELECT * returns all table columns; the index lookups below need each of the twelve names to
    // be present.
    final String _sql = "SELECT * FROM tb_expression_file_label WHERE f_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Columns are located by name rather than position, so the mapping does not depend on the
      // table's column order; getColumnIndexOrThrow throws IllegalArgumentException for a missing
      // column before any row is read.
      final int _cursorIndexOfFileMd5 = _cursor.getColumnIndexOrThrow("f_md5");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("f_id");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("f_name");
      final int _cursorIndexOfFileCreateTime = _cursor.getColumnIndexOrThrow("f_create_time");
      final int _cursorIndexOfFileUpdateTime = _cursor.getColumnIndexOrThrow("f_update_time");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("f_size");
      final int _cursorIndexOfFileLocalAddress = _cursor.getColumnIndexOrThrow("f_local_address");
      final int _cursorIndexOfFileRemoteAddress = _cursor.getColumnIndexOrThrow("f_remote_address");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("f_type");
      final int _cursorIndexOfFileSuffix = _cursor.getColumnIndexOrThrow("f_suffix");
      final int _cursorIndexOfSceneType = _cursor.getColumnIndexOrThrow("f_scene_type");
      final int _cursorIndexOfFileWh = _cursor.getColumnIndexOrThrow("f_wh");
      final ChatExpressionFileData _result;
      // moveToFirst is false for an empty result, which sends control to the null return.
      if(_cursor.moveToFirst()) {
        final String _tmpFileMd5;
        _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFileCreateTime;
        _tmpFileCreateTime = _cursor.getString(_cursorIndexOfFileCreateTime);
        final String _tmpFileUpdateTime;
        _tmpFileUpdateTime = _cursor.getString(_cursorIndexOfFileUpdateTime);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpFileLocalAddress;
        _tmpFileLocalAddress = _cursor.getString(_cursorIndexOfFileLocalAddress);
        final String _tmpFileRemoteAddress;
        _tmpFileRemoteAddress = _cursor.getString(_cursorIndexOfFileRemoteAddress);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileSuffix;
        _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final String _tmpFileWh;
        _tmpFileWh = _cursor.getString(_cursorIndexOfFileWh);
        // Constructor arguments are not in column order: md5 goes tenth, after suffix, followed by
        // scene type and wh, so a change to the constructor or to this call must keep both
        // aligned.
        _result = new ChatExpressionFileData(_tmpFileId,_tmpFileName,_tmpFileCreateTime,_tmpFileUpdateTime,_tmpFileSize,_tmpFileLocalAddress,_tmpFileRemoteAddress,_tmpFileType,_tmpFileSuffix,_tmpFileMd5,_tmpSceneType,_tmpFileWh);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement frees both even when the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same single-row lookup as by name but keyed on f_md5; it returns the first matching row
   * whatever its scene type, or null.
   */
  @Override
  public ChatExpressionFileData queryExpressionIndexFileInMd5(String f_md5) {
    final String _sql = "SELECT * FROM tb_expression_file_label WHERE f_md5 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (f_md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, f_md5);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfFileMd5 = _cursor.getColumnIndexOrThrow("f_md5");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("f_id");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("f_name");
      final int _cursorIndexOfFileCreateTime = _cursor.getColumnIndexOrThrow("f_create_time");
      final int _cursorIndexOfFileUpdateTime = _cursor.getColumnIndexOrThrow("f_update_time");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("f_size");
      final int _cursorIndexOfFileLocalAddress = _cursor.getColumnIndexOrThrow("f_local_address");
      final int _cursorIndexOfFileRemoteAddress = _cursor.getColumnIndexOrThrow("f_remote_address");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("f_type");
      final int _cursorIndexOfFileSuffix = _cursor.getColumnIndexOrThrow("f_suffix");
      final int _cursorIndexOfSceneType = _cursor.getColumnIndexOrThrow("f_scene_type");
      final int _cursorIndexOfFileWh = _cursor.getColumnIndexOrThrow("f_wh");
      final ChatExpressionFileData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpFileMd5;
        _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFileCreateTime;
        _tmpFileCreateTime = _cursor.getString(_cursorIndexOfFileCreateTime);
        final String _tmpFileUpdateTime;
        _tmpFileUpdateTime = _cursor.getString(_cursorIndexOfFileUpdateTime);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpFileLocalAddress;
        _tmpFileLocalAddress = _cursor.getString(_cursorIndexOfFileLocalAddress);
        final String _tmpFileRemoteAddress;
        _tmpFileRemoteAddress = _cursor.getString(_cursorIndexOfFileRemoteAddress);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileSuffix;
        _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final String _tmpFileWh;
        _tmpFileWh = _cursor.getString(_cursorIndexOfFileWh);
        _result = new ChatExpressionFileData(_tmpFileId,_tmpFileName,_tmpFileCreateTime,_tmpFileUpdateTime,_tmpFileSize,_tmpFileLocalAddress,_tmpFileRemoteAddress,_tmpFileType,_tmpFileSuffix,_tmpFileMd5,_tmpSceneType,_tmpFileWh);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the md5 lookup to one scene type: a record with the same md5 under another scene type
   * is not returned, and null comes back when no row matches both.
   */
  @Override
  public ChatExpressionFileData queryExpressionIndexFileInMd5(String f_md5, int sceneType) {
    final String _sql = "SELECT * FROM tb_expression_file_label WHERE f_md5 = ? AND f_scene_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (f_md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, f_md5);
    }
    // Placeholders are numbered in the order of the ? marks in the SQL, so md5 stays at 1 and the
    // scene type takes 2.
    _argIndex = 2;
    _statement.bindLong(_argIndex, sceneType);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfFileMd5 = _cursor.getColumnIndexOrThrow("f_md5");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("f_id");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("f_name");
      final int _cursorIndexOfFileCreateTime = _cursor.getColumnIndexOrThrow("f_create_time");
      final int _cursorIndexOfFileUpdateTime = _cursor.getColumnIndexOrThrow("f_update_time");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("f_size");
      final int _cursorIndexOfFileLocalAddress = _cursor.getColumnIndexOrThrow("f_local_address");
      final int _cursorIndexOfFileRemoteAddress = _cursor.getColumnIndexOrThrow("f_remote_address");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("f_type");
      final int _cursorIndexOfFileSuffix = _cursor.getColumnIndexOrThrow("f_suffix");
      final int _cursorIndexOfSceneType = _cursor.getColumnIndexOrThrow("f_scene_type");
      final int _cursorIndexOfFileWh = _cursor.getColumnIndexOrThrow("f_wh");
      final ChatExpressionFileData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpFileMd5;
        _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFileCreateTime;
        _tmpFileCreateTime = _cursor.getString(_cursorIndexOfFileCreateTime);
        final String _tmpFileUpdateTime;
        _tmpFileUpdateTime = _cursor.getString(_cursorIndexOfFileUpdateTime);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpFileLocalAddress;
        _tmpFileLocalAddress = _cursor.getString(_cursorIndexOfFileLocalAddress);
        final String _tmpFileRemoteAddress;
        _tmpFileRemoteAddress = _cursor.getString(_cursorIndexOfFileRemoteAddress);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileSuffix;
        _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final String _tmpFileWh;
        _tmpFileWh = _cursor.getString(_cursorIndexOfFileWh);
        _result = new ChatExpressionFileData(_tmpFileId,_tmpFileName,_tmpFileCreateTime,_tmpFileUpdateTime,_tmpFileSize,_tmpFileLocalAddress,_tmpFileRemoteAddress,_tmpFileType,_tmpFileSuffix,_tmpFileMd5,_tmpSceneType,_tmpFileWh);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every record with the given f_type in whatever order SQLite yields them, since there
   * is no ORDER BY; the list is empty, not null, when nothing matches.
   */
  @Override
  public List<ChatExpressionFileData> queryExpressionFilesInType(int type) {
    final String _sql = "SELECT * FROM tb_expression_file_label WHERE f_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfFileMd5 = _cursor.getColumnIndexOrThrow("f_md5");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("f_id");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("f_name");
      final int _cursorIndexOfFileCreateTime = _cursor.getColumnIndexOrThrow("f_create_time");
      final int _cursorIndexOfFileUpdateTime = _cursor.getColumnIndexOrThrow("f_update_time");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("f_size");
      final int _cursorIndexOfFileLocalAddress = _cursor.getColumnIndexOrThrow("f_local_address");
      final int _cursorIndexOfFileRemoteAddress = _cursor.getColumnIndexOrThrow("f_remote_address");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("f_type");
      final int _cursorIndexOfFileSuffix = _cursor.getColumnIndexOrThrow("f_suffix");
      final int _cursorIndexOfSceneType = _cursor.getColumnIndexOrThrow("f_scene_type");
      final int _cursorIndexOfFileWh = _cursor.getColumnIndexOrThrow("f_wh");
      // Sizing the list to getCount avoids regrowth; with 3 matching rows it starts at capacity 3
      // and ends holding 3 items.
      final List<ChatExpressionFileData> _result = new ArrayList<ChatExpressionFileData>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row, reading each row once.
      while(_cursor.moveToNext()) {
        final ChatExpressionFileData _item;
        final String _tmpFileMd5;
        _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFileCreateTime;
        _tmpFileCreateTime = _cursor.getString(_cursorIndexOfFileCreateTime);
        final String _tmpFileUpdateTime;
        _tmpFileUpdateTime = _cursor.getString(_cursorIndexOfFileUpdateTime);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpFileLocalAddress;
        _tmpFileLocalAddress = _cursor.getString(_cursorIndexOfFileLocalAddress);
        final String _tmpFileRemoteAddress;
        _tmpFileRemoteAddress = _cursor.getString(_cursorIndexOfFileRemoteAddress);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileSuffix;
        _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final String _tmpFileWh;
        _tmpFileWh = _cursor.getString(_cursorIndexOfFileWh);
        // Same constructor order as the single-row reads, with md5 tenth; a fresh object is built
        // per row, so list items share no state.
        _item = new ChatExpressionFileData(_tmpFileId,_tmpFileName,_tmpFileCreateTime,_tmpFileUpdateTime,_tmpFileSize,_tmpFileLocalAddress,_tmpFileRemoteAddress,_tmpFileType,_tmpFileSuffix,_tmpFileMd5,_tmpSceneType,_tmpFileWh);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists records whose f_suffix equals suffix; a null suffix is bound as NULL, which matches no
   * row and gives an empty list.
   */
  @Override
  public List<ChatExpressionFileData> queryExpressionFilesInSuffix(String suffix) {
    final String _sql = "SELECT * FROM tb_expression_file_label WHERE f_suffix = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (suffix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, suffix);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfFileMd5 = _cursor.getColumnIndexOrThrow("f_md5");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("f_id");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("f_name");
      final int _cursorIndexOfFileCreateTime = _cursor.getColumnIndexOrThrow("f_create_time");
      final int _cursorIndexOfFileUpdateTime = _cursor.getColumnIndexOrThrow("f_update_time");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("f_size");
      final int _cursorIndexOfFileLocalAddress = _cursor.getColumnIndexOrThrow("f_local_address");
      final int _cursorIndexOfFileRemoteAddress = _cursor.getColumnIndexOrThrow("f_remote_address");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("f_type");
      final int _cursorIndexOfFileSuffix = _cursor.getColumnIndexOrThrow("f_suffix");
      final int _cursorIndexOfSceneType = _cursor.getColumnIndexOrThrow("f_scene_type");
      final int _cursorIndexOfFileWh = _cursor.getColumnIndexOrThrow("f_wh");
      final List<ChatExpressionFileData> _result = new ArrayList<ChatExpressionFileData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatExpressionFileData _item;
        final String _tmpFileMd5;
        _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFileCreateTime;
        _tmpFileCreateTime = _cursor.getString(_cursorIndexOfFileCreateTime);
        final String _tmpFileUpdateTime;
        _tmpFileUpdateTime = _cursor.getString(_cursorIndexOfFileUpdateTime);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpFileLocalAddress;
        _tmpFileLocalAddress = _cursor.getString(_cursorIndexOfFileLocalAddress);
        final String _tmpFileRemoteAddress;
        _tmpFileRemoteAddress = _cursor.getString(_cursorIndexOfFileRemoteAddress);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileSuffix;
        _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final String _tmpFileWh;
        _tmpFileWh = _cursor.getString(_cursorIndexOfFileWh);
        _item = new ChatExpressionFileData(_tmpFileId,_tmpFileName,_tmpFileCreateTime,_tmpFileUpdateTime,_tmpFileSize,_tmpFileLocalAddress,_tmpFileRemoteAddress,_tmpFileType,_tmpFileSuffix,_tmpFileMd5,_tmpSceneType,_tmpFileWh);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists records that match both type and scene type, newest f_update_time first.
   */
  @Override
  public List<ChatExpressionFileData> queryExpressionFilesInFileTypeAndSceneType(int type,
      int sceneType) {
    // SQLite applies the DESC ordering to the stored f_update_time values, so the first element
    // has the greatest update time among the matches.
    final String _sql = "SELECT * FROM tb_expression_file_label WHERE f_type = ? AND f_scene_type = ? ORDER BY f_update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sceneType);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfFileMd5 = _cursor.getColumnIndexOrThrow("f_md5");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("f_id");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("f_name");
      final int _cursorIndexOfFileCreateTime = _cursor.getColumnIndexOrThrow("f_create_time");
      final int _cursorIndexOfFileUpdateTime = _cursor.getColumnIndexOrThrow("f_update_time");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("f_size");
      final int _cursorIndexOfFileLocalAddress = _cursor.getColumnIndexOrThrow("f_local_address");
      final int _cursorIndexOfFileRemoteAddress = _cursor.getColumnIndexOrThrow("f_remote_address");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("f_type");
      final int _cursorIndexOfFileSuffix = _cursor.getColumnIndexOrThrow("f_suffix");
      final int _cursorIndexOfSceneType = _cursor.getColumnIndexOrThrow("f_scene_type");
      final int _cursorIndexOfFileWh = _cursor.getColumnIndexOrThrow("f_wh");
      final List<ChatExpressionFileData> _result = new ArrayList<ChatExpressionFileData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatExpressionFileData _item;
        final String _tmpFileMd5;
        _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFileCreateTime;
        _tmpFileCreateTime = _cursor.getString(_cursorIndexOfFileCreateTime);
        final String _tmpFileUpdateTime;
        _tmpFileUpdateTime = _cursor.getString(_cursorIndexOfFileUpdateTime);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpFileLocalAddress;
        _tmpFileLocalAddress = _cursor.getString(_cursorIndexOfFileLocalAddress);
        final String _tmpFileRemoteAddress;
        _tmpFileRemoteAddress = _cursor.getString(_cursorIndexOfFileRemoteAddress);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileSuffix;
        _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final String _tmpFileWh;
        _tmpFileWh = _cursor.getString(_cursorIndexOfFileWh);
        _item = new ChatExpressionFileData(_tmpFileId,_tmpFileName,_tmpFileCreateTime,_tmpFileUpdateTime,_tmpFileSize,_tmpFileLocalAddress,_tmpFileRemoteAddress,_tmpFileType,_tmpFileSuffix,_tmpFileMd5,_tmpSceneType,_tmpFileWh);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists records of one scene type across all file types, newest update time first; the
   * scene-only counterpart of queryExpressionFilesInFileTypeAndSceneType.
   */
  @Override
  public List<ChatExpressionFileData> queryExpressionFilesInSceneType(int sceneType) {
    final String _sql = "SELECT * FROM tb_expression_file_label WHERE f_scene_type = ? ORDER BY f_update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sceneType);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfFileMd5 = _cursor.getColumnIndexOrThrow("f_md5");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("f_id");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("f_name");
      final int _cursorIndexOfFileCreateTime = _cursor.getColumnIndexOrThrow("f_create_time");
      final int _cursorIndexOfFileUpdateTime = _cursor.getColumnIndexOrThrow("f_update_time");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("f_size");
      final int _cursorIndexOfFileLocalAddress = _cursor.getColumnIndexOrThrow("f_local_address");
      final int _cursorIndexOfFileRemoteAddress = _cursor.getColumnIndexOrThrow("f_remote_address");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("f_type");
      final int _cursorIndexOfFileSuffix = _cursor.getColumnIndexOrThrow("f_suffix");
      final int _cursorIndexOfSceneType = _cursor.getColumnIndexOrThrow("f_scene_type");
      final int _cursorIndexOfFileWh = _cursor.getColumnIndexOrThrow("f_wh");
      final List<ChatExpressionFileData> _result = new ArrayList<ChatExpressionFileData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatExpressionFileData _item;
        final String _tmpFileMd5;
        _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFileCreateTime;
        _tmpFileCreateTime = _cursor.getString(_cursorIndexOfFileCreateTime);
        final String _tmpFileUpdateTime;
        _tmpFileUpdateTime = _cursor.getString(_cursorIndexOfFileUpdateTime);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpFileLocalAddress;
        _tmpFileLocalAddress = _cursor.getString(_cursorIndexOfFileLocalAddress);
        final String _tmpFileRemoteAddress;
        _tmpFileRemoteAddress = _cursor.getString(_cursorIndexOfFileRemoteAddress);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileSuffix;
        _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final String _tmpFileWh;
        _tmpFileWh = _cursor.getString(_cursorIndexOfFileWh);
        _item = new ChatExpressionFileData(_tmpFileId,_tmpFileName,_tmpFileCreateTime,_tmpFileUpdateTime,_tmpFileSize,_tmpFileLocalAddress,_tmpFileRemoteAddress,_tmpFileType,_tmpFileSuffix,_tmpFileMd5,_tmpSceneType,_tmpFileWh);
        _result.add(_item);
      }
      // The returned ArrayList belongs to the caller and holds plain objects, so it stays usable
      // after the finally closes the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
