/*
 * Declares the read that returns every stored contact label.
 */
package com.quaterio.lib_db.dao;

import com.quaterio.lib_db.data.ContactsLabelData;

import java.util.List;

public interface ContactsLabelDao {
    List<ContactsLabelData> queryContactsLabels() throws NullPointerException;

}
