/*
 * Shows the signed-in user's contacts as an alphabetical list with a shortcut header, a count
 * footer and a side letter bar, and keeps the local database in step with the server. initView
 * builds the views, then loadFriendData reads contacts from the database on a worker and sets the
 * letter-group flags on the UI thread. loadFriend fetches friends from the server, merges them
 * into the database, starts loadGroupList, and then reloads from the database. The dataList field
 * is shared with ContactAdapter, so it is changed in place and the adapter is notified afterwards.
 * EventBus messages trigger reloads, deletions and header refreshes.
 */
package com.solrenix.android.module_contact;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.constant.ChatConstants;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.FirstLetterUtil;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_db.data.GroupListData;
import com.quaterio.lib_db.data.ServerPushPhoneData;
import com.quaterio.lib_db.repository.ContactsRepository;
import com.quaterio.lib_db.repository.GroupListRepository;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.GetGroupChatList;
import com.quaterio.lib_network.bean.friend.GetFriendsList;
import com.quaterio.lib_network.bean.nearyby.NeighbourCheck;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.manager.QrControlManager;
import com.solrenix.android.module_chat.ui.AddFriendActivity;
import com.solrenix.android.module_chat.ui.SearchActivity;
import com.solrenix.android.module_chat.ui.group.CreateGroupActivity;
import com.solrenix.android.module_chat.ui.group.CreateNearbyGroupActivity;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_contact.bean.ContactHeaderBean;
import com.solrenix.android.module_contact.ui.ContactsLabelActivity;
import com.solrenix.android.module_contact.ui.GroupListActivity;
import com.solrenix.android.module_contact.ui.NewFriendActivity;
import com.solrenix.android.module_contact.ui.NewGroupActivity;
import com.solrenix.android.sub.SubActivity;
import com.solrenix.android.utils.ComparisonUtils;
import com.solrenix.android.window.PopWindowManager;
import com.solrenix.android.window.impl.OnPopMainClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.solrenix.android.entity.AppConstant;

