/*
 * Shows the user's blocked contacts as a list grouped by letter, with a search box and a letter
 * side bar. A server request returns the blocked entries, and a single background task looks up
 * the matching local contacts and marks the first contact of each letter run. The UI-thread step
 * then shows either the full list or a search result. Each edit of the search box goes through
 * handlerHelper, and its onCallback either runs a new quiet request or reuses the cached full
 * list. When a result comes back as RESULT_OK, the full list is loaded again.
 */
package com.solrenix.android.module_mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.DelayedHandlerHelper;
import com.quaterio.lib_base.listener.OnCommAdapterItemClickListener;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UserBlackList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_mine.adapter.UserBlackListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

public class UserBlackListActivity extends BaseActivity implements OnCommAdapterItemClickListener<ContactsData>,
        DelayedHandlerHelper.OnDelayedHandlerCallback<UserBlackListActivity> {

    /**
     * Message code for search edits, checked in onCallback.
     */
    private static final int WHAT_SEARCH = 0;
    /**
     * Interval passed to DelayedHandlerHelper when it is built in initView.
     */
    private static final int DELAYED_INTERVAL = 500;
    @BindView(R.id.search_key)
    ClearEditText clearEditText;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.contacts)
    SwipeRecyclerView mRecycler;
    private UserBlackListAdapter adapter;
    /**
     * blackContactsList caches the result of a blank-key request, and searchContactsList holds the
     * latest search result. The adapter is pointed at one of them at a time.
     */
    private List<ContactsData> blackContactsList, searchContactsList;
    private LinearLayoutManager manager;
    private DelayedHandlerHelper<UserBlackListActivity> handlerHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_black_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The helper is added as a lifecycle observer here, and onDestroy removes and destroys it.
        handlerHelper = new DelayedHandlerHelper<>(this, DELAYED_INTERVAL);
        handlerHelper.setOnDelayedHandlerCallback(this);
        getLifecycle().addObserver(handlerHelper);

        blackContactsList = new ArrayList<>();
        searchContactsList = new ArrayList<>();

        mRecycler.setLayoutManager(manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts on the empty blackContactsList until the first request fills it.
        adapter = new UserBlackListAdapter(blackContactsList, "", this);
        mRecycler.setAdapter(adapter);

        // The first load uses a blank key and shows loading, so it fills the cached full list.
        requestUserBlackList("", true);

        initListener();
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    private void initListener() {
        // 搜索
        clearEditText.addTextChangedListener(new TextWatcherListener(editable -> {
            String searchKey = editable.toString();
            // The raw text, empty included, is handed to handlerHelper, which reports back through
            // onCallback with WHAT_SEARCH.
            handlerHelper.sendMessage(WHAT_SEARCH, searchKey, true);
        }));
        // When the soft keyboard height changes, AutoSize's global density is applied again for
        // this activity.
        KeyboardUtils.registerSoftInputChangedListener(this,
                height -> AutoSize.autoConvertDensityOfGlobal(UserBlackListActivity.this));
        // 字母条
        sideBar.setOnTouchingLetterChangedListener(s -> {
            // The adapter maps the touched letter's first char to a list position. -1 means that
            // letter has no entry, so the list does not scroll.
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    private void requestUserBlackList(String searchKey, boolean showLoading) {
        // The callback gets this activity only when showLoading is true. Search requests from
        // onCallback pass false and so get null.
        HttpManager.getInstance().requestUserBlackList(searchKey, new OnHttpCallBack<BaseData<List<UserBlackList>>>(showLoading ? this : null) {
            @Override
            public void onSuccess(BaseData<List<UserBlackList>> result, int id) {
                // The key is passed along with the payload so the UI step can tell which request
                // this result belongs to.
                final List<UserBlackList> data = result.payload;
                getBlackContactListInUserBlackList(searchKey, data);
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(UserBlackListActivity.this, error.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getBlackContactListInUserBlackList(String searchKey, List<UserBlackList> data) {
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<List<ContactsData>>() {
            @Override
            public List<ContactsData> onThread() {
                // Collects friendUserId from each blocked entry. These ids pick the local contacts
                // to show.
                final String[] friendIdsData = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    friendIdsData[i] = data.get(i).friendUserId;
                }
                List<ContactsData> contactList = RepositoryProvider.providerContactsRepository().
                        getContactsListInFriendIdsToAsc(friendIdsData);
                // "*" is a start value that differs from a normal letter, so the first contact
                // starts a group. For letters A, A, B the marks are true, false, true. Only
                // adjacent equal letters count as one group.
                String str = "*";
                for (ContactsData contactsData : contactList) {
                    if (!str.equals(contactsData.getLetter())) {
                        str = contactsData.getLetter();
                        contactsData.setFirstAppear(true);
                    } else {
                        contactsData.setFirstAppear(false);
                    }
                }
                return contactList;
            }

            @Override
            public void onUIThread(List<ContactsData> data) {
                // searchKey is the key this request was made with. A key that is blank after
                // trimming replaces the cached full list; any other key that still matches the box
                // fills the search list and sets a not-found hint.
                if (!"".equals(searchKey.trim())) { // 输入了文字， 则展示搜索结果
                    // Drops a stale result. If the request was for "ab" but the box now holds
                    // "abc", this result is ignored and the list is not refreshed.
                    if (!searchKey.equals(String.valueOf(clearEditText.getText()))) {
                        return;
                    }
                    searchContactsList.clear();
                    searchContactsList.addAll(data);
                    adapter.setList(searchContactsList);
                    // This hint applies to the search list when it comes back empty. The full-list
                    // branch clears it.
                    adapter.setEmptyHint("未找到对应联系人");
                } else {
                    blackContactsList.clear();
                    blackContactsList.addAll(data);
                    adapter.setList(blackContactsList);
                    adapter.setEmptyHint("");
                }
                // This runs after either branch. Stale search results returned earlier and never
                // reach it.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, such as from the details screen opened by onItemClick, reloads the full
        // list with loading shown.
        if (resultCode == Activity.RESULT_OK) {
            requestUserBlackList("", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard listener registered in initListener is removed here.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        // The helper is removed, destroyed and nulled, so this cleanup runs once.
        if (handlerHelper != null) {
            getLifecycle().removeObserver(handlerHelper);
            handlerHelper.onHandlerDestroy();
            handlerHelper = null;
        }
    }

    @Override
    public void onItemClick(int position, ContactsData data, View view) {
        // Opens the details of the tapped contact by friend id, for a result that onActivityResult
        // handles.
        UserDetailsActivity.startActivityForResult(this, data.getFriendId(), true);
    }

    @Override
    public void onCallback(int what, Object msgObj, UserBlackListActivity activity) {
        if (what == WHAT_SEARCH) {
            // An emptied box shows the cached full list, or requests it quietly if nothing is
            // cached. Text made only of spaces is not empty here, so it goes to the request
            // branch, and the UI step then treats it as blank and replaces the cached list.
            if (((String) msgObj).isEmpty()) {
                if (blackContactsList.size() == 0) {
                    requestUserBlackList("", false);
                } else {
                    adapter.setList(blackContactsList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // activity is the instance given back by the helper, and it issues the search
                // request with the typed key.
                activity.requestUserBlackList(String.valueOf(msgObj), false);
            }
        }
    }

}
