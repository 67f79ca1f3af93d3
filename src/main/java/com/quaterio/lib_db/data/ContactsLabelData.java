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

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
