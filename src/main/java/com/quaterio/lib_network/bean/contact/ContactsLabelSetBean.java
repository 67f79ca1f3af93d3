/*
 * Holds one label row as plain mutable state, with a getter and setter for each field. Nothing
 * here ties contactsNum to the names in contactsSet, so a caller that changes one must update the
 * other itself.
 */
package com.quaterio.lib_network.bean.contact;

/**
 * 标签列表一行：标签名、id、成员数与成员名（逗号分隔）
 */
public class ContactsLabelSetBean {
    private String label;
    private String label_id;
    private int contactsNum;
    private String contactsSet;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public int getContactsNum() {
        return contactsNum;
    }

    public void setContactsNum(int contactsNum) {
        this.contactsNum = contactsNum;
    }

    public String getContactsSet() {
        return contactsSet;
    }

    public void setContactsSet(String contactsSet) {
        this.contactsSet = contactsSet;
    }
}
