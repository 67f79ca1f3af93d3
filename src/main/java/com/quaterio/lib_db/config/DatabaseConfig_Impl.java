/*
 * Sets up a Room database of eleven tables and hands out one DAO object per table group.
 * createOpenHelper wraps a RoomOpenHelper whose delegate does four jobs: it creates or drops the
 * tables, passes create and open events to any registered callbacks, and, after migrations, checks
 * each live table against a hard-coded column layout, throwing if they differ.
 * createInvalidationTracker names the same eleven tables so change observers can watch them.
 * clearAllTables empties them in one transaction and then compacts the file. Each DAO getter
 * builds its implementation on the first call, passing in this database, and returns that same
 * object on every later call.
 */
package com.quaterio.lib_db.config;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quaterio.lib_db.dao.ChatConfigDao;
import com.quaterio.lib_db.dao.ChatConfigDao_Impl;
import com.quaterio.lib_db.dao.ChatDetailsDao;
import com.quaterio.lib_db.dao.ChatDetailsDao_Impl;
import com.quaterio.lib_db.dao.ChatExpressionFileDao;
import com.quaterio.lib_db.dao.ChatExpressionFileDao_Impl;
import com.quaterio.lib_db.dao.ChatGroupDao;
import com.quaterio.lib_db.dao.ChatGroupDao_Impl;
import com.quaterio.lib_db.dao.ChatListDao;
import com.quaterio.lib_db.dao.ChatListDao_Impl;
import com.quaterio.lib_db.dao.ContactsDao;
import com.quaterio.lib_db.dao.ContactsDao_Impl;
import com.quaterio.lib_db.dao.ContactsLabelDao;
import com.quaterio.lib_db.dao.ContactsLabelDao_Impl;
import com.quaterio.lib_db.dao.GroupListDao;
import com.quaterio.lib_db.dao.GroupListDao_Impl;
import com.quaterio.lib_db.dao.PhoneDao;
import com.quaterio.lib_db.dao.PhoneDao_Impl;
import com.quaterio.lib_db.dao.ServerPushPhoneDao;
import com.quaterio.lib_db.dao.ServerPushPhoneDao_Impl;
import com.quaterio.lib_db.dao.UserDao;
import com.quaterio.lib_db.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements the open helper, invalidation tracker, table clearing and DAO getters that
 * DatabaseConfig declares. The table list appears in five places here (create, drop, validate,
 * tracker, clear), and all five name the same eleven tables in the same order.
 */
public final class DatabaseConfig_Impl extends DatabaseConfig {
  /**
   * Volatile so that a DAO assigned inside the synchronized block of its getter is seen fully
   * built by threads that read the field outside the lock. The same holds for every DAO field
   * below.
   */
  private volatile UserDao _userDao;

  private volatile ChatListDao _chatListDao;

  private volatile ChatDetailsDao _chatDetailsDao;

  private volatile ContactsDao _contactsDao;

  private volatile ChatGroupDao _chatGroupDao;

  private volatile GroupListDao _groupListDao;

  private volatile PhoneDao _phoneDao;

  private volatile ServerPushPhoneDao _serverPushPhoneDao;

  private volatile ChatConfigDao _chatConfigDao;

  private volatile ContactsLabelDao _contactsLabelDao;

  /**
   * Like the other DAO fields, this stays null until its getter is first called and never changes
   * after that.
   */
  private volatile ChatExpressionFileDao _chatExpressionFileDao;

