/*
 * Facade over the user DAO for adding and updating users and for reading one user by id or the
 * current user. getInstance gives a shared instance, but the public constructor also allows
 * separate ones.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.UserDao;
import com.quaterio.lib_db.data.UserData;

public class UserRepository {

    private static volatile UserRepository instance;
    private UserDao dao;

    public UserRepository(UserDao dao) {
        this.dao = dao;
    }

    public long addNewUser(UserData userData) {
        return dao.insertOnlyUser(userData);
    }

    public int updateUserInfo(UserData userData) {
        return dao.updateUserInfo(userData);
    }

    public UserData getUserInfo(String userID) throws NullPointerException {
        return dao.getUserInfo(userID);
    }

    /**
     * The no-argument overload asks the DAO for the current user instead of a given id.
     */
    public UserData getUserInfo() throws NullPointerException {
        return dao.getCurrentUserInfo();
    }

    /**
     * Uses double-checked locking: the first call's dao is kept, and later ones are ignored.
     */
    public static UserRepository getInstance(UserDao dao) throws NullPointerException {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository(dao);
                }
            }
        }
        return instance;
    }

}
