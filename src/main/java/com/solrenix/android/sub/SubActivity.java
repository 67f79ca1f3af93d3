/*
 * Shows a four-column grid of the user's apps, fetched from the server with the current search
 * text, where tapping an app records a chat-list entry for it and then opens it through
 * SubWebActivity or UMManager. initView builds the adapter over mList and starts the first fetch.
 * getAppList refills that same list and switches the MultiStateView's state. The search key action
 * and the back text view both rerun the fetch, the latter after clearing the query.
 */
package com.solrenix.android.sub;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.app.GetUserAppList;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.ui.SubWebActivity;

import java.util.ArrayList;
import java.util.List;

public class SubActivity extends BaseActivity {
    @BindView(R.id.tv)
    TitleView tv;
    @BindView(R.id.search_key)
    ClearEditText searchKey;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.mu)
    MultiStateView mu;
    @BindView(R.id.list)
    RecyclerView list;

    CommonAdapter<GetUserAppList.ListBean> mAdapter;
    /**
     * getAppList clears and refills this list in place, then notifies mAdapter.
     */
    List<GetUserAppList.ListBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv.getBackView().setOnClickListener(v -> finish());
        mAdapter = new CommonAdapter<>(mList, new CommonAdapter.OnBindDataListener<GetUserAppList.ListBean>() {
            @Override
            public void onBindViewHolder(GetUserAppList.ListBean model, CommonViewHolder viewHolder, int position, int type) {
                ImageView logo = (ImageView) viewHolder.getView(R.id.logo);
                TextView name = (TextView) viewHolder.getView(R.id.name);
                TextView is_attention = (TextView) viewHolder.getView(R.id.is_attention);
                GlideHelper.loadUriNoCache(SubActivity.this, model.logo, logo);
                name.setText(model.name);
                // The badge shows only when is_attention is exactly 1; any other value hides it.
                is_attention.setVisibility(model.is_attention == 1 ? View.VISIBLE : View.GONE);
                // The listener captures this row's model, so it is set again on every bind.
                viewHolder.itemView.setOnClickListener(v -> {
                    ContentBean c = new ContentBean();
                    c.setApp(new ContentBean.AppBean(model.app_id, model.logo, model.home_url, model.name, model.introduction));
                    // The chat-list entry is added and a refresh requested before the app opens,
                    // whichever way it opens.
                    ChatListHelper.addOneChatList(model.app_id, MsgTypeEnum.to_app, SessionTypeEnum.App, model.introduction, c);
                    RefreshEventHelper.refreshChatList();
                    // scheme_id 1 opens home_url in SubWebActivity; any other value goes to
                    // UMManager.baseSmallWxApp with the app id and home_url.
                    if (model.scheme_id == 1) {
                        SubWebActivity.launcherActivity(SubActivity.this, model.app_id, model.name, model.logo, model.home_url, model.introduction);
                    } else {
                        UMManager.getInstance().baseSmallWxApp(SubActivity.this, model.app_id, model.home_url);
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_app_item;
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        list.setLayoutManager(gridLayoutManager);
        list.setAdapter(mAdapter);
        // getAppList reads the search box on each call, so this first fetch uses whatever text the
        // box holds now.
        getAppList();

        searchKey.setFocusable(true);
        searchKey.setFocusableInTouchMode(true);
        searchKey.requestFocus();

        // Only the IME search action refetches and consumes the event; other actions return false
        // so default handling runs.
        searchKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getAppList();
                return true;
            }
            return false;
        });
    }

    private void getAppList() {
        // State 3 is set before the request; the callbacks replace it with 2, 0 or 1.
        mu.setViewState(3);
        HttpManager.getInstance().getUserAppList(mDestroyProvider, searchKey.getText().toString(), new OnHttpCallBack<BaseData<GetUserAppList>>() {
            @Override
            public void onSuccess(BaseData<GetUserAppList> data, int id) {
                mList.clear();
                // Each response replaces the whole list, so results from an earlier query never
                // linger.
                mList.addAll(data.payload.list);
                // An empty result gets state 2, a non-empty one state 0; for example, 5 apps give
                // state 0 and two grid rows.
                mu.setViewState(mList.size() == 0 ? 2 : 0);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HttpError exception) {
                // On failure mList and the adapter are left as they were, behind state 1.
                mu.setViewState(1);
            }
        });
    }

    /**
     * The query is cleared before getAppList runs, since the fetch reads the box's text and must
     * see it empty.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        searchKey.setText("");
        getAppList();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

}
