/*
 * Shows one user's profile, loaded from the server by user id, and offers the actions that fit the
 * relation. Static launchers put the id, a came-from-blacklist flag and an apply type into the
 * intent. initData reads them on create and on each new intent, and then loadUserInfo fetches the
 * details that isFriend renders. Fields filled from the response (on_black_list, memoName,
 * tempContactsLabelBeans, mTempFriendDetails) are read later by click handlers, the cached bottom
 * menu, child screens and onBackPressed. Child screens that return RESULT_OK cause a reload, and
 * the share action stores contentBean so the selector result can send it.
 */
package com.solrenix.android.module_contact.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_media.communicate.manager.RtcCommunicateManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.contact.ContactsLabelBean;
import com.quaterio.lib_network.bean.friend.AddToBlacklist;
import com.quaterio.lib_network.bean.friend.DeleteFriend;
import com.quaterio.lib_network.bean.friend.FriendApplicationDetails;
import com.quaterio.lib_network.bean.friend.FriendApplicationStatusChange;
import com.quaterio.lib_network.bean.friend.MoveOutBlacklist;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditRemarkActivity;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.helper.CallCommunicateHelper;
import com.solrenix.android.helper.ContactAddFriendListHelper;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_find.circle.OtherCircleActivity;
import com.solrenix.android.module_find.common.PreviewPictureActivity;
import com.solrenix.android.utils.UserNameUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情界面
 */
public class UserDetailsActivity extends BaseActivity {
    
    public static final String KEY_ID = "userId";
    public static final String KEY_FROM_BLACK = "fromBlack";
    public static final String APPLY_TYPE = "APPLY_TYPE";

    /**
     * Declared without an initializer, so it starts at 0. It is the request code this screen is
     * started with for a result, and one of the codes onActivityResult reloads on.
     */
    public static int FRIEND_REQUEST;
    /**
     * One of the two request codes after which a RESULT_OK from a child screen triggers
     * loadUserInfo again.
     */
    public static int EDIT_REMARK = 200;

