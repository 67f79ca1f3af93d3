/*
 * Holds a label id and its name, both set only in the constructor.
 */
package com.quaterio.lib_db.data;

/**
 * Contacts label (tb_contacts_label).
 */
public class ContactsLabelData {
    private String labelId;
    private String labelName;

    public ContactsLabelData(String labelId, String labelName) {
        this.labelId = labelId;
        this.labelName = labelName;
    }

}
