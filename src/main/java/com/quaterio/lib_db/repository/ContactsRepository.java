/*
 * Single shared facade over the contacts DAO. It reads one user's contacts, one contact, or
 * contacts by an id array in two orders, and it inserts, updates or deletes single rows or lists.
 * The DAO reference is a static field set by the private constructor, which getInstance calls
 * once, so all calls share that DAO.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.ContactsDao;
import com.quaterio.lib_db.data.ContactsData;

import java.util.List;

public class ContactsRepository {

    /**
     * This field is static rather than per instance, and only the constructor writes it.
     */
    private static ContactsDao contactsDao;
    private static volatile ContactsRepository instance;

    /**
     * Assigns the static field, so creating another instance would replace the DAO used by every
     * caller; only getInstance calls this constructor.
     */
    private ContactsRepository(ContactsDao contactsDao) {
        ContactsRepository.contactsDao = contactsDao;
    }

    /**
     * Later calls ignore their contactsDao and return the first instance.
     */
    public static ContactsRepository getInstance(ContactsDao contactsDao) {
        if (instance == null) {
            synchronized (ContactsRepository.class) {
                if (instance == null) {
                    instance = new ContactsRepository(contactsDao);
                }
            }
        }
        return instance;
    }


    /**
     * 获取通讯录联系人列表
     */
    public List<ContactsData> getContactsList(String userID) throws NullPointerException {
        return contactsDao.queryContactsListInUser(userID);
    }

    /**
     * 获取单个通讯录联系人
     */
    public ContactsData getOnlyContacts(String userID, String fromID) throws NullPointerException {
        return contactsDao.queryOnlyContactsInUser(userID, fromID);
    }

    /**
     * 获取多个通讯录联系人
     *
     * @param fromIDList 用户ID数组
     */
    public List<ContactsData> getContactsListInFriendIds(String[] fromIDList) throws NullPointerException {
        // Filters by friend ids alone; unlike getContactsList, no user id is passed to the DAO.
        return contactsDao.queryContactsListInFriendIds(fromIDList);
    }

    /**
     * 获取多个正序通讯录联系人
     *
     * @param fromIDList 用户ID数组
     */
    public List<ContactsData> getContactsListInFriendIdsToAsc(String[] fromIDList) throws NullPointerException {
        return contactsDao.queryContactsListInFriendIdsToAsc(fromIDList);
    }

    /**
     * 获取某个用户的全部联系人(正序)
     *
     * @param userID 用户ID
     */
    public List<ContactsData> getContactsListInAsc(String userID) throws NullPointerException {
        return contactsDao.queryContactsListInAsc(userID);
    }

    /**
     * 更新单个通讯录联系人信息
     */
    public int updateOnlyContacts(ContactsData data) {
        return contactsDao.updateOnlyContacts(data);
    }

    /**
     * 存入新的联系人
     */
    public long putNewContacts(ContactsData data) {
        return contactsDao.insertNewContacts(data);
    }

    /**
     * 存入联系人列表
     *
     * @param data 联系人数据集
     * @return 返回每个联系人插入返回的行ID数组
     */
    public long[] putNewContactsList(List<ContactsData> data) {
        return contactsDao.insertNewContactsList(data);
    }

    /**
     * 删除通讯录联系人列表
     */
    public int removeContactsList(List<ContactsData> data) {
        // Deletes by the rows given rather than by a user id, and returns the DAO's single result
        // for the whole list.
        return contactsDao.deleteContactsListInUser(data);
    }

    /**
     * 删除单个通讯录联系人
     */
    public int removeOnlyContacts(ContactsData data) {
        return contactsDao.deleteOnlyContacts(data);
    }

}
