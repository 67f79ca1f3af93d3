/*
 * Holds one friend's label count. Gson fills friendLabelCount from the JSON key friend_label_count
 * and friendUserId from friend_user_id through @SerializedName.
 */
package com.quaterio.lib_network.bean.contact;

import com.google.gson.annotations.SerializedName;

public class ContactsLabelNumBean {
    @SerializedName("friend_label_count")
    public int friendLabelCount;
    @SerializedName("friend_user_id")
    public String friendUserId;

    /**
     * Neither field is quoted, so a null friendUserId prints as the bare word null.
     */
    @Override
    public String toString() {
        return "ContactsLabelNumBean{" +
                "friendLabelCount=" + friendLabelCount +
                ", friendUserId=" + friendUserId +
                '}';
    }
}