  /**
   * Room calls this while building the database. The helper it returns does not open the file yet;
   * the callback below runs when the readable or writable database is first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Passes 16 as the delegate's schema version. The first string after the delegate is the
    // identity hash, the same string createAllTables writes into room_master_table. RoomOpenHelper
    // checks it against an existing file, and the second string is a further hash it also
    // receives.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Runs on a new file and after dropAllTables during a drop-and-recreate. IF NOT EXISTS makes
      // a run over tables that already exist do nothing instead of failing. Every column here must
      // match the TableInfo maps in validateMigration in name, type, NOT NULL flag and key
      // position.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per u_id. u_bean_json is the only other column and may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_user` (`u_id` TEXT NOT NULL, `u_bean_json` TEXT, PRIMARY KEY(`u_id`))");
        // Keyed by chat_id alone. Every INTEGER column is NOT NULL, while every TEXT column other
        // than chat_id accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_chat_list` (`chat_id` TEXT NOT NULL, `u_id` TEXT, `chat_request_id` TEXT, `chat_type` TEXT, `chat_msg_type` INTEGER NOT NULL, `chat_msg` TEXT, `chat_time` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `chat_state` INTEGER NOT NULL, `chat_sticky_time` INTEGER NOT NULL, `chat_sticky` INTEGER NOT NULL, `chat_is_aitme` INTEGER NOT NULL, `chat_expand` TEXT, PRIMARY KEY(`chat_id`))");
        // Twenty-six columns keyed by details_chat_id. Apart from the key, user_id and
        // details_friend_id are the only TEXT columns declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat_details` (`details_chat_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `details_is_me` INTEGER NOT NULL, `details_friend_id` TEXT NOT NULL, `details_person_id` TEXT, `details_msg_type` INTEGER NOT NULL, `details_msg` TEXT, `details_time` INTEGER NOT NULL, `details_state` INTEGER NOT NULL, `details_width` INTEGER NOT NULL, `details_height` INTEGER NOT NULL, `details_notify_type` INTEGER NOT NULL, `details_notify_abstract` TEXT, `details_notify_time` TEXT, `details_notify_url` TEXT, `details_media_time` TEXT, `details_media_redmark` INTEGER NOT NULL, `details_is_aitme` INTEGER NOT NULL, `details_name` TEXT, `details_avatar` TEXT, `details_expand` TEXT, `details_app_id` TEXT, `details_iapp_logo` TEXT, `details_app_name` TEXT, `details_app_url` TEXT, `details_app_introduction` TEXT, PRIMARY KEY(`details_chat_id`))");
        // The composite key (group_child_user_id, group_id) allows one row per member per group.
        // The same member id can appear under several group ids, but not twice under one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat_group` (`group_child_user_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `group_role` TEXT NOT NULL, `group_join_time` TEXT NOT NULL, `group_child_user_name` TEXT, `group_child_user_nick_name` TEXT, `group_child_user_avatar` TEXT, `group_child_user_nick` TEXT, `group_child_user_letter` TEXT, `group_guard` INTEGER NOT NULL, PRIMARY KEY(`group_child_user_id`, `group_id`))");
        // contacts_sticky_time is REAL here, whereas chat_sticky_time in tab_chat_list is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contacts` (`contacts_friend_id` TEXT NOT NULL, `user_id` TEXT, `contacts_user_name` TEXT, `contacts_user_nick_name` TEXT, `contacts_user_avatar` TEXT, `contacts_message_to_not_disturb` INTEGER NOT NULL, `contacts_letter` TEXT, `label_ids` TEXT, `label_titles` TEXT, `contacts_sticky` INTEGER NOT NULL, `contacts_sticky_time` REAL NOT NULL, `memo_name` TEXT, `contacts_guard` INTEGER NOT NULL, PRIMARY KEY(`contacts_friend_id`))");
        // group_sticky_time is REAL, as in tb_contacts. group_id alone is the key, so two rows
        // with the same group_id but different user_id values collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_group_list` (`group_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `group_name` TEXT, `group_avatar` TEXT, `group_not_disturb` INTEGER NOT NULL, `group_member_num` INTEGER NOT NULL, `group_sticky` INTEGER NOT NULL, `group_sticky_time` REAL NOT NULL, `group_state` INTEGER NOT NULL, `group_stick_warn` TEXT, `group_type` TEXT, PRIMARY KEY(`group_id`))");
        // Keyed by the phone_num text, so no two rows can share a number. The other two columns
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_link_phone` (`phone_num` TEXT NOT NULL, `phone_user_name` TEXT, `user_id` TEXT, PRIMARY KEY(`phone_num`))");
        // Keyed by friend_user_id. contacts_state is the only NOT NULL column besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_get_client_phones` (`friend_user_id` TEXT NOT NULL, `user_id` TEXT, `phone_name` TEXT, `phone_user_name` TEXT, `phone_nick_name` TEXT, `phone_avatar` TEXT, `phone_number` TEXT, `contacts_letter` TEXT, `contacts_state` INTEGER NOT NULL, PRIMARY KEY(`friend_user_id`))");
        // Both columns are NOT NULL, so inserting a row with a null draft fails the constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat_config` (`chat_session_id` TEXT NOT NULL, `chat_session_draft` TEXT NOT NULL, PRIMARY KEY(`chat_session_id`))");
        // Two-column table keyed by label_id. label_name may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contacts_label` (`label_id` TEXT NOT NULL, `label_name` TEXT, PRIMARY KEY(`label_id`))");
        // The composite key (f_md5, f_name) keeps rows with the same f_md5 but different f_name
        // apart. f_id and f_local_address are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_expression_file_label` (`f_md5` TEXT NOT NULL, `f_id` TEXT, `f_name` TEXT NOT NULL, `f_create_time` TEXT NOT NULL, `f_update_time` TEXT NOT NULL, `f_size` INTEGER NOT NULL, `f_local_address` TEXT, `f_remote_address` TEXT NOT NULL, `f_type` INTEGER NOT NULL, `f_suffix` TEXT NOT NULL, `f_scene_type` INTEGER NOT NULL, `f_wh` TEXT NOT NULL, PRIMARY KEY(`f_md5`, `f_name`))");
        // Room's bookkeeping table. It is created here so a new file carries the identity value,
        // and dropAllTables leaves it out so it survives a drop-and-recreate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row on each rerun instead of failing on the
        // existing id. The stored string equals the first hash given to RoomOpenHelper, which is
        // what the identity check on open compares against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"328cf4461eb1ced5bcc8621f3eaedc89\")");
      }

      // Drops the eleven entity tables in the order createAllTables makes them. IF EXISTS lets it
      // run on a file that lacks some of them, and room_master_table is kept.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tab_user`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_chat_list`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_chat_details`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_chat_group`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_group_list`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_link_phone`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_get_client_phones`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_chat_config`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_contacts_label`");
        // Last of the eleven. A table added to createAllTables without a matching drop here would
        // survive a drop-and-recreate with its old layout, because CREATE IF NOT EXISTS would then
        // skip it.
        _db.execSQL("DROP TABLE IF EXISTS `tb_expression_file_label`");
      }

      // Runs once, when the file is first created and after the tables exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so this check avoids a
        // NullPointerException.
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks are called in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or upgrade step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the base class before change tracking and the callbacks run,
        // so they work against this same connection.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        // Same null guard as onCreate, because an empty registration leaves the list null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks the tables one at a time in creation order. For each, it builds the expected
      // TableInfo from hard-coded columns with empty foreign-key and index sets, reads the live
      // table, and compares the two. At the first table that differs it throws
      // IllegalStateException, printing the expected and found descriptions, so only that first
      // mismatch is reported.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTabUser = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, declared type, NOT NULL flag and position in the primary
        // key, where 0 means not part of the key. u_id is key column 1.
        _columnsTabUser.put("u_id", new TableInfo.Column("u_id", "TEXT", true, 1));
        _columnsTabUser.put("u_bean_json", new TableInfo.Column("u_bean_json", "TEXT", false, 0));
        // No table here declares foreign keys or indices, so each expected set is empty. The
        // capacity of 0 reflects that.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabUser = new TableInfo("tab_user", _columnsTabUser, _foreignKeysTabUser, _indicesTabUser);
        // Reads the live columns, keys and indices of the named table from the open database.
        final TableInfo _existingTabUser = TableInfo.read(_db, "tab_user");
        // A differing column name, type, NOT NULL flag or key counts as a mismatch and aborts
        // validation with the exception below.
        if (!_infoTabUser.equals(_existingTabUser)) {
          throw new IllegalStateException("Migration didn't properly handle tab_user(com.quaterio.lib_db.data.UserData).\n"
                  + " Expected:\n" + _infoTabUser + "\n"
                  + " Found:\n" + _existingTabUser);
        }
        // The capacity of 13 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsTabChatList = new HashMap<String, TableInfo.Column>(13);
        _columnsTabChatList.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 1));
        _columnsTabChatList.put("u_id", new TableInfo.Column("u_id", "TEXT", false, 0));
        _columnsTabChatList.put("chat_request_id", new TableInfo.Column("chat_request_id", "TEXT", false, 0));
        _columnsTabChatList.put("chat_type", new TableInfo.Column("chat_type", "TEXT", false, 0));
        // NOT NULL is true here, matching chat_msg_type INTEGER NOT NULL in the CREATE statement.
        _columnsTabChatList.put("chat_msg_type", new TableInfo.Column("chat_msg_type", "INTEGER", true, 0));
        _columnsTabChatList.put("chat_msg", new TableInfo.Column("chat_msg", "TEXT", false, 0));
        _columnsTabChatList.put("chat_time", new TableInfo.Column("chat_time", "INTEGER", true, 0));
        _columnsTabChatList.put("chat_count", new TableInfo.Column("chat_count", "INTEGER", true, 0));
        _columnsTabChatList.put("chat_state", new TableInfo.Column("chat_state", "INTEGER", true, 0));
        // Declared INTEGER, whereas the sticky times of tb_contacts and tb_group_list are REAL.
        // Each map mirrors its own CREATE statement, not the others.
        _columnsTabChatList.put("chat_sticky_time", new TableInfo.Column("chat_sticky_time", "INTEGER", true, 0));
        _columnsTabChatList.put("chat_sticky", new TableInfo.Column("chat_sticky", "INTEGER", true, 0));
        _columnsTabChatList.put("chat_is_aitme", new TableInfo.Column("chat_is_aitme", "INTEGER", true, 0));
        _columnsTabChatList.put("chat_expand", new TableInfo.Column("chat_expand", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabChatList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabChatList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabChatList = new TableInfo("tab_chat_list", _columnsTabChatList, _foreignKeysTabChatList, _indicesTabChatList);
        final TableInfo _existingTabChatList = TableInfo.read(_db, "tab_chat_list");
        if (!_infoTabChatList.equals(_existingTabChatList)) {
          throw new IllegalStateException("Migration didn't properly handle tab_chat_list(com.quaterio.lib_db.data.ChatListData).\n"
                  + " Expected:\n" + _infoTabChatList + "\n"
                  + " Found:\n" + _existingTabChatList);
        }
        // Twenty-six entries, one per column of tb_chat_details. Only details_chat_id has a
        // nonzero key position.
        final HashMap<String, TableInfo.Column> _columnsTbChatDetails = new HashMap<String, TableInfo.Column>(26);
        _columnsTbChatDetails.put("details_chat_id", new TableInfo.Column("details_chat_id", "TEXT", true, 1));
        // user_id is NOT NULL in this table but nullable in tb_contacts, tb_link_phone and
        // tb_get_client_phones, so each map carries its own flag.
        _columnsTbChatDetails.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0));
        _columnsTbChatDetails.put("details_is_me", new TableInfo.Column("details_is_me", "INTEGER", true, 0));
        _columnsTbChatDetails.put("details_friend_id", new TableInfo.Column("details_friend_id", "TEXT", true, 0));
        _columnsTbChatDetails.put("details_person_id", new TableInfo.Column("details_person_id", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_msg_type", new TableInfo.Column("details_msg_type", "INTEGER", true, 0));
        _columnsTbChatDetails.put("details_msg", new TableInfo.Column("details_msg", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_time", new TableInfo.Column("details_time", "INTEGER", true, 0));
        _columnsTbChatDetails.put("details_state", new TableInfo.Column("details_state", "INTEGER", true, 0));
        _columnsTbChatDetails.put("details_width", new TableInfo.Column("details_width", "INTEGER", true, 0));
        _columnsTbChatDetails.put("details_height", new TableInfo.Column("details_height", "INTEGER", true, 0));
        _columnsTbChatDetails.put("details_notify_type", new TableInfo.Column("details_notify_type", "INTEGER", true, 0));
        _columnsTbChatDetails.put("details_notify_abstract", new TableInfo.Column("details_notify_abstract", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_notify_time", new TableInfo.Column("details_notify_time", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_notify_url", new TableInfo.Column("details_notify_url", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_media_time", new TableInfo.Column("details_media_time", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_media_redmark", new TableInfo.Column("details_media_redmark", "INTEGER", true, 0));
        _columnsTbChatDetails.put("details_is_aitme", new TableInfo.Column("details_is_aitme", "INTEGER", true, 0));
        _columnsTbChatDetails.put("details_name", new TableInfo.Column("details_name", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_avatar", new TableInfo.Column("details_avatar", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_expand", new TableInfo.Column("details_expand", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_app_id", new TableInfo.Column("details_app_id", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_iapp_logo", new TableInfo.Column("details_iapp_logo", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_app_name", new TableInfo.Column("details_app_name", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_app_url", new TableInfo.Column("details_app_url", "TEXT", false, 0));
        _columnsTbChatDetails.put("details_app_introduction", new TableInfo.Column("details_app_introduction", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChatDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChatDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChatDetails = new TableInfo("tb_chat_details", _columnsTbChatDetails, _foreignKeysTbChatDetails, _indicesTbChatDetails);
        final TableInfo _existingTbChatDetails = TableInfo.read(_db, "tb_chat_details");
        if (!_infoTbChatDetails.equals(_existingTbChatDetails)) {
          throw new IllegalStateException("Migration didn't properly handle tb_chat_details(com.quaterio.lib_db.data.ChatDetailsData).\n"
                  + " Expected:\n" + _infoTbChatDetails + "\n"
                  + " Found:\n" + _existingTbChatDetails);
        }
        // Eleven columns, two of which form the key. group_child_user_id takes position 1 and
        // group_id position 2, in the order of PRIMARY KEY(group_child_user_id, group_id).
        final HashMap<String, TableInfo.Column> _columnsTbChatGroup = new HashMap<String, TableInfo.Column>(11);
        _columnsTbChatGroup.put("group_child_user_id", new TableInfo.Column("group_child_user_id", "TEXT", true, 1));
        _columnsTbChatGroup.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0));
        // Position 2 marks group_id as the second column of the composite key.
        _columnsTbChatGroup.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 2));
        _columnsTbChatGroup.put("group_role", new TableInfo.Column("group_role", "TEXT", true, 0));
        _columnsTbChatGroup.put("group_join_time", new TableInfo.Column("group_join_time", "TEXT", true, 0));
        _columnsTbChatGroup.put("group_child_user_name", new TableInfo.Column("group_child_user_name", "TEXT", false, 0));
        _columnsTbChatGroup.put("group_child_user_nick_name", new TableInfo.Column("group_child_user_nick_name", "TEXT", false, 0));
        _columnsTbChatGroup.put("group_child_user_avatar", new TableInfo.Column("group_child_user_avatar", "TEXT", false, 0));
        _columnsTbChatGroup.put("group_child_user_nick", new TableInfo.Column("group_child_user_nick", "TEXT", false, 0));
        _columnsTbChatGroup.put("group_child_user_letter", new TableInfo.Column("group_child_user_letter", "TEXT", false, 0));
        // group_guard is the one INTEGER column in this table and, like every INTEGER column here,
        // is NOT NULL.
        _columnsTbChatGroup.put("group_guard", new TableInfo.Column("group_guard", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChatGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChatGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChatGroup = new TableInfo("tb_chat_group", _columnsTbChatGroup, _foreignKeysTbChatGroup, _indicesTbChatGroup);
        final TableInfo _existingTbChatGroup = TableInfo.read(_db, "tb_chat_group");
        if (!_infoTbChatGroup.equals(_existingTbChatGroup)) {
          throw new IllegalStateException("Migration didn't properly handle tb_chat_group(com.quaterio.lib_db.data.ChatGroupData).\n"
                  + " Expected:\n" + _infoTbChatGroup + "\n"
                  + " Found:\n" + _existingTbChatGroup);
        }
        // Thirteen columns, with contacts_friend_id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsTbContacts = new HashMap<String, TableInfo.Column>(13);
        _columnsTbContacts.put("contacts_friend_id", new TableInfo.Column("contacts_friend_id", "TEXT", true, 1));
        _columnsTbContacts.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsTbContacts.put("contacts_user_name", new TableInfo.Column("contacts_user_name", "TEXT", false, 0));
        _columnsTbContacts.put("contacts_user_nick_name", new TableInfo.Column("contacts_user_nick_name", "TEXT", false, 0));
        _columnsTbContacts.put("contacts_user_avatar", new TableInfo.Column("contacts_user_avatar", "TEXT", false, 0));
        _columnsTbContacts.put("contacts_message_to_not_disturb", new TableInfo.Column("contacts_message_to_not_disturb", "INTEGER", true, 0));
        _columnsTbContacts.put("contacts_letter", new TableInfo.Column("contacts_letter", "TEXT", false, 0));
        _columnsTbContacts.put("label_ids", new TableInfo.Column("label_ids", "TEXT", false, 0));
        _columnsTbContacts.put("label_titles", new TableInfo.Column("label_titles", "TEXT", false, 0));
        _columnsTbContacts.put("contacts_sticky", new TableInfo.Column("contacts_sticky", "INTEGER", true, 0));
        // REAL, matching the CREATE statement. Declaring INTEGER here would make this check fail
        // against a table built by createAllTables.
        _columnsTbContacts.put("contacts_sticky_time", new TableInfo.Column("contacts_sticky_time", "REAL", true, 0));
        _columnsTbContacts.put("memo_name", new TableInfo.Column("memo_name", "TEXT", false, 0));
        _columnsTbContacts.put("contacts_guard", new TableInfo.Column("contacts_guard", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContacts = new TableInfo("tb_contacts", _columnsTbContacts, _foreignKeysTbContacts, _indicesTbContacts);
        final TableInfo _existingTbContacts = TableInfo.read(_db, "tb_contacts");
        if (!_infoTbContacts.equals(_existingTbContacts)) {
          throw new IllegalStateException("Migration didn't properly handle tb_contacts(com.quaterio.lib_db.data.ContactsData).\n"
                  + " Expected:\n" + _infoTbContacts + "\n"
                  + " Found:\n" + _existingTbContacts);
        }
        // Eleven columns keyed by group_id. user_id is the only other TEXT column flagged NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsTbGroupList = new HashMap<String, TableInfo.Column>(11);
        _columnsTbGroupList.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1));
        _columnsTbGroupList.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0));
        _columnsTbGroupList.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0));
        _columnsTbGroupList.put("group_avatar", new TableInfo.Column("group_avatar", "TEXT", false, 0));
        _columnsTbGroupList.put("group_not_disturb", new TableInfo.Column("group_not_disturb", "INTEGER", true, 0));
        _columnsTbGroupList.put("group_member_num", new TableInfo.Column("group_member_num", "INTEGER", true, 0));
        _columnsTbGroupList.put("group_sticky", new TableInfo.Column("group_sticky", "INTEGER", true, 0));
        // REAL, the same as contacts_sticky_time in tb_contacts.
        _columnsTbGroupList.put("group_sticky_time", new TableInfo.Column("group_sticky_time", "REAL", true, 0));
        _columnsTbGroupList.put("group_state", new TableInfo.Column("group_state", "INTEGER", true, 0));
        _columnsTbGroupList.put("group_stick_warn", new TableInfo.Column("group_stick_warn", "TEXT", false, 0));
        _columnsTbGroupList.put("group_type", new TableInfo.Column("group_type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbGroupList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbGroupList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbGroupList = new TableInfo("tb_group_list", _columnsTbGroupList, _foreignKeysTbGroupList, _indicesTbGroupList);
        final TableInfo _existingTbGroupList = TableInfo.read(_db, "tb_group_list");
        if (!_infoTbGroupList.equals(_existingTbGroupList)) {
          throw new IllegalStateException("Migration didn't properly handle tb_group_list(com.quaterio.lib_db.data.GroupListData).\n"
                  + " Expected:\n" + _infoTbGroupList + "\n"
                  + " Found:\n" + _existingTbGroupList);
        }
        // Three columns. Only phone_num, the key, is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTbLinkPhone = new HashMap<String, TableInfo.Column>(3);
        _columnsTbLinkPhone.put("phone_num", new TableInfo.Column("phone_num", "TEXT", true, 1));
        _columnsTbLinkPhone.put("phone_user_name", new TableInfo.Column("phone_user_name", "TEXT", false, 0));
        _columnsTbLinkPhone.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbLinkPhone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbLinkPhone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbLinkPhone = new TableInfo("tb_link_phone", _columnsTbLinkPhone, _foreignKeysTbLinkPhone, _indicesTbLinkPhone);
        final TableInfo _existingTbLinkPhone = TableInfo.read(_db, "tb_link_phone");
        if (!_infoTbLinkPhone.equals(_existingTbLinkPhone)) {
          throw new IllegalStateException("Migration didn't properly handle tb_link_phone(com.quaterio.lib_db.data.PhoneData).\n"
                  + " Expected:\n" + _infoTbLinkPhone + "\n"
                  + " Found:\n" + _existingTbLinkPhone);
        }
        // Nine columns keyed by friend_user_id.
        final HashMap<String, TableInfo.Column> _columnsTbGetClientPhones = new HashMap<String, TableInfo.Column>(9);
        _columnsTbGetClientPhones.put("friend_user_id", new TableInfo.Column("friend_user_id", "TEXT", true, 1));
        _columnsTbGetClientPhones.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsTbGetClientPhones.put("phone_name", new TableInfo.Column("phone_name", "TEXT", false, 0));
        _columnsTbGetClientPhones.put("phone_user_name", new TableInfo.Column("phone_user_name", "TEXT", false, 0));
        _columnsTbGetClientPhones.put("phone_nick_name", new TableInfo.Column("phone_nick_name", "TEXT", false, 0));
        _columnsTbGetClientPhones.put("phone_avatar", new TableInfo.Column("phone_avatar", "TEXT", false, 0));
        _columnsTbGetClientPhones.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsTbGetClientPhones.put("contacts_letter", new TableInfo.Column("contacts_letter", "TEXT", false, 0));
        // contacts_state is flagged NOT NULL with key position 0, matching its CREATE definition.
        _columnsTbGetClientPhones.put("contacts_state", new TableInfo.Column("contacts_state", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbGetClientPhones = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbGetClientPhones = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbGetClientPhones = new TableInfo("tb_get_client_phones", _columnsTbGetClientPhones, _foreignKeysTbGetClientPhones, _indicesTbGetClientPhones);
        final TableInfo _existingTbGetClientPhones = TableInfo.read(_db, "tb_get_client_phones");
        if (!_infoTbGetClientPhones.equals(_existingTbGetClientPhones)) {
          throw new IllegalStateException("Migration didn't properly handle tb_get_client_phones(com.quaterio.lib_db.data.ServerPushPhoneData).\n"
                  + " Expected:\n" + _infoTbGetClientPhones + "\n"
                  + " Found:\n" + _existingTbGetClientPhones);
        }
        // Both entries carry the NOT NULL flag, matching tb_chat_config.
        final HashMap<String, TableInfo.Column> _columnsTbChatConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsTbChatConfig.put("chat_session_id", new TableInfo.Column("chat_session_id", "TEXT", true, 1));
        _columnsTbChatConfig.put("chat_session_draft", new TableInfo.Column("chat_session_draft", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChatConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChatConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChatConfig = new TableInfo("tb_chat_config", _columnsTbChatConfig, _foreignKeysTbChatConfig, _indicesTbChatConfig);
        final TableInfo _existingTbChatConfig = TableInfo.read(_db, "tb_chat_config");
        if (!_infoTbChatConfig.equals(_existingTbChatConfig)) {
          throw new IllegalStateException("Migration didn't properly handle tb_chat_config(com.quaterio.lib_db.data.ChatConfigData).\n"
                  + " Expected:\n" + _infoTbChatConfig + "\n"
                  + " Found:\n" + _existingTbChatConfig);
        }
        // Two columns. Only label_id is NOT NULL, as the key.
        final HashMap<String, TableInfo.Column> _columnsTbContactsLabel = new HashMap<String, TableInfo.Column>(2);
        _columnsTbContactsLabel.put("label_id", new TableInfo.Column("label_id", "TEXT", true, 1));
        _columnsTbContactsLabel.put("label_name", new TableInfo.Column("label_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContactsLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContactsLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContactsLabel = new TableInfo("tb_contacts_label", _columnsTbContactsLabel, _foreignKeysTbContactsLabel, _indicesTbContactsLabel);
        final TableInfo _existingTbContactsLabel = TableInfo.read(_db, "tb_contacts_label");
        if (!_infoTbContactsLabel.equals(_existingTbContactsLabel)) {
          throw new IllegalStateException("Migration didn't properly handle tb_contacts_label(com.quaterio.lib_db.data.ContactsLabelData).\n"
                  + " Expected:\n" + _infoTbContactsLabel + "\n"
                  + " Found:\n" + _existingTbContactsLabel);
        }
        // Twelve columns with a two-part key: f_md5 at position 1 and f_name at position 2.
        final HashMap<String, TableInfo.Column> _columnsTbExpressionFileLabel = new HashMap<String, TableInfo.Column>(12);
        _columnsTbExpressionFileLabel.put("f_md5", new TableInfo.Column("f_md5", "TEXT", true, 1));
        _columnsTbExpressionFileLabel.put("f_id", new TableInfo.Column("f_id", "TEXT", false, 0));
        // f_name is both NOT NULL and key column 2, so an expression file row cannot omit its
        // name.
        _columnsTbExpressionFileLabel.put("f_name", new TableInfo.Column("f_name", "TEXT", true, 2));
        _columnsTbExpressionFileLabel.put("f_create_time", new TableInfo.Column("f_create_time", "TEXT", true, 0));
        _columnsTbExpressionFileLabel.put("f_update_time", new TableInfo.Column("f_update_time", "TEXT", true, 0));
        _columnsTbExpressionFileLabel.put("f_size", new TableInfo.Column("f_size", "INTEGER", true, 0));
        _columnsTbExpressionFileLabel.put("f_local_address", new TableInfo.Column("f_local_address", "TEXT", false, 0));
        _columnsTbExpressionFileLabel.put("f_remote_address", new TableInfo.Column("f_remote_address", "TEXT", true, 0));
        _columnsTbExpressionFileLabel.put("f_type", new TableInfo.Column("f_type", "INTEGER", true, 0));
        _columnsTbExpressionFileLabel.put("f_suffix", new TableInfo.Column("f_suffix", "TEXT", true, 0));
        _columnsTbExpressionFileLabel.put("f_scene_type", new TableInfo.Column("f_scene_type", "INTEGER", true, 0));
        _columnsTbExpressionFileLabel.put("f_wh", new TableInfo.Column("f_wh", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbExpressionFileLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbExpressionFileLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbExpressionFileLabel = new TableInfo("tb_expression_file_label", _columnsTbExpressionFileLabel, _foreignKeysTbExpressionFileLabel, _indicesTbExpressionFileLabel);
        final TableInfo _existingTbExpressionFileLabel = TableInfo.read(_db, "tb_expression_file_label");
        // The last check. Returning without a throw means every table matched.
        if (!_infoTbExpressionFileLabel.equals(_existingTbExpressionFileLabel)) {
          throw new IllegalStateException("Migration didn't properly handle tb_expression_file_label(com.quaterio.lib_db.data.ChatExpressionFileData).\n"
                  + " Expected:\n" + _infoTbExpressionFileLabel + "\n"
                  + " Found:\n" + _existingTbExpressionFileLabel);
        }
      }
    }, "328cf4461eb1ced5bcc8621f3eaedc89", "dacdee009a9ff4d884e7f40a754aafca");
    // Combines the caller's context and database name with the RoomOpenHelper callback. Under
    // SupportSQLiteOpenHelper, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration picks the concrete helper. The file itself is opened
    // only when a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that lets observers hear about writes to these tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The same eleven tables as createAllTables, leaving out room_master_table. A table missing
    // here cannot be observed.
    return new InvalidationTracker(this, "tab_user","tab_chat_list","tb_chat_details","tb_chat_group","tb_contacts","tb_group_list","tb_link_phone","tb_get_client_phones","tb_chat_config","tb_contacts_label","tb_expression_file_label");
  }

  /**
   * Deletes every row of the eleven tables but keeps the tables themselves. It then checkpoints
   * the write-ahead log and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, because the
    // deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all eleven deletes, so if any of them throws, every table keeps its
      // rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tab_user`");
      _db.execSQL("DELETE FROM `tab_chat_list`");
      _db.execSQL("DELETE FROM `tb_chat_details`");
      _db.execSQL("DELETE FROM `tb_chat_group`");
      _db.execSQL("DELETE FROM `tb_contacts`");
      _db.execSQL("DELETE FROM `tb_group_list`");
      _db.execSQL("DELETE FROM `tb_link_phone`");
      _db.execSQL("DELETE FROM `tb_get_client_phones`");
      _db.execSQL("DELETE FROM `tb_chat_config`");
      _db.execSQL("DELETE FROM `tb_contacts_label`");
      _db.execSQL("DELETE FROM `tb_expression_file_label`");
      // Reached only after all eleven deletes succeed. Without it, endTransaction rolls every
      // delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is closed before the checkpoint
      // in both cases.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call was made
      // within an outer transaction that is still open.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking. The unlocked read returns quickly once the DAO exists, and the second
   * check under the lock stops two threads that both saw null from building two instances.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // Built once with this database as its constructor argument, then stored in the volatile
          // field.
          _userDao = new UserDao_Impl(this);
        }
        // Returns from inside the lock, so the caller gets whichever instance was stored first, by
        // this thread or by one that won the race.
        return _userDao;
      }
    }
  }

  /**
   * Lazy getter with the same once-only creation as getUserDao. After the first call, every caller
   * on any thread receives the same ChatListDao_Impl.
   */
  @Override
  public ChatListDao getChatListDao() {
    if (_chatListDao != null) {
      return _chatListDao;
    } else {
      synchronized(this) {
        if(_chatListDao == null) {
          _chatListDao = new ChatListDao_Impl(this);
        }
        return _chatListDao;
      }
    }
  }

