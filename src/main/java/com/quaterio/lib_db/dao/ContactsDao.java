/*
 * Declares contact storage operations: single and bulk inserts that return row ids, update and
 * delete that return affected counts, and queries by user or by friend ids. `NullPointerException`
 * is unchecked, so declaring it does not force callers to catch it.
 */
package com.quaterio.lib_db.dao;

import com.quaterio.lib_db.data.ContactsData;

import java.util.List;

public interface ContactsDao {
    long insertNewContacts(ContactsData contactsData);

    long[] insertNewContactsList(List<ContactsData> list);

    int updateOnlyContacts(ContactsData contactsData);

    int deleteOnlyContacts(ContactsData contactsData);

    List<ContactsData> queryContactsListInUser(String userId) throws NullPointerException;

    int deleteContactsListInUser(List<ContactsData> list);

    ContactsData queryOnlyContactsInUser(String userId, String friendId) throws NullPointerException;

    List<ContactsData> queryContactsListInAsc(String userId) throws NullPointerException;

    /**
     * Takes an array of friend ids, unlike the per-user queries above, and returns its results in
     * ascending order, as its name states.
     */
    List<ContactsData> queryContactsListInFriendIdsToAsc(String[] friendIds) throws NullPointerException;

    List<ContactsData> queryContactsListInFriendIds(String[] friendIds) throws NullPointerException;
}
