/*
 * Runs a festive red-packet screen. On start it loads the invitation link, the activity rules and
 * the user's remaining quota from the server, then shows a random packet value and a greeting
 * hint. The user picks up to eight friends through the selector, whose result fills two lists:
 * mTempContactsList holds the real picks, and mContactsList mirrors them plus a placeholder add
 * tile for the grid adapter. Sending runs a duplicate check request, then the send request, then
 * deducts the quota locally and posts a chat message to each friend. Watching a rewarded video
 * replaces the value with the largest amount, and the share callbacks report their outcome through
 * toasts.
 */
package com.solrenix.android.module_find.packet_active;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.CustomDialogView;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.listener.OnAdStatusCallback;
import com.quaterio.lib_base.manager.AdManager;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.RandomUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.MyInvitationInfo;
import com.quaterio.lib_network.bean.red.RedPacketActiveQuota;
import com.quaterio.lib_network.bean.red.RedPacketActiveSend;
import com.quaterio.lib_network.bean.red.RedPacketActiveSendCheck;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.decoration.EvenlyDividedGridDecoration;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_find.packet_active.adapter.SelectSendFriendAdapter;
import com.solrenix.android.module_find.packet_active.manager.ActiveDialogManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Serves as the adapter listener for the remove and add tiles, the ad status callback for the
 * rewarded video, and the share listener for the bottom share sheet, so all of these callbacks act
 * on the dialog and list fields set up in initView.
 */
public class RedPacketActiveActivity extends BaseActivity implements SelectSendFriendAdapter.OnItemChildViewClickListener, OnAdStatusCallback, UMShareListener {

    // 一次性发送红包个数
    private final int SELECT_MAX_FRIEND_NUM = 8;
    // 红包初始总额度
    private final int MAX_QUOTA = 10000;
    // 红包祝福语
    private final String[] GREETINGS = {"\u4e07\u4e8b\u5982\u610f", "\u5fc3\u60f3\u4e8b\u6210", "\u8eab\u4f53\u5065\u5eb7", "\u9616\u5bb6\u5e78\u798f"};
    // 红包可发送的数额
    private final Integer[] SEND_QUOTA = {68, 88, 188, 288, 488};

