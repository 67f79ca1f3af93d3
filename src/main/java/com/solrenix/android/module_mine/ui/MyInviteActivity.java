/*
 * Shows a paged list of the users the current user has invited, and falls back to an empty-state
 * panel with invite and real-name buttons while no entries are loaded. initView builds one shared
 * option dialog, the load-more layout and the adapter, then requests page 1. Each successful
 * response appends to mList and re-runs showInviteFriend, which chooses between the list and the
 * empty panel. Tapping a row fills the dialog with that user and shows it; onClick then starts a
 * chat, opens a friend request or fills in the dialer, and finally hides the dialog.
 */
package com.solrenix.android.module_mine.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.RecyclerItemHelper;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.MyInvitationList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_contact.common.ApplyFriendActivity;
import com.solrenix.android.module_mine.MineFragment;
import com.solrenix.android.module_mine.realname.AuthenticationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀请
 * 1.身份证验证
 * 2.无邀请好友逻辑
 * 3.功能性：显示邀请好友列表，加好友，发消息，打电话
 */
public class MyInviteActivity extends BaseActivity implements OnLoadMoreListener, View.OnClickListener {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.rv_invite_list)
    RecyclerView rvInviteList;
    @BindView(R.id.cf_footer)
    ClassicsFooter cfFooter;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.tv_invite_tips)
    TextView tvInviteTips;
    @BindView(R.id.btn_go_invite)
    Button btnGoInvite;
    @BindView(R.id.btn_go_real_name)
    Button btnGoRealName;
    @BindView(R.id.ll_no_invite_layout)
    LinearLayout llNoInviteLayout;

    /**
     * Backs the adapter; it only grows, by appending each page, and is never cleared here.
     */
    private List<MyInvitationList.DataBean> mList = new ArrayList<>();
    private CommonAdapter<MyInvitationList.DataBean> mInviteAdapter;
    /**
     * A single dialog is reused for every row; its child views below are refilled on each row tap.
     */
    private DialogView mOptionDialog;
    /**
     * 1-based page sent to myInvitationList. It grows in onLoadMore, right before the next
     * request, and goes back when that request fails.
     */
    private int currentPage = 1;
    /**
     * Total reported by the last successful response; it stays zero until then, and zero makes
     * onLoadMore stop.
     */
    private int allSize = 0;
    private TextView tvUserName, tvUserPhone, tvSendMsg, tvAddFriend, tvCallPhone;
    private ImageView ivUserHead, ivDialogClose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The dialog must exist before rows bind, because row click handlers write into its views;
        // showInviteFriend runs before any data so the empty panel shows while page 1 loads.
        initOptionDialog();
        initRefreshLayout();
        initInviteList();
        showInviteFriend();
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (mOptionDialog != null) {
            // Cancelling here keeps the dialog's window from outliving the activity.
            mOptionDialog.cancel();
            mOptionDialog = null;
        }
        super.onDestroy();
    }

    private void initOptionDialog() {
        // Width is 72% of the screen, truncated: a 1080 px screen gives 777 px. The dialog is not
        // cancelable, so it closes only through onClick, which hides it after a tap on any of its
        // four views.
        mOptionDialog = DialogManager.getInstance().initView(this, R.layout.dialog_invitation_friend_option,
                R.style.Theme_Dialog, Gravity.CENTER, (int) (ScreenUtils.getScreenWidth() * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionDialog.setCancelable(false);
        tvUserName = mOptionDialog.findViewById(R.id.tvName);
        tvUserPhone = mOptionDialog.findViewById(R.id.tvPhone);
        tvSendMsg = mOptionDialog.findViewById(R.id.tvSendMsg);
        tvAddFriend = mOptionDialog.findViewById(R.id.tvAddFriend);
        tvCallPhone = mOptionDialog.findViewById(R.id.tvCallPhone);
        ivUserHead = mOptionDialog.findViewById(R.id.ivHead);
        ivDialogClose = mOptionDialog.findViewById(R.id.ivDialogClose);
        tvSendMsg.setOnClickListener(this);
        tvAddFriend.setOnClickListener(this);
        tvCallPhone.setOnClickListener(this);
        ivDialogClose.setOnClickListener(this);
    }

    private void loadData() {
        // currentPage is read when the request is built, so onLoadMore must raise it before
        // calling here.
        HttpManager.getInstance().myInvitationList(currentPage, new OnHttpCallBack<BaseData<MyInvitationList>>() {
            @Override
            public void onSuccess(BaseData<MyInvitationList> data, int requestCode) {
                // Called first so the footer animation ends whatever code the server returns.
                srlLayout.finishLoadMore();
                // A nonzero code only shows the server message; the page number stays advanced,
                // unlike in onFail.
                if (data.code == 0) {
                    allSize = data.payload.getTotal();
                    // An empty page leaves the list unchanged but still updates allSize, so an
                    // empty first page keeps the empty panel showing.
                    if (data.payload.getData().size()>0){
                        mList.addAll(data.payload.getData());
                        mInviteAdapter.notifyDataSetChanged();
                    }
                    showInviteFriend();
                } else {
                    Toast.makeText(MyInviteActivity.this, data.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError e) {
                // Rolls back the page raised by onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                showInviteFriend();
                srlLayout.finishLoadMore();
            }
        });
    }

    private void initInviteList() {
        rvInviteList.setLayoutManager(new LinearLayoutManager(this));
        rvInviteList.addItemDecoration(new RecyclerItemHelper(ConvertUtils.dp2px(1), 0, 0, 0));
        mInviteAdapter = new CommonAdapter<>(mList, new CommonAdapter.OnBindDataListener<MyInvitationList.DataBean>() {
            @Override
            public void onBindViewHolder(MyInvitationList.DataBean bean, CommonViewHolder viewHolder, int type, int position) {
                TextView tvName = viewHolder.getView(R.id.tv_name);
                // Certified users show their real name and others their nickname; the dialog uses
                // the same rule.
                tvName.setText(bean.getIs_certification() == 1 ? bean.getRealName() : bean.getNickname());
                viewHolder.setText(R.id.tv_id, bean.getUsername());
                viewHolder.setText(R.id.tv_time, TimeUtils.getInstance().inviteTime(bean.getCreated_at()));
                viewHolder.setText(R.id.tv_value, String.valueOf(bean.getTotal_assets()));
                boolean isRealName = bean.getIs_certification() == 1;
                boolean isKnight = bean.getIs_knight() == 1;
                boolean isPreCancel = bean.getIs_pre_cancelled() == 1;
                boolean isBindTimuGuAccount = bean.getIs_bind_taimugu() == 1;
                // Pre-cancelled wins over every other state. Otherwise the not-verified text and
                // confirm color show only when the user is neither certified nor bound: certified
                // 0 with bound 1 still gets the verified text in the vice color.
                if (isPreCancel) {
                    viewHolder.setText(R.id.tv_status, getString(R.string.text_team_pre_cancel));
                    viewHolder.setTextColor(R.id.tv_status, getResources().getColor(R.color.color_app_main_blue));
                } else {
                    viewHolder.setText(R.id.tv_status, (!isRealName && !isBindTimuGuAccount) ? getString(R.string.text_team_not_real) : getString(R.string.text_team_yes_real));
                    viewHolder.setTextColor(R.id.tv_status, !isRealName && !isBindTimuGuAccount ?
                            getResources().getColor(R.color.color_dialog_confirm_color) : getResources().getColor(R.color.color_app_text_vice));
                }
                if (isKnight) {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.img_invite_icon);
                    // setCompoundDrawables draws with the drawable's current bounds, so they are
                    // set to its minimum size; the icon goes in the left slot, before the name.
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvName.setCompoundDrawables(rightDrawable, null, null, null);
                } else {
                    // Clearing is needed because row views are recycled; otherwise a reused row
                    // could keep an earlier knight's icon.
                    tvName.setCompoundDrawables(null, null, null, null);
                }
                viewHolder.itemView.setOnClickListener(v -> {
                    // The tag carries the user id into onClick, which reads it back as a String to
                    // chat or to add a friend.
                    tvUserName.setTag(bean.getUser_id());
                    tvUserName.setText(bean.getIs_certification() == 1 ? bean.getRealName() : bean.getNickname());
                    // Exactly one of add-friend and send-message shows: isFriend 1 shows
                    // send-message, and any other value shows add-friend.
                    tvAddFriend.setVisibility(bean.getIsFriend() == 1 ? View.GONE : View.VISIBLE);
                    tvSendMsg.setVisibility(bean.getIsFriend() == 1 ? View.VISIBLE : View.GONE);
                    tvUserPhone.setText(bean.getPhone());
                    GlideHelper.loadRoundUrl(MyInviteActivity.this, bean.getAvatar(), 6, 64, 64, ivUserHead);
                    DialogManager.getInstance().show(mOptionDialog);
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_invite_item;
            }
        });
        rvInviteList.setAdapter(mInviteAdapter);
    }

    @OnClick({R.id.btn_go_invite, R.id.btn_go_real_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_invite:
                launcherActivity(InvitationFriendActivity.class);
                break;
            case R.id.btn_go_real_name:
                // When the hidden_id_attestation preference is true, a notice dialog appears
                // instead of the authentication screen.
                boolean hideIdAttestation = SPUtils.getInstance().getBoolean("hidden_id_attestation", false);
                if (hideIdAttestation) {
                    showIdentity();
                } else {
                    launcherActivity(AuthenticationActivity.class);
                }
                break;
        }
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        srlLayout.setEnableLoadMore(true);
        srlLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        // These header texts are static fields of ClassicsHeader, so the assignments affect every
        // ClassicsHeader in the process, not only this screen.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.text_refresh_ing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.text_refresh_ing);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.text_refresh_up_down);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.text_refresh_success);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.text_refresh_fail);
        cfFooter.setTextSizeTitle(12);
        srlLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loads the next page only while allSize is nonzero and above currentPage: with allSize 3,
        // pages 2 and 3 are requested, and at page 3 the footer just finishes. Each path must end
        // in finishLoadMore, or the footer keeps spinning.
        if (allSize != 0 && currentPage < allSize) {
            currentPage++;
            loadData();
        } else {
            srlLayout.finishLoadMore();
        }
    }

    /**
     * 是否显示邀请好友界面
     */
    private void showInviteFriend() {
        // The choice depends only on mList, so once any page has loaded, the list stays visible
        // even if later requests fail.
        if (mList.size() == 0) {
            rvInviteList.setVisibility(View.GONE);
            llNoInviteLayout.setVisibility(View.VISIBLE);
            // Both MineFragment flags false means the user is neither verified nor bound: the tip
            // asks them to verify and both buttons show; otherwise only the invite button shows.
            if (!MineFragment.isRealName && !MineFragment.isBindAccount) {
                tvInviteTips.setText(getString(R.string.text_team_no_invite));
                btnGoInvite.setVisibility(View.VISIBLE);
                btnGoRealName.setVisibility(View.VISIBLE);
            } else {
                tvInviteTips.setText(getString(R.string.text_team_you_not_invite));
                btnGoInvite.setVisibility(View.VISIBLE);
                btnGoRealName.setVisibility(View.GONE);
            }
        } else {
            rvInviteList.setVisibility(View.VISIBLE);
            llNoInviteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity; ivDialogClose matches no branch and only reaches the
        // hide call below.
        if (view == tvSendMsg) {
            String userId = (String) tvUserName.getTag();
            if (!TextUtils.isEmpty(userId)) {
                SessionHelper.startC2CSession(view.getContext(), userId);
            }
        } else if (view == tvAddFriend) {
            String accountID = (String) tvUserName.getTag();
            if (!TextUtils.isEmpty(accountID)) {
                ApplyFriendActivity.startActivityForResult(this, accountID, 0x01);
            }
        } else if (view == tvCallPhone) {
            // The number comes from the dialog text set on the row tap; an empty number skips
            // dialing.
            String phone = tvUserPhone.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }
        // This runs after any of the four dialog views is tapped, so each tap closes the dialog.
        DialogManager.getInstance().hide(mOptionDialog);
    }

    private void showIdentity() {
        // The only listener cancels the dialog, so the notice has no further effect.
        PublicAlertDialog.showDialog(MyInviteActivity.this, "实名认证接口升级中",
                "", "确定", true, null, (dialog, which) -> {
                    dialog.cancel();
                });
    }
}