public class ContactFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Package-private so that ContactFragment_ViewBinding, in the same package, can assign it.
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.contacts)
    SwipeRecyclerView contacts;

    @BindView(R.id.sideBar)
    SideBar sideBar;

    /**
     * Badge and count views that only addRecyclerHeader fills.
     */
    private TextView friendCount, groupApplyCount, groupCount;

    /**
     * Footer row holding the contact count; it is created by the header-building methods and
     * updated by loadFriendData's UI callback and by the delete event.
     */
    private TextView footerView;

    private View headerView;

    private PopWindowManager mPopWindowManager;

    /**
     * Handed to ContactAdapter at construction; every update in this class mutates this list in
     * place and then calls notifyDataSetChanged.
     */
    private List<ContactsData> dataList = new ArrayList<>();

    private ContactAdapter mAdapter;

    private SimpleAdapter mHeaderFunctionAdapter;
    private ContactHeaderAdapter contactHeaderAdapter;

    /**
     * While true, friend and group syncs create chat-list entries for pinned items; loadGroupList
     * sets it to false after a successful group fetch.
     */
    private boolean fristLogin;

    /**
     * Parallel arrays: icon i pairs with title i, so both must keep the same length.
     */
    private int[] mRecyclerHeaderIcons = {
            R.drawable.address_friend_application,
            R.drawable.img_contacts_label
    };

    private int[] mRecyclerHeaderTitles = {
            R.string.text_new_friend,
            R.string.text_label
    };


    ContactsRepository contactsRepository;

    GroupListRepository groupListRepository;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initView() {
        mTitleView.setTitleViewPadding(getActivity(), 5);
        mTitleView.setLeftTextAndBold(getString(R.string.text_title_contact));
        contactsRepository = RepositoryProvider.providerContactsRepository();
        groupListRepository = RepositoryProvider.providerGroupListRepository();

        // The preference key is the fixed prefix plus the current user id, so each account keeps
        // its own flag, which defaults to true for an account with no stored value.
        fristLogin = SPUtils.getInstance().getBoolean("sp_frist_show_session" +
                SPUtils.getInstance().getString("sp_user_id"), true);

        mPopWindowManager = new PopWindowManager(getActivity());
        mPopWindowManager.initMainWindow(new OnPopMainClickListener() {
            @Override
            public void onCreateGroup() {
                launcherActivity(CreateGroupActivity.class);
            }

            @Override
            public void onAddFriend() {
                launcherActivity(AddFriendActivity.class);
            }

            @Override
            public void onQrScan() {
                launcherScanQrCode();
            }

            @Override
            public void onCreateNearbyGroup() {
                // The nearby-group screen opens only after the server check succeeds; on failure
                // the server's message is shown as a toast instead.
                HttpManager.getInstance().neighbourCheck(mDestroyProvider, new OnHttpCallBack<BaseData<NeighbourCheck>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseData<NeighbourCheck> baseData, int code) {
                        launcherActivity(CreateNearbyGroupActivity.class);
                    }

                    @Override
                    public void onFail(HttpError error) {
                        ToastUtil.showToast(getActivity(), error.msg);
                    }
                });
            }
        });

        mTitleView.setOnViewClickListener(new TitleView.OnViewClickListener() {
            @Override
            public void onAddClick() {
                mPopWindowManager.show(mTitleView.getIvTitleMenu());
            }
        });


        // The adapter wraps dataList before anything is loaded; the header and footer are attached
        // before setAdapter is called.
        mAdapter = new ContactAdapter(dataList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        contacts.setLayoutManager(manager);
        addRecyclerOtherItemView();
        contacts.setAdapter(mAdapter);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // getPositionForSection counts only contact rows, so the header count is added to
                // reach the real list position. Example: "C" first matching contact index 4 with
                // one header scrolls position 5 to the top. A result of -1 means no contact has
                // that letter, and the list stays where it is.
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position + contacts.getHeaderCount(), 0);
                }
            }
        });

        // The database contents appear first; the server fetch then rewrites the database and
        // triggers a second loadFriendData.
        loadFriendData();
        loadFriend();

        initListener();
    }

    /**
     * 添加RecyclerView头部选项
     */
    @Deprecated
    private void addRecyclerHeader() {
        // Older header: a search entry, friend and group application entries with pending-count
        // badges, and group, label and sub entries, plus the same count footer.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_contacts_header, null, false);

        friendCount = headerView.findViewById(R.id.friend_count);
        groupApplyCount = headerView.findViewById(R.id.group_apply_count);
        groupCount = headerView.findViewById(R.id.group_count);

        footerView = new TextView(getActivity());
        footerView.setTextColor(getResources().getColor(R.color.color_text));
        footerView.setTextSize(12);
        footerView.setBackgroundColor(getResources().getColor(R.color.color_white));
        // -1 is MATCH_PARENT for the width; the height is 54dp converted to pixels.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, ConvertUtils.dp2px(54));
        footerView.setLayoutParams(params);
        footerView.setGravity(Gravity.CENTER);

        headerView.findViewById(R.id.search).setOnClickListener(this);
        headerView.findViewById(R.id.friend_apply).setOnClickListener(this);
        headerView.findViewById(R.id.group_apply).setOnClickListener(this);
        headerView.findViewById(R.id.group).setOnClickListener(this);
        headerView.findViewById(R.id.label).setOnClickListener(this);
        headerView.findViewById(R.id.sub).setOnClickListener(this);

        contacts.addHeaderView(headerView);
        contacts.addFooterView(footerView);

        friendCount.setText(String.valueOf(ChatConstants.getFriendApplyCount()));
        // Each badge is visible only when its pending count is above zero.
        friendCount.setVisibility(ChatConstants.getFriendApplyCount() > 0 ? View.VISIBLE : View.GONE);

        groupApplyCount.setText(String.valueOf(ChatConstants.getGroupApplyCount()));
        groupApplyCount.setVisibility(ChatConstants.getGroupApplyCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addRecyclerOtherItemView() {
        // Current header: a search entry above a three-column grid of shortcut items built from
        // the parallel icon and title arrays.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_contacts_recycler_header, null, false);
        headerView.findViewById(R.id.search).setOnClickListener(this);
        RecyclerView gridItems = headerView.findViewById(R.id.gridItems);

        List<ContactHeaderBean> list = new ArrayList<>();
        // The loop is bounded by the icon array, so the title array must be at least as long.
        for (int i=0; i< mRecyclerHeaderIcons.length; i++) {
            list.add(new ContactHeaderBean(mRecyclerHeaderIcons[i], mRecyclerHeaderTitles[i]));
        }

        contactHeaderAdapter = new ContactHeaderAdapter(list);
        gridItems.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        gridItems.setAdapter(contactHeaderAdapter);

        footerView = new TextView(getActivity());
        footerView.setTextColor(getResources().getColor(R.color.color_text));
        footerView.setTextSize(12);
        footerView.setBackgroundColor(getResources().getColor(R.color.color_white));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, ConvertUtils.dp2px(54));
        footerView.setLayoutParams(params);
        footerView.setGravity(Gravity.CENTER);

        contacts.addHeaderView(headerView);
        contacts.addFooterView(footerView);

    }

    /**
     * Builds entries for a SimpleAdapter-style grid: each map holds "image" as a drawable id and
     * "text" as the resolved title string, in array order.
     */
    private List<Map<String, Object>> createHeadFunctionData() {
        List<Map<String, Object>> dataList = new ArrayList<>();
        Map<String , Object> map = null;
        for (int i=0; i<mRecyclerHeaderIcons.length;i++){
            map = new HashMap<>();
            map.put("image", mRecyclerHeaderIcons[i]);
            map.put("text", getString(mRecyclerHeaderTitles[i]));
            dataList.add(map);
        }
        return dataList;
    }


    /**
     * Marks the contacts that begin a letter group, then replaces the contents of dataList with
     * the given list. Each letter is compared with the previous one, starting from "*", so the
     * first contact is flagged unless its letter is "*". Example: letters A, A, B give true,
     * false, true. A letter that reappears after a different one is flagged again, so the list
     * must already be grouped by letter. A null or empty list leaves dataList unchanged.
     */
    private void setItemTitle(List<ContactsData> contactsList) {

        if (contactsList != null && contactsList.size() > 0) {

            String unknownKey = "*";
            for (ContactsData contacts : contactsList) {
                if (!unknownKey.equals(contacts.getLetter())) {
                    unknownKey = contacts.getLetter();
                    contacts.setFirstAppear(true);
                } else {
                    contacts.setFirstAppear(false);
                }
            }
            dataList.clear();
            dataList.addAll(contactsList);
        }
    }

    /**
     * 数据库查询好友列表
     */
    private void loadFriendData() {
        // Filled inside onThread and handed to setItemTitle in onUIThread.
        List<ContactsData> loadedList = new ArrayList<>();
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
            @Override
            public Integer onThread() {

                // The repository returns the current user's contacts in ascending order, which
                // setItemTitle needs for letter grouping.
                List<ContactsData> contactsListInAsc = contactsRepository.getContactsListInAsc(SPUtils.getInstance().getString("sp_user_id"));

                if (contactsListInAsc != null) {
                    loadedList.addAll(contactsListInAsc);
                }

                // Each server-pushed phone contact whose friend user id is also a stored contact
                // gets contacts state 1, and the whole pushed list is then written back.
                List<ServerPushPhoneData> serverContactPersonList = RepositoryProvider.providerServerPushPhoneRepository().getServerContactPersonList(SPUtils.getInstance().getString("sp_user_id"));

                if (serverContactPersonList != null && serverContactPersonList.size() > 0) {

                    String[] friendIds = new String[serverContactPersonList.size()];
                    for (int i = 0; i < serverContactPersonList.size(); i++) {
                        friendIds[i] = serverContactPersonList.get(i).getFriendUserId();
                    }

                    List<ContactsData> listInFriendIds = contactsRepository.getContactsListInFriendIds(friendIds);

                    if (listInFriendIds != null && listInFriendIds.size() > 0) {

                        List<ServerPushPhoneData> containList = new ArrayList<>();
                        // friendIds and serverContactPersonList share indexes, so an index found
                        // in the id array addresses the matching pushed entry; if an id appears
                        // twice, only its first entry is marked.
                        List<String> stringList = Arrays.asList(friendIds);
                        for (ContactsData data : listInFriendIds) {
                            int indexOf = stringList.indexOf(data.getFriendId());
                            if (indexOf != -1) {
                                serverContactPersonList.get(indexOf).setContactsState(1);
                            }
                        }

                        RepositoryProvider.providerServerPushPhoneRepository().putServerContactPersonList(serverContactPersonList);

                    }

                }

                // The footer count comes from ContactsHelper.getAllContactsList rather than from
                // loadedList, so the two sizes can differ.
                return ContactsHelper.getAllContactsList().size();
            }

            @Override
            public void onUIThread(Integer integer) {
                footerView.setText(getString(R.string.text_num_contact, integer));
                setItemTitle(loadedList);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    private void loadFriend() {

        // The callback gets a null context, and failures are ignored, so the list keeps whatever
        // the database load showed.
        HttpManager.getInstance().getFriendsList(new OnHttpCallBack<BaseData<GetFriendsList>>(null) {
            @Override
            public void onSuccess(BaseData<GetFriendsList> getFriendsListBaseData, int code) {
                // Rows are built and written to the database on the executor's worker; the UI
                // callback then reloads from the database so the list shows the merged result.
                if (getFriendsListBaseData.payload.getList() != null) {
                    ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadPoolListener() {
                        @Override
                        public void onThread() {
                            List<ContactsData> contactsDataList = new ArrayList<>();
                            for (GetFriendsList.ListBean bean : getFriendsListBaseData.payload.getList()) {
                                //取名称的首字母，没有名称取昵称，两者都为空时为#
                                String friendName = TextUtils.isEmpty(bean.getName()) && TextUtils.isEmpty(bean.getNickname()) ? "#" : FirstLetterUtil
                                        .getFirstLetter((TextUtils.isEmpty(bean.getName()) ? bean.getNickname() :
                                                bean.getName()).trim());
                                // The letter computed above is stored as the row's grouping key,
                                // which setItemTitle and the side bar match on.
                                contactsDataList.add(new ContactsData(bean.getFriend_user_id(),
                                        SPUtils.getInstance().getString("sp_user_id"), bean.getName(), bean.getNickname(),
                                        bean.getAvatar(), bean.getMessage_to_not_disturb(), friendName, "", "", bean.getIs_top(), bean.getTop_at(), bean.getName(), bean.getIs_dream_guard()));

                                // Pinned friends get a chat-list entry only while fristLogin is
                                // set; top_at is scaled by 1000, so a top_at of 5 becomes 5000.
                                if (fristLogin) {
                                    if (bean.getIs_top() == 1) {
                                        ChatListHelper.creatChatListData(bean.getFriend_user_id(), SessionTypeEnum.C2C, MsgTypeEnum.to_text, 0L, (long) 1000 * bean.getTop_at(), 1, 2, 0, "");
                                    }
                                }
                            }
                            // The contact merge finishes before the group request is sent.
                            syncContactListDb(contactsDataList);
                            loadGroupList();
                        }

                        @Override
                        public void onUIThread() {
                            loadFriendData();
                        }
                    });
                }
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }


    /**
     * Fetches groups. On code 0 with a payload, each group is converted to GroupListData, and chat
     * entries are created for pinned groups while fristLogin is set. The flag is then cleared in
     * memory and in preferences, and the groups are synced. A failed fetch or a nonzero code
     * leaves the flag set, so a later loadFriend creates friend pinned entries again.
     */
    private void loadGroupList() {
        HttpManager.getInstance().getGroupChatList(new OnHttpCallBack<BaseData<GetGroupChatList>>() {

            @Override
            public void onSuccess(BaseData<GetGroupChatList> baseData, int code) {

                if (code == 0 && baseData.payload != null) {

                    List<GetGroupChatList.ListBean> groupChatLists = baseData.payload.list;
                    List<GroupListData> groupListDataList = new ArrayList<>();
                    for (GetGroupChatList.ListBean bean : groupChatLists) {
                        groupListDataList.add(GroupHelper.convertBean(bean));

                        if (fristLogin) {
                            if (bean.is_top == 1) {
                                ChatListHelper.creatChatListData(bean.group_id, SessionTypeEnum.Group, MsgTypeEnum.to_text, 0L
                                        , (long) 1000 * bean.top_at, 1, 2, 0, "");
                            }
                        }
                    }

                    // Same per-user key that initView reads, so later loads of this account skip
                    // the pinned-entry creation.
                    SPUtils.getInstance().putBoolean("sp_frist_show_session" + SPUtils.getInstance().getString("sp_user_id"), false);
                    fristLogin = false;

                    syncGroupListDb(groupListDataList);

                }

            }

            @Override
            public void onFail(HttpError error) {
            }
        });

    }

    /**
     * 同步DB数据
     */
    private void syncContactListDb(List<ContactsData> contactsDataList) {
        // The merge works against the current user's stored contacts; when none are stored, the
        // server list is written as it is. Otherwise the result of comparisonIntersection is
        // written first. When comparisonSize reports 1 for the stored list, stored rows outside
        // that result are deleted; when it reports 1 for the server list, server rows outside it
        // are added.
        List<ContactsData> contactsListInAsc = contactsRepository.getContactsListInAsc(SPUtils.getInstance().getString("sp_user_id"));

        if (contactsListInAsc != null && contactsListInAsc.size() > 0) {
            //对比取交集
            List<ContactsData> comparisonIntersection = ComparisonUtils.comparisonIntersection(contactsDataList, contactsListInAsc);
            contactsRepository.putNewContactsList(comparisonIntersection);
            int comparisonSize = ComparisonUtils.comparisonSize(contactsListInAsc, comparisonIntersection);

            if (comparisonSize == 1) {
                // removeAll matches by ContactsData equality and mutates this local list before it
                // is passed for deletion.
                contactsListInAsc.removeAll(comparisonIntersection);
                contactsRepository.removeContactsList(contactsListInAsc);
            }

            int comparisonSize1 = ComparisonUtils.comparisonSize(contactsDataList, comparisonIntersection);
            if (comparisonSize1 == 1) {
                // This mutates the caller's contactsDataList, leaving only rows absent from the
                // intersection result.
                contactsDataList.removeAll(comparisonIntersection);
                contactsRepository.putNewContactsList(contactsDataList);
            }
        } else {
            contactsRepository.putNewContactsList(contactsDataList);
        }
    }

    private void syncGroupListDb(List<GroupListData> serverGroupList) {
        // Applies the same merge steps as syncContactListDb to groups on the executor's worker,
        // then refreshes the chat list from the UI callback.
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadPoolListener() {
            @Override
            public void onThread() {
                List<GroupListData> groupChatList = groupListRepository.
                        getGroupChatList(SPUtils.getInstance().getString("sp_user_id"));

                if (groupChatList != null && groupChatList.size() > 0) {
                    List<GroupListData> groupListDataList = ComparisonUtils.comparisonIntersection(serverGroupList, groupChatList);
                    groupListRepository.addNewGroupChatList(groupListDataList);

                    int comparisonSize = ComparisonUtils.comparisonSize(groupChatList, groupListDataList);

                    if (comparisonSize == 1) {
                        groupChatList.removeAll(groupListDataList);
                        groupListRepository.removeGroupChatList(groupChatList);
                    }

                    int comparisonSize1 = ComparisonUtils.comparisonSize(serverGroupList, groupListDataList);

                    if (comparisonSize1 == 1) {
                        // serverGroupList is the list built in loadGroupList, so removeAll changes
                        // that caller's list.
                        serverGroupList.removeAll(groupListDataList);
                        groupListRepository.addNewGroupChatList(serverGroupList);
                    }

                } else {
                    groupListRepository.addNewGroupChatList(serverGroupList);
                }
            }

            @Override
            public void onUIThread() {
                RefreshEventHelper.refreshChatList();
            }
        });

    }

    /**
     * Runs on the main thread, so adapter and footer updates here are made directly.
     * TYPE_UPDATE_FRIEND rereads the database, and REFRESHCONTACTS fetches again from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msgEvent) {
        switch (msgEvent.getType()) {
            case AppConstant.TYPE_UPDATE_FRIEND:
                loadFriendData();
                break;
            case AppConstant.REFRESHCONTACTS:
                loadFriend();
                break;
            case AppConstant.TYPE_DELETE_FRIEND:
                CheckHelper.checkObjIsNotNull(msgEvent.getObject(), new CheckHelper.OnCheckHelperAdapter<Object>() {
                    @Override
                    public void onNotNull(Object o) {
                        // Removal relies on ContactsData equality, and the footer here shows the
                        // remaining dataList size, whereas loadFriendData shows the ContactsHelper
                        // count.
                        if (o instanceof ContactsData) {
                            if (dataList != null && dataList.size() > 0) {

                                dataList.remove(o);
                                // setItemTitle clears dataList before refilling it, so it is given
                                // a copy rather than dataList itself.
                                List<ContactsData> contactsDataList = new ArrayList<>(dataList);

                                footerView.setText(getString(R.string.text_num_contact, contactsDataList.size()));
                                setItemTitle(contactsDataList);
                                mAdapter.notifyDataSetChanged();

                                // The removed friend's chat details are deleted before the chat
                                // list is refreshed.
                                SessionHelper.deleteChatDetails(((ContactsData) o).getFriendId());

                                //刷新会话列表
                                RefreshEventHelper.refreshChatList();
                            }
                        }
                    }
                });

                break;
            case ChatConstants.REFRESH_ARRLY:
                // The header grid is redrawn and MainActivity recomputes its counts;
                // requireNonNull throws if the fragment has no activity, and the cast requires the
                // host to be MainActivity.
                contactHeaderAdapter.notifyDataSetChanged();
                ((MainActivity) Objects.requireNonNull(getActivity())).initContactNum();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // addRecyclerOtherItemView registers only the search entry; the other ids are registered
        // by addRecyclerHeader.
        switch (v.getId()) {
            case R.id.search:
                launcherActivity(SearchActivity.class);
                break;
            case R.id.friend_apply:
                launcherActivity(NewFriendActivity.class);
                break;
            case R.id.group_apply:
                launcherActivity(NewGroupActivity.class);
                break;
            case R.id.group:
                launcherActivity(GroupListActivity.class);
                break;
            case R.id.label:
                launcherActivity(ContactsLabelActivity.class);
                break;
            case R.id.sub:
                launcherActivity(SubActivity.class);
                break;
        }
    }

    private void initListener() {

    }

    private void launcherScanQrCode() {
        // Scanning is delegated to QrControlManager with the host activity.
        QrControlManager.getInstance().startScan(getActivity());
    }

}
