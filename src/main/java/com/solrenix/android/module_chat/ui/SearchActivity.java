/*
 * Searches friends, groups and labels on the server for the text in searchKey and shows each kind
 * in its own list inside a MultiStateView. A search starts either from typing, which goes through
 * handlerHelper to onCallback, or at once from the keyboard's search action; both fire
 * friendSearch and groupSearch, and labelSearch only when no SelectOption came with the intent.
 * Each request's success replaces its list, refreshes its adapter and calls setState, which picks
 * the empty or content state from all three lists together. With a SelectOption present, tapping a
 * friend or group returns a ChatListData to the caller and finishes; without one the tap opens a
 * chat.
 */
package com.solrenix.android.module_chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.DelayedHandlerHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.TextHelper;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.SearchGroup;
import com.quaterio.lib_network.bean.contact.LabelSearch;
import com.quaterio.lib_network.bean.friend.FriendSearch;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_contact.ui.selector.SelectOption;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements DelayedHandlerHelper.OnDelayedHandlerCallback<SearchActivity> {

    @BindView(R.id.search_key)
    ClearEditText searchKey;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.mu)
    MultiStateView mu;
    /**
     * Each adapter wraps the list instance declared below and is refreshed in place after that
     * list changes.
     */
    CommonAdapter<FriendSearch> mFriendAdapter;
    CommonAdapter<SearchGroup> mGroupAdapter;
    CommonAdapter<LabelSearch> mLabelAdapter;
    @BindView(R.id.friend_list)
    RecyclerView friendList;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    @BindView(R.id.label_list)
    RecyclerView labelList;

    /**
     * Text view inside mu's empty state; it shows a search hint until the first response arrives,
     * then the text set in setState.
     */
    TextView empty;
    List<FriendSearch> mFriendSearchList = new ArrayList<>();
    List<SearchGroup> mGroupSearchList = new ArrayList<>();
    List<LabelSearch> mLabelSearchList = new ArrayList<>();

    private static final int DELAYED_INTERVAL = 500;
    private static final int WHAT_SEARCH = 0;
    private DelayedHandlerHelper<SearchActivity> handlerHelper;
    /**
     * Read from the intent extra EXTRA_DATA_SELECTOR; a non-null value puts the screen in picker
     * mode.
     */
    private SelectOption option;
    private List<String> allHeadUrl;
    /**
     * Set on a picker tap together with shareId, just before the result is returned.
     */
    private SessionTypeEnum sessionTypeEnum;
    private String shareId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        empty = mu.findViewById(R.id.empty);
        empty.setText(R.string.text_search_hint2);

        handlerHelper = new DelayedHandlerHelper<>(this, DELAYED_INTERVAL);
        handlerHelper.setOnDelayedHandlerCallback(this);
        getLifecycle().addObserver(handlerHelper);

        // getSerializableExtra yields null when the extra is absent, which selects normal mode.
        option = (SelectOption) getIntent().getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);

        mFriendAdapter = new CommonAdapter<>(mFriendSearchList, new CommonAdapter.OnBindDataListener<FriendSearch>() {
            @Override
            public void onBindViewHolder(FriendSearch friendSearch, CommonViewHolder holder, int type, int layoutPosition) {

                ImageView head = holder.getView(R.id.head);
                TextView name = holder.getView(R.id.name);
                TextView header = holder.getView(R.id.header);
                TextView labelName = holder.getView(R.id.label);
                ImageView guardImg = holder.getView(R.id.guard);

                // Only the row at adapter position 0 shows the section header, so each list gets
                // one heading above its first item.
                header.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
                GlideHelper.loadRoundUrl(SearchActivity.this, friendSearch.getAvatar(), 4, 38, 38, head);

                // The guard badge shows when getIs_dream_guard() is positive.
                guardImg.setVisibility(friendSearch.getIs_dream_guard() > 0 ? View.VISIBLE : View.GONE);

                name.setText(friendSearch.getNickname());
                labelName.setText(friendSearch.getName());

                holder.itemView.setOnClickListener(view -> {
                    // In picker mode the tap builds a "C2C" ChatListData for the friend and the
                    // current user and hands it back through setResult with RESULT_OK; otherwise
                    // it opens a one-to-one chat with that friend.
                    if (option != null) {
                        shareId = friendSearch.getFriend_user_id();
                        sessionTypeEnum = SessionTypeEnum.C2C;
                        ChatListData chatListData = new ChatListData(shareId, DbConstant.getUserId(), "", "C2C", 10, "", 0, 0, 0);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(AppConstant.EXTRA_DATA_SELECTOR, chatListData);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        SessionHelper.startC2CSession(SearchActivity.this, friendSearch.getFriend_user_id());

                    }

                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_friend_search_item;
            }
        });

        LinearLayoutManager f = new LinearLayoutManager(this);
        friendList.setLayoutManager(f);
        friendList.setAdapter(mFriendAdapter);

        mGroupAdapter = new CommonAdapter<>(mGroupSearchList, new CommonAdapter.OnBindDataListener<SearchGroup>() {
            @Override
            public void onBindViewHolder(SearchGroup searchGroup, CommonViewHolder holder, int type, int layoutPosition) {

                ImageView head = holder.getView(R.id.head);
                TextView name = holder.getView(R.id.name);
                TextView header = holder.getView(R.id.header);
                GlideHelper.loadRoundUrl(SearchActivity.this, searchGroup.getAvatar(), 4, 38, 38, head);

                name.setText(searchGroup.getName());
                header.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

                holder.itemView.setOnClickListener(view -> {

                    // Same flow as friend rows, but the returned ChatListData is typed "GROUP" and
                    // normal mode opens a group session.
                    if (option != null) {
                        shareId = searchGroup.getGroup_id();
                        sessionTypeEnum = SessionTypeEnum.Group;
                        ChatListData chatListData = new ChatListData(shareId, DbConstant.getUserId(), "", "GROUP", 10, "", 0, 0, 0);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(AppConstant.EXTRA_DATA_SELECTOR, chatListData);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        SessionHelper.startGroupSession(SearchActivity.this, searchGroup.getGroup_id());

                    }
                });
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.layout_group_search_item;
            }
        });
        LinearLayoutManager g = new LinearLayoutManager(this);
        groupList.setLayoutManager(g);
        groupList.setAdapter(mGroupAdapter);

        mLabelAdapter = new CommonAdapter<LabelSearch>(mLabelSearchList, new CommonAdapter.OnBindDataListener<LabelSearch>() {
            @Override
            public void onBindViewHolder(LabelSearch labelSearch, CommonViewHolder holder, int type, int layoutPosition) {
                ImageView head = holder.getView(R.id.head);
                TextView name = holder.getView(R.id.name);
                TextView header = holder.getView(R.id.header);
                TextView labelName = holder.getView(R.id.label);
                GlideHelper.loadRoundUrl(SearchActivity.this, labelSearch.getAvatar(), 4, 38, 38, head);

                name.setText(labelSearch.getNickname());
                // TextHelper.getColorString receives the text prefixed with text_search_label, the
                // label alone and the color_main colour.
                labelName.setText(TextHelper.getColorString(getString(R.string.text_search_label) + labelSearch.getLabel(), labelSearch.getLabel(), getResources().getColor(R.color.color_main)));

                header.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
                // Label rows always open a chat, even in picker mode. In picker mode, both typed
                // searches and the keyboard search action skip labels.
                holder.itemView.setOnClickListener(view -> {
                    SessionHelper.startC2CSession(SearchActivity.this, labelSearch.getFriend_user_id());

                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_label_search_item;
            }
        });
        LinearLayoutManager l = new LinearLayoutManager(this);
        labelList.setLayoutManager(l);
        labelList.setAdapter(mLabelAdapter);

        searchKey.setFocusable(true);
        searchKey.setFocusableInTouchMode(true);
        // The search box takes focus as soon as the screen opens.
        searchKey.requestFocus();
        searchKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty box on the search key clears all three lists instead of querying,
                // whereas typing ignores an empty keyword and leaves the old results.
                if (TextUtils.isEmpty(searchKey.getText())) {
                    cleanData();
                    return true;
                }
                // These requests start at once, without the delay the text watcher path goes
                // through.
                friendSearch();
                groupSearch();
                if (option == null) {
                    labelSearch();
                }

                // State 0 shows the content layer right away; setState switches to the empty state
                // only after a response leaves all lists empty.
                mu.setViewState(0);

                return true;
            }
            // Other editor actions return false so their default handling still applies.
            return false;
        });

        searchKey.addTextChangedListener(new TextWatcherListener(editable -> {
            String keyword = editable.toString();
            // Every edit, including one that empties the box, is queued to handlerHelper;
            // onCallback decides what to do with it.
            handlerHelper.sendMessage(WHAT_SEARCH, keyword, true);
        }));
    }


    private void friendSearch() {
        // The query is read from searchKey when the request is made, not from the keyword held by
        // the delayed message.
        HttpManager.getInstance().friendSearch(searchKey.getText().toString(), new OnHttpCallBack<BaseData<ArrayList<FriendSearch>>>() {
            @Override
            public void onSuccess(BaseData<ArrayList<FriendSearch>> data, int code) {
                mFriendSearchList.clear();
                // The payload replaces the previous friend results entirely.
                mFriendSearchList.addAll(data.payload);
                mFriendAdapter.notifyDataSetChanged();

                // Each success re-evaluates the state, so with several requests in flight the
                // state can change as each one lands.
                setState();
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    private void groupSearch() {
        HttpManager.getInstance().searchGroup(searchKey.getText().toString(), new OnHttpCallBack<BaseData<ArrayList<SearchGroup>>>() {
            @Override
            public void onSuccess(BaseData<ArrayList<SearchGroup>> data, int code) {
                mGroupSearchList.clear();
                mGroupSearchList.addAll(data.payload);
                mGroupAdapter.notifyDataSetChanged();

                setState();
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    private void labelSearch() {
        // Only called outside picker mode, so in picker mode this list stays empty and setState
        // always sees size 0 for it.
        HttpManager.getInstance().labelSearch(searchKey.getText().toString(), new OnHttpCallBack<BaseData<ArrayList<LabelSearch>>>() {
            @Override
            public void onSuccess(BaseData<ArrayList<LabelSearch>> data, int code) {
                mLabelSearchList.clear();
                mLabelSearchList.addAll(data.payload);
                mLabelAdapter.notifyDataSetChanged();

                setState();
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCallback(int what, Object obj, SearchActivity activity) {
        if (what == WHAT_SEARCH) {
            String keyword = (String) obj;
            // An empty keyword returns without clearing, so the previous results stay visible
            // until text is typed again.
            if (keyword.isEmpty()) {
                return;
            }
            friendSearch();
            groupSearch();
            if (option == null) {
                labelSearch();
            }
            // Shows content immediately, as the keyboard-action path does.
            mu.setViewState(0);
        }
    }

    private void cleanData() {
        // Clears the lists and adapters but leaves mu in whatever state it was already in.
        mFriendSearchList.clear();
        mGroupSearchList.clear();
        mLabelSearchList.clear();
        mFriendAdapter.notifyDataSetChanged();
        mGroupAdapter.notifyDataSetChanged();
        mLabelAdapter.notifyDataSetChanged();
    }

    // 2 shows the empty state, 0 the content
    private void setState() {
        // Replaces the initial text_search_hint2 with text_user_empty once any response has
        // arrived.
        empty.setText(R.string.text_user_empty);
        // Example: friends 0, groups 2, labels 0 gives 0 (content); all three at 0 gives 2.
        mu.setViewState(mFriendSearchList.size() == 0 && mGroupSearchList.size() == 0 && mLabelSearchList.size() == 0 ? 2 : 0);
    }
}
