/*
 * Declares the Room database as an abstract class whose DAO getters Room implements in generated
 * code, one getter per DAO type. RepositoryProvider reaches each getter through DataBaseManager
 * and passes the DAO to the matching repository.
 */
package com.quaterio.lib_db.config;

import androidx.room.RoomDatabase;

import com.quaterio.lib_db.dao.ChatConfigDao;
import com.quaterio.lib_db.dao.ChatDetailsDao;
import com.quaterio.lib_db.dao.ChatExpressionFileDao;
import com.quaterio.lib_db.dao.ChatGroupDao;
import com.quaterio.lib_db.dao.ChatListDao;
import com.quaterio.lib_db.dao.ContactsDao;
import com.quaterio.lib_db.dao.ContactsLabelDao;
import com.quaterio.lib_db.dao.GroupListDao;
import com.quaterio.lib_db.dao.PhoneDao;
import com.quaterio.lib_db.dao.ServerPushPhoneDao;
import com.quaterio.lib_db.dao.UserDao;

/**
 * 配置数据库
 */
public abstract class DatabaseConfig extends RoomDatabase {

    /**
     * Room returns a DAO tied to this database instance; callers reach it through
     * getDatabaseConfig rather than building DAOs themselves.
     */
    public abstract UserDao getUserDao();

    public abstract ChatListDao getChatListDao();

    public abstract ChatDetailsDao getChatDetailsDao();

    public abstract ContactsDao getContactsDao();

    public abstract ChatGroupDao getChatGroupDao();

    public abstract GroupListDao getGroupListDao();

    public abstract PhoneDao getPhoneDao();

    public abstract ServerPushPhoneDao getServerPushPhoneDao();

    public abstract ChatConfigDao getChatConfigDao();

    public abstract ContactsLabelDao getContactsLabelDao();

    public abstract ChatExpressionFileDao getChatExpressionFileDao();

}
