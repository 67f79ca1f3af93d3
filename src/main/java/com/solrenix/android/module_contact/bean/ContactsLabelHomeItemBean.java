/*
 * Holds one label for the label overview: its id, its name, a member count and the member
 * contacts. getContactsNames builds the display text from the members' nicknames.
 */
package com.solrenix.android.module_contact.bean;

import com.quaterio.lib_db.data.ContactsData;

import java.util.List;

public class ContactsLabelHomeItemBean {
    private String labelId;
    private String labelName;
    /**
     * Set independently of contactsData, and nothing here keeps it equal to the list size.
     */
    private int contactsNum;
    private List<ContactsData> contactsData;

    public ContactsLabelHomeItemBean(String labelId, String labelName, int contactsNum, List<ContactsData> contactsData) {
        this.labelId = labelId;
        this.labelName = labelName;
        this.contactsNum = contactsNum;
        this.contactsData = contactsData;
    }

    public ContactsLabelHomeItemBean() {
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public int getContactsNum() {
        return contactsNum;
    }

    public void setContactsNum(int contactsNum) {
        this.contactsNum = contactsNum;
    }

    public List<ContactsData> getContactsData() {
        return contactsData;
    }

    public void setContactsData(List<ContactsData> contactsData) {
        this.contactsData = contactsData;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Appends each nickname followed by the 、 separator, then deletes the last character to drop
     * the trailing separator, so nicknames A and B give A、B. A null or empty list returns an empty
     * string, which also avoids deleting from an empty builder.
     */
    public String getContactsNames() {
        if (this.contactsData != null && this.contactsData.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (ContactsData contactsDatum : contactsData) {
                sb.append(contactsDatum.getUserNickName()).append("、");
            }

            return sb.deleteCharAt(sb.length() - 1).toString();
        } else {
            return "";
        }
    }
}
