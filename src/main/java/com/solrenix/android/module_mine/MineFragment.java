/*
 * Builds the "mine" tab: it shows the user's profile, value totals and a list of menu rows, and
 * opens another screen when one is tapped. initView sets up the rows, applies stored visibility
 * flags and then asks the server for user info. The response fills the real-name, binding, knight
 * and parent fields. updateUserInfo draws the screen from those fields, and the click handlers
 * read them later. Asset totals are fetched on every onResume when the stored integral flag is
 * true. EventBus subscribers and onActivityResult update the same fields or reload from the server
 * when another screen reports a change.
 */
package com.solrenix.android.module_mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.GetAssets;
import com.quaterio.lib_network.bean.mine.TaiBind;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_mine.realname.RealNameInfoActivity;
import com.solrenix.android.module_mine.realname.RealNameReviewInfoActivity;
import com.solrenix.android.module_mine.realname.RealNameSelectActivity;
import com.solrenix.android.module_mine.ui.InvitationFriendActivity;
import com.solrenix.android.module_mine.ui.MyTeamActivity;
import com.solrenix.android.module_mine.ui.MyValueActivity;
import com.solrenix.android.module_mine.ui.QrCodeActivity;
import com.solrenix.android.module_mine.ui.ResetInviteCodeActivity;
import com.solrenix.android.module_mine.ui.SettingActivity;
import com.solrenix.android.module_mine.ui.TMGInfoActivity;
import com.solrenix.android.module_mine.ui.TaskCenterActivity;
import com.solrenix.android.module_mine.ui.UserCenterActivity;
import com.solrenix.android.module_mine.view.MineItemView;
import com.solrenix.android.ui.WebBrowserActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    private static final String TAG = "MineFragment";

    /**
     * Each view field is filled by ButterKnife from the matching id in fragment_mine, so these
     * fields must stay non-private.
     */
    @BindView( R.id.titleView )
    TitleView titleView;
    @BindView( R.id.iv_user_head )
    ImageView ivUserHead;
    @BindView( R.id.tv_nickname )
    TextView tvNickname;
    @BindView( R.id.tv_user_id )
    TextView tvUserId;
    @BindView( R.id.ll_user_info )
    LinearLayout llUserInfo;
    @BindView( R.id.tv_all_value )
    TextView tvAllValue;
    @BindView( R.id.tv_today_value )
    TextView tvTodayValue;
    @BindView( R.id.tv_record )
    TextView tvRecord;
    @BindView( R.id.ll_value_layout )
    LinearLayout llValueLayout;
    @BindView( R.id.item_task_center )
    MineItemView itemTaskCenter;
    @BindView( R.id.item_real_name )
    MineItemView itemRealName;
    @BindView( R.id.item_invite_code )
    MineItemView itemInviteCode;
    @BindView( R.id.item_my_group )
    MineItemView itemMyGroup;
    @BindView( R.id.item_bind_account )
    MineItemView itemBindAccount;
    @BindView( R.id.item_help_center )
    MineItemView itemHelpCenter;
    @BindView( R.id.guard )
    ImageView guard;
    @BindView( R.id.kNighyHead )
    ImageView kNighyHead;
    @BindView( R.id.ll_mine_list )
    LinearLayout llMineList;
    @BindView( R.id.item_online_service )
    MineItemView itemOnlineService;
    @BindView( R.id.tv_rules )
    TextView tvRules;
    @BindView( R.id.item_setting )
    MineItemView itemSetting;
    @BindView( R.id.item_invite_friend )
    MineItemView itemInviteFriend;

    //是否实名认证
    public static boolean isRealName = false;
    //是否绑定钛米谷账号
    public static boolean isBindAccount = false;
    private boolean isNight = false;
    private boolean is_bind_parent = false;
    /**
     * Raw real-name state from the server: 0 not verified, 1 verified, 2 expired, 3 under review,
     * 4 failed. It drives the right-hand label and which screen a tap on the real-name row opens.
     */
    private int is_real_name = 0;
    private int certificationTimes = 0; //实名认证次数

    /**
     * Built the first time the tips dialog is needed and then reused, so its button listeners are
     * attached only once.
     */
    private DialogView mRealNameTipsView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    /**
     * The order matters: hiddenTmg applies the stored flags first. The user-info response arrives
     * later, and updateUserInfo then overrides the visibility of the invite-code row, the knight
     * badge and the real-name row. Assets are not loaded here; onResume fetches them.
     */
    @Override
    public void initView() {
        initItemView();
        updateValue();
        hiddenTmg();
        loadUserInfo();
        initListener();
    }

    private void initListener() {
        // Tapping the title bar's action view opens the QR code screen.
        titleView.setOnViewClickListener(() -> {
            launcherActivity(QrCodeActivity.class);
        });
    }

    /**
     * Each row gets an icon, a title and an empty right-hand text. The right text of the real-name
     * and bind rows is filled later by updateUserInfo. Only the help-center row passes false as
     * the second showDivider argument.
     */
    private void initItemView() {
        itemTaskCenter.initMine(R.drawable.img_task_icon, getString(R.string.text_mine_task_center), "", true)
                .showDivider(false, true);
        itemRealName.initMine(R.drawable.img_real_name_icon, getString(R.string.text_mine_real_name), "", true)
                .showDivider(false, true);
        itemInviteCode.initMine(R.drawable.img_invite_code_icon, getString(R.string.text_mine_invite_code), "", true)
                .showDivider(false, true);
        itemMyGroup.initMine(R.drawable.img_my_group_icon, getString(R.string.text_mine_my_group), "", true)
                .showDivider(false, true);
        itemBindAccount.initMine(R.drawable.img_bind_icon, getString(R.string.text_mine_bind_account), "", true)
                .showDivider(false, true);
        itemSetting.initMine(R.drawable.icon_mine_item_setting, getString(R.string.text_setting_text), "", true)
                .showDivider(false, true);
        itemOnlineService.initMine(R.drawable.icon_mine_item_online_service, getString(R.string.text_mine_online_service),
                "", true).showDivider(false, true);
        itemHelpCenter.initMine(R.drawable.img_help_icon, getString(R.string.text_mine_help_center), "", true)
                .showDivider(false, false);
    }

    /**
     * The value layout is shown when the stored flag is true, which is also the default when the
     * key is absent. onResume uses the same flag to decide whether to fetch assets.
     */
    private void updateValue() {
        boolean isHide = SPUtils.getInstance().getBoolean("sp_hide_integral", true);
        llValueLayout.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    private void loadAssets() {
        HttpManager.getInstance().getAssets(new OnHttpCallBack<BaseData<GetAssets>>() {
            @Override
            public void onSuccess(BaseData<GetAssets> baseData, int i) {
                // Success here depends on the body's own code field being 0, not on the int passed
                // to the callback. A null body or a null payload leaves the old totals on screen.
                if(baseData!=null&&baseData.code==0){
                    GetAssets data=baseData.payload;
                    if(data!=null){
                        // setText runs inside a try so that a failure while filling the totals,
                        // for example after the views are gone, is only logged.
                        try {
                            tvAllValue.setText(String.valueOf(data.total_assets));
                            tvTodayValue.setText(String.valueOf(data.add_that_day_assets));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFail(HttpError httpError) {

            }
        });
    }

    private void loadUserInfo() {
        // mDestroyProvider comes from the base fragment and is passed with the request.
        HttpManager.getInstance().userInfo(mDestroyProvider, new OnHttpCallBack<BaseData<UserInfo>>() {
            @Override
            public void onSuccess(BaseData<UserInfo> userInfoBaseData, int code) {
                // Unlike loadAssets, this checks the int code argument. The user object is cached
                // in AppConstant before the fields are set, because updateUserInfo reads the
                // profile back from there.
                if (code == 0 && userInfoBaseData.payload != null) {
                    UserInfo data = userInfoBaseData.payload;
                    AppConstant.setUser(data);
                    is_real_name = data.is_real_name;
                    isRealName = data.is_real_name == 1;
                    isBindAccount = data.is_bind_taimugu == 1;
                    isNight = data.is_knight == 1;
                    is_bind_parent = data.is_bind_parent == 1;
                    certificationTimes = data.certification_times;
                    // The guard icon shows for any is_dream_guard value above zero, so both 1 and
                    // 2 show it.
                    guard.setVisibility(data.is_dream_guard > 0 ? View.VISIBLE : View.GONE);
                    // The screen is redrawn only after every field above is set, because
                    // updateUserInfo reads all of them.
                    updateUserInfo();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                // A failed request only shows a toast. The fields keep their previous values, and
                // the rows keep what they showed before.
                ToastUtils.showShort("网络异常，请检查网络");
            }
        });
    }

    private void updateUserInfo() {
        // With a cached user, the avatar, nickname and formatted user id are shown. With none, the
        // avatar is loaded from an empty URL and both texts are cleared, so the user-id line keeps
        // its format text with an empty id.
        CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperListener<UserInfo>() {
            @Override
            public void onNotNull(UserInfo data) {
                try {
                    GlideHelper.loadRoundUrl(getActivity(), data.avatar, 4, 61,
                            61, ivUserHead);
                    tvNickname.setText(data.nickname);
                    tvUserId.setText(String.format(getString(R.string.text_user_info_userid), data.username));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onIsNull() {
                try {
                    GlideHelper.loadRoundUrl(getActivity(), "", 4, 61, 61, ivUserHead);
                    tvNickname.setText("");
                    tvUserId.setText(String.format(getString(R.string.text_user_info_userid), ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        L.d("===>" + isRealName);
        // Codes outside 0 to 4 match no branch, so the real-name label keeps whatever text it had
        // before.
        if (is_real_name == 0) {//未认证
            itemRealName.setRightText(getString(R.string.text_mine_no_real));
        } else if (is_real_name == 4) {//认证失败
            itemRealName.setRightText(getString(R.string.text_mine_verifed_no));
        } else if (is_real_name == 3) {//审核中
            itemRealName.setRightText(getString(R.string.text_mine_verifed));
        } else if (is_real_name == 1) {//已认证
            itemRealName.setRightText(getString(R.string.text_mine_ok_real));
        } else if (is_real_name == 2) {//已过期
            itemRealName.setRightText(getString(R.string.text_mine_data_expired));
        }
        itemBindAccount.setRightText(getString(isBindAccount ? R.string.text_mine_ok_bind : R.string.text_mine_go_bind));
        kNighyHead.setVisibility(isNight ? View.VISIBLE : View.GONE);

        /*******如果 is_bind_parent 为false 则显示填写邀请码*******/
        itemInviteCode.setVisibility(is_bind_parent ? View.GONE : View.VISIBLE);
        itemRealName.setVisibility(isBindAccount ? View.GONE : View.VISIBLE);
    }

    /*隐藏钛米谷*/
    private void hiddenTmg() {
        boolean isHide = SPUtils.getInstance().getBoolean("sp_hide_tmg", true);
        itemBindAccount.setVisibility(isHide ? View.VISIBLE : View.GONE);
        boolean isKnight = SPUtils.getInstance().getBoolean("sp_hide_knight", true);
        itemInviteFriend.setVisibility(isKnight ? View.VISIBLE : View.GONE);
        itemInviteCode.setVisibility(isKnight ? View.VISIBLE : View.GONE);
        itemMyGroup.setVisibility(isKnight ? View.VISIBLE : View.GONE);
        kNighyHead.setVisibility(isKnight ? View.VISIBLE : View.GONE);
    }

    /*实名认证点击*/
    private void clickRealName() {
        if (is_real_name == 0 || is_real_name == 2) {
            initRealNameTipsView();
        } else if (is_real_name == 3) {
            launcherActivity(RealNameReviewInfoActivity.class);
        } else if (is_real_name == 4) {
            launcherActivity(RealNameReviewInfoActivity.class, it -> it.putExtra("REAL_NAME_STATE_ERROR", true));
        }
    }

    /*实名认证提示框*/
    private void initRealNameTipsView() {
        // When "hidden_id_attestation" is true, only the fixed upgrade notice is shown, and the
        // tips dialog is never built.
        boolean isShow = SPUtils.getInstance().getBoolean("hidden_id_attestation", false);
        if (isShow) {
            showIdentity();
        } else {
            if (mRealNameTipsView == null) {
                mRealNameTipsView = DialogManager.getInstance().initView(getActivity(), R.layout.dialog_real_name_tips);
                mRealNameTipsView.findViewById(R.id.tv_cancel).setOnClickListener(v ->
                        DialogManager.getInstance().hide(mRealNameTipsView));
                // The confirm listener reads is_real_name when it is tapped, not when the dialog
                // was built. A cached dialog therefore follows state changes made later by events
                // or reloads. The attempt count is passed as a String extra.
                mRealNameTipsView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    DialogManager.getInstance().hide(mRealNameTipsView);
                    if (is_real_name == 0 || is_real_name == 2) {
                        launcherActivity(RealNameSelectActivity.class, it -> it.putExtra("certification_times", "" + certificationTimes));
                    } else if (is_real_name == 3) {
                        launcherActivity(RealNameReviewInfoActivity.class);
                    } else if (is_real_name == 4) {
                        launcherActivity(RealNameReviewInfoActivity.class, it -> it.putExtra("REAL_NAME_STATE_ERROR", true));
                    }
                });
            }
        }
        DialogManager.getInstance().show(mRealNameTipsView);
    }

    /**
     * Every listed id must also appear as a case below, or a tap on that view will do nothing.
     */
    @OnClick( {R.id.ll_user_info, R.id.tv_all_value, R.id.tv_today_value,
            R.id.tv_record, R.id.item_task_center, R.id.item_real_name,
            R.id.item_invite_code, R.id.item_my_group, R.id.item_bind_account,
            R.id.item_help_center, R.id.item_online_service, R.id.tv_rules, R.id.item_setting, R.id.item_invite_friend} )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //邀请好友
            case R.id.item_invite_friend:
                launcherActivity(InvitationFriendActivity.class);
                break;
            //系统设置
            case R.id.item_setting:
                launcherActivity(SettingActivity.class);
                break;
            //任务中心
            case R.id.item_task_center:
                // The task center receives the raw real-name code as an int extra.
                launcherActivity(TaskCenterActivity.class, intent -> intent.putExtra("sp_real_name_state", is_real_name));
                break;
            //实名认证
            case R.id.item_real_name:
                // The stored flag is checked before any state. When it is set, every real-name tap
                // shows only the notice.
                if (SPUtils.getInstance().getBoolean("hidden_id_attestation", false)) {
                    showIdentity();
                } else {
                    if (isRealName) {
                        // The verified path uses the boolean, not is_real_name. After a
                        // TYPE_UPDATE_REAL_NAME_STATUS event the boolean is true even though the
                        // code has not changed, so this branch is taken.
                        launcherActivity(RealNameInfoActivity.class, it -> it.putExtra(AppConstant.EXTRA_IS_SHOW_KEY, false));
                    } else {
                        //is_real_name  0：未认证，1：已认证，2：已过期，3:审核中，4：审核失败
                        clickRealName();
                    }
                }
                break;
            //绑定钛米谷账号
            case R.id.item_bind_account:
                // An unbound user goes to the web bind page. A bound user goes to the account info
                // screen, which receives the total-value text currently shown, not a fresh value.
                if(!isBindAccount) {
                    WebBrowserActivity.launcherActivity(this, 4);
                }else{
                    TMGInfoActivity.launcherActivity(getActivity(),tvAllValue.getText().toString());
                }
                break;
            //帮助中心
            case R.id.item_help_center:
                WebBrowserActivity.launcherActivity(getActivity(), 10);
                break;
            //我的分值、收益记录、分值
            case R.id.tv_all_value:
            // All three value views lead to the same screen, which is told whether the account is
            // bound.
            case R.id.tv_today_value:
            case R.id.tv_record:
                launcherActivity(MyValueActivity.class, intent -> {
                    intent.putExtra(AppConstant.EXTRA_INTENT_IS_BIND, isBindAccount);
                });
                break;
            //我的梦想值规则
            case R.id.tv_rules:
                WebBrowserActivity.launcherActivity(this, 2);
                break;
            //个人中心
            case R.id.ll_user_info:
                launcherActivity(UserCenterActivity.class);
                break;
            //邀请码
            case R.id.item_invite_code:
                launcherActivity(ResetInviteCodeActivity.class);
                break;
            //我的团队
            case R.id.item_my_group:
                launcherActivity(MyTeamActivity.class);
                break;
            //客服中心
            case R.id.item_online_service:
                WebBrowserActivity.launcherActivity(getActivity(), 14);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold: the result was OK, the request code is the login request
        // code, and data is present. Anything else is ignored apart from the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.INTENT_REQUEST_TIME_LOGIN_CODE && data != null) {
            String taiId = data.getStringExtra(AppConstant.EXTRA_CODE_EXT_KEY);
            HttpManager.getInstance().taiBind(taiId, new OnHttpCallBack<BaseData<TaiBind>>() {
                @Override
                public void onSuccess(BaseData<TaiBind> baseData, int i) {
                    // Success is not checked against the body's code. It posts BINDER_TIME, which
                    // the MessageEvent subscriber below turns into a fresh user-info load.
                    EventManager.post(AppConstant.BINDER_TIME);
                }

                @Override
                public void onFail(HttpError httpError) {
                    // A failure shows the server's message in a one-button alert. The fields are
                    // left unchanged.
                    PublicAlertDialog.showDialog(getActivity(), httpError.msg, "", "确定",
                            true, null, (dialog, which) -> dialog.cancel());
                }
            });

        }
    }

    /**
     * Runs on the main thread, so it can touch the views directly.
     */
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEvent(Message message) {
        switch (message.what) {
            case AppConstant.TYPE_REFRESH_TMG_HIDE:
                // This refreshes only the value layout. It does not reapply the flags handled in
                // hiddenTmg.
                updateValue();
                break;
            case AppConstant.REFRESHUSERINFO:
                // This redraws from the cached user and the current fields, without a network
                // request.
                updateUserInfo();
                break;
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case AppConstant.HIDE_MASK_EVENT:
                // HIDE_MASK_EVENT may show the onboarding mask, depending on the stored HIDE_MASK
                // flag.
                initMaskView();
                break;
            case AppConstant.BINDER_TIME:
                // BINDER_TIME reloads the user info, which gives the new binding flag after
                // onActivityResult finishes binding.
                loadUserInfo();
                break;
            case AppConstant.REAL_NAME_NUM:
                loadUserInfo();
                // REAL_NAME_NUM reloads both user info and assets, because both may have changed.
                loadAssets();
                break;
            case AppConstant.TYPE_UPDATE_REAL_NAME_STATUS_VERIFY:
                L.e("审核中========================");
                isRealName = false;
                // Setting the code to 3 locally means the next tap on the row opens the review
                // screen, without waiting for a reload.
                is_real_name = 3;
                itemRealName.setRightText(getString(R.string.text_mine_verifed));
                break;
            case AppConstant.TYPE_UPDATE_REAL_NAME_STATUS:
                // Only the boolean and the label change here. is_real_name keeps its old value
                // until the next user-info load.
                isRealName = true;
                itemRealName.setRightText(getString(R.string.text_mine_ok_real));
                break;
            case AppConstant.HIDE_INVITE:
                // This hides the invite-code row only until the next updateUserInfo call, which
                // sets it again from is_bind_parent.
                itemInviteCode.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reads the same flag and default as updateValue, so assets are fetched only while
        // the value layout is shown. The totals are fetched again on every resume.
        boolean isHide = SPUtils.getInstance().getBoolean("sp_hide_integral", true);
        if(isHide){
            loadAssets();

        }
    }


    /*初始化蒙版*/
    private void initMaskView() {
        // The mask is shown only while the stored HIDE_MASK flag is false or absent. The host
        // activity must be MainActivity, or the cast throws a ClassCastException.
        boolean isHide = SPUtils.getInstance().getBoolean("HIDE_MASK", false);
        if (!isHide) {
            ((MainActivity) getActivity()).initMineMaskView(llValueLayout, itemMyGroup);
        }
    }

    /**
     * Shows a fixed one-button notice that real-name verification is being upgraded. The dialog's
     * button just cancels it.
     */
    private void showIdentity() {
        PublicAlertDialog.showDialog(getActivity(), "实名认证接口升级中", "",
                "确定", true, null, (dialog, which) -> dialog.cancel());
    }

}
