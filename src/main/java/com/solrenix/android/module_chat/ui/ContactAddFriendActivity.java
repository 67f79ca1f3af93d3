/*
 * Shows the contacts the server has pushed for the logged-in user, with a search box, an alphabet
 * side bar and an add-friend button on each row. Data is read from the local repository in
 * onStart, and again whenever a contact-refresh event arrives, after ContactAddFriendListHelper
 * has taken the event's payload. Two lists share the rows: mTempDataList keeps the whole loaded
 * set, and mDataList, the list instance given to the adapter, holds what is on screen. Typing goes
 * through handlerHelper, which hands the keyword back to onCallback, where mDataList is refilled
 * from mTempDataList. Tapping add on a row opens ApplyFriendActivity for that contact.
 */
package com.solrenix.android.module_chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.DelayedHandlerHelper;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.socket.bean.SystemBean;
import com.quaterio.lib_base.socket.bean.WsBean;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ServerPushPhoneData;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.helper.ContactAddFriendListHelper;
import com.solrenix.android.module_chat.ui.adapter.ContactAddFriendAdapter;
import com.solrenix.android.module_contact.common.ApplyFriendActivity;
import com.solrenix.android.utils.UserNameUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quaterio.lib_base.entity.BaseConstants;

public class ContactAddFriendActivity extends BaseActivity implements DelayedHandlerHelper.OnDelayedHandlerCallback<ContactAddFriendActivity>, ContactAddFriendAdapter.OnItemChildViewClickListener {

