/*
 * Label entries whose identity is label_id alone. Two entries with the same label_id are equal and
 * hash alike, even when label, member or hasCheck differ, so hash sets and contains() treat them
 * as one label. Two entries with null label_id are also equal.
 */
package com.quaterio.lib_network.bean.contact;

import java.io.Serializable;
import java.util.Objects;

/**
 * 联系人标签；复杂列表中每项还带一位成员（friendId、nickName）。hasCheck 只在本地使用。
 * 两项的 label_id 相同即视为同一标签。
 */
public class ContactsLabelBean implements Serializable {
    private String label;
    private String label_id;
    /**
     * No setter exists, and the four-argument constructor does not set it, so it stays null unless
     * filled from outside.
     */
    private String friendId;
    private String nickName;
    private boolean hasCheck;

    public ContactsLabelBean() {
    }

    public ContactsLabelBean(String label, String label_id, String nickName, boolean hasCheck) {
        this.label = label;
        this.label_id = label_id;
        this.nickName = nickName;
        this.hasCheck = hasCheck;
    }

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
        // Changing label_id changes hashCode, so an entry must not be changed this way while it
        // sits in a hash-based set or map.
        this.label_id = label_id;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isHasCheck() {
        return hasCheck;
    }

    public void setHasCheck(boolean hasCheck) {
        this.hasCheck = hasCheck;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactsLabelBean)) return false;
        // Uses instanceof, so subclasses with the same label_id also compare equal.
        return Objects.equals(label_id, ((ContactsLabelBean) o).label_id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(label_id);
    }
}
