/*
 * Shows the user's group chats with an in-memory name filter and a footer with the group count.
 * getGroupChatList loads every group into mAllList. mList is what the adapter shows; it is rebuilt
 * from mAllList, or from the matches collected in mSearchList, whenever the search text changes.
 * The MultiStateView mu switches states by number, as the existing comments state: 0 content, 1
 * error, 2 empty, 3 loading. Tapping a row opens that group's chat session.
 */
package com.solrenix.android.module_contact.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.GetGroupChatList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity {

    @BindView(R.id.search_key)
    ClearEditText searchKey;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    SwipeRecyclerView list;
    @BindView(R.id.mu)
    MultiStateView mu;


    /**
     * The adapter is bound to mList, so refreshes must change mList in place and never assign a
     * new list.
     */
    CommonAdapter<GetGroupChatList.ListBean> mAdapter;
    /**
     * mAllList holds the full server result. mSearchList is scratch space for the current filter
     * matches.
     */
    List<GetGroupChatList.ListBean> mAllList = new ArrayList<>();
    List<GetGroupChatList.ListBean> mList = new ArrayList<>();
    List<GetGroupChatList.ListBean> mSearchList = new ArrayList<>();
    private TextView footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new CommonAdapter<>(mList, new CommonAdapter.OnBindDataListener<GetGroupChatList.ListBean>() {
            @Override
            public void onBindViewHolder(GetGroupChatList.ListBean model, CommonViewHolder viewHolder, int position, int type) {
                ImageView head = (ImageView) viewHolder.getView(R.id.head);
                TextView name = (TextView) viewHolder.getView(R.id.name);

                // The avatar is drawn at 38x38 with a corner radius of 4.
                GlideHelper.loadRoundUrl(GroupListActivity.this, model.avatar, 4, 38, 38, head);
                // The group name is followed by its member count, formatted by a string resource.
                name.setText(model.name + getString(R.string.text_group_member, model.member_num));
                viewHolder.itemView.setOnClickListener(v -> SessionHelper.startGroupSession(GroupListActivity.this, model.group_id));

                // Only groups of type "GRP_NEIGHBOUR" show the iv_type badge. Both branches set
                // visibility because row views are reused.
                if ("GRP_NEIGHBOUR".equals(model.type)) {
                    viewHolder.getView(R.id.iv_type).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_type).setVisibility(View.GONE);
                }
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_group_list_item;
            }
        });
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(mLayoutManager);
        list.setAdapter(mAdapter);
        // The footer is added once here, and its text is set each time a load returns a list.
        footerView = new TextView(this);
        footerView.setTextColor(getResources().getColor(R.color.color_text));
        footerView.setTextSize(12);
        footerView.setBackgroundColor(getResources().getColor(R.color.color_white));
        RecyclerView.LayoutParams lv = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(54));
        footerView.setLayoutParams(lv);
        footerView.setGravity(Gravity.CENTER);
        list.addFooterView(footerView);
        searchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing search with an empty box is consumed and does nothing. With text, it
                // reloads from the server. The content state set right after the call replaces the
                // loading state that getGroupChatList had just set.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchKey.getText())) {
                        return true;
                    } else {
                        getGroupChatList();
                        // content state
                        mu.setViewState(0);
                    }
                    return true;
                }
                return false;

            }
        });
        // Filtering matches substrings with String.contains, so it is case-sensitive: "ab" matches
        // "Lab" but not "AB". Clearing the text restores the full list.
        searchKey.addTextChangedListener(new TextWatcherListener(s -> {
            mList.clear();
            if (TextUtils.isEmpty(s)) {
                mList.addAll(mAllList);
                mAdapter.notifyDataSetChanged();
            } else {
                mSearchList.clear();
                for (GetGroupChatList.ListBean listBean : mAllList) {
                    if (listBean.name.contains(s)) {
                        mSearchList.add(listBean);
                    }
                }
                mList.addAll(mSearchList);
                mAdapter.notifyDataSetChanged();
            }
            // 0: content, 2: empty
            mu.setViewState(mList.size() > 0 ? 0 : 2);
        }));
        // The first load runs with an empty search box.
        getGroupChatList();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void getGroupChatList() {
        // loading state
        mu.setViewState(3);
        // Both callbacks change mu; only onSuccess touches the lists and the footer.
        HttpManager.getInstance().getGroupChatList(new OnHttpCallBack<BaseData<GetGroupChatList>>() {
            @Override
            public void onSuccess(BaseData<GetGroupChatList> getGroupChatListBaseData, int code) {
                // A null list leaves the footer text unchanged. The groups replace mAllList, and
                // mList is rebuilt from it regardless of the text in the search box.
                if (getGroupChatListBaseData.payload.list != null) {
                    footerView.setText(getString(R.string.txt_group_count, getGroupChatListBaseData.payload.list.size()));
                    mAllList.clear();
                    mAllList.addAll(getGroupChatListBaseData.payload.list);
                }
                mList.clear();
                mList.addAll(mAllList);
                // An empty result shows the empty state instead of a blank list.
                mu.setViewState(mList.size() > 0 ? 0 : 2);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HttpError e) {
                // 1: error
                mu.setViewState(1);
            }
        });
    }
}