    private static final String TAG = "ContactAddFriendActivity";
    /**
     * Same instance the adapter was built with, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ServerPushPhoneData> mDataList;
    /**
     * Full set from the last non-empty load; searches filter from here so that clearing the box
     * can restore every row.
     */
    private List<ServerPushPhoneData> mTempDataList;
    private ContactAddFriendAdapter adapter;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.search)
    ClearEditText search;
    @BindView(R.id.contacts)
    SwipeRecyclerView mRecycler;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    private LinearLayoutManager manager;
    private static final int DELAYED_INTERVAL = 500;
    private static final int WHAT_SEARCH = 0;
    /**
     * Created in initView and registered as a lifecycle observer, then set to null in onDestroy,
     * so it is only usable between those two calls.
     */
    private DelayedHandlerHelper<ContactAddFriendActivity> handlerHelper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_add_friend;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        handlerHelper = new DelayedHandlerHelper<>(this, DELAYED_INTERVAL);
        handlerHelper.setOnDelayedHandlerCallback(this);
        // Registered so the helper receives this activity's lifecycle events; onDestroy removes it
        // again.
        getLifecycle().addObserver(handlerHelper);

        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        mDataList = new ArrayList<>();
        mTempDataList = new ArrayList<>();
        // The adapter gets mDataList itself and this activity as its item listener, which routes
        // add taps to onAddFriendClick.
        adapter = new ContactAddFriendAdapter(mDataList,this);
        mRecycler.setAdapter(adapter);

        // Listeners are attached only after the adapter and handlerHelper exist, since both are
        // used inside them.
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start refreshes the list each time the screen becomes visible again,
        // for example after returning from ApplyFriendActivity.
        initContactsDataInDb();
    }

    /**
     * 从数据库中加载后台返回的通讯录
     */
    private void initContactsDataInDb() {
        // Query keyed by the id stored under "sp_user_id"; the result may be null or empty.
        List<ServerPushPhoneData> phoneDataUserId = RepositoryProvider.providerServerPushPhoneRepository().getServerContactPersonListToAsc(SPUtils.getInstance().getString("sp_user_id"));
        if (phoneDataUserId != null && phoneDataUserId.size() > 0){
            // Sentinel so the first row gets firstAppear true unless its own letter is "*"; each
            // later row is flagged only when its letter differs from the row before. Example:
            // letters A, A, B give true, false, true, which groups correctly only when equal
            // letters are adjacent in the returned order.
            String letters = "*";
            for (ServerPushPhoneData data: phoneDataUserId){
                if (!letters.equals(data.getLetter())) {
                    letters = data.getLetter();
                    data.setFirstAppear(true);
                } else {
                    data.setFirstAppear(false);
                }
            }
        }

        // When nothing is returned, both lists keep whatever they held before; nothing is cleared
        // on an empty result.
        if (phoneDataUserId != null && phoneDataUserId.size() > 0){
            mDataList.clear();
            mDataList.addAll(phoneDataUserId);
            mTempDataList.clear();
            mTempDataList.addAll(phoneDataUserId);
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        search.addTextChangedListener(new TextWatcherListener(editable -> {
            String keyword = editable.toString();
            // The keyword is not filtered here; onCallback does that once the helper delivers the
            // message.
            handlerHelper.sendMessage(WHAT_SEARCH, keyword, true);
        }));

        sideBar.setOnTouchingLetterChangedListener(letter -> {
            // The adapter maps the first character of the touched letter to a row; -1 means no row
            // has it, and the list then stays where it is.
            int position = adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                // Offset 0 puts that row at the top of the visible list.
                manager.scrollToPositionWithOffset(position, 0);
            }
        });

    }

    private void startAddFriend(String friendId, String remarkName) {
        // The extras carry the friend's user id, the display name built in onAddFriendClick, and a
        // true flag under EXTRA_INTENT_IN_CONTACT_ADD_FRIEND.
        launcherActivity(ApplyFriendActivity.class, intent -> {
            intent.putExtra(AppConstant.SINGLECHAT_FRIENDID, friendId);
            intent.putExtra(AppConstant.EXTRA_INTENT_REMARK_NAME, remarkName);
            intent.putExtra(AppConstant.EXTRA_INTENT_IN_CONTACT_ADD_FRIEND, true);
        });
    }


    /**
     * EventBus delivers this on the main thread, so the event can be handled here without
     * switching threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getType() == BaseConstants.TYPE_REFRESH_CONTACT_ADDRESS) {
            // Events of this type with an empty string carry nothing to parse and are dropped.
            if (TextUtils.isEmpty(event.getStringValue())){
                return;
            }
            L.i("MainActivity", "json ->" + event);
            // The anonymous TypeToken subclass keeps the generic argument, which Gson needs to
            // build payload.data with WsBean.getClientPhones.DataBean items.
            Type commonType = new TypeToken<SystemBean<WsBean.getClientPhones>>(){}.getType();
            SystemBean<WsBean.getClientPhones> wsBean = GsonUtils.getGson().fromJson(event.getStringValue(), commonType);
            List<WsBean.getClientPhones.DataBean> phoneDataList =  wsBean.payload.data;
            if (phoneDataList != null && phoneDataList.size() > 0){
                // The helper receives the pushed entries, and its callback triggers a full reload
                // from the repository, which also rebuilds the firstAppear flags.
                ContactAddFriendListHelper.comparisonInsertCorrectContacts(phoneDataList, list -> {
                    initContactsDataInDb();
                });
            }
        }
    }


    @Override
    public void onCallback(int what, Object obj, ContactAddFriendActivity activity) {

        if (what == WHAT_SEARCH){
            String keyword = (String) obj;
            // An empty box restores the full list from mTempDataList.
            if (keyword.isEmpty()){
                mDataList.clear();
                mDataList.addAll(mTempDataList);
                adapter.notifyDataSetChanged();
            }else {
                List<ServerPushPhoneData> contactSearchList = new ArrayList<>();
                for (ServerPushPhoneData data : mTempDataList) {

                    // Null or empty fields become "" so contains can run on every row.
                    String name = TextUtils.isEmpty(data.getName()) ? "" : data.getName();
                    String nName = TextUtils.isEmpty(data.getNickName()) ? "" : data.getNickName();
                    String phone = TextUtils.isEmpty(data.getPhone()) ? "" : data.getPhone();

                    // Matching is a case-sensitive substring test on any of the three fields:
                    // keyword "Li" matches name "Lily" but not "lily".
                    if (name.contains(keyword) || nName.contains(keyword) || phone.contains(keyword)) {
                        contactSearchList.add(data);
                    }
                }

                // Results replace mDataList in place, leaving mTempDataList intact for the next
                // search.
                mDataList.clear();
                mDataList.addAll(contactSearchList);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset make a second pass through here do nothing.
        if (handlerHelper != null){
            getLifecycle().removeObserver(handlerHelper);
            handlerHelper.onHandlerDestroy();
            handlerHelper = null;
        }
    }

    @Override
    public void onAddFriendClick(View view, int position, CommonViewHolder holder, ServerPushPhoneData data) {

        // The remark name passed on is whatever UserNameUtil.userName builds from the row's name
        // and nickname.
        startAddFriend(data.getFriendUserId(), UserNameUtil.userName(data.getName(), data.getNickName()));
    }
}