    @BindView(R.id.llTitleView)
    LinearLayout llTitleView;
    @BindView(R.id.ivContentBg)
    AppCompatImageView ivContentBg;
    @BindView(R.id.tvSendRecord)
    TextView tvSendRecord;
    @BindView(R.id.tvSurplusValue)
    TextView tvSurplusValue;
    /**
     * Also serves as the store for the current per-packet value: the send code parses its text
     * back to an int, so it must only ever hold a plain number.
     */
    @BindView(R.id.tvRedPacketValue)
    TextView tvRedPacketValue;
    @BindView(R.id.etGreetingsContent)
    AppCompatEditText etGreetingsContent;
    @BindView(R.id.tvSelectFriend)
    TextView tvSelectFriend;
    @BindView(R.id.tvReload)
    TextView tvReload;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoFriendSet)
    LinearLayout llNoFriendSet;
    /**
     * Acts as the send button, and its enabled state is the guard against starting a second send
     * while one is in flight.
     */
    @BindView(R.id.llSendContainer)
    LinearLayout llSendContainer;

    /**
     * Empty until the rules request succeeds; a rules click while it is empty issues the request
     * again.
     */
    private String mActiveRules = "";
    /**
     * Stays empty if the invitation request fails or returns no payload, and in that case the
     * three share buttons do nothing.
     */
    private String mInvitationUrl = "";
    // 第一次进入Activity
    private boolean isFirstIn;

    private CustomDialogView mRulesDialog;
    private CustomDialogView mAdVideoDialog;
    private CustomDialogView mRewardValueDialog;
    private CustomDialogView mShareDialog;
    // 加载对话框
    private LoadingDialog mLoadDialog;
    /**
     * Backing list for the adapter: it equals mTempContactsList, plus the add placeholder when
     * fewer than eight friends are picked.
     */
    private List<ContactsData> mContactsList;
    private SelectSendFriendAdapter mAdapter;
    // 好友选择后，本地保存的联系人
    private List<ContactsData> mTempContactsList;
    // 好友选择，用于添加按钮
    private ContactsData mTempContacts;
    // 该值用于标记红包剩余总价值
    private int mSurplusQuota;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_active;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stops the window from resizing or panning when the greeting field opens the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        addUnderlineToView();
        createDialog();
        // Defaults to true so the first visit can show the reward dialog; the flag is written
        // false only when that dialog is shown in the quota callback.
        isFirstIn = SPUtils.getInstance().getBoolean(BaseConstants.SP_FIRST_OPEN_RED_ACTIVE, true);
        mContactsList = new ArrayList<>();
        mTempContactsList = new ArrayList<>();
        // Placeholder contact with id -1, used as the add-friend tile; this activity adds it only
        // to mContactsList, so it is not counted against the quota or sent.
        mTempContacts = new ContactsData("-1", "", "", "", "", 0, "", "", "", 0, 0, "", 0);
        // The adapter and dialogs are created before the three requests start, because their
        // callbacks write into the rules and reward dialogs.
        init();
        requestInvitationInfo();
        requestActiveRules();
        requestRedPacketQuota();
    }

    @Override
    protected void initBackEvent() {
        // The status bar is made transparent in setStatusBarColor, so the title is pushed below
        // it. The title margin is set outright, while the background margin has the bar height
        // added to its layout value.
        int top = BarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) llTitleView.getLayoutParams();
        titleParams.topMargin = top;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivContentBg.getLayoutParams();
        layoutParams.topMargin += top;
    }

    @Override
    public void setStatusBarColor(int barColorRes, boolean isWhiteStatus) {
        // 设置状态栏的颜色
        ImmersionBar.with(this)
                // 透明栏
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                // 状态栏字体为浅色
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Covers the whole text of each of the three link-like labels with an UnderlineSpan, reusing
     * one variable for each new SpannableString.
     */
    private void addUnderlineToView() {
        // 刷新红包价值
        SpannableString spannableString = new SpannableString(getString(R.string.text_refresh_red_packet_value));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        tvReload.setText(spannableString);
        // 选择好友
        spannableString = new SpannableString(getString(R.string.text_select_friend_right));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        tvSelectFriend.setText(spannableString);
        // 发送记录
        spannableString = new SpannableString(getString(R.string.text_send_record));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        tvSendRecord.setText(spannableString);
    }

    /**
     * Builds all five dialogs once for the screen's lifetime; cancelDialog releases them in
     * onDestroy.
     */
    private void createDialog() {
        mRulesDialog = ActiveDialogManager.createRedPacketActiveRulesDialog(this);
        TextView tvRules = (TextView) mRulesDialog.getView(R.id.tvContent);
        // Lets long rules text scroll inside the dialog body.
        tvRules.setMovementMethod(ScrollingMovementMethod.getInstance());

        mRewardValueDialog = ActiveDialogManager.createRedPacketActiveInitRewardDialog(this);

        // Refusing rerolls the value with the normal odds. Watching shows the loading dialog and
        // opens the rewarded ad with this activity as the callback, so onAdShow or onError later
        // closes the loading dialog.
        mAdVideoDialog = ActiveDialogManager.createRedPacketActiveAdDialog(this, (view, v, viewId) -> {
            switch (viewId) {
                case R.id.tvRefuse:
                    view.hideDialog(false);
                    tvRedPacketValue.setText(String.valueOf(randomSendQuota(false)));
                    break;
                case R.id.tvWatchVideo:
                    mLoadDialog.show();
                    AdManager.get().openVideoAd(RedPacketActiveActivity.this, 0, RedPacketActiveActivity.this);
                    break;
                default:
            }
        });
        // 注意：要获取最后一个值，因为SEND_QUOTA是递增的
        String watchVideoShareTxt = getString(R.string.text_watch_video_send_value, SEND_QUOTA[SEND_QUOTA.length - 1]);
        SpannableString watchVideoShareSpan = new SpannableString(watchVideoShareTxt + "\n");
        // 高亮“送”与“贡”之间的数额
    watchVideoShareSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(RedPacketActiveActivity.this, R.color.color_active_focus_on)), watchVideoShareTxt.indexOf("\u9001") + 1, watchVideoShareTxt.lastIndexOf("\u8d21"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Takes the dialog's first child view as its message text.
        TextView tvContent = (TextView) mAdVideoDialog.getViewInIndex(0);
        tvContent.setText(watchVideoShareSpan);

        mLoadDialog = new LoadingDialog(this);

        // Each share target is skipped while mInvitationUrl is still empty; once a share starts,
        // onStart closes this sheet.
        mShareDialog = ActiveDialogManager.createBottomShareDialog(this, (view, v, id) -> {
            switch (id) {
                case R.id.tvShareWx:
                    if (!TextUtils.isEmpty(mInvitationUrl)) {
                        UMManager.getInstance().weChatWeb(RedPacketActiveActivity.this, mInvitationUrl, getString(R.string.text_send_blessings_and_glft), getString(R.string.text_share_active_copy_writing), RedPacketActiveActivity.this);
                    }
                    break;
                case R.id.tvShareCircle:
                    if (!TextUtils.isEmpty(mInvitationUrl)) {
                        UMManager.getInstance().weChatCircleWeb(RedPacketActiveActivity.this, mInvitationUrl, getString(R.string.text_send_blessings_and_glft), getString(R.string.text_share_active_copy_writing), RedPacketActiveActivity.this);
                    }
                    break;
                case R.id.tvShareQq:
                    if (!TextUtils.isEmpty(mInvitationUrl)) {
                        UMManager.getInstance().qqWeb(RedPacketActiveActivity.this, mInvitationUrl, getString(R.string.text_send_blessings_and_glft), getString(R.string.text_share_active_copy_writing), RedPacketActiveActivity.this);
                    }
                    break;
                case R.id.tvCancel:
                    view.hideDialog(false);
                    break;
            }
        });
    }

    private void showRulesDialog() {
        DialogManager.getInstance().show(mRulesDialog);
    }

    private void showInitValueDialog() {
        DialogManager.getInstance().show(mRewardValueDialog);
    }

    private void showAdDialog() {
        DialogManager.getInstance().show(mAdVideoDialog);
    }

    private void showShareDialog() {
        DialogManager.getInstance().show(mShareDialog);
    }

    /**
     * Nulls each dialog after closing it so a repeated call skips it; the loading dialog is hidden
     * rather than cancelled.
     */
    private void cancelDialog() {
        if (null != mRulesDialog) {
            mRulesDialog.cancel();
            mRulesDialog = null;
        }
        if (null != mRewardValueDialog) {
            mRewardValueDialog.cancel();
            mRewardValueDialog = null;
        }
        if (null != mAdVideoDialog) {
            mAdVideoDialog.cancel();
            mAdVideoDialog = null;
        }
        if (null != mLoadDialog) {
            mLoadDialog.hide();
            mLoadDialog = null;
        }
        if (null != mShareDialog) {
            mShareDialog.cancel();
            mShareDialog = null;
        }
    }

    /**
     * Sets up a four-column grid whose divider decoration also receives the column count. Change
     * animations are turned off so that notifyDataSetChanged rebuilds the tiles without a
     * crossfade.
     */
    private void init() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new EvenlyDividedGridDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(12), 4));
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        mAdapter = new SelectSendFriendAdapter(mContactsList, this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取剩余红包配额
     */
    private void requestRedPacketQuota() {
        // Sets mSurplusQuota, which the send click checks locally before it makes any request.
        HttpManager.getInstance().festivalPackQuota(mDestroyProvider, new OnHttpCallBack<BaseData<RedPacketActiveQuota>>(this) {
            @Override
            public void onSuccess(BaseData<RedPacketActiveQuota> data, int bizCode) {
                // Without a payload, the value, hint and quota labels keep their layout defaults.
                if (data.payload == null) {
                    return;
                }
                mSurplusQuota = data.payload.availableQuota;
                // Both conditions are required: for example, a first open with 9800 left shows no
                // dialog and leaves the stored flag true.
                if (isFirstIn && data.payload.availableQuota == MAX_QUOTA) {
                    TextView tvReward = (TextView) mRewardValueDialog.getView(R.id.tvRewardValue);
                    tvReward.setText(String.valueOf(mSurplusQuota));
                    showInitValueDialog();
                    SPUtils.getInstance().putBoolean(BaseConstants.SP_FIRST_OPEN_RED_ACTIVE, false);
                }
                // Picks the hint from GREETINGS by a random index; an empty greeting later falls
                // back to this hint.
                etGreetingsContent.setHint(GREETINGS[RandomUtils.random(GREETINGS.length)]);
                tvRedPacketValue.setText(String.valueOf(randomSendQuota(false)));
                tvSurplusValue.setText(getString(R.string.text_how_value_to_send, mSurplusQuota));
            }

            @Override
            public void onFail(HttpError error) {
            }
        });
    }

    /**
     * The value and greeting are read before the request, so the send uses what was on screen at
     * the tap even if the user edits the field while the check is in flight.
     */
    private void requestSendCheck(String[] friendIds) {
        // 监测重复发送
        int redPacketValue = Integer.parseInt(tvRedPacketValue.getText().toString().trim());
        String greetings;
        // A null or blank entry falls back to the hint text shown in the field.
        if (null == etGreetingsContent.getText() || TextUtils.isEmpty(etGreetingsContent.getText().toString().trim())) {
            greetings = etGreetingsContent.getHint().toString();
        } else {
            greetings = etGreetingsContent.getText().toString().trim();
        }
        Log.i("YaoChat", "requestSendCheck: greeting ->" + greetings);
        // The ids reach the server in the Arrays.toString format, for example [12, 34].
        HttpManager.getInstance().festivalPackSendCheck(mDestroyProvider, Arrays.toString(friendIds), new OnHttpCallBack<BaseData<RedPacketActiveSendCheck>>(this) {
            @Override
            public void onSuccess(BaseData<RedPacketActiveSendCheck> data, int bizCode) {
                if (data.payload == null) {
                    // Each path that stops here re-enables the send button that the click handler
                    // disabled.
                    llSendContainer.setEnabled(true);
                    return;
                }
                // 存在已发送过的好友
                if (data.payload.isRepetition == 1) {
                    llSendContainer.setEnabled(true);
                    // Only the nickname of the first repeated friend is shown.
                    String sameNickName = data.payload.repetitionUserInfo.get(0).nickname;
                    ToastUtil.showToast(RedPacketActiveActivity.this, getString(R.string.text_can_single_send_friend_red_packet, sameNickName));
                    return;
                }
                // Only a clean check goes on to send; the button stays disabled until the send
                // request answers.
                requestSendRedPacket(redPacketValue, greetings, friendIds);
            }

            @Override
            public void onFail(HttpError error) {
                llSendContainer.setEnabled(true);
            }
        });
    }

    private void requestSendRedPacket(final int redPacketValue, final String greetings, String[] friendIds) {
        HttpManager.getInstance().festivalPackSend(mDestroyProvider, redPacketValue, greetings, Arrays.toString(friendIds), new OnHttpCallBack<BaseData<RedPacketActiveSend>>(this) {
            @Override
            public void onSuccess(BaseData<RedPacketActiveSend> data, int bizCode) {
                // Deducts locally instead of querying again: for example, 88 sent to three friends
                // takes 264 off the quota.
                mSurplusQuota = mSurplusQuota - redPacketValue * friendIds.length;
                tvSurplusValue.setText(getString(R.string.text_how_value_to_send, mSurplusQuota));
                // 生产新的问候语
                etGreetingsContent.setHint(GREETINGS[RandomUtils.random(GREETINGS.length)]);
                tvRedPacketValue.setText(String.valueOf(randomSendQuota(false)));
                // 清除所有好友数据
                mTempContactsList.clear();
                mContactsList.clear();
                mAdapter.notifyDataSetChanged();
                showFriendContainerViewState();
                llSendContainer.setEnabled(true);
                ToastUtil.showToastIOS(RedPacketActiveActivity.this, getString(R.string.chat_select_lately_send_succeed));
                // 发送给朋友
                for (String id : friendIds) {
                    ContentBean customMessage = new ContentBean();
                    ContentBean.RedPacketBean redPacketBean = new ContentBean.RedPacketBean(DbConstant.getUserId(), greetings, 0);
                    customMessage.setRedPacketBean(redPacketBean);
                    SessionHelper.sendMessage(id, SessionTypeEnum.C2C, MsgTypeEnum.to_redPacket_activity, customMessage, customMessage1 -> {

                    });
                }
            }

            @Override
            public void onFail(HttpError error) {
                llSendContainer.setEnabled(true);
            }
        });
    }

    /**
     * Writes the text stored under the payload key text into the rules dialog body, so later rule
     * clicks find mActiveRules non-empty.
     */
    private void requestActiveRules() {
        HttpManager.getInstance().festivalRule(mDestroyProvider, new OnHttpCallBack<BaseData<Map<String, String>>>() {
            @Override
            public void onSuccess(BaseData<Map<String, String>> data, int bizCode) {
                mActiveRules = data.payload.get("text");
                TextView tvRules = (TextView) mRulesDialog.getView(R.id.tvContent);
                tvRules.setText(mActiveRules);
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    /**
     * Unlike the other requests, this one is made without mDestroyProvider; it stores the link
     * used by every share target.
     */
    private void requestInvitationInfo() {
        HttpManager.getInstance().myInvitationInfo(new OnHttpCallBack<BaseData<MyInvitationInfo>>() {
            @Override
            public void onSuccess(BaseData<MyInvitationInfo> data, int bizCode) {
                if (data.payload == null) {
                    return;
                }
                mInvitationUrl = data.payload.getInvitation_url();
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    /**
     * Passes the current picks, a hint text and the cap of eight to the selector; the new picks
     * are read back in onActivityResult.
     */
    private void selectFriend() {
        SelectorHelper.selectFriends(RedPacketActiveActivity.this, mTempContactsList, getString(R.string.text_send_friend_num_same_time, SELECT_MAX_FRIEND_NUM), SELECT_MAX_FRIEND_NUM);
    }

    /**
     * Visibility follows the real picks rather than mContactsList, which may hold just the add
     * tile.
     */
    private void showFriendContainerViewState() {
        recyclerView.setVisibility(mTempContactsList.size() > 0 ? View.VISIBLE : View.GONE);
        llNoFriendSet.setVisibility(mTempContactsList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * @param isBest true 获取最佳数额
     */
    public int randomSendQuota(boolean isBest) {
        if (isBest) {
            return SEND_QUOTA[SEND_QUOTA.length - 1];
        }
        int percent = new Random().nextInt(100);
        if (percent < 39) {
            return SEND_QUOTA[0];
        }
        if (percent < 79) {
            return SEND_QUOTA[1];
        }
        if (percent < 89) {
            return SEND_QUOTA[2];
        }
        if (percent < 99) {
            return SEND_QUOTA[3];
        }
        return SEND_QUOTA[4];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("onActivityResult: requestCode ->" + requestCode + ", resultCode ->" + resultCode);
        switch (requestCode) {
            // 选择好友返回
            case AppConstant.CODE_SELECTOR_RESULT:
                // Null data or an empty result leaves the current picks unchanged, so the selector
                // cannot clear every pick at once.
                if (null == data) {
                    return;
                }
                List<ContactsData> result = (List<ContactsData>) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
                if (result == null || result.size() <= 0) {
                    return;
                }
                // Replaces the picks rather than merging them, then rebuilds the adapter list with
                // the add tile when under the cap; for example, five picks give six tiles and
                // eight picks give eight.
                mTempContactsList.clear();
                mTempContactsList.addAll(result);
                mContactsList.clear();
                mContactsList.addAll(mTempContactsList);
                if (mContactsList.size() < SELECT_MAX_FRIEND_NUM) {
                    mContactsList.add(mTempContacts);
                }
                mAdapter.notifyDataSetChanged();
                showFriendContainerViewState();
                break;
        }
    }

    @OnClick({R.id.ivBack, R.id.ivShareFriend, R.id.tvSendRecord, R.id.tvRules, R.id.tvSelectFriend, R.id.tvReload, R.id.llSendContainer})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShareFriend:
                showShareDialog();
                break;
            case R.id.tvSendRecord:
                launcherActivity(RedPacketActiveSendRecordActivity.class);
                break;
            case R.id.tvRules:
                // The rules request is asynchronous, so the dialog opens at once and its text is
                // filled in when the response arrives.
                if (TextUtils.isEmpty(mActiveRules)) {
                    requestActiveRules();
                }
                showRulesDialog();
                break;
            case R.id.tvSelectFriend:
                selectFriend();
                break;
            case R.id.tvReload:
                showAdDialog();
                break;
            case R.id.llSendContainer:
                // Disabled first so a second tap cannot start a parallel check; each early return
                // below and each request callback re-enables it.
                llSendContainer.setEnabled(false);
                if (mTempContactsList.size() == 0) {
                    ToastUtil.showToast(RedPacketActiveActivity.this, getString(R.string.text_select_friend_right));
                    llSendContainer.setEnabled(true);
                    return;
                }
                int redPacketValue = Integer.parseInt(tvRedPacketValue.getText().toString().trim());
                int redPacketNum = mTempContactsList.size();
                // Local quota check: for example, 488 sent to eight friends needs 3904, so a quota
                // of 3000 is refused before any request.
                if (mSurplusQuota - (redPacketValue * redPacketNum) < 0) {
                    ToastUtil.showToast(RedPacketActiveActivity.this, getString(R.string.text_red_packet_quota_not_enough));
                    llSendContainer.setEnabled(true);
                    return;
                }
                // The ids come from the real picks, so the placeholder tile is never included.
                String[] friendIds = new String[mTempContactsList.size()];
                for (int i = 0; i < mTempContactsList.size(); i++) {
                    friendIds[i] = mTempContactsList.get(i).getFriendId();
                }
                requestSendCheck(friendIds);
                break;
            default:
        }
    }

    @Override
    public void onAdapterRemoveViewClick(View view, int position, CommonViewHolder holder, ContactsData data) {
        int oldSize = mTempContactsList.size();
        mContactsList.remove(data);
        mTempContactsList.remove(data);
        if (oldSize == SELECT_MAX_FRIEND_NUM && mTempContactsList.size() < SELECT_MAX_FRIEND_NUM) {
            mContactsList.add(mTempContacts);
        }
        mAdapter.notifyDataSetChanged();
        showFriendContainerViewState();
    }

    @Override
    public void onAdapterAddNewFriendClick() {
        selectFriend();
    }

    @Override
    public void onAdShow() {
        mLoadDialog.hide();
        mAdVideoDialog.hideDialog(false);
    }

    @Override
    public void onAdClose(Activity activity) {

    }

    @Override
    public void onVideoPlayComplete() {

    }

    @Override
    public void onRewardVerify(Activity activity) {
        // 看完视频奖励最佳数额
        tvRedPacketValue.setText(String.valueOf(randomSendQuota(true)));
    }

    @Override
    public void onError(Activity activity) {
        mLoadDialog.hide();
        Toast.makeText(RedPacketActiveActivity.this, "\u89c6\u9891\u6253\u5f00\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        mShareDialog.hideDialog(false);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(RedPacketActiveActivity.this, getString(R.string.text_common_share_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(RedPacketActiveActivity.this, getString(R.string.text_common_share_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(RedPacketActiveActivity.this, getString(R.string.text_common_share_cancel), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelDialog();
    }
}
