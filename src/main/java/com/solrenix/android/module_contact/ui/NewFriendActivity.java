/*
 * Shows a paged list of friend applications in a pull-to-refresh layout, with per-row actions
 * chosen by each item's identity and status. Refresh and load-more both go through
 * friendApplyList: page 1 replaces mList and later pages append to it. Each load then rebuilds
 * mPendingApprovalList, shows the title menu only if that list is non-empty, and switches the
 * MultiStateView between content, empty and error. Single-item actions call friendStatusChange,
 * which reloads from page 1. Accept-all updates matching rows in place. An OK result from
 * UserDetailsActivity also reloads, and onDestroy clears the stored friend-apply count.
 */
package com.solrenix.android.module_contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.constant.ChatConstants;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.friend.FriendApplicationAllPass;
import com.quaterio.lib_network.bean.friend.FriendApplicationList;
import com.quaterio.lib_network.bean.friend.FriendApplicationStatusChange;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.utils.UserNameUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的好友
 */
public class NewFriendActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.mu)
    MultiStateView mu;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    CommonAdapter<FriendApplicationList.ListBean> mAdapter;

    /**
     * Passed to the adapter at creation and only ever changed in place (clear, addAll, setStatus),
     * each time followed by a notify call.
     */
    List<FriendApplicationList.ListBean> mList = new ArrayList<>();
    /**
     * Holds the items of mList with identity 0 and status 0, the only rows that show the pass
     * button. It is rebuilt after every successful page load.
     */
    List<FriendApplicationList.ListBean> mPendingApprovalList = new ArrayList<>();

    /**
     * Set to 1 on refresh and raised by one before each load-more request.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friend;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.getBackView().setOnClickListener(view -> {
            finish();
        });
        initRefreshLayout();
        // Hidden until a load finds at least one pending item.
        titleView.getTvTitleMenu().setVisibility(View.GONE);
        titleView.setOnViewClickListener(() -> {
            // With no pending items the tap does nothing; otherwise accept-all runs only after the
            // tips dialog is confirmed.
            if(mPendingApprovalList.size() > 0){
                CommonDialog.initTipsDialog(NewFriendActivity.this, getString(R.string.text_is_disposable_pass), view -> {
                    friendApplicationAllPass();
                });
            }
        });

        mAdapter = new CommonAdapter<>(mList, new CommonAdapter.OnBindDataListener<FriendApplicationList.ListBean>() {
            @Override
            public void onBindViewHolder(FriendApplicationList.ListBean data, CommonViewHolder holder, int position, int type) {
                ImageView head = (ImageView) holder.getView(R.id.head);
                TextView name = (TextView) holder.getView(R.id.name);
                TextView msg = (TextView) holder.getView(R.id.msg);
                TextView apply = (TextView) holder.getView(R.id.apply);
                TextView apply_again = (TextView) holder.getView(R.id.apply_again);
                TextView applyed = (TextView) holder.getView(R.id.applyed);
                TextView added = (TextView) holder.getView(R.id.added);
                TextView deny = (TextView) holder.getView(R.id.deny);
                TextView pass = (TextView) holder.getView(R.id.pass);
                TextView passed = (TextView) holder.getView(R.id.passed);
                TextView over = (TextView) holder.getView(R.id.over);
                ImageView guard = (ImageView)holder.getView(R.id.guard);
                // The guard icon appears when getIs_dream_guard() is above 0.
                guard.setVisibility((data.getIs_dream_guard() > 0? View.VISIBLE:View.GONE));
                GlideHelper.loadRoundUrl(NewFriendActivity.this, data.getAvatar(),4, 38, 38, head);
                // Identity 1 rows pass both memo name and nickname to UserNameUtil.userName; other
                // rows show the nickname alone.
                name.setText(data.getIdentity() == 1 ? UserNameUtil.userName(data.getMemo_name(), data.getNickname()) : data.getNickname());
                msg.setText(data.getMessage());
                // At most one of these eight views shows per row. For identity 1: status 5 shows
                // apply, 2 or 3 shows apply_again, 0 shows applyed, 1 shows added. For identity 0:
                // 0 shows pass, 2 shows deny, 1 shows passed, 3 shows over. Example: identity 0
                // with status 0 shows only pass. Pairs outside this table, such as identity 1 with
                // status 4, show none.
                apply.setVisibility(data.getIdentity() == 1 && data.getStatus() == 5 ? View.VISIBLE : View.GONE);
                apply_again.setVisibility(data.getIdentity() == 1 && (data.getStatus() == 2 || data.getStatus() == 3) ? View.VISIBLE : View.GONE);
                applyed.setVisibility(data.getIdentity() == 1 && data.getStatus() == 0 ? View.VISIBLE : View.GONE);
                added.setVisibility(data.getIdentity() == 1 && data.getStatus() == 1 ? View.VISIBLE : View.GONE);
                pass.setVisibility(data.getIdentity() == 0 && data.getStatus() == 0 ? View.VISIBLE : View.GONE);
                deny.setVisibility(data.getIdentity() == 0 && data.getStatus() == 2 ? View.VISIBLE : View.GONE);
                passed.setVisibility(data.getIdentity() == 0 && data.getStatus() == 1 ? View.VISIBLE : View.GONE);
                over.setVisibility(data.getIdentity() == 0 && data.getStatus() == 3 ? View.VISIBLE : View.GONE);
                // Opens user details for a result handled in onActivityResult, using user_id for
                // identity 1 and apply_user_id otherwise.
                holder.itemView.setOnClickListener(view -> UserDetailsActivity.startActivityForResult(NewFriendActivity.this, data.getApply_type(), data.getIdentity() == 1 ? data.getUser_id() : data.getApply_user_id()));
                // apply and apply_again open the same confirm dialog. Cancel only dismisses, and
                // confirm sends status 0 for the same id the row click uses.
                apply.setOnClickListener(view -> PublicAlertDialog.showDialog(view.getContext(),
                        getString(R.string.text_add_friend, data.getNickname()),
                        getString(R.string.text_cancel),
                        getString(R.string.text_confirm),
                        true,
                        (dialog, which) -> {
                            dialog.dismiss();
                        },
                        (dialog, which) -> {
                            dialog.dismiss();
                            friendStatusChange(data.getIdentity() == 1 ? data.getUser_id() : data.getApply_user_id(), 0, data.getApply_type());
                        }));
                apply_again.setOnClickListener(view -> PublicAlertDialog.showDialog(view.getContext(),
                        getString(R.string.text_add_friend, data.getNickname()),
                        getString(R.string.text_cancel),
                        getString(R.string.text_confirm),
                        true,
                        (dialog, which) -> {
                            dialog.dismiss();
                        },
                        (dialog, which) -> {
                            dialog.dismiss();
                            friendStatusChange(data.getIdentity() == 1 ? data.getUser_id() : data.getApply_user_id(), 0, data.getApply_type());
                        }));
                // In this dialog the negative button sends status 2 and the positive one sends
                // status 1. Since pass shows only for identity 0, both resolve to apply_user_id.
                pass.setOnClickListener(view -> PublicAlertDialog.showDialog(view.getContext(),
                        getString(R.string.text_pass_friend),
                        getString(R.string.text_deny),
                        getString(R.string.text_pass),
                        true,
                        (dialog, which) -> {
                            dialog.dismiss();
                            friendStatusChange(data.getApply_user_id(), 2, data.getApply_type());
                        },
                        (dialog, which) -> {
                            dialog.dismiss();
                            friendStatusChange(data.getIdentity() == 1 ? data.getUser_id() : data.getApply_user_id(), 1, data.getApply_type());
                        }));
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_friend_application_list_item;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(mAdapter);
        // Starts the first load: autoRefresh fires the listener set in initRefreshLayout, which
        // requests page 1.
        refresh.autoRefresh();
    }

    /**
     * Requests one page. last_application_id and last_id come from the last loaded item for
     * load-more, or are 0 on refresh.
     */
    private void friendApplyList(int last_application_id, int last_id, int page) {
        HttpManager.getInstance().friendApplicationList(
                last_application_id, last_id,page, new OnHttpCallBack<BaseData<FriendApplicationList>>() {
                    @Override
                    public void onSuccess(BaseData<FriendApplicationList> data, int code) {
                        // On page 1, mList is cleared before the payload is read. With a null
                        // payload the addAll throws, the exception is swallowed, and the list
                        // stays empty, leading to the empty state below.
                        if (page == 1) {
                            refresh.finishRefresh();
                            try {
                                mList.clear();
                                mList.addAll(data.payload.getList());
                            } catch (Exception e) {
                            }
                        } else {
                            // On later pages a null payload or list appends nothing, while an
                            // exception switches the footer to no-more-data.
                            refresh.finishLoadMore();
                            try {
                                if (data.payload != null && data.payload.getList() != null) {
                                    mList.addAll(data.payload.getList());
                                }
                            } catch (Exception e) {refresh.finishLoadMoreWithNoMoreData();}
                        }

                        // Scans all of mList, not just the new page, so rows accepted on earlier
                        // pages drop out of the pending set.
                        mPendingApprovalList.clear();
                        for(FriendApplicationList.ListBean item : mList){
                            if(item.getIdentity() == 0 && item.getStatus() == 0){
                                mPendingApprovalList.add(item);
                            }
                        }

                        titleView.getTvTitleMenu().setVisibility(mPendingApprovalList.size()>0?View.VISIBLE:View.GONE);

                        mAdapter.notifyDataSetChanged();
                        // 0: content, 2: empty
                        mu.setViewState(mList.size() > 0 ? 0 : 2);
                    }

                    @Override
                    public void onFail(HttpError e) {
                        // Ends whichever animation is running, then shows the error state even
                        // when earlier pages are already loaded.
                        if (page == 1) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishLoadMore();
                        }
                        // 1: error
                        mu.setViewState(1);
                    }
                });
    }

    /**
     * The status values used by this screen are 0 (apply or apply again), 1 (pass) and 2 (deny).
     * Success reloads the list from page 1, and failure changes nothing.
     */
    private void friendStatusChange(String apply_user_id, int status, int type) {
        HttpManager.getInstance().friendApplicationStatusChange(
                apply_user_id, status, "", "", "", type, new OnHttpCallBack<BaseData<FriendApplicationStatusChange>>(this) {
                    @Override
                    public void onSuccess(BaseData<FriendApplicationStatusChange> data, int code) {
                        refresh.autoRefresh();
                    }

                    @Override
                    public void onFail(HttpError e) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when UserDetailsActivity returns RESULT_OK for FRIEND_REQUEST.
        if (requestCode == UserDetailsActivity.FRIEND_REQUEST && resultCode == Activity.RESULT_OK) {
            refresh.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatConstants.cleanFriendApplyCount();
    }


    /**
     * Accepts all pending applications on the server. On success the list is patched locally
     * instead of reloaded; on failure nothing changes.
     */
    private void friendApplicationAllPass(){
        HttpManager.getInstance().friendApplicationAllPass(
                new OnHttpCallBack<BaseData<FriendApplicationAllPass>>(this){

                    @Override
                    public void onSuccess(BaseData<FriendApplicationAllPass> data, int code) {
                        titleView.getTvTitleMenu().setVisibility(View.GONE);
                        // Sets every identity 0, status 0 row to status 1 and redraws only that
                        // position. Example: for rows (0,0), (1,0), (0,0), positions 0 and 2
                        // switch to passed and position 1 is untouched.
                        for(int i = 0; i < mList.size();i++){
                            if(mList.get(i).getIdentity() == 0 && mList.get(i).getStatus() == 0){
                                mList.get(i).setStatus(1);
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onFail(HttpError e) {

                    }
                }
        );
    }


    private void initRefreshLayout() {
        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        header.setPrimaryColor(getResources().getColor(R.color.color_refresh_bg));
        header.setAccentColor(Color.WHITE);
        header.setTextSizeTitle(12);
        refresh.setHeaderHeight(96);
        // A zero finish duration closes the header as soon as the refresh finishes.
        header.setFinishDuration(0);
        footer.setTextSizeTitle(12);
        // With auto load-more off, the next page loads only when the user pulls up, not just when
        // the list is scrolled to the bottom.
        refresh.setEnableAutoLoadMore(false);
        refresh.setOnRefreshListener(this::onRefresh);
        refresh.setOnLoadMoreListener(this::onLoadMore);
    }

    //上拉加载
    public void onLoadMore(RefreshLayout refreshLayout) {
        // An empty list has no last item to read as a cursor, so this ends the pull at once
        // instead of calling get(-1).
        if (this.mList.isEmpty()) {
            refresh.finishLoadMore();
            return;
        }
        pageIndex++;
        // The last loaded item's id and status are sent as the cursor, with the raised page
        // number.
        friendApplyList(this.mList.get(this.mList.size()-1).getId(), this.mList.get(this.mList.size()-1).getStatus(), pageIndex);
    }

    //下拉刷新
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the next load replaces the list rather than appending to it.
        pageIndex = 1;
        friendApplyList(0, 0, 1);
    }
}