    @BindView(R.id.ll_is_me)
    LinearLayout llIsMe;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.male)
    CheckedTextView male;
    @BindView(R.id.guard)
    ImageView guard;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tvBlackHint)
    TextView tvBlackHint;
    @BindView(R.id.ll_is_friend)
    LinearLayout llIsFriend;
    @BindView(R.id.ll_add_friend)
    LinearLayout llAddFriend;
    @BindView(R.id.pass)
    TextView pass;
    @BindView(R.id.ll_pass_friend)
    LinearLayout llPassFriend;
    @BindView(R.id.friend_mark)
    TextView friendMark;
    @BindView(R.id.tv_mark_title)
    TextView tvMarkTitle;

    @BindView(R.id.ll_friend_mark)
    LinearLayout llFriendMark;

    @BindView(R.id.mu)
    MultiStateView mu;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * Friend-action menu, built once by initDeleteFriendView. The blacklist callbacks set it to
     * null so the next open rebuilds it with the label that matches the new on_black_list.
     */
    DialogView mDeleteFriendView;
    @BindView(R.id.add_friend)
    LinearLayout addFriend;
    @BindView(R.id.mark)
    TextView mark;

    @BindView(R.id.ll_pass_mark)
    LinearLayout llPassMark;

    @BindView(R.id.info)
    TextView info;

    @BindView(R.id.ll_send_message)
    LinearLayout llSendMessage;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;

    @BindView(R.id.ll_me_circle)
    RelativeLayout llMeCircle;
    @BindView(R.id.ll_friend_circle)
    RelativeLayout llFriendCircle;

    /**
     * Set only from the launch intent; onBackPressed uses it to decide whether to report
     * RESULT_OK.
     */
    private boolean isFromBlackList; //是否为黑名单跳转
    private String userId;
    /**
     * Copied from each loaded payload and flipped to 1 or 0 by the blacklist calls; 0 selects the
     * "add to blacklist" label and action in the menu.
     */
    int on_black_list;
    private String photoUrl;
    private String nickName;
    /**
     * Starts empty and is filled only in the status-1 branch of isFriend, so the remark editor
     * receives "" for anyone who is not a friend.
     */
    private String memoName = "";
    /**
     * Defaults to 1 when the launch intent has no APPLY_TYPE, and is forwarded to the apply screen
     * and the status-change request.
     */
    private int apply_type;

    /**
     * Null until a friend with a label is loaded; handed as-is to the remark editor.
     */
    private List<ContactsLabelBean> tempContactsLabelBeans;
    /**
     * Created by the share action and read when the session selector returns, so it must exist
     * before that result arrives.
     */
    private ContentBean contentBean;
    /**
     * Same payload as friendApplicationDetails, but assigned only after isFriend has finished
     * rendering it.
     */
    private FriendApplicationDetails mTempFriendDetails;
    private FriendApplicationDetails friendApplicationDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_details;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the same path as onNewIntent, so a relaunch with another id replaces the fields and
        // reloads.
        initData(getIntent());
    }

    private void initData(Intent intent) {
        userId = intent.getStringExtra(KEY_ID);
        isFromBlackList = intent.getBooleanExtra(KEY_FROM_BLACK, false);
        // For example, startActivity(context, userId) puts no APPLY_TYPE, so apply_type becomes 1,
        // and the applyType launchers put no KEY_FROM_BLACK, so the flag is false.
        apply_type = intent.getIntExtra(APPLY_TYPE, 1);

        // The menu stays hidden until the status-1 branch of isFriend shows it. Resetting it here
        // also hides any menu left over from a previous user on onNewIntent.
        titleView.getIvTitleMenu().setVisibility(View.GONE);
        titleView.getIvTitleMenu().setOnClickListener(view -> initDeleteFriendView());

        loadUserInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData(intent);
    }

    @Override
    protected void initBackEvent() {
        titleView.getBackView().setOnClickListener(view -> onBackPressed());
    }

    /**
     * 启动用户详情页面
     *
     * @param userId
     */
    public static void startActivity(Context context, String userId) {
        // Delegates with isFromBlackList false.
        startActivity(context, userId, false);
    }

    public static void startActivity(Context context, int applyType, String userId) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra(KEY_ID, userId);
        intent.putExtra(APPLY_TYPE, applyType);
        context.startActivity(intent);
    }

    /**
     * 启动用户详情页面
     *
     * @param userId
     */
    public static void startActivity(Context context, String userId, boolean isFromBlackList) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra(KEY_ID, userId);
        intent.putExtra(KEY_FROM_BLACK, isFromBlackList);
        context.startActivity(intent);
    }

    /**
     * 启动用户详情页面
     *
     * @param activity
     * @param userId
     */
    public static void startActivityForResult(Activity activity, String userId) {
        startActivityForResult(activity, userId, false);
    }

    /**
     * Passes the extras through a Bundle to the utility launcher under the same keys that initData
     * reads.
     */
    public static void startActivityForResult(Activity activity, String userId, boolean isFromBlackList) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, userId);
        bundle.putBoolean(KEY_FROM_BLACK, isFromBlackList);
        ActivityUtils.startActivityForResult(bundle, activity, UserDetailsActivity.class, FRIEND_REQUEST);
    }

    public static void startActivityForResult(Activity activity, int applyType, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, userId);
        bundle.putInt(APPLY_TYPE, applyType);
        ActivityUtils.startActivityForResult(bundle, activity, UserDetailsActivity.class, FRIEND_REQUEST);
    }

    private DialogView mVideoCallDialog;

    /**
     * Builds the bottom call picker only once, then reshows it. Video passes "2" and audio passes
     * "1", both with "C2C", and each choice hides the dialog without releasing it.
     */
    private synchronized void showVideoCallDialog() {
        if (null == mVideoCallDialog) {
            mVideoCallDialog = DialogManager.getInstance()
                    .initView(this, R.layout.dialog_video_call_select_layout, Gravity.BOTTOM);
            mVideoCallDialog.findViewById(R.id.llCallVideo).setOnClickListener(v -> {
                CallCommunicateHelper.get().callCommunicate(this, userId, "C2C", "2");
                hideVideoCallDialog(false);
            });

            mVideoCallDialog.findViewById(R.id.llCallAudio).setOnClickListener(v -> {
                CallCommunicateHelper.get().callCommunicate(this, userId, "C2C", "1");
                hideVideoCallDialog(false);
            });

            mVideoCallDialog.findViewById(R.id.tvCancel)
                    .setOnClickListener(v -> hideVideoCallDialog(false));
        }
        DialogManager.getInstance().show(mVideoCallDialog);
    }

    /**
     * With onDestroy true the dialog is cancelled and released so it is rebuilt next time;
     * otherwise it is only hidden and kept for reuse.
     */
    private synchronized void hideVideoCallDialog(boolean onDestroy) {
        if (null != mVideoCallDialog) {
            if (onDestroy) {
                mVideoCallDialog.cancel();
                mVideoCallDialog = null;
            } else {
                DialogManager.getInstance().hide(mVideoCallDialog);
            }
        }
    }

    private void loadUserInfo() {
        mu.setViewState(3);
        // The request is given mDestroyProvider, the destroy-scoped provider from the base class.
        HttpManager.getInstance()
                .friendApplicationDetails(mDestroyProvider, userId,
                        new OnHttpCallBack<BaseData<FriendApplicationDetails>>(UserDetailsActivity.this) {
                            @Override
                            public void onSuccess(BaseData<FriendApplicationDetails> t, int httpCode) {
                                mu.setViewState(0);
                                // isFriend runs before mTempFriendDetails and on_black_list are
                                // updated, so while it renders, those fields still hold the
                                // previous load's values.
                                isFriend(t.payload);
                                mTempFriendDetails = t.payload;
                                on_black_list = t.payload.getOn_black_list();
                                // Any positive is_dream_guard shows the guard icon; for example 1
                                // shows it and 0 hides it.
                                guard.setVisibility(t.payload.getIs_dream_guard() > 0 ? View.VISIBLE : View.GONE);
                            }

                            @Override
                            public void onFail(HttpError error) {
                                mu.setViewState(2);
                            }
                        });
    }

    /**
     * Fills every profile view from the payload and then calls getFriendState to reveal exactly
     * one action panel. The panel is the own-profile one, or the one chosen by status.
     */
    private void isFriend(FriendApplicationDetails payload) {
        this.friendApplicationDetails = payload;
        nickName = payload.getNickname();
        photoUrl = payload.getAvatar();

        GlideHelper.loadRoundUrl(this, payload.getAvatar(), 8, 60, 60, ivHead);
        // UserNameUtil receives both the memo and the nickname. The separate nickname line is
        // shown only when a memo exists, so the nickname still appears under a remark.
        tvName.setText(UserNameUtil.userName(payload.getMemo_name(), payload.getNickname()));
        tvNickname.setText(getString(R.string.text_user_info_username, payload.getNickname()));
        tvNickname.setVisibility(TextUtils.isEmpty(payload.getMemo_name()) ? View.GONE : View.VISIBLE);
        tvUserId.setText(getString(R.string.text_user_info_userid, payload.getUsername()));
        tvCity.setText(getString(R.string.text_user_info_city, payload.getArea()));
        // The box is checked only for the exact string "MALE".
        male.setChecked(payload.getGender().equals("MALE"));
        male.setVisibility(View.VISIBLE);
        tvBlackHint.setVisibility(payload.getOn_black_list() == 1 ? View.VISIBLE : View.GONE);
        tvPhone.setText(payload.getPhone());
        mark.setText(payload.getNickname());

        // An empty application message is replaced by a formatted default that includes the
        // nickname.
        info.setText(StringUtils.isEmpty(payload.getMessage())
                ? getString(R.string.text_add_msg, payload.getNickname())
                : payload.getMessage());

        // The application's user id is compared with the id stored under "sp_user_id". A match
        // means this is the current user's own profile, and the status switch is skipped.
        if (payload.getApply_user_id().equals(SPUtils.getInstance().getString("sp_user_id"))) {
            getFriendState(llIsMe);
        } else {
            switch (payload.getStatus()) {
                // Status 1 shows the friend panel and the friend menu, syncs labels and remark,
                // updates the locally stored contact, and asks the chat list to refresh.
                case 1://正常
                    tvCity.setSingleLine(false);
                    titleView.getTitleView().setText(R.string.text_friend_details_title);
                    getFriendState(llIsFriend);
                    titleView.getIvTitleMenu().setVisibility(View.VISIBLE);

                    String label_name = payload.getLabel_name();
                    // With no label, the cached list is cleared in place rather than replaced. The
                    // remark editor then gets an empty list, or null if no label was ever loaded.
                    if (label_name == null || "".equals(label_name)) {
                        tvMarkTitle.setText(getString(R.string.text_setting_mark_and_label));
                        friendMark.setText("");
                        if (tempContactsLabelBeans != null) tempContactsLabelBeans.clear();
                    } else {
                        tvMarkTitle.setText(getString(R.string.text_label));
                        friendMark.setText(label_name);
                        // A fresh list is built on every load with labels, so labels from an
                        // earlier load do not pile up.
                        tempContactsLabelBeans = new ArrayList<>();
                        List<ContactsLabelBean> label_list = payload.getLabel_list();
                        if (label_list != null && label_list.size() > 0)
                            tempContactsLabelBeans.addAll(label_list);
                    }

                    // Only an exactly empty memo falls back to the nickname; for example memo ""
                    // with nickname "Tom" gives "Tom". A null memo is stored as null.
                    memoName = !"".equals(payload.getMemo_name()) ? payload.getMemo_name() : payload.getNickname();

                    // Looks up the local contact row for the pair (current user, apply_user_id).
                    // If the row exists, it is overwritten with the server values and its index
                    // letter is recomputed from memo and nickname.
                    CheckHelper.checkObjIsNotNull(
                            RepositoryProvider.providerContactsRepository()
                                    .getOnlyContacts(
                                            SPUtils.getInstance().getString("sp_user_id"),
                                            payload.getApply_user_id()
                                    ),
                            new CheckHelper.OnCheckHelperAdapter<ContactsData>() {

                                @Override
                                public void onNotNull(ContactsData contactsData) {
                                    contactsData.setUserName(payload.getUsername() == null ? "" : payload.getUsername().toString());
                                    contactsData.setUserNickName(payload.getNickname());
                                    contactsData.setUserAvatar(payload.getAvatar());
                                    contactsData.setMessageToNotDisturb(payload.getMessage_to_not_disturb());
                                    contactsData.setLabelTitles(payload.getLabel_name());
                                    contactsData.setStickyChat(payload.getSticky_chat());
                                    contactsData.setMemoName(payload.getMemo_name());
                                    contactsData.setLetter(ContactAddFriendListHelper.getContactsLetter(payload.getMemo_name(), payload.getNickname()));
                                    // The update event is posted only when the update reports more
                                    // than zero affected rows.
                                    if (RepositoryProvider.providerContactsRepository().updateOnlyContacts(contactsData) > 0) {
                                        EventManager.post(AppConstant.TYPE_UPDATE_FRIEND, contactsData);
                                    }
                                }
                            }
                    );
                    //请求一次更新聊天界面的消息
                    RefreshEventHelper.refreshChatList();

                    break;
                case 0:
                    getFriendState(llPassFriend);
                    break;
                // Statuses 2, 3 and 5 all share the add-friend panel. Any other status leaves the
                // panels as they were.
                case 2:
                case 3:
                case 5:
                    getFriendState(llAddFriend);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the taps on views that ButterKnife binds by id. Several ids share one action, such
     * as both circle entries and both remark entries.
     */
    @OnClick({R.id.add_friend, R.id.iv_head, R.id.ll_friend_circle, R.id.ll_friend_mark, R.id.ll_send_message, R.id.pass, R.id.ll_send_video_call, R.id.ll_more_info, R.id.ll_pass_mark, R.id.ll_me_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_friend:
                startAddFriend();
                break;
            case R.id.iv_head://预览头像
                PreviewPictureActivity.launcherActivity(this, photoUrl);
                break;
            case R.id.ll_friend_circle:
            // Both the own and the friend circle entries open the circle screen for userId. The
            // signature is read from mTempFriendDetails, which is set only after a successful
            // load.
            case R.id.ll_me_circle:
                //跳转至别人朋友圈
                OtherCircleActivity.launcherActivity(this, userId, mTempFriendDetails.getPersonalized_signature());
                break;
            case R.id.ll_friend_mark:
            case R.id.ll_pass_mark:
                // Opens the editor with memoName, which stays "" unless the friend branch has run.
                startSetNote(memoName);
                break;
            case R.id.ll_send_message:
                startChat();
                break;
            case R.id.pass:
                passFriend();
                break;
            case R.id.ll_more_info://查看更多资料
                if (mTempFriendDetails != null) {
                    // Passes the whole loaded payload to the more-info screen; the null check
                    // above skips the tap when no load has succeeded yet.
                    launcherActivity(UserMoreDetailsActivity.class, intent -> intent.putExtra(AppConstant.EXTRA_USER_INFO_DETAILS, mTempFriendDetails));
                }
                break;
            case R.id.ll_send_video_call://发起视频通话
                int mediaCommunicateStatus = BaseConstants.MEDIA_COMMUNICATE_STATUS;
                int status = RtcCommunicateManager.get().getCurrentCommunicateState();
                // The picker opens only when both the RTC manager state and the global media
                // status are 0 or 4; any other value shows a toast instead.
                if ((status == 0 || status == 4)
                        && (mediaCommunicateStatus == 0 || mediaCommunicateStatus == 4)) {
                    showVideoCallDialog();
                } else {
                    ToastUtil.showToast(this, getString(R.string.text_media_more));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发起聊天
     */
    private void startChat() {
        SessionHelper.startC2CSession(this, userId);
    }

    /**
     * 添加好友
     */
    private void startAddFriend() {
        // Forwards apply_type so the apply request uses the type this screen was launched with.
        ApplyFriendActivity.startActivityForResult(this, userId, apply_type);
    }

    /**
     * 直接通过请求
     */
    private void passFriend() {
        // Sends state 1 for the current userId.
        friendApplicationStatusChange(userId, 1);
    }

    /**
     * Sends the given state with three empty strings and apply_type. On success it returns
     * RESULT_OK and closes, so a caller that started this screen for a result can react.
     */
    private void friendApplicationStatusChange(String userId, int state) {
        //通过请求
        HttpManager.getInstance()
                .friendApplicationStatusChange(userId, state, "", "","", apply_type,
                        new OnHttpCallBack<BaseData<FriendApplicationStatusChange>>(UserDetailsActivity.this) {
                            @Override
                            public void onSuccess(BaseData<FriendApplicationStatusChange> t, int httpCode) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFail(HttpError error) {

                            }
                        });
    }

    /**
     * 设置备注页
     *
     * @param memoName
     */
    private void startSetNote(String memoName) {
        // Passes the current remark and the cached label list, which may be null, so the editor
        // starts from the loaded values.
        EditRemarkActivity.startActivityForResult(this, userId, memoName, tempContactsLabelBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with either code reloads the profile, but only when the result is RESULT_OK.
        if (requestCode == EDIT_REMARK || requestCode == FRIEND_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                loadUserInfo();
            }
        }

        // Handles the session selector after sharing. A card built from contentBean goes to every
        // chosen session, and any non-empty leave message is sent as text 200 ms later for that
        // same session.
        if (requestCode == AppConstant.CODE_SELECTOR_RESULT && resultCode == Activity.RESULT_OK) {
            ToastUtil.showToastIOS(this, getString(R.string.chat_select_lately_send_succeed));

            // The unchecked cast assumes the selector puts a serializable List of ChatListData
            // under this key.
            List<ChatListData> chatListDatas = (List<ChatListData>) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
            String leaveMessage = data.getStringExtra(AppConstant.EXTRA_DATA_SELECTOR_SEND);

            if (chatListDatas != null) {
                for (ChatListData session : chatListDatas) {
                    SessionHelper.sendMessage(session.getChatId(),
                            SessionTypeEnum.typeOfValue(session.getChatType()),
                            MsgTypeEnum.to_business_card,
                            contentBean);
                    if (!StringUtils.isEmpty(leaveMessage)) {
                        // The text send is scheduled 200 ms after the card send is issued, so it
                        // follows the card in each session.
                        ExecutorManager.getInstance().executeScheduled(() ->
                                SessionHelper.sendMessage(session.getChatId(),
                                        SessionTypeEnum.typeOfValue(session.getChatType()),
                                        MsgTypeEnum.to_text,
                                        leaveMessage), 200L);
                    }
                }
            }
        }
    }

    /**
     * Hides all four action panels and then shows the one passed in, so when one of those four is
     * passed, only it stays visible.
     */
    private void getFriendState(LinearLayout llShowState) {
        llIsFriend.setVisibility(View.GONE);
        llAddFriend.setVisibility(View.GONE);
        llPassFriend.setVisibility(View.GONE);
        llIsMe.setVisibility(View.GONE);
        llShowState.setVisibility(View.VISIBLE);
    }


    /**
     * 好友操作菜单(黑名单、删除、分享)
     */
    private void initDeleteFriendView() {
        if (mDeleteFriendView == null) {
            mDeleteFriendView = DialogManager.getInstance().initView(this, R.layout.dialog_select_delete_friend, Gravity.BOTTOM);

            mDeleteFriendView.setCancelable(true);

            TextView tvDeleteFriend = (TextView) mDeleteFriendView.findViewById(R.id.tv_delete_friend);
            TextView tvBlackFriend = (TextView) mDeleteFriendView.findViewById(R.id.tv_black_friend);
            TextView tv_share_friend = (TextView) mDeleteFriendView.findViewById(R.id.tv_share_friend);

            // tv_delete_friend carries the blacklist toggle, not the delete action: 0 gives the
            // "add" text and any other value the "remove" text.
            tvDeleteFriend.setText(on_black_list == 0 ? R.string.text_user_set_black_list : R.string.text_user_cancle_black_list);
            tvDeleteFriend.setBackgroundColor(getResources().getColor(R.color.color_white));

            // tv_black_friend carries the delete action; it hides the menu before asking for
            // confirmation.
            tvBlackFriend.setText(R.string.text_user_delete_friend);
            tvBlackFriend.setBackgroundColor(getResources().getColor(R.color.color_white));
            tvBlackFriend.setTextColor(getResources().getColor(R.color.color_tip));

            tvBlackFriend.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mDeleteFriendView);
                initConfirmDelete();
            });


            // The menu is not hidden here; the blacklist success callbacks cancel it instead.
            tvDeleteFriend.setOnClickListener(v -> {
                if (on_black_list == 0) {
                    addToBlacklist();
                } else {
                    moveOutBlacklist();
                }
            });

            tv_share_friend.setVisibility(View.VISIBLE);
            // Builds a business card from the loaded nickname and avatar plus userId and 1. It is
            // kept in contentBean, so the selector result handled in onActivityResult sends this
            // same card.
            tv_share_friend.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mDeleteFriendView);
                contentBean = new ContentBean();
                ContentBean.CardBean cardBean = new ContentBean.CardBean(
                        friendApplicationDetails.getNickname(),
                        friendApplicationDetails.getAvatar(),
                        userId, 1);
                contentBean.setCardBean(cardBean);
                SelectorHelper.selectSession(this, contentBean);
            });
            mDeleteFriendView.findViewById(R.id.tv_dialog_bg_cancel).setOnClickListener(v -> DialogManager.getInstance().hide(mDeleteFriendView));
        }
        DialogManager.getInstance().show(mDeleteFriendView);
    }

    /**
     * Confirmation text includes the nickname; the positive button closes the dialog and then
     * calls deleteFriend.
     */
    private void initConfirmDelete() {
        PublicAlertDialog.showDialog(this, getString(R.string.text_user_delete_tips, nickName), getString(R.string.text_cancel), getString(R.string.text_confirm), true,
                (di, which) -> di.cancel(), (di, which) -> {
                    di.cancel();
                    deleteFriend();
                });
    }

    /**
     * On success it reports RESULT_OK and calls finish, but the rest of the callback still runs.
     * That code clears the chat records and session, sets the server phone-contact flag to 0,
     * refreshes the chat list and removes the local contact.
     */
    private void deleteFriend() {
        HttpManager.getInstance()
                .deleteFriend(userId, new OnHttpCallBack<BaseData<DeleteFriend>>(this) {
                    @Override
                    public void onSuccess(BaseData<DeleteFriend> t, int httpCode) {
                        setResult(Activity.RESULT_OK);
                        finish();
                        //删除会话聊天记录
                        SessionHelper.deleteChatDetails(UserDetailsActivity.this.userId);
                        //删除会话
                        ChatListHelper.deleteSession(UserDetailsActivity.this.userId);
                        //删除本地对应通讯录
                        RepositoryProvider.providerServerPushPhoneRepository().updateServerContactOnlyPerson(0,
                                SPUtils.getInstance().getString("sp_user_id"), UserDetailsActivity.this.userId);
                        //请求一次更新聊天界面的消息
                        RefreshEventHelper.refreshChatList();
                        CheckHelper.checkObjIsNotNull(
                                AppConstant.getUser(),
                                new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                                    @Override
                                    public void onNotNull(UserInfo userInfo) {
                                        // This lookup uses the user id from AppConstant.getUser(),
                                        // and runs only when that user object is non-null.
                                        ContactsData onlyContacts = RepositoryProvider.providerContactsRepository()
                                                .getOnlyContacts(userInfo.user_id, UserDetailsActivity.this.userId);
                                        // The delete event is posted only when removal reports
                                        // more than zero rows.
                                        if (RepositoryProvider.providerContactsRepository()
                                                .removeOnlyContacts(onlyContacts) > 0) {
                                            EventManager.post(AppConstant.TYPE_DELETE_FRIEND, onlyContacts);
                                        }
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFail(HttpError error) {

                    }
                });
    }

    /**
     * 加入黑名单
     */
    private void addToBlacklist() {
        // After confirmation it calls the server. Success cancels and drops the menu so its label
        // is rebuilt, sets on_black_list to 1 and shows the blacklist hint.
        PublicAlertDialog.showDialog(this, getString(R.string.text_user_set_black_list),
                getString(R.string.text_cancel), getString(R.string.text_confirm), true,
                (di, which) -> di.cancel(), (di, which) -> {
                    di.cancel();
                    HttpManager.getInstance().addToBlacklist(userId, new OnHttpCallBack<BaseData<AddToBlacklist>>(UserDetailsActivity.this) {
                        @Override
                        public void onSuccess(BaseData<AddToBlacklist> t, int httpCode) {
                            mDeleteFriendView.cancel();
                            on_black_list = 1;
                            mDeleteFriendView = null;
                            tvBlackHint.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFail(HttpError error) {

                        }
                    });
                });
    }

    /**
     * 移除黑名单
     */
    private void moveOutBlacklist() {
        // Mirror of addToBlacklist: success drops the menu, sets on_black_list to 0 and hides the
        // hint. That 0 is what onBackPressed checks.
        PublicAlertDialog.showDialog(this,
                getString(R.string.text_user_cancle_black_list),
                getString(R.string.text_cancel), getString(R.string.text_confirm), true,
                (di, which) -> di.cancel(), (di, which) -> {
                    di.cancel();
                    HttpManager.getInstance().moveOutBlacklist(userId, new OnHttpCallBack<BaseData<MoveOutBlacklist>>(UserDetailsActivity.this) {
                        @Override
                        public void onSuccess(BaseData<MoveOutBlacklist> t, int httpCode) {
                            mDeleteFriendView.cancel();
                            on_black_list = 0;
                            mDeleteFriendView = null;
                            tvBlackHint.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFail(HttpError error) {

                        }
                    });
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels and releases the call dialog before the base class tears the screen down.
        hideVideoCallDialog(true);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //从黑名单进入且已移出黑名单时返回成功结果
        if (isFromBlackList && on_black_list == 0) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }
}