  /**
   * After the first call, returns the stored instance without taking the lock.
   */
  @Override
  public ChatDetailsDao getChatDetailsDao() {
    if (_chatDetailsDao != null) {
      return _chatDetailsDao;
    } else {
      // Locks on the database object itself, shared by every getter, so only one DAO is built at a
      // time across all of them.
      synchronized(this) {
        if(_chatDetailsDao == null) {
          _chatDetailsDao = new ChatDetailsDao_Impl(this);
        }
        return _chatDetailsDao;
      }
    }
  }

  /**
   * Lazy, once-only creation of the ContactsDao_Impl, passing this database.
   */
  @Override
  public ContactsDao getContactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  /**
   * Same pattern. A null field means no caller has asked for this DAO yet.
   */
  @Override
  public ChatGroupDao getChatGroupDao() {
    if (_chatGroupDao != null) {
      return _chatGroupDao;
    } else {
      synchronized(this) {
        if(_chatGroupDao == null) {
          _chatGroupDao = new ChatGroupDao_Impl(this);
        }
        return _chatGroupDao;
      }
    }
  }

  /**
   * The first caller pays for the construction under the lock, and later callers skip the lock
   * entirely.
   */
  @Override
  public GroupListDao getGroupListDao() {
    if (_groupListDao != null) {
      return _groupListDao;
    } else {
      synchronized(this) {
        if(_groupListDao == null) {
          _groupListDao = new GroupListDao_Impl(this);
        }
        return _groupListDao;
      }
    }
  }

