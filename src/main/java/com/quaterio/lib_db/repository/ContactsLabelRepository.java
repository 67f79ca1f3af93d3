/*
 * Shared single-instance wrapper whose only read returns every contact label row from the DAO,
 * with no user or other filter applied here.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.ContactsLabelDao;
import com.quaterio.lib_db.data.ContactsLabelData;

import java.util.List;

public class ContactsLabelRepository {

    private static volatile ContactsLabelRepository instance;
    private ContactsLabelDao dao;

    private ContactsLabelRepository(ContactsLabelDao dao) {
        this.dao = dao;
    }

    /**
     * Only the dao from the first call is stored; later arguments are ignored.
     */
    public static ContactsLabelRepository getInstance(ContactsLabelDao dao) {
        if (instance == null) {
            synchronized (ContactsLabelRepository.class) {
                if (instance == null) {
                    instance = new ContactsLabelRepository(dao);
                }
            }
        }
        return instance;
    }

    /**
     * 获取通讯录-标签列表
     */
    public List<ContactsLabelData> getAllContactsLabel() throws NullPointerException {
        return dao.queryContactsLabels();
    }

}
