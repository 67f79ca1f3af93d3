/*
 * Reconciles the contact list the server pushes with the local friends table on a background
 * thread, then persists the merged list. Inside onThread the pushed friend ids are gathered and
 * the matching local friends are loaded. Those friends are emitted first with flag 1, and every
 * other pushed entry follows with flag 0. The whole list is then written through the server-push
 * repository and handed through onUIThread to the optional callback. getContactsLetter supplies
 * the index letter stored with each row.
 */
package com.solrenix.android.helper;

import android.text.TextUtils;

import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.socket.bean.WsBean;
import com.quaterio.lib_base.utils.FirstLetterUtil;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_db.data.ServerPushPhoneData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactAddFriendListHelper
{
    /**
     * Receives exactly the list that was just written to the repository.
     */
    public interface OnServerPushContactsCallback
    {
        void onContacts (List<ServerPushPhoneData> serverPushPhoneDataList);
    }

    /**
     * Compares the contacts pushed by the server with the local friends, marks the ones
     * already added as friends and stores the result.
     * @param getClientPhonesData contacts pushed by the server
     * @param callback receives the stored list on the UI thread
     */
    public static void comparisonInsertCorrectContacts (List<WsBean.getClientPhones.DataBean> getClientPhonesData, OnServerPushContactsCallback callback)
    {
        // executeSingle runs onThread off the main thread and hands its return value to
        // onUIThread, so the repository reads and writes stay off the UI thread.
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<List<ServerPushPhoneData>>()
        {
            @Override
            public List<ServerPushPhoneData> onThread()
            {
                List<ServerPushPhoneData> serverPushPhoneDataList = new ArrayList<>();

                // The ids keep the push order, so index i here matches getClientPhonesData.get(i)
                // and can be used to fetch the full pushed record.
                String phoneServers[] = new String[getClientPhonesData.size()];

                for (int i = 0; i < getClientPhonesData.size(); i++)
                {
                    phoneServers[i] = getClientPhonesData.get(i).friend_user_id;
                }

                List<ContactsData> contactsListInFriendIds = RepositoryProvider.providerContactsRepository().getContactsListInFriendIds(phoneServers);

                // Pushed ids that are local friends are stored flagged 1; every other pushed
                // entry is stored after them with flag 0.
                if (contactsListInFriendIds != null && contactsListInFriendIds.size() > 0)
                {
                    // Wraps the id array as a list so that indexOf can map a local friend id back
                    // to its position in the push.
                    List<String> strings = Arrays.asList(phoneServers);

                    for (ContactsData contactsData : contactsListInFriendIds)
                    {
                        // If the push holds the same id twice, indexOf returns the first
                        // occurrence, so that record is the one used.
                        int indexOf = strings.indexOf(contactsData.getFriendId());
                        ServerPushPhoneData serverPushPhoneData;
                        serverPushPhoneData = new ServerPushPhoneData(
                                getClientPhonesData.get(indexOf).friend_user_id,
                                SPUtils.getInstance().getString("sp_user_id"),
                                getClientPhonesData.get(indexOf).name,
                                getClientPhonesData.get(indexOf).username,
                                getClientPhonesData.get(indexOf).nickname,
                                getClientPhonesData.get(indexOf).avatar,
                                getClientPhonesData.get(indexOf).phone,
                                getContactsLetter(getClientPhonesData.get(indexOf).name, getClientPhonesData.get(indexOf).nickname), indexOf != -1 ? 1 : 0);
                        serverPushPhoneDataList.add(serverPushPhoneData);
                    }
                }
                // For example, a push of A, B, C where only B is a local friend yields B(1), A(0),
                // C(0). Any id already present in the list is skipped, so a repeated pushed id is
                // added only once.
                for (WsBean.getClientPhones.DataBean dataBean : getClientPhonesData)
                {
                    boolean stored = false;
                    for (ServerPushPhoneData friend : serverPushPhoneDataList)
                    {
                        // equals is called on the stored id, so stored friend user ids must be
                        // non-null.
                        if (friend.getFriendUserId().equals(dataBean.friend_user_id))
                        {
                            stored = true;
                        }
                    }
                    if (stored)
                    {
                        continue;
                    }
                    serverPushPhoneDataList.add(new ServerPushPhoneData(
                            dataBean.friend_user_id,
                            SPUtils.getInstance().getString("sp_user_id"),
                            dataBean.name,
                            dataBean.username,
                            dataBean.nickname,
                            dataBean.avatar,
                            dataBean.phone,
                            getContactsLetter(dataBean.name, dataBean.nickname), 0));
                }

                // The list is persisted before it is returned, so the callback receives data that
                // is already stored.
                RepositoryProvider.providerServerPushPhoneRepository().putServerContactPersonList(serverPushPhoneDataList);
                return serverPushPhoneDataList;
            }

            @Override
            public void onUIThread(List<ServerPushPhoneData> serverPushPhoneDataList)
            {
                // A null callback is allowed; the list is still computed and stored.
                if (callback != null)
                {
                    callback.onContacts(serverPushPhoneDataList);
                }
            }
        });
    }

    /**
     * Returns "#" only when both values are null or empty; otherwise the name wins over the
     * nickname and is trimmed first. For example, a null name with nickname " Bob " passes "Bob"
     * to FirstLetterUtil. A name made only of spaces is not empty here, so its trimmed empty
     * string is what gets passed.
     */
    public static String getContactsLetter(String name, String nickName)
    {
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(nickName))
        {
            return "#";
        }

        return FirstLetterUtil.getFirstLetter(TextUtils.isEmpty(name) ? nickName.trim() : name.trim());
    }
}
