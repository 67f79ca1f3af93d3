/*
 * Shared single-instance facade over the phone DAO that reads one user's contact person list and
 * inserts single entries, forwarding each call unchanged.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.PhoneDao;
import com.quaterio.lib_db.data.PhoneData;

import java.util.List;

public class PhoneRepository {

    private static volatile PhoneRepository instance;
    private PhoneDao dao;

    private PhoneRepository(PhoneDao dao) {
        this.dao = dao;
    }

    /**
     * Only the first call's dao is used; later calls return the same instance and ignore their
     * argument.
     */
    public static PhoneRepository getInstance(PhoneDao dao) {
        if (instance == null) {
            synchronized (PhoneRepository.class) {
                if (instance == null) {
                    instance = new PhoneRepository(dao);
                }
            }
        }
        return instance;
    }


    /**
     * 获取当前用户的联系人列表
     */
    public List<PhoneData> getContactPersonList(String userID) throws NullPointerException {
        return dao.queryContactPersonList(userID);
    }

    /**
     * 存入新的通讯录联系人
     */
    public long putNewContactPerson(PhoneData data) {
        return dao.insertNewContactPerson(data);
    }

}