  /**
   * Same lazy creation for PhoneDao_Impl. The recheck inside the lock prevents a second instance.
   */
  @Override
  public PhoneDao getPhoneDao() {
    if (_phoneDao != null) {
      return _phoneDao;
    } else {
      synchronized(this) {
        if(_phoneDao == null) {
          _phoneDao = new PhoneDao_Impl(this);
        }
        return _phoneDao;
      }
    }
  }

  /**
   * The instance is built with this database and reused for the life of this object.
   */
  @Override
  public ServerPushPhoneDao getServerPushPhoneDao() {
    if (_serverPushPhoneDao != null) {
      return _serverPushPhoneDao;
    } else {
      synchronized(this) {
        if(_serverPushPhoneDao == null) {
          _serverPushPhoneDao = new ServerPushPhoneDao_Impl(this);
        }
        return _serverPushPhoneDao;
      }
    }
  }

  /**
   * Same double-checked creation. The field is written only inside the synchronized block.
   */
  @Override
  public ChatConfigDao getChatConfigDao() {
    if (_chatConfigDao != null) {
      return _chatConfigDao;
    } else {
      synchronized(this) {
        if(_chatConfigDao == null) {
          _chatConfigDao = new ChatConfigDao_Impl(this);
        }
        return _chatConfigDao;
      }
    }
  }

  /**
   * Same lazy getter. Concurrent first calls still yield one ContactsLabelDao_Impl.
   */
  @Override
  public ContactsLabelDao getContactsLabelDao() {
    if (_contactsLabelDao != null) {
      return _contactsLabelDao;
    } else {
      synchronized(this) {
        if(_contactsLabelDao == null) {
          _contactsLabelDao = new ContactsLabelDao_Impl(this);
        }
        return _contactsLabelDao;
      }
    }
  }

  /**
   * Last DAO getter, with the same locking on this. Its field is assigned once and then only read.
   */
  @Override
  public ChatExpressionFileDao getChatExpressionFileDao() {
    if (_chatExpressionFileDao != null) {
      return _chatExpressionFileDao;
    } else {
      synchronized(this) {
        if(_chatExpressionFileDao == null) {
          _chatExpressionFileDao = new ChatExpressionFileDao_Impl(this);
        }
        // Returns the stored instance, whether this thread created it or found it already set.
        return _chatExpressionFileDao;
      }
    }
  }
}
