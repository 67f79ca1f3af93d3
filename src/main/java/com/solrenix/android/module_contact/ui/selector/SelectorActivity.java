/*
 * Lets the user pick friends, group members or recent chat sessions, depending on the SelectOption
 * carried in the intent, and hands the picks back to the caller through setResult. initView runs
 * setup in a fixed order: the option is parsed first because every later step branches on
 * option.type, and adapters are built before the lists are wired to them. Data then loads on a
 * background executor and fills the shared lists on the UI thread. Taps come back through
 * onSelectItem, which toggles each item's checkTemp flag, keeps selectNum and the avatar list
 * allHeadList in step, and refreshes the confirm button. finishPutData gathers the chosen items of
 * the active type into the result intent and closes the screen.
 */
package com.solrenix.android.module_contact.ui.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.RecyclerItemHelper;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_db.data.GroupByFriendData;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.SearchActivity;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The list adapters report taps back through OnSelectItemCallback.onSelectItem with the tapped row
 * position, and that method drives all selection state here.
 */
public class SelectorActivity extends BaseActivity implements OnSelectItemCallback {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.search)
    ClearEditText search;
    @BindView(R.id.recyclerTop)
    RecyclerView recyclerTop;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tv_all)
    TextView tvAll;


    /**
     * Layout manager of the main vertical list, kept as a field so the side bar can scroll it.
     * initRecyclerView declares a local variable of the same name for the top strip, which shadows
     * this field only inside that block.
     */
    private LinearLayoutManager manager;
    private SelectFriendsAdapter selectFriendsAdapter;
    private SelectGroupMemberAdapter selectGroupMemberAdapter;
    private SelectTopAdapter selectTopAdapter;
    private SelectSessionAdapter selectSessionAdapter;
    /**
     * This default instance is replaced in parseIntentData before any other setup step reads it.
     */
    private SelectOption option = new SelectOption();
    /**
     * The three full lists are handed to the adapters by reference. The UI-thread callbacks
     * therefore clear and refill them instead of assigning new lists, so the adapters keep seeing
     * the current data.
     */
    private List<ContactsData> allContactsList = new ArrayList<>();
    private List<ChatGroupData> allGroupMemberList = new ArrayList<>();
    private List<ChatListData> allChatList = new ArrayList<>();
    /**
     * Avatar URLs of the selected items, shown by SelectTopAdapter and shared with
     * ShareDialogHelper. Its size is also the count that checkIsShowDialog compares against the
     * limit.
     */
    private List<String> allHeadList = new ArrayList<>();
    /**
     * Holds the current search hits. While it has entries, onSelectItem reads positions from it
     * instead of from allContactsList.
     */
    private List<ContactsData> searchList = new ArrayList<>();
    private List<ChatGroupData> searchGroupMemberList = new ArrayList<>();
    /**
     * The three select lists are result buffers that only finishPutData fills, right before the
     * activity finishes.
     */
    private List<ContactsData> selectFriendsList = new ArrayList<>();
    private List<ChatGroupData> selectGroupsMemberList = new ArrayList<>();
    private List<ChatListData> selectSessionList = new ArrayList<>();
    /**
     * Sessions picked on the search screen that were not found in allChatList. finishPutData
     * appends them to the session result.
     */
    private List<ChatListData> searchAllList = new ArrayList<>();
    private DialogView limitDialogView;
    /**
     * Count shown on the confirm button. It starts at the number of pre-selected accounts and is
     * changed only through updateNum.
     */
    private int selectNum = 0;

    /**
     * The context is cast to Activity, so it must be one. A requestCode of -1 falls back to
     * CODE_SELECTOR_RESULT; any other value, for example 5, is used as given.
     */
    public static void startActivityForResult(Context context, SelectOption option) {
        Intent intent = new Intent();
        intent.putExtra(AppConstant.EXTRA_DATA_SELECTOR, option);
        intent.setClass(context, SelectorActivity.class);
        ((Activity) context).startActivityForResult(intent, option.requestCode == -1 ? AppConstant.CODE_SELECTOR_RESULT : option.requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selector;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    /**
     * The order matters: the adapters need the parsed option, the RecyclerView needs the adapters,
     * and loadData fills lists those adapters already hold.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        parseIntentData();
        initOkButton();
        initAdapter();
        initRecyclerView();
        loadData();
        initSearch();
        initScroll();
        initLimitDialog();
        initShareDialog();
    }


    /**
     * Fills in default tip texts when the caller left them empty. For example, a maxSelectNum of 9
     * is formatted into the chat_select_lately_max string.
     */
    private void parseIntentData() {
        option = (SelectOption) getIntent().getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
        if (TextUtils.isEmpty(option.maxSelectedTip)) {
            option.maxSelectedTip = getString(R.string.chat_select_lately_max, option.maxSelectNum);
        }
        if (TextUtils.isEmpty(option.minSelectedTip)) {
            option.minSelectedTip = getString(R.string.chat_select_lately_min, option.minSelectNum);
        }
        if (option.alreadySelectedAccounts != null) {
            // Counting the pre-selected accounts here means initOkButton, which runs next, enables
            // the confirm button from the start.
            selectNum = option.alreadySelectedAccounts.size();
        }
        titleView.setTitleViewPadding(this, 10);
        titleView.setTitle(option.title);
        titleView.getTvTitleMenu().setTextSize(12);
        // In recent-chat mode the confirm tap opens the share dialog, which later calls
        // finishPutData through the callback set in initShareDialog. Every other mode returns the
        // result at once with no extra text.
        titleView.setOnViewClickListener(() -> {
            L.d("===>" + option.type);
            if (option.type == SelectType.LATELY_CHAT) {
                ShareDialogHelper.getInstance().showDialog();
            } else {
                finishPutData("");
            }
        });

        if (!option.showCheckBox) {
            titleView.getTvTitleMenu().setVisibility(View.GONE);
        }
        // The "all" label adds a checked sentinel member whose id is "-1" to allGroupMemberList
        // and then finishes. finishPutData reads that list only in the group-member modes, so the
        // sentinel reaches the result only there.
        if (option.showALL) {
            tvAll.setVisibility(View.VISIBLE);
            tvAll.setOnClickListener(v -> {
                ChatGroupData chatGroupData = new ChatGroupData("-1", "", "", "", "", "", "所有人", "", "", "");
                chatGroupData.setCheckTemp(true);
                allGroupMemberList.add(chatGroupData);
                finishPutData("");
            });
        }
        // Pre-selected avatars go into the top strip only when that strip is shown. The list is
        // read as ChatGroupData in group-member modes and as ContactsData otherwise.
        if (option.alreadySelectedAccounts != null && option.alreadySelectedAccounts.size() > 0 && option.showContactSelectArea) {
            if (option.type == SelectType.TEAM_MEMBER || option.type == SelectType.TEAM_MEMBER_DELETE) {
                for (ChatGroupData member : (List<ChatGroupData>) option.alreadySelectedAccounts) {
                    allHeadList.add(member.getChildUserAvatar());
                }
            } else {
                for (ContactsData accounts : (List<ContactsData>) option.alreadySelectedAccounts) {
                    allHeadList.add(accounts.getUserAvatar());
                }
            }
        }
    }


    /**
     * The append text is forwarded as EXTRA_DATA_SELECTOR_SEND only when it is non-empty. Friends
     * and members count as picked when checkTemp or enable is set. Because enable is set by
     * itemDisableFilter, those fixed entries are always returned too. Sessions count only when
     * checkTemp is set, followed by the ones picked through search.
     */
    private void finishPutData(String append) {
        Intent intent = new Intent();
        if (option.type == SelectType.FRIEND) {
            for (ContactsData data : allContactsList) {
                if (data.isCheckTemp() || data.isEnable()) {
                    selectFriendsList.add(data);
                }
            }
            intent.putExtra(AppConstant.EXTRA_DATA_SELECTOR, (Serializable) selectFriendsList);
        } else if (option.type == SelectType.TEAM_MEMBER || option.type == SelectType.TEAM_MEMBER_DELETE) {
            for (ChatGroupData data : allGroupMemberList) {
                if (data.isCheckTemp() || data.isEnable()) {
                    selectGroupsMemberList.add(data);
                }
            }
            intent.putExtra(AppConstant.EXTRA_DATA_SELECTOR, (Serializable) selectGroupsMemberList);
        } else if (option.type == SelectType.LATELY_CHAT) {
            for (ChatListData chatListData : allChatList) {
                if (chatListData.isCheckTemp()) {
                    selectSessionList.add(chatListData);
                }
            }
            selectSessionList.addAll(searchAllList);
            intent.putExtra(AppConstant.EXTRA_DATA_SELECTOR, (Serializable) selectSessionList);
        }
        if (!StringUtils.isEmpty(append)) {
            intent.putExtra(AppConstant.EXTRA_DATA_SELECTOR_SEND, append);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Example: selectNum 0 disables the button and formats the confirm label with an empty count.
     * selectNum 3 enables it and shows the label with 3.
     */
    private void initOkButton() {
        if (selectNum < 1) {
            titleView.getTvTitleMenu().setEnabled(false);
            titleView.getTvTitleMenu().setText(getString(R.string.text_label_select_confirm, ""));
        } else {
            titleView.getTvTitleMenu().setEnabled(true);
            titleView.setRightText(getString(R.string.text_label_select_confirm_num, selectNum));
        }
    }

    /**
     * Only the adapter for the current option.type is created and the others stay null. Every
     * later use of an adapter is therefore behind the same type check. The top adapter exists only
     * when showContactSelectArea is set.
     */
    private void initAdapter() {
        if (option.type == SelectType.FRIEND) {
            selectFriendsAdapter = new SelectFriendsAdapter(allContactsList, this);
        } else if (option.type == SelectType.TEAM_MEMBER || option.type == SelectType.TEAM_MEMBER_DELETE) {
            selectGroupMemberAdapter = new SelectGroupMemberAdapter(allGroupMemberList, this, option.showCheckBox);
        } else if (option.type == SelectType.LATELY_CHAT) {
            selectSessionAdapter = new SelectSessionAdapter(allChatList, this);
        }
        if (option.showContactSelectArea) {
            selectTopAdapter = new SelectTopAdapter(allHeadList);
        }
    }

    private void initRecyclerView() {
        // The top avatar strip is horizontal, with a 10dp item decoration from RecyclerItemHelper.
        if (option.showContactSelectArea) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerTop.setLayoutManager(manager);
            recyclerTop.addItemDecoration(new RecyclerItemHelper(0, 0, 0, SizeUtils.dp2px(10)));
            recyclerTop.setAdapter(selectTopAdapter);
        }
        manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        if (option.type == SelectType.FRIEND) {
            mRecyclerView.setAdapter(selectFriendsAdapter);
        } else if (option.type == SelectType.TEAM_MEMBER || option.type == SelectType.TEAM_MEMBER_DELETE) {
            mRecyclerView.setAdapter(selectGroupMemberAdapter);
        } else if (option.type == SelectType.LATELY_CHAT) {
            // Sessions have no letter sections, so the side bar is hidden in this mode.
            sideBar.setVisibility(View.GONE);
            mRecyclerView.setAdapter(selectSessionAdapter);
        }
    }

    private void loadData() {
        // Group members are only loaded when a group id is given; friend mode loads contacts
        if ((option.type == SelectType.TEAM_MEMBER || option.type == SelectType.TEAM_MEMBER_DELETE)
                && !TextUtils.isEmpty(option.groupId)) {
            // executeSingle runs onThread in the background and passes its return value to
            // onUIThread. Database work stays off the main thread, and list mutation stays on it.
            ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<List<ChatGroupData>>() {
                @Override
                public List<ChatGroupData> onThread() {
                    List<GroupByFriendData> list = GroupHelper.queryGroupMemberListByFriendInAsc(option.groupId);
                    List<ChatGroupData> changeList = new ArrayList<>();
                    // A non-empty contact letter and memo name override the group member's letter
                    // and name. Sorting and display then follow the user's own naming of that
                    // friend.
                    for (GroupByFriendData l : list) {
                        if (!StringUtils.isEmpty(l.contacts_letter)) {
                            l.group_child_user_letter = l.contacts_letter;
                        }
                        if (!StringUtils.isEmpty(l.memo_name)) {
                            l.group_child_user_name = l.memo_name;
                        }
                        changeList.add(new ChatGroupData(l.group_child_user_id, l.user_id, l.group_id, l.group_role, l.group_join_time, l.group_child_user_name, l.group_child_user_nick_name, l.group_child_user_avatar, l.group_child_user_nick, l.group_child_user_letter));
                    }
                    List<ChatGroupData> newList = new ArrayList<>();
                    // With no groupMemberList, all members of the group are sorted and shown.
                    // Otherwise only members also found in groupMemberList are kept, then sorted.
                    // Sorting relies on ChatGroupData being Comparable, because Collections.sort
                    // requires it.
                    if (option.groupMemberList == null) {
                        Collections.sort(changeList);
                        newList.addAll(changeList);
                    } else {
                        newList = (List<ChatGroupData>) CollectionUtils.intersection(changeList, option.groupMemberList);
                        Collections.sort(newList);
                    }

                    // The filters run after sorting, so removing entries and marking them does not
                    // disturb the order.
                    return getShowGroupMemberList(newList);
                }

                @Override
                public void onUIThread(List<ChatGroupData> list) {
                    // Clear plus addAll keeps the list object the adapter already holds.
                    allGroupMemberList.clear();
                    allGroupMemberList.addAll(list);
                    selectGroupMemberAdapter.notifyDataSetChanged();
                }
            });

        } else if (option.type == SelectType.LATELY_CHAT) {
            ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<List<ChatListData>>() {
                @Override
                public List<ChatListData> onThread() {
                    List<ChatListData> chatListData = ChatListHelper.getAllSessionList();
                    Iterator<ChatListData> iterator = chatListData.iterator();
                    // Sessions whose chat type is "APP" are removed through the iterator, which
                    // allows removal while looping.
                    while (iterator.hasNext()) {
                        ChatListData data = iterator.next();
                        if (data.getChatType().equals("APP")) {
                            iterator.remove();
                        }
                    }
                    // In this mode itemFilter is read as ContactsData, and a friend id is matched
                    // against a session's chat id. Each filter entry removes at most its first
                    // matching session. The break right after remove is needed, because going on
                    // with the for-each after a removal would throw
                    // ConcurrentModificationException. Null filter entries are skipped.
                    if (option.itemFilter != null) {
                        for (ContactsData data : (List<ContactsData>) option.itemFilter) {
                            for (ChatListData data1 : chatListData) {
                                if (data != null && data.getFriendId().equals(data1.getChatId())) {
                                    chatListData.remove(data1);
                                    break;
                                }
                            }
                        }

                    }
                    return chatListData;
                }

                @Override
                public void onUIThread(List<ChatListData> list) {
                    allChatList.clear();
                    allChatList.addAll(list);
                    selectSessionAdapter.notifyDataSetChanged();
                }
            });
        } else if (option.type == SelectType.FRIEND) {
            ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<List<ContactsData>>() {
                @Override
                public List<ContactsData> onThread() {
                    List<ContactsData> contactsList = ContactsHelper.getAllContactsList();
                    return getShowContactsList(contactsList);
                }

                @Override
                public void onUIThread(List<ContactsData> list) {
                    allContactsList.clear();
                    allContactsList.addAll(list);
                    selectFriendsAdapter.notifyDataSetChanged();
                }
            });

        }
    }


    /**
     * Applies the option's four filters by friend id, each stopping at the first match: itemFilter
     * removes the contact, alreadySelectedAccounts checks it, itemDisableFilter sets enable and
     * gray, and itemPutGrayFilter sets gray only. It then marks section headers. The list passed
     * in is changed in place and returned.
     */
    private List<ContactsData> getShowContactsList(List<ContactsData> list) {
        List<ContactsData> itemFilter = option.itemFilter;
        if (itemFilter != null) {
            for (ContactsData item : itemFilter) {
                String friendId = item.getFriendId();
                for (ContactsData data : list) {
                    if (friendId.equals(data.getFriendId())) {
                        // Breaking right after remove avoids a ConcurrentModificationException
                        // from the for-each iterator.
                        list.remove(data);
                        break;
                    }
                }
            }
        }
        List<ContactsData> alreadySelectedAccounts = option.alreadySelectedAccounts;
        if (alreadySelectedAccounts != null) {

            for (ContactsData item : alreadySelectedAccounts) {
                String friendId = item.getFriendId();
                for (ContactsData data : list) {

                    if (friendId.equals(data.getFriendId())) {
                        data.setCheckTemp(true);
                        break;
                    }
                }
            }
        }

        List<ContactsData> itemDisableFilter = option.itemDisableFilter;
        if (itemDisableFilter != null) {
            for (ContactsData item : itemDisableFilter) {
                String friendId = item.getFriendId();
                for (ContactsData data : list) {
                    if (friendId.equals(data.getFriendId())) {
                        data.setEnable(true);
                        data.setGrayEnable(true);
                        break;
                    }
                }
            }
        }

        List<ContactsData> itemPutGrayFilter = option.itemPutGrayFilter;
        if (itemPutGrayFilter != null) {
            for (ContactsData item : itemPutGrayFilter) {
                String friendId = item.getFriendId();
                for (ContactsData data : list) {
                    if (friendId.equals(data.getFriendId())) {
                        data.setGrayEnable(true);
                        break;
                    }
                }
            }
        }

        // The sentinel "*" makes the first item a header. After that, an item is a header only
        // when its letter differs from the one before. For example, letters A, A, B give true,
        // false, true, so headers are right only when equal letters are adjacent.
        String letter = "*";
        for (ContactsData item : list) {
            if (!letter.equals(item.getLetter())) {
                letter = item.getLetter();
                item.setFirstAppear(true);
            } else {
                item.setFirstAppear(false);
            }
        }
        return list;
    }


    /**
     * Runs the same four filter passes as getShowContactsList, keyed by child user id instead of
     * friend id, but marks no section headers. A null list yields an empty list.
     */
    private List<ChatGroupData> getShowGroupMemberList(List<ChatGroupData> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        List<ChatGroupData> itemFilter = option.itemFilter;
        if (itemFilter != null) {
            for (ChatGroupData item : itemFilter) {
                String friendId = item.getChildUserId();
                for (ChatGroupData data : list) {
                    if (friendId.equals(data.getChildUserId())) {
                        // As in the contact version, the break after remove keeps the for-each
                        // from going on over a list that has just changed.
                        list.remove(data);
                        break;
                    }
                }
            }
        }
        List<ChatGroupData> alreadySelectedAccounts = option.alreadySelectedAccounts;
        if (alreadySelectedAccounts != null) {
            for (ChatGroupData item : alreadySelectedAccounts) {
                String friendId = item.getChildUserId();
                for (ChatGroupData data : list) {
                    if (friendId.equals(data.getChildUserId())) {
                        data.setCheckTemp(true);
                        break;
                    }
                }
            }
        }

        List<ChatGroupData> itemDisableFilter = option.itemDisableFilter;
        if (itemDisableFilter != null) {
            for (ChatGroupData item : itemDisableFilter) {
                String friendId = item.getChildUserId();
                for (ChatGroupData data : list) {
                    if (friendId.equals(data.getChildUserId())) {
                        data.setEnable(true);
                        data.setGrayEnable(true);
                        break;
                    }
                }
            }
        }
        List<ChatGroupData> itemPutGrayFilter = option.itemPutGrayFilter;
        if (itemPutGrayFilter != null) {
            for (ChatGroupData item : itemPutGrayFilter) {
                String friendId = item.getChildUserId();
                for (ChatGroupData data : list) {
                    if (friendId.equals(data.getChildUserId())) {
                        data.setGrayEnable(true);
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * In recent-chat mode the field is not editable. A tap opens SearchActivity with the option,
     * and the picked session comes back through onActivityResult. In the other modes, typing
     * filters the list in memory.
     */
    private void initSearch() {
        if (option.type == SelectType.LATELY_CHAT) {
            search.setFocusable(false);
            search.setFocusableInTouchMode(false);
            search.setOnClickListener(v ->
                    launcherActivity(SearchActivity.class, AppConstant.CODE_SELECTOR_SEARCH_RESULT,
                            intent -> intent.putExtra(AppConstant.EXTRA_DATA_SELECTOR, option)));
        } else {
            search.addTextChangedListener(new TextWatcherListener(s -> {
                String key = s.toString();
                if (option.type == SelectType.FRIEND) {
                    // searchList is cleared on each change. An empty key restores the full list
                    // and leaves searchList empty, so onSelectItem falls back to positions in
                    // allContactsList. Friend matching is a case-sensitive substring test on nick
                    // name or user name.
                    searchList.clear();
                    if (StringUtils.isEmpty(key)) {
                        selectFriendsAdapter.setList(allContactsList);
                        selectFriendsAdapter.notifyDataSetChanged();
                    } else {
                        for (ContactsData data : allContactsList) {
                            if ((!StringUtils.isEmpty(data.getUserNickName()) && data.getUserNickName().contains(key)) || (!StringUtils.isEmpty(data.getUserName()) && data.getUserName().contains(key))) {
                                searchList.add(data);
                            }
                        }
                        selectFriendsAdapter.setList(searchList);
                        selectFriendsAdapter.notifyDataSetChanged();
                    }
                } else if (option.type == SelectType.TEAM_MEMBER || option.type == SelectType.TEAM_MEMBER_DELETE) {
                    // Clearing this on each change keeps onSelectItem's position lookup in step
                    // with what the adapter shows.
                    searchGroupMemberList.clear();
                    if (StringUtils.isEmpty(key)) {
                        selectGroupMemberAdapter.setList(allGroupMemberList);
                        selectGroupMemberAdapter.notifyDataSetChanged();
                    } else {
                        for (ChatGroupData data : allGroupMemberList) {
                            // Member names and the key are lowercased before the substring
                            // test.
                            if ((!StringUtils.isEmpty(data.getChildUserName()) && data.getChildUserName().toLowerCase().contains(key.toLowerCase())) || (!StringUtils.isEmpty(data.getChildUserNick()) && data.getChildUserNick().toLowerCase().contains(key.toLowerCase()))) {
                                searchGroupMemberList.add(data);
                            }
                        }
                        selectGroupMemberAdapter.setList(searchGroupMemberList);
                        selectGroupMemberAdapter.notifyDataSetChanged();
                    }
                }
            }));
        }
    }

    /**
     * The first character of the touched letter is mapped to an adapter position, and -1 means no
     * row has that section, so nothing scrolls. In session mode the position stays 0, but the side
     * bar is hidden there.
     */
    private void initScroll() {
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            int position = 0;
            if (option.type == SelectType.FRIEND) {
                position = selectFriendsAdapter.getPositionForSection(letter.charAt(0));
            } else if (option.type == SelectType.TEAM_MEMBER || option.type == SelectType.TEAM_MEMBER_DELETE) {
                position = selectGroupMemberAdapter.getPositionForSection(letter.charAt(0));
            }
            if (position != -1) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    /**
     * The dialog is built only when content or imageUrlSrc is set. Otherwise limitDialogView stays
     * null and checkIsShowDialog never blocks a selection. The dialog shows maxSelectedTip, and
     * its confirm button just hides it.
     */
    private void initLimitDialog() {
        if (StringUtils.isEmpty(option.content) && StringUtils.isEmpty(option.imageUrlSrc)) {
            return;
        }
        limitDialogView = DialogManager.getInstance().initView(this, R.layout.dialog_seletor);
        ((TextView) limitDialogView.findViewById(R.id.tv_dialog_content)).setText(option.maxSelectedTip);
        ((TextView) limitDialogView.findViewById(R.id.tv_dialog_confirm)).setOnClickListener(v -> limitDialogView.hide());
    }

    private void initShareDialog() {
        // Registering the helper as a lifecycle observer lets it follow this activity's lifecycle.
        // It receives the live allHeadList and finishPutData, so it can show the current picks and
        // return the result with extra text.
        getLifecycle().addObserver(ShareDialogHelper.getInstance());
        ShareDialogHelper.getInstance().initDialog(option, this, allHeadList, this::finishPutData);
    }

    /**
     * In single-select mode every item is unchecked and the avatar list is cleared before the tap
     * is applied, so a tap there always selects the tapped item. The limit check runs only when an
     * item is about to become checked, and unchecking is never blocked. The confirm label is
     * refreshed at the end of each tap.
     */
    @Override
    public void onSelectItem(int position) {
        if (option.type == SelectType.FRIEND) {
            if (!option.multiple) {
                allHeadList.clear();
                for (ContactsData data : allContactsList) {
                    data.setCheckTemp(false);
                }
            }
            ContactsData data;
            // The position comes from the adapter's current list, so it indexes searchList
            // whenever search hits are shown.
            if (searchList != null && searchList.size() > 0) {
                data = searchList.get(position);
            } else {
                data = allContactsList.get(position);
            }
            if (!data.isCheckTemp() && checkIsShowDialog()) {
                return;
            }
            data.setCheckTemp(!data.isCheckTemp());
            selectFriendsAdapter.notifyDataSetChanged();
            updateNum(data.isCheckTemp());
            if (option.showContactSelectArea) {
                if (data.isCheckTemp()) {
                    allHeadList.add(data.getUserAvatar());
                } else {
                    allHeadList.remove(data.getUserAvatar());
                }
                topRecycleviewState();
            }
        } else if (option.type == SelectType.TEAM_MEMBER || option.type == SelectType.TEAM_MEMBER_DELETE) {
            if (!option.multiple) {
                allHeadList.clear();
                for (ChatGroupData data : allGroupMemberList) {
                    data.setCheckTemp(false);
                }
            }
            ChatGroupData data;
            if (searchGroupMemberList != null && searchGroupMemberList.size() > 0) {
                data = searchGroupMemberList.get(position);
            } else {
                data = allGroupMemberList.get(position);
            }
            if (!data.isCheckTemp() && checkIsShowDialog()) {
                return;
            }
            data.setCheckTemp(!data.isCheckTemp());
            // Without checkboxes, a member tap ends the screen at once with that member as the
            // result, skipping the count and strip updates.
            if (!option.showCheckBox) {
                finishPutData("");
                return;
            }
            selectGroupMemberAdapter.notifyDataSetChanged();
            updateNum(data.isCheckTemp());
            if (option.showContactSelectArea) {
                if (data.isCheckTemp()) {
                    allHeadList.add(data.getChildUserAvatar());
                } else {
                    allHeadList.remove(data.getChildUserAvatar());
                }
                topRecycleviewState();
            }
        } else if (option.type == SelectType.LATELY_CHAT) {
            if (!option.multiple) {
                allHeadList.clear();
                for (ChatListData data : allChatList) {
                    data.setCheckTemp(false);
                }
            }
            // Sessions are always indexed in allChatList, because searching for sessions happens
            // on a separate screen.
            ChatListData data = allChatList.get(position);
            if (!data.isCheckTemp() && checkIsShowDialog()) {
                return;
            }
            data.setCheckTemp(!data.isCheckTemp());
            updateNum(data.isCheckTemp());
            if (option.showContactSelectArea) {
                if (data.isCheckTemp()) {
                    // The avatar is looked up by row position. When unchecking, List.remove drops
                    // the first equal URL string.
                    allHeadList.add(selectSessionAdapter.getHeadUrl(position));
                } else {
                    allHeadList.remove(selectSessionAdapter.getHeadUrl(position));
                }
                topRecycleviewState();
            }
            selectSessionAdapter.notifyDataSetChanged();
        }
        initOkButton();
    }

    /**
     * The limit is maxSelectNum when itemDisableFilter is null. Otherwise it is maxSelectNum minus
     * (filter size minus 1). For example, max 9 with 3 disabled entries gives 7, so a
     * fourth-to-last pick with 7 avatars shown is refused. Avatars are added only when
     * showContactSelectArea is set, so the count compared here grows only in that case.
     */
    private boolean checkIsShowDialog() {
        if (limitDialogView == null) {
            return false;
        }
        if (allHeadList.size() >= (option.maxSelectNum - (option.itemDisableFilter == null ? 0 : option.itemDisableFilter.size() - 1))) {
            limitDialogView.show();
            return true;
        }
        return false;
    }

    /**
     * Multi-select adds one, single-select resets to 1 because the previous pick was cleared, and
     * a deselect subtracts one. Example in single mode: tapping A and then B leaves selectNum at
     * 1.
     */
    private void updateNum(boolean isAdd) {
        if (isAdd && option.multiple) {
            selectNum++;
        } else if (isAdd) {
            selectNum = 1;
        } else {
            selectNum--;
        }
    }

    /**
     * Hides the strip when no avatars remain. It uses selectTopAdapter, so it is only called when
     * showContactSelectArea is set.
     */
    private void topRecycleviewState() {
        if (allHeadList.size() == 0) {
            recyclerTop.setVisibility(View.GONE);
        } else {
            recyclerTop.setVisibility(View.VISIBLE);
        }
        selectTopAdapter.notifyDataSetChanged();
    }

    /**
     * EventBus delivers this on the main thread. Only a message of type 80008 finishes the
     * activity, and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        //关闭页面
        if (messageEvent.getType() == 80008) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the searched session is already loaded, it is selected through onSelectItem unless it
        // is already checked. Otherwise its count (and its avatar, when the top strip is shown)
        // is added here, and it is kept in searchAllList so finishPutData returns it.
        if (resultCode == RESULT_OK && AppConstant.CODE_SELECTOR_SEARCH_RESULT == requestCode && data != null) {
            // The returned session is matched to a loaded one by chat id. onSelectItem then
            // applies the usual single-select clearing and limit check.
            ChatListData chatListData = (ChatListData) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
            if (allChatList != null) {
                for (int i = 0; i < allChatList.size(); i++) {
                    if (chatListData.getChatId().equals(allChatList.get(i).getChatId())) {
                        if (!allChatList.get(i).isCheckTemp()) {
                            onSelectItem(i);
                        }
                        return;
                    }
                }
            }
            if (option.showContactSelectArea) {
                // The avatar is looked up by chat id and type, because a session that was not
                // loaded has no row position in the adapter.
                String headUrl = selectSessionAdapter.getHeadUrl(chatListData.getChatId(), chatListData.getChatType());
                allHeadList.add(headUrl);
                topRecycleviewState();
                selectTopAdapter.notifyDataSetChanged();
            }
            // Updating the count and the confirm label here keeps the button in step, just as a
            // normal tap would.
            updateNum(true);
            initOkButton();
            searchAllList.add(chatListData);
        }
    }
}
