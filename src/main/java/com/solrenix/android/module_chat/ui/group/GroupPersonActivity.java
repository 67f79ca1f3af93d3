/*
 * Lets the user pick people and returns the checked ones as JSON to the caller that started it for
 * a result. Candidates come from group members passed in the intent, with the current user left
 * out. When none are passed, they come from local contacts loaded on a background thread, filtered
 * against static lists on other screens, and handed back through mHandler. listAll holds every
 * candidate and feeds both the search filter and the result. Taps toggle check_temp, and the done
 * icon is enabled only while a shown row is checked.
 */
package com.solrenix.android.module_chat.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.FirstLetterUtil;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_network.bean.chat.group.GroupDetail;
import com.quaterio.lib_network.bean.friend.GetFriendsList;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.adapter.GroupPersonAdapter;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.single.SingleChatInfoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupPersonActivity extends BaseActivity {
    @BindView(R.id.search)
    ClearEditText search;
    @BindView(R.id.contacts)
    RecyclerView contacts;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.titleView)
    TitleView titleView;
    private static final String GROUP_LIST = "groupList";
    private static final String GROUP_SINGLE = "groupSingle";
    /**
     * A value of 1 means single choice, where each tap clears every check in listAll first. It is
     * read only when a non-empty member list was passed; otherwise it stays 0.
     */
    private int isSingle = 0;

    /**
     * Starts the screen for result with request code 300. The list is cast to Serializable, so the
     * runtime list type must be serializable, for example an ArrayList.
     */
    public static void startActivity(Activity activity, List<GroupDetail.MemberBean> list, int intentSingle) {
        Intent intent = new Intent(activity, GroupPersonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(GROUP_LIST, (Serializable) list);
        bundle.putInt(GROUP_SINGLE, intentSingle);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * Friend ids of checked rows among the rows the adapter currently shows; they are used only to
     * enable or disable the done icon.
     */
    ArrayList<String> strings = new ArrayList<>();

    GroupPersonAdapter adapter;
    /**
     * listAll holds every candidate and is the source for search. list is the contact load
     * buffer.
     */
    private List<GetFriendsList.ListBean> list = new ArrayList<>();
    private List<GetFriendsList.ListBean> listAll = new ArrayList<>();
    private ImageView ivTitleMenu;

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_person;
    }

    @Override
    protected void initView(Bundle bundle) {
        titleView.setRightDrawable(R.drawable.img_edit_done);
        ivTitleMenu = titleView.getIvTitleMenu();
        // Stays disabled until the click listener below finds at least one checked row.
        ivTitleMenu.setEnabled(false);
        titleView.setOnViewClickListener(() -> {
            List<GetFriendsList.ListBean> returnList = new ArrayList<>();

            // The result is built from listAll, so checked rows hidden by the search are kept.
            List<GetFriendsList.ListBean> adapterList = listAll;

            for (GetFriendsList.ListBean bean : adapterList) {
                if (bean.isCheck_temp()) {
                    returnList.add(bean);
                }
            }

            Intent intent = new Intent();
            // The checked beans are serialized with Gson under the key that CreateGroupActivity
            // defines, then returned with RESULT_OK.
            intent.putExtra(CreateGroupActivity.EDIT_GROUP_LIST_EXT, GsonUtils.getInstance().getGson().toJson(returnList));
            setResult(RESULT_OK, intent);
            finish();

        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contacts.setLayoutManager(linearLayoutManager);
        adapter = new GroupPersonAdapter();
        contacts.setAdapter(adapter);

        sideBar.setOnTouchingLetterChangedListener(s -> {
            // Looks up the first row for the touched letter; -1 means no row has that letter, so
            // nothing scrolls.
            int i = adapter.getPositionForSection(s.charAt(0));
            if (i != -1) {
                linearLayoutManager.scrollToPositionWithOffset(i, 0);
            }
        });
        // A non-empty member list selects group mode. A null or empty list falls back to loading
        // contacts.
        ArrayList<GroupDetail.MemberBean> groupDetailPeopleList = (ArrayList<GroupDetail.MemberBean>) getIntent().getSerializableExtra(GROUP_LIST);
        if (groupDetailPeopleList != null) {
            if (groupDetailPeopleList.size() > 0) {
                isSingle = getIntent().getIntExtra(GROUP_SINGLE, 0);
                initGroupData(groupDetailPeopleList);
            } else {
                initData();
            }
        } else {
            initData();
        }

        adapter.ItemClickListener((view, position) -> {
            if (isSingle == 1) {
                for (int i = 0; i < listAll.size(); i++) {
                    listAll.get(i).setCheck_temp(false);
                }
            }
            // getItem indexes the list the adapter shows, which may be a search result. That
            // result holds bean objects taken from listAll, so the toggle is made on the same
            // object listAll holds.
            adapter.getItem(position).setCheck_temp(!adapter.getItem(position).isCheck_temp());
            adapter.notifyDataSetChanged();
            strings.clear();
            // Only rows currently in the adapter are counted, so the icon state follows the
            // visible subset.
            for (GetFriendsList.ListBean data : adapter.list) {
                if (data.isCheck_temp()) {
                    strings.add(data.getFriend_user_id());
                }
            }
            if (!strings.isEmpty()) {
                ivTitleMenu.setEnabled(true);
            } else {
                ivTitleMenu.setEnabled(false);
            }
        });

        L.i("===>进入选择用户");
        search.addTextChangedListener(new TextWatcherListener(editable -> {
            // Case-sensitive substring match on nickname; a row with an empty nickname never
            // matches. An empty query restores listAll.
            if (!TextUtils.isEmpty(editable.toString())) {
                List<GetFriendsList.ListBean> result = new ArrayList<>();
                for (int i = 0; i < listAll.size(); i++) {
                    GetFriendsList.ListBean listBean = listAll.get(i);
                    if (!TextUtils.isEmpty(listBean.getNickname()) && (listBean.getNickname().contains(editable.toString()))) {
                        result.add(listBean);
                    }
                }
                adapter.updateList(result);
            } else {
                adapter.updateList(listAll);
            }
        }));
    }

    /**
     * Converts members into list beans, skipping the current user, and takes the sidebar letter
     * from the nickname. For example, members [me, A, B] become [A, B], shown in the adapter and
     * added to listAll.
     */
    private void initGroupData(ArrayList<GroupDetail.MemberBean> groupDetailPeopleList) {
        List<GetFriendsList.ListBean> mList = new ArrayList<>();
        for (int i = 0; i < groupDetailPeopleList.size(); i++) {
            GroupDetail.MemberBean listBean = groupDetailPeopleList.get(i);
            if (!TextUtils.isEmpty(listBean.user_id) && listBean.user_id.equals(AppConstant.getUser().user_id)) {

            } else {
                GetFriendsList.ListBean listBean1 = new GetFriendsList.ListBean();
                listBean1.setName(listBean.nickname);
                listBean1.setNickname(listBean.nickname);
                listBean1.setAvatar(listBean.avatar);
                listBean1.setFriend_user_id(listBean.user_id);
                listBean1.setLetter(FirstLetterUtil.getFirstLetter(listBean.nickname));
                listBean1.setIs_dream_guard(listBean.is_dream_guard);
                L.d("123==>" + listBean.is_dream_guard);
                mList.add(listBean1);
            }
        }
        adapter.updateList(mList);
        listAll.addAll(mList);
    }

    private static final int UPDATE_UI = 0x11;

    /**
     * Created during field setup on the main thread, so UPDATE_UI runs there and adapter updates
     * happen on the UI thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    // If the load and filters left nothing, the adapter is not updated and listAll
                    // stays empty.
                    if (list != null && list.size() > 0) {
                        adapter.updateList(list);
                        listAll.addAll(list);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * Builds list from stored contacts on a worker thread, then runs four removal passes, each in
     * its own try so a failure in one does not skip the rest. The message is sent last, so the
     * handler reads list only after the thread has finished filling it.
     */
    private void initData() {
        L.i("initData");
        new Thread(() -> {
            List<ContactsData> allContactsList = ContactsHelper.getAllContactsList();
            if (allContactsList != null) {
                for (ContactsData contactsData : allContactsList) {
                    GetFriendsList.ListBean listBean = new GetFriendsList.ListBean();
                    listBean.setName(contactsData.getUserName());
                    // The check state stored on each contact is carried over, so a contact may
                    // arrive already checked.
                    listBean.setCheck_temp(contactsData.isCheckTemp());
                    listBean.setLetter(contactsData.getLetter());
                    listBean.setFriend_user_id(contactsData.getFriendId());
                    listBean.setAvatar(contactsData.getUserAvatar());
                    listBean.setNickname(contactsData.getUserNickName());
                    listBean.setId(contactsData.getId());
                    listBean.setMessage_to_not_disturb(contactsData.getMessageToNotDisturb());
                    listBean.setSticky_chat(contactsData.getStickyChat());
                    listBean.setStrong_reminder(contactsData.getStrongReminder());
                    listBean.setMemoName(contactsData.getMemoName());
                    listBean.setIs_dream_guard(contactsData.getGuard());
                    list.add(listBean);
                }
            }
            // an entry may be removed from the iterator only once, so move on to the next one after removing
            try {
                // Pass 1 drops contacts that match a GroupChatInfoActivity member, any contact
                // with id 10000 once a member id is compared, and the current user. For example,
                // members [u1] and contacts [u1, u2, me] leave [u2].
                if (GroupChatInfoActivity.mPeopleAllList != null && GroupChatInfoActivity.mPeopleAllList.size() > 0) {
                    Iterator<GetFriendsList.ListBean> iterator = list.iterator();
                    nextBean:
                    while (iterator.hasNext()) {
                        GetFriendsList.ListBean listBean = iterator.next();
                        for (int i = 0; i < GroupChatInfoActivity.mPeopleAllList.size(); i++) {
                            if (!TextUtils.isEmpty(GroupChatInfoActivity.mPeopleAllList.get(i).user_id) && !TextUtils.isEmpty(listBean.getFriend_user_id())
                                    && (GroupChatInfoActivity.mPeopleAllList.get(i).user_id.equals(listBean.getFriend_user_id())
                                    || listBean.getFriend_user_id().equals("10000"))) {
                                iterator.remove();
                                continue nextBean;
                            }
                        }
                        if (listBean.getFriend_user_id().equals(AppConstant.getUser().user_id)) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Pass 2 drops contacts whose id is in SingleChatInfoActivity.mDefGroupIdList,
                // plus id 10000. break ends the inner loop right after a removal; this pass has no
                // current-user check.
                if (SingleChatInfoActivity.mDefGroupIdList != null && SingleChatInfoActivity.mDefGroupIdList.size() > 0) {
                    Iterator<GetFriendsList.ListBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        GetFriendsList.ListBean listBean = iterator.next();
                        for (int i = 0; i < SingleChatInfoActivity.mDefGroupIdList.size(); i++) {
                            if (!TextUtils.isEmpty(SingleChatInfoActivity.mDefGroupIdList.get(i)) && !TextUtils.isEmpty(listBean.getFriend_user_id())
                                    && (SingleChatInfoActivity.mDefGroupIdList.get(i).equals(listBean.getFriend_user_id())
                                    || listBean.getFriend_user_id().equals("10000"))) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Pass 3 drops contacts already in GroupAllPeopleActivity.mSearchPeopleList. The
                // trailing check then removes the current user and id 10000 from whatever remains.
                if (GroupAllPeopleActivity.mSearchPeopleList != null && GroupAllPeopleActivity.mSearchPeopleList.size() > 0) {
                    Iterator<GetFriendsList.ListBean> iterator = list.iterator();
                    nextBean:
                    while (iterator.hasNext()) {
                        GetFriendsList.ListBean listBean = iterator.next();
                        for (int i = 0; i < GroupAllPeopleActivity.mSearchPeopleList.size(); i++) {
                            if (!TextUtils.isEmpty(GroupAllPeopleActivity.mSearchPeopleList.get(i).user_id) && !TextUtils.isEmpty(listBean.getFriend_user_id())
                                    && GroupAllPeopleActivity.mSearchPeopleList.get(i).user_id.equals(listBean.getFriend_user_id())) {
                                iterator.remove();
                                continue nextBean;
                            }
                        }
                        if (listBean.getFriend_user_id().equals(AppConstant.getUser().user_id) || listBean.getFriend_user_id().equals("10000")) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Pass 4 drops contacts whose friend id is already in
                // CreateGroupActivity.mHaveList, then the current user and id 10000.
                if (CreateGroupActivity.mHaveList != null && CreateGroupActivity.mHaveList.size() > 0) {
                    Iterator<GetFriendsList.ListBean> iterator = list.iterator();
                    nextBean:
                    while (iterator.hasNext()) {
                        GetFriendsList.ListBean listBean = iterator.next();
                        for (int i = 0; i < CreateGroupActivity.mHaveList.size(); i++) {
                            if (!TextUtils.isEmpty(CreateGroupActivity.mHaveList.get(i).getFriend_user_id()) && !TextUtils.isEmpty(listBean.getFriend_user_id())
                                    && CreateGroupActivity.mHaveList.get(i).getFriend_user_id().equals(listBean.getFriend_user_id())) {
                                iterator.remove();
                                continue nextBean;
                            }
                        }
                        if (listBean.getFriend_user_id().equals(AppConstant.getUser().user_id) || listBean.getFriend_user_id().equals("10000")) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent even when list is empty; the handler then leaves the adapter untouched.
            mHandler.sendEmptyMessage(UPDATE_UI);
        }).start();
    }

}
