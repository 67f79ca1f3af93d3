/*
 * Manages the one open Room database of the signed-in user through a lazily created process-wide
 * singleton. init opens a file named from a fixed prefix plus the user id, closing any database
 * already open. destroyClose closes it and clears every listed repository's static instance by
 * reflection. getDatabaseConfig returns null until init has run, and isInitDbRoom reports which
 * state holds.
 */
package com.quaterio.lib_db.db;

import android.content.Context;

import androidx.room.Room;

import com.quaterio.lib_db.config.DatabaseConfig;
import com.quaterio.lib_db.repository.ChatConfigRepository;
import com.quaterio.lib_db.repository.ChatDetailsRepository;
import com.quaterio.lib_db.repository.ChatExpressionFileRepository;
import com.quaterio.lib_db.repository.ChatGroupRepository;
import com.quaterio.lib_db.repository.ChatListRepository;
import com.quaterio.lib_db.repository.ContactsLabelRepository;
import com.quaterio.lib_db.repository.ContactsRepository;
import com.quaterio.lib_db.repository.GroupListRepository;
import com.quaterio.lib_db.repository.PhoneRepository;
import com.quaterio.lib_db.repository.ServerPushPhoneRepository;
import com.quaterio.lib_db.repository.UserRepository;

import java.lang.reflect.Field;

/**
 * Opens one Room database per user. Queries are allowed on the main thread, and a schema version
 * change drops the old tables (no migrations exist). destroyClose closes it and forgets the
 * repositories, which keep the first DAO they were given, so the next user's repositories are
 * built on the next user's database.
 */
public class DataBaseManager {

    /**
     * The database file name is this prefix plus the user id; for user id "42" it is "im_db_42",
     * so each user gets a separate file.
     */
    private static final String DB_NAME_PREFIX = "im_db_";

    /**
     * volatile together with the double-checked lock in getInstance gives exactly one manager per
     * process.
     */
    private static volatile DataBaseManager mInstance;
    /**
     * volatile so threads calling isInitDbRoom or getDatabaseConfig without the lock still see the
     * value last written under init or destroyClose.
     */
    private volatile DatabaseConfig mDatabaseConfig;

    private DataBaseManager() {
    }

    public static DataBaseManager getInstance() {
        if (mInstance == null) {
            synchronized (DataBaseManager.class) {
                if (mInstance == null) {
                    mInstance = new DataBaseManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 打开该用户的数据库
     */
    public synchronized void init(Context context, String userId) {
        // Switching users closes the old database and resets the repositories before the new one
        // is built, so none stays tied to the old database.
        if (mDatabaseConfig != null) {
            destroyClose();
        }
        // The application context is used so the database does not keep a reference to whichever
        // Activity or Service called init.
        mDatabaseConfig = Room.databaseBuilder(context.getApplicationContext(), DatabaseConfig.class, DB_NAME_PREFIX + userId)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    public boolean isInitDbRoom() {
        return mDatabaseConfig != null;
    }

    public DatabaseConfig getDatabaseConfig() {
        return mDatabaseConfig;
    }

    /**
     * 关闭数据库（退出登录）
     */
    public synchronized void destroyClose() {
        // With nothing open, a second call skips close and only resets the repositories again.
        if (mDatabaseConfig != null) {
            mDatabaseConfig.close();
            mDatabaseConfig = null;
        }
        resetRepositories();
    }

    private static void resetRepositories() {
        Class<?>[] repositories = {UserRepository.class, ChatListRepository.class, ChatDetailsRepository.class,
                ContactsRepository.class, ChatGroupRepository.class, GroupListRepository.class, PhoneRepository.class,
                ServerPushPhoneRepository.class, ChatConfigRepository.class, ContactsLabelRepository.class,
                ChatExpressionFileRepository.class};
        // A repository class left out of this array keeps its instance after logout, still bound
        // to the old database.
        for (Class<?> repository : repositories) {
            try {
                // Each listed class must declare a static field named exactly "instance"; if one
                // is missing or inaccessible, IllegalStateException is thrown and classes after it
                // in the array are not reset.
                Field instance = repository.getDeclaredField("instance");
                instance.setAccessible(true);
                // The first null is the receiver, ignored for a static field; the second is the
                // value stored.
                instance.set(null, null);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalStateException("cannot reset " + repository.getName(), e);
            }
        }
    }
}
