/*
 * Shows a paged list of group applications and invitations fetched through HttpManager, with
 * pull-to-refresh and pull-up load-more from SmartRefreshLayout. The cursor last_id drives paging:
 * refresh resets it to empty and load-more sets it to the last row's id. getGroupList and
 * setRefreshState both read it to choose between replacing and appending rows, and between
 * finishing the header and the footer animation. Row buttons post a state change with
 * groupApplicationChange, and on success call autoRefresh, which reloads the first page. Closing
 * the screen clears the group-apply counter in ChatConstants.
 */
package com.solrenix.android.module_contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.constant.ChatConstants;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.ApplicationToGroupList;
import com.quaterio.lib_network.bean.chat.group.GroupApplicationChange;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class NewGroupActivity extends BaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Backing rows for mAdapter; it is only cleared and appended in place, never reassigned, and
     * each change is followed by notifyDataSetChanged.
     */
    List<ApplicationToGroupList> mList=new ArrayList<>();
    CommonAdapter<ApplicationToGroupList> mAdapter;
    /**
     * Paging cursor: empty means the next request is for the first page, otherwise it holds the id
     * of the last row already shown.
     */
    private String last_id="";

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.getBackView().setOnClickListener(v -> finish());
        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        // With auto load-more off, reaching the end of the list does not fetch by itself; the user
        // must pull up to trigger onLoadMore.
        refresh.setEnableAutoLoadMore(false);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(this::onRefresh);
        refresh.setOnLoadMoreListener(this::onLoadMore);
        mAdapter = new CommonAdapter<ApplicationToGroupList>(mList, new CommonAdapter.OnBindDataListener<ApplicationToGroupList>() {
            @Override
            public void onBindViewHolder(ApplicationToGroupList list, CommonViewHolder viewHolder, int i, int itemType) {
                ImageView head = viewHolder.getView(R.id.head);
                ImageView nearbyGroup = viewHolder.getView(R.id.nearbyGroup);
                TextView name = viewHolder.getView(R.id.name);
                TextView pass = viewHolder.getView(R.id.pass);
                TextView add = viewHolder.getView(R.id.add);
                TextView agreed = viewHolder.getView(R.id.agreed);
                TextView over = viewHolder.getView(R.id.over);
                TextView check = viewHolder.getView(R.id.check);
                TextView deny = viewHolder.getView(R.id.deny);
                TextView added = viewHolder.getView(R.id.added);
                // The neighbour badge shows only for groups whose type equals
                // AppConstant.GRP_NEIGHBOUR.
                nearbyGroup.setVisibility(list.getGroup_type().equals(AppConstant.GRP_NEIGHBOUR)?View.VISIBLE:View.GONE);
                GlideHelper.loadRoundUrl(NewGroupActivity.this,list.getAvatar(),4,38,38,head);
                name.setText(list.getApply_msg());
                // Each status maps to one label: 0 pass, 1 agreed, 2 or 4 deny, 3 add, 5 over, 6
                // check, 7 added; any other value hides them all. Every label's visibility is set
                // both ways because row views are reused, so a stale label from an earlier row
                // would otherwise stay visible.
                pass.setVisibility(list.getStatus()==0?View.VISIBLE:View.GONE);
                agreed.setVisibility(list.getStatus()==1?View.VISIBLE:View.GONE);
                deny.setVisibility(list.getStatus()==2||list.getStatus()==4?View.VISIBLE:View.GONE);
                add.setVisibility(list.getStatus()==3?View.VISIBLE:View.GONE);
                over.setVisibility(list.getStatus()==5?View.VISIBLE:View.GONE);
                check.setVisibility(list.getStatus()==6?View.VISIBLE:View.GONE);
                added.setVisibility(list.getStatus()==7?View.VISIBLE:View.GONE);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only status 0 opens ApplyGroupInfoActivity and status 3 opens
                        // LookGroupActivity; tapping a row with any other status does nothing.
                        switch (list.getStatus()){
                            case 0:
                                ApplyGroupInfoActivity.launcherActivity(NewGroupActivity.this,list);
                                break;
                            case 3:
                                LookGroupActivity.launcherActivity(NewGroupActivity.this,list);
                                break;
                        }
                    }
                });
                pass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Accepts the entry by sending state 1 with an empty message.
                        groupStateChange(list.getId(),1);
                    }
                });
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An owner invitation is accepted directly, without checking the join
                        // option.
                        if(list.getIs_owner_invited()==1){
                            groupStateChange(list.getId(),1);
                            return;
                        }
                        // Join option 1 joins at once; any other value opens the message dialog
                        // first, e.g. is_owner_invited 0 and join_option 2 lead to
                        // initApplyDialog.
                        if(list.getJoin_option()==1){
                            groupStateChange(list.getId(),1);
                        }else {
                            initApplyDialog(list.getId());
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.layout_group_apply_item;
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(mAdapter);
        // Fires the refresh listener, so the first page loads when the screen opens.
        refresh.autoRefresh();
    }


    private void getGroupList() {
        HttpManager.getInstance().applicationToGroupList(last_id, new OnHttpCallBack<BaseData<ArrayList<ApplicationToGroupList>>>() {
            @Override
            public void onSuccess(BaseData<ArrayList<ApplicationToGroupList>> data, int code) {
                // Stops the spinner before the rows are touched, and the failure path does the
                // same, so the header or footer never stays spinning.
                setRefreshState();
                // An empty cursor means this was a refresh, so old rows are dropped; a load-more
                // appends the page after the existing rows.
                if(TextUtils.isEmpty(last_id))
                    mList.clear();
                mList.addAll(data.payload);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HttpError error) {
                setRefreshState();
            }
        });

    }

    /**
     * 刷新状态的设置
     */
    private void setRefreshState() {
        // Uses the same cursor test as getGroupList; onRefresh empties the cursor and onLoadMore
        // sets it before the request, so the animation that finishes matches the gesture that
        // started it.
        if(TextUtils.isEmpty(last_id)){
            refresh.finishRefresh();
        }else {
            refresh.finishLoadMore();
        }
    }


    private void groupStateChange(String id, int i) {
        // Sends the new state for one application with no message; on success the list reloads
        // from the first page so the row shows its new status.
        HttpManager.getInstance().groupApplicationChange(id, i, "", new OnHttpCallBack<BaseData<GroupApplicationChange>>(this) {
            @Override
            public void onSuccess(BaseData<GroupApplicationChange> data, int code) {
                refresh.autoRefresh();
            }

            @Override
            public void onFail(HttpError error) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_group;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pending group-apply counter held in ChatConstants once the list has been seen
        // and the screen closes.
        ChatConstants.cleanGroupApplyCount();
    }

    private String grayStr(String tempData) {
        return "<font color= #909090>" + tempData + "</font>";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started with request code 1234 that returns RESULT_OK makes the list reload.
        if(resultCode== Activity.RESULT_OK&&requestCode==1234){
            refresh.autoRefresh();
        }
    }

    /**
     * Views of the message dialog, built once by initApplyDialog and kept until a send.
     */
    private DialogView mApplyView;
    private EditText etText;
    private TextView tvCancel;
    private TextView tvSend;

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The last row's id becomes the cursor, e.g. with 20 rows the request asks for entries
        // after the 20th row's id. With no rows there is no cursor, so the footer is simply
        // stopped.
        if(mList.size()>0){
            last_id=mList.get(mList.size()-1).getId();
            getGroupList();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the cursor makes getGroupList replace the rows and makes setRefreshState
        // finish the header.
        last_id="";
        getGroupList();
    }

    /**
     * 初始化申请弹窗
     */
    private void initApplyDialog(String gid) {
        // The dialog is built only when none is kept; Cancel only hides it, so the typed text
        // stays for the next open.
        if (mApplyView == null) {
            mApplyView = DialogManager.getInstance().initView(NewGroupActivity.this, R.layout.dialog_apply_group);
            etText = mApplyView.findViewById(R.id.etText);
            tvCancel = mApplyView.findViewById(R.id.tvCancel);
            tvSend = mApplyView.findViewById(R.id.tvSend);
            tvCancel.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mApplyView);
            });
        }
        // The send listener is set on every call so that it captures the current gid. After
        // sending, the dialog is dropped and rebuilt on next use, while etText still points at the
        // old field, so applyGroup can still read the message.
        tvSend.setOnClickListener(v -> {
            mApplyView.cancel();
            mApplyView = null;
            applyGroup(gid);
        });
        DialogManager.getInstance().show(mApplyView);
    }

    private void applyGroup(String gid) {
        L.d("===>" + gid);
        // Applies with state 1 and the typed message, or an empty message if the dialog was never
        // built.
        HttpManager.getInstance().groupApplicationChange(gid, 1, etText==null?"":etText.getText().toString(), new OnHttpCallBack<BaseData<GroupApplicationChange>>(this) {
            @Override
            public void onSuccess(BaseData<GroupApplicationChange> data, int code) {
                refresh.autoRefresh();
            }

            @Override
            public void onFail(HttpError error) {
                // On failure, a short toast is shown.
                Toast.makeText(NewGroupActivity.this,"失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
