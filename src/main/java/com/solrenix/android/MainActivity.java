/*
 * Hosts the app's five main tabs in one container, creates them once and switches between them by
 * hiding all and showing one in a single transaction. At startup it starts background services,
 * registers push, refreshes service endpoints after a delay and fills the unread badges;
 * initConfig must run before initFragment, which must run before selectMainTab and initContactNum,
 * because those read the database and the fragment fields. It is also the main-thread EventBus
 * subscriber that turns socket and system events into database writes, session refreshes, dialogs
 * and incoming-call screens. Guide masks, a notification-settings prompt, the reward-ad callbacks
 * and a customer-service id taken from a launch link or the clipboard are handled here too.
 */
package com.solrenix.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.ad.ADManager;
import com.quaterio.lib_base.algorithm.WeightRoundRobin;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.bean.SystemAnnouncementSend;
import com.quaterio.lib_base.constant.ChatConstants;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.ClipHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.listener.OnAdStatusCallback;
import com.quaterio.lib_base.listener.OnAdStatusCallbackAdapter;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.socket.bean.MessageRspBean;
import com.quaterio.lib_base.socket.bean.SystemBean;
import com.quaterio.lib_base.socket.bean.WsBean;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.mask.UserGuideView;
import com.quaterio.lib_db.LibDbLauncher;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_db.db.DataBaseManager;
import com.quaterio.lib_media.communicate.MediaCommunicateActivity;
import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;
import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.quaterio.lib_media.communicate.bean.MediaMessageModel;
import com.quaterio.lib_media.communicate.manager.RtcCommunicateManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.GroupDetail;
import com.quaterio.lib_network.bean.config.Application;
import com.quaterio.lib_network.bean.media.MediaLicensing;
import com.quaterio.lib_network.bean.mine.task.SignIn;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.quaterio.lib_push.LibPushLauncher;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.base.BaseApp;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.helper.CallCommunicateHelper;
import com.solrenix.android.helper.ContactAddFriendListHelper;
import com.solrenix.android.helper.TreasureFloatWindowHelper;
import com.solrenix.android.manager.CircleRewardFloatWindowManager;
import com.solrenix.android.manager.NoticeManager;
import com.solrenix.android.module_chat.ChatFragment;
import com.solrenix.android.module_chat.ui.group.ChatGroupManager;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.NotificationHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_chat.ui.push_impl.PushInterfaceImpl;
import com.solrenix.android.module_communicate.RewriteMediaCommunicateActivity;
import com.solrenix.android.module_communicate.manager.CommunicateControllerManager;
import com.solrenix.android.module_contact.ContactFragment;
import com.solrenix.android.module_dynamic.DynamicFragment;
import com.solrenix.android.module_find.FindFragment;
import com.solrenix.android.module_find.circle.helper.CircleHelper;
import com.solrenix.android.module_find.circle.helper.CircleRedEnvelopeHelper;
import com.solrenix.android.module_find.circle.helper.SquareHelper;
import com.solrenix.android.module_mine.MineFragment;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.service.IMCoreService;
import com.solrenix.android.service.MediaCommunicateService;
import com.solrenix.android.service.RewriteMediaCommunicateService;
import com.solrenix.android.service.UploadContactService;
import com.solrenix.android.ui.WebBrowserActivity;
import com.solrenix.android.utils.CheckUpdate;
import com.solrenix.android.utils.UserNameUtil;
import com.solrenix.android.utils.ValueRewardDialogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class is also the ad status callback: onStart registers it with the treasure float window,
 * so the callback methods near the end of the class react to that window's reward video.
 */
public class MainActivity extends BaseActivity implements OnAdStatusCallback {

    /**
     * Container shared by all five tab fragments; they are all added here, and only the one passed
     * to showFragment stays visible.
     */
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_contact)
    ImageView ivContact;
    @BindView(R.id.iv_square)
    ImageView ivSquare;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    /**
     * Bottom tab bar; the keyboard listeners set in initConfig hide it while SquareHelper or
     * CircleHelper report that the keyboard is shown.
     */
    @BindView(R.id.include_bottom_bar)
    View include_bottom_bar;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_square)
    LinearLayout llSquare;
    @BindView(R.id.ll_find)
    LinearLayout llFind;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    /**
     * Chat unread badge text; showNumberView hides it and shows iv_chat_more instead when the
     * count goes above 99.
     */
    @BindView(R.id.tv_chat_num)
    TextView tvChatNum;
    /**
     * Contacts badge text, paired with iv_contact_more in the same way as the chat badge.
     */
    @BindView(R.id.tv_contact_num)
    TextView tvContactNum;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    /**
     * One guide overlay reused by both initMaskView and initMineMaskView, so each call
     * reconfigures it before highlighting.
     */
    @BindView(R.id.guideView)
    UserGuideView guideView;
    @BindView(R.id.iv_chat_more)
    ImageView iv_chat_more;
    @BindView(R.id.iv_contact_more)
    ImageView iv_contact_more;
    /**
     * Red dot on the Find tab, driven only by TYPE_FIND_RED_UI events in onEvent.
     */
    @BindView(R.id.ivFindPoint)
    ImageView ivFindPoint;
    /**
     * Set to true after a sign-in response with code 0, whether or not it carried a payload.
     */
    private boolean isSignIn = false;

    /**
     * Tab fragments; each is created in initFragment or captured in onAttachFragment, and a null
     * field means that tab has not been added yet.
     */
    private ChatFragment mChatFragment;
    private ContactFragment mContactFragment;
    private DynamicFragment mDynamicFragment;
    private FindFragment mFindFragment;
    private MineFragment mMineFragment;
    /**
     * Latest sign-in payload; the reward dialog callbacks and witchVideoAdCallBackReward read its
     * doubling amount and code.
     */
    private SignIn mSignIn;
    /**
     * Kept so the ad callback can close the dialog once the ad shows and onDestroy can cancel it
     * if it is still open.
     */
    private DialogView mSignInAdDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ADManager.getInstance().restore(this);
        // initConfig comes first because it sets up the database that initFragment's fragments and
        // the badge methods read.
        initConfig();
        initFragment();
        // Tab 0 (chat) is the starting tab; this also applies the selected icon and text colour.
        selectMainTab(0);
        //检测app版本更新
        CheckUpdate.getInstance().checkVersion(this, mDestroyProvider, false);
        //检查通知状态
        checkNotification();
        // Both badge methods read counts from the local database; initContactNum also needs
        // mContactFragment, which initFragment has just set.
        initChtaUnReadNum();
        initContactNum();
        //请求系统公告
        NoticeManager.getInstance().checkNotice();

        //注册推送
        LibPushLauncher.getInstance().register(this, false, new PushInterfaceImpl(mDestroyProvider));
        // The push alias is the current user id, so pushes can be addressed to this user rather
        // than to the device.
        LibPushLauncher.getInstance().setAlias(this, DbConstant.getUserId());

        //解析通知携带参数
        parseNotifyMessage();

        L.e("型号===" + DeviceUtils.getManufacturer());

    }

    private void parseNotifyMessage() {
        // A notification tap delivers the message as a JSON string under the "message" extra;
        // without it the launch is a normal one and nothing below runs.
        String message = getIntent().getStringExtra("message");
        if (!StringUtils.isEmpty(message)) {
            L.e("解析消息" + message);
            // Clears shown message notifications before the tapped message is processed.
            NotificationHelper.getInstance().clearMsg(this);
            MessageRspBean msg = GsonUtils.getGson().fromJson(message, MessageRspBean.class);
            // The message is handed to SessionHelper before the session screen opens; a C2C
            // message then opens the chat with its sender (getFrom), a GROUP message opens the
            // group named in getTo, and any other conversation type is only stored.
            SessionHelper.receiveMessage(this, msg, false);
            //处理点击事件
            if (msg.getConversation_type().equals("C2C")) {
                SessionHelper.startC2CSession(this, msg.getFrom());
            } else if (msg.getConversation_type().equals("GROUP")) {
                SessionHelper.startGroupSession(this, msg.getTo());
            }
        }
    }


    /* 通讯录未读数 */
    public void initContactNum() {
        // The contacts badge is opt-in: it shows only while "sp_click_constants" is 1, and tapping
        // the contacts tab resets it to 0 in OnViewClick.
        boolean clickContacteType = SPUtils.getInstance().getInt("sp_click_constants", 0) == 1;

        //标记为1且通讯录页不可见时显示数量
        if (clickContacteType && !mContactFragment.isVisible()) {
            String allunReadNum = ChatListHelper.getConstantsNum();
            showNumberView(allunReadNum, tvContactNum, 2);
        }
    }

    /* 聊天未读数 */
    public void initChtaUnReadNum() {
        // The count arrives as a decimal string; showNumberView decides between hiding, a number
        // and the overflow icon.
        String allunReadNum = ChatListHelper.getAllunReadNum();
        showNumberView(allunReadNum, tvChatNum, 1);
    }

    /**
     * type 1 selects the chat badge pair and any other value the contacts pair; "0" hides both
     * views, "150" shows only the overflow icon, and "7" shows the text 7. The string must parse
     * as an int, or Integer.parseInt throws NumberFormatException.
     */
    private void showNumberView(String allunReadNum, TextView mTvText, int type) {
        if (allunReadNum.equals("0")) {
            mTvText.setVisibility(View.GONE);
            (type == 1 ? iv_chat_more : iv_contact_more).setVisibility(View.GONE);
        } else {
            // The 99 limit keeps the badge to two digits; larger counts switch to the separate
            // more icon.
            if (Integer.parseInt(allunReadNum) > 99) {
                if (type == 1) {
                    iv_chat_more.setVisibility(View.VISIBLE);
                } else {
                    iv_contact_more.setVisibility(View.VISIBLE);
                }
                mTvText.setVisibility(View.GONE);
            } else {
                (type == 1 ? iv_chat_more : iv_contact_more).setVisibility(View.GONE);
                mTvText.setVisibility(View.VISIBLE);
                mTvText.setText(allunReadNum);
            }
        }
    }

    /**
     * 广告权限
     */
    private void requestAdPermission(PermissionsUtils.OnPermissionResultListener resultListener) {
        // Requests the permission set PermissionsUtils.mADPermission and reports the outcome to
        // the given listener.
        PermissionsUtils.request(this, resultListener, PermissionsUtils.mADPermission);
    }


    /**
     * 初始化配置
     */
    private void initConfig() {
        // The Room database is opened only once per process, keyed by the stored user id; OSS is
        // initialised in the same branch so both start together.
        if (!DataBaseManager.getInstance().isInitDbRoom()) {
            LibDbLauncher.getInstance().init(getApplicationContext(), SPUtils.getInstance().getString("sp_user_id"));
            OSSManager.getInstance().init(getApplicationContext());
        }
        //服务
        Intent service = new Intent(getApplicationContext(), IMCoreService.class);
        // Three services are started on every initConfig call; a startService call on an already
        // running service does not create a second instance.
        startService(service);

        Intent mediaService = new Intent(getApplicationContext(), MediaCommunicateService.class);
        startService(mediaService);

        Intent rewriteMediaService = new Intent(getApplicationContext(), RewriteMediaCommunicateService.class);
        startService(rewriteMediaService);

        // SquareHelper and CircleHelper receive this activity here; refreshConfig calls
        // CircleHelper.onCreate again one second later.
        SquareHelper.getInstance().onCreate(this);

        CircleHelper.getInstance().onCreate(this);
        //请求权限
        requestPermission();

        // Endpoint refresh runs after the helpers are created, and onEvent calls it again for
        // event 80013.
        refreshConfig();

        // The same handler is registered on both helpers so either one's keyboard state toggles
        // the bottom bar.
        SquareHelper.getInstance().setOnKeyStatusListener(isShow -> {
            include_bottom_bar.setVisibility(isShow ? View.GONE : View.VISIBLE);
        });

        CircleHelper.getInstance().setOnKeyStatusListener(isShow -> {
            include_bottom_bar.setVisibility(isShow ? View.GONE : View.VISIBLE);
        });
    }

    private void refreshConfig() {
        // Waits 1000 ms on the app-wide handler, then sends the request on the core executor
        // thread so startup work is not blocked.
        BaseApp.getInstance().mHandler.postDelayed(() -> {
            CircleHelper.getInstance().onCreate(MainActivity.this);
            ExecutorManager.getInstance().executeCore(() -> HttpManager.getInstance().application(new OnHttpCallBack<BaseData<List<Application>>>() {
                @Override
                public void onSuccess(BaseData<List<Application>> listBaseData, int code) {
                    // Each application entry builds its own WeightRoundRobin from
                    // weightBeanArrayList and asks round() for one pick, whose host and port are
                    // written to SPUtils.
                    for (Application application : listBaseData.payload) {
                        ArrayList<WeightRoundRobin.WeightBean> weightBeanArrayList = new ArrayList<>();
                        for (int i = 0; i < application.instance.size(); i++) {
                            Application.InstanceBean instanceBean = application.instance.get(i);
                            WeightRoundRobin.WeightBean weightBean = new WeightRoundRobin.WeightBean();
                            weightBean.host = instanceBean.host;
                            weightBean.port = instanceBean.port;
                            weightBean.weight = instanceBean.weight;
                        }
                        WeightRoundRobin weightRoundRobin = new WeightRoundRobin(weightBeanArrayList);
                        WeightRoundRobin.WeightBean round = weightRoundRobin.round();
                        // A null pick returns from the whole onSuccess, so entries after it in the
                        // payload are not processed.
                        if (round == null) return;
                        L.i(round.toString());
                        // Only the names HTTPS, HTTP and WS are handled; any other
                        // application_name is skipped without storing anything.
                        switch (application.application_name) {
                            case "HTTPS":
                                SPUtils.getInstance().putString("", round.host);
                                SPUtils.getInstance().putInt("", round.port);
                                break;
                            case "HTTP":
                                SPUtils.getInstance().putString("", round.host);
                                SPUtils.getInstance().putInt("", round.port);
                                break;
                            case "WS":
                                SPUtils.getInstance().putString("", round.host);
                                SPUtils.getInstance().putInt("", round.port);
                                break;
                        }
                    }
                }

                // On failure nothing is stored, so previously saved endpoint values remain in
                // place.
                @Override
                public void onFail(HttpError error) {

                }
            }));
        }, 1000);
    }

    /**
     * 自动签到
     */
    private void initAutoSignIn() {
        // A non-zero code leaves isSignIn false; with code 0 the reward dialog is shown only when
        // the payload is present, but isSignIn becomes true either way.
        HttpManager.getInstance().signIn(new OnHttpCallBack<BaseData<SignIn>>(this) {
            @Override
            public void onSuccess(BaseData<SignIn> data, int code) {
                if (code != 0) return;
                mSignIn = data.payload;
                if (mSignIn != null) {
                    // The dialog shows earned assets and the doubling amount; its ad callbacks
                    // close the dialog when the ad appears, request the doubled reward once the
                    // reward is verified, and toast the doubling amount when the ad closes.
                    mSignInAdDialog = ValueRewardDialogUtils.showSignInValueRewardDialog(MainActivity.this, false, mSignIn.getAssets(), mSignIn.getSignDoubling(), new OnAdStatusCallbackAdapter() {
                        @Override
                        public void onAdShow() {
                            mSignInAdDialog.cancel();
                        }

                        @Override
                        public void onRewardVerify(Activity activity) {
                            witchVideoAdCallBackReward();
                        }

                        @Override
                        public void onAdClose(Activity activity) {
                            ToastUtil.showToast(activity, activity.getResources().getString(R.string.text_harvest_contribution_value, mSignIn.getSignDoubling()), false);
                        }

                        @Override
                        public void onError(Activity activity) {
                            Toast.makeText(activity, "视频打开失败,请稍后重试...", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                isSignIn = true;
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    /**
     * 观看完广告后回调奖励
     */
    private void witchVideoAdCallBackReward() {
        // Needs the stored sign-in payload for its code; without one no request is made. Success
        // is silent and failure shows a toast.
        if (mSignIn != null) {
            HttpManager.getInstance().signInDoubling(mDestroyProvider, mSignIn.getCode(), new OnHttpCallBack<BaseData<String>>() {
                @Override
                public void onSuccess(BaseData<String> response, int code) {

                }

                @Override
                public void onFail(HttpError error) {
                    Toast.makeText(MainActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void requestPermission() {
        // Starts the upload only when READ_CONTACTS is already granted.
        if (PermissionsUtils.checkPermissions(this, Manifest.permission.READ_CONTACTS)) {
            Intent intent = new Intent(this, UploadContactService.class);
            startService(intent);
        }
    }

    /**
     * Each tab is added only when its field is still null, so fragments captured in
     * onAttachFragment are not added a second time. All five go into fl_layout, each in its own
     * transaction; commitAllowingStateLoss lets the commit proceed even after state has been
     * saved.
     */
    private void initFragment() {
        if (mChatFragment == null) {
            mChatFragment = new ChatFragment();
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.fl_layout, mChatFragment);
            beginTransaction.commitAllowingStateLoss();
        }
        if (mContactFragment == null) {
            mContactFragment = new ContactFragment();
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.fl_layout, mContactFragment);
            beginTransaction.commitAllowingStateLoss();
        }
        if (mDynamicFragment == null) {
            mDynamicFragment = new DynamicFragment();
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.fl_layout, mDynamicFragment);
            beginTransaction.commitAllowingStateLoss();
        }
        if (mFindFragment == null) {
            mFindFragment = new FindFragment();
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.fl_layout, mFindFragment);
            beginTransaction.commitAllowingStateLoss();
        }
        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.fl_layout, mMineFragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Hides every tab and shows the chosen one in the same transaction, so no frame shows two tabs
     * at once; a null fragment leaves the screen unchanged.
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            hideAllFragment(fragmentTransaction);
            fragmentTransaction.show(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Only non-null fields are hidden, so a tab not yet created is skipped.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (mChatFragment != null) {
            fragmentTransaction.hide(mChatFragment);
        }
        if (mContactFragment != null) {
            fragmentTransaction.hide(mContactFragment);
        }
        if (mDynamicFragment != null) {
            fragmentTransaction.hide(mDynamicFragment);
        }
        if (mFindFragment != null) {
            fragmentTransaction.hide(mFindFragment);
        }
        if (mMineFragment != null) {
            fragmentTransaction.hide(mMineFragment);
        }
    }

    /**
     * Fills each field only when it is still null and the attached fragment has the matching
     * class; a filled field makes initFragment skip creating and adding that tab again.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (mChatFragment == null) {
            if (fragment instanceof ChatFragment) {
                mChatFragment = (ChatFragment) fragment;
            }
        }
        if (mContactFragment == null) {
            if (fragment instanceof ContactFragment) {
                mContactFragment = (ContactFragment) fragment;
            }
        }
        if (mDynamicFragment == null) {
            if (fragment instanceof DynamicFragment) {
                mDynamicFragment = (DynamicFragment) fragment;
            }
        }
        if (mFindFragment == null) {
            if (fragment instanceof FindFragment) {
                mFindFragment = (FindFragment) fragment;
            }
        }
        if (mMineFragment == null) {
            if (fragment instanceof MineFragment) {
                mMineFragment = (MineFragment) fragment;
            }
        }
    }

    /**
     * Each tab tap selects its index and sets the status bar colour for that tab; the contacts tap
     * also turns off the contacts badge flag and hides both contacts badge views at once.
     */
    @OnClick({R.id.ll_chat, R.id.ll_contact, R.id.ll_square, R.id.ll_find, R.id.ll_mine})
    void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chat:/* 聊天 */
                selectMainTab(0);
                setStatusBarColor(R.color.bg_color);
                break;
            case R.id.ll_contact:/* 通讯录 */
                // Resetting the flag to 0 keeps initContactNum from showing the badge again until
                // something sets it back to 1.
                SPUtils.getInstance().putInt("sp_click_constants", 0);
                selectMainTab(1);
                setStatusBarColor(R.color.bg_color);
                tvContactNum.setVisibility(View.GONE);
                iv_contact_more.setVisibility(View.GONE);
                break;
            case R.id.ll_square:/* 朋友圈 */
                selectMainTab(2);
                setStatusBarColor(R.color.color_white);
                break;
            case R.id.ll_find:/* 发现 */
                selectMainTab(3);
                setStatusBarColor(R.color.bg_color);
                break;
            case R.id.ll_mine:/* 我的 */
                selectMainTab(4);
                setStatusBarColor(R.color.color_white);
                break;
        }
    }

    /**
     * index is 0 to 4 in bottom-bar order; each icon and label gets its selected or plain variant
     * by comparing with index. A value outside 0 to 4 marks every tab unselected and leaves the
     * shown fragment as it was.
     */
    private void selectMainTab(int index) {
        ivChat.setImageResource(index == 0 ? R.drawable.tab_icon_chat_s : R.drawable.tab_icon_chat_d);
        ivContact.setImageResource(index == 1 ? R.drawable.tab_icon_contant_s : R.drawable.tab_icon_contant_d);
        ivSquare.setImageResource(index == 2 ? R.drawable.tab_icon_square_s : R.drawable.tab_icon_square_d);
        ivFind.setImageResource(index == 3 ? R.drawable.tab_icon_find_s : R.drawable.tab_icon_find_d);
        ivMine.setImageResource(index == 4 ? R.drawable.tab_icon_mine_s : R.drawable.tab_icon_mine_d);

        tvChat.setTextColor(index == 0 ? getResources().getColor(R.color.color_app_main_blue) : getResources().getColor(R.color.color_app_text_main));
        tvContact.setTextColor(index == 1 ? getResources().getColor(R.color.color_app_main_blue) : getResources().getColor(R.color.color_app_text_main));
        tvSquare.setTextColor(index == 2 ? getResources().getColor(R.color.color_app_main_blue) : getResources().getColor(R.color.color_app_text_main));
        tvFind.setTextColor(index == 3 ? getResources().getColor(R.color.color_app_main_blue) : getResources().getColor(R.color.color_app_text_main));
        tvMine.setTextColor(index == 4 ? getResources().getColor(R.color.color_app_main_blue) : getResources().getColor(R.color.color_app_text_main));

        switch (index) {
            case 0:
                showFragment(mChatFragment);
                break;
            case 1:
                showFragment(mContactFragment);
                break;
            case 2:
                showFragment(mDynamicFragment);
                break;
            case 3:
                showFragment(mFindFragment);
                break;
            case 4:
                // The Mine tab posts REAL_NAME_NUM before it is shown, so listeners can refresh
                // that value for it.
                EventManager.post(AppConstant.REAL_NAME_NUM);
                showFragment(mMineFragment);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        switch (message.getType()) {
            case AppConstant.TYPE_FIND_RED_UI://发现页红点
                // Any positive int value shows the dot; zero or negative hides it.
                ivFindPoint.setVisibility(message.getIntValue() > 0 ? View.VISIBLE : View.GONE);
                break;

            case BaseConstants.TYPE_APPLY_YUN_COMMUNICATE_REMOTE_INFO://音视频通话请求
                // The call is answered at once when camera permissions are held; otherwise they
                // are requested, a grant answers the same message and a refusal shows the
                // call-permission notice.
                if (PermissionsUtils.checkArrayPermissions(MainActivity.this, PermissionsUtils.mCameraPermission)) {
                    answerCommunicate(message.getStringValue());
                } else {
                    //请求权限
                    String[] cameraPermission = PermissionsUtils.mCameraPermission;
                    PermissionsUtils.request(MainActivity.this, new PermissionsUtils.OnPermissionResultListener() {
                        @Override
                        public void onRequestSuccess() {
                            answerCommunicate(message.getStringValue());
                        }

                        @Override
                        public void onRequestFail() {
                            CallCommunicateHelper.get().callCommunicatePermission(MainActivity.this);
                        }
                    }, cameraPermission);
                }
                break;

            case BaseConstants.TYPE_MESSAGE_RECALL://消息撤回
                SystemBean<WsBean.RecallMessage> recallSystemBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.RecallMessage>>() {
                }.getType());

                // The recalled message is looked up by message_id and updated; the session list
                // entry is then rebuilt from the sender id for C2C and from the target id for
                // other conversation types.
                SessionHelper.updateRecallMsg(SessionHelper.getOneChatMsg(recallSystemBean.payload.message_id));
                if ("C2C".equals(recallSystemBean.payload.conversation_type)) {
                    ChatListHelper.updataOneSessionMsgInDb(this, recallSystemBean.payload.from, true);
                } else {
                    ChatListHelper.updataOneSessionMsgInDb(this, recallSystemBean.getTo(), true);
                }
                RefreshEventHelper.refreshChatList();
                break;

            case BaseConstants.TYPE_REFRESH_CONTACT_ADDRESS://通讯录匹配
                // Empty payloads are ignored; a non-empty phone list is compared with local
                // contacts and matching entries are inserted.
                if (!TextUtils.isEmpty(message.getStringValue())) {
                    SystemBean<WsBean.getClientPhones> systemBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.getClientPhones>>() {
                    }.getType());
                    List<WsBean.getClientPhones.DataBean> clientPhones = systemBean.payload.data;
                    if (clientPhones != null && clientPhones.size() > 0) {
                        ContactAddFriendListHelper.comparisonInsertCorrectContacts(clientPhones, null);
                    }
                }
                break;

            case BaseConstants.TYPE_ALI_RTC_BEAN://插入音视频消息
                // The event object must be a MediaMessageModel; the busy branches in
                // answerCommunicate post events of this type.
                MediaMessageModel msgModel = (MediaMessageModel) message.getObject();
                SessionHelper.insertMediaMsgInDb(msgModel);
                break;

            case BaseConstants.TYPE_APPLY_YUN_COMMUNICATE_HANG_UP_OFFLINE://私信取消
                SystemBean<MediaLicensing> liceseMsgBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<MediaLicensing>>() {
                }.getType());
                // The video flag is true only when media_type is exactly "1"; the model is then
                // stored as a call record for the conversation and applicant.
                boolean isSendVideo = "1".equals(liceseMsgBean.payload.media_type);
                MediaMessageModel mediaModel = new MediaMessageModel(false, false, isSendVideo, 2, 0L,
                        liceseMsgBean.payload.conversation_type, liceseMsgBean.payload.application_user_id, "1");
                SessionHelper.insertMediaMsgInDb(mediaModel);
                break;

            //===============================================系统消息==================================================

            case 80000://建群
                SystemBean<WsBean.createGroupNotice> createGroupBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.createGroupNotice>>() {
                }.getType());
                ChatGroupManager.getInstance().createGroup(this, createGroupBean);
                break;

            case 80001://群信息修改
                SystemBean<WsBean.updateGroupNotice> updateGroupBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.updateGroupNotice>>() {
                }.getType());
                // Join-option changes take priority: a payload with both a join_option of
                // JOIN_OPTIONS_NEED_PERMISSION and an introduction produces only the join-option
                // message, and the group notice is refreshed only when neither applies.
                if(StringUtils.isEmpty(updateGroupBean.payload.join_option) == false
                        && "JOIN_OPTIONS_NEED_PERMISSION".equals(updateGroupBean.payload.join_option)){
                    insertNewSystemMessage(SessionTypeEnum.Group, updateGroupBean.getId(), updateGroupBean.payload.group_id, MsgTypeEnum.system, getResources().getString(R.string.join_option_change));
                }else if(StringUtils.isEmpty(updateGroupBean.payload.introduction) == false){
                    insertNewSystemMessage(SessionTypeEnum.Group, updateGroupBean.getId(), updateGroupBean.payload.group_id, MsgTypeEnum.system, getResources().getString(R.string.group_introduction_change));
                }else{
                    ChatGroupManager.getInstance().updateGroupNotice(updateGroupBean.payload.group_id);
                }
                break;

            case 80002://入群
                SystemBean<WsBean.joinGroupNotice> joinGroupBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.joinGroupNotice>>() {
                }.getType());
                // Group membership handlers receive the base context rather than the activity.
                ChatGroupManager.getInstance().joinGroupDetail(getBaseContext(), joinGroupBean);
                break;

            case 80004://移出群成员
                SystemBean<WsBean.reduceGroupNotice> reduceGroupBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.reduceGroupNotice>>() {
                }.getType());
                ChatGroupManager.getInstance().reduceGroup(getBaseContext(), reduceGroupBean);
                break;

            case 80005://群主变更
                SystemBean<WsBean.groupOwnerNotice> ownerGroupNotice = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.groupOwnerNotice>>() {
                }.getType());
                ChatGroupManager.getInstance().ownerNotice(getBaseContext(), ownerGroupNotice);
                break;

            case 80006://退群
                SystemBean<WsBean.quitGroupNotice> quitGroupNotice = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.quitGroupNotice>>() {
                }.getType());
                ChatGroupManager.getInstance().quitGroup(getBaseContext(), quitGroupNotice);
                break;

            case 80007://解散群
                SystemBean<WsBean.dissolveGroupNotice> dissolveGroupNotice = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.dissolveGroupNotice>>() {
                }.getType());
                // type 1 removes only the quitting user given by quit_uid from the group; any
                // other type dissolves the whole group.
                if (dissolveGroupNotice.payload.type == 1) {
                    ChatGroupManager.getInstance().quitMyGroup(dissolveGroupNotice.payload.quit_uid, dissolveGroupNotice.payload.group_id);
                } else {
                    ChatGroupManager.getInstance().dissolveGroupNotice(getBaseContext(), dissolveGroupNotice);
                }
                break;

            case 80009://提示不是好友
                SystemBean<WsBean.NotFriend> notFriendSystemBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.NotFriend>>() {
                }.getType());
                // The system line is inserted only when the friend is a local contact, but the
                // failed state 3 for the original request and its message refresh apply in both
                // cases.
                if (notFriendSystemBean != null) {
                    ContactsData oneContacts = ContactsHelper.getOneContacts(notFriendSystemBean.payload.friend_id);
                    if (oneContacts != null) {
                        insertNewSystemMessage(SessionTypeEnum.C2C, notFriendSystemBean.getId(), notFriendSystemBean.payload.friend_id, MsgTypeEnum.system_not_friend, getResources().getString(R.string.single_not_friend, UserNameUtil.userName(oneContacts.getMemoName(), oneContacts.getUserNickName())));
                    }
                    //设置消息发送失败。
                    SessionHelper.updataOneMsgStateInDb(notFriendSystemBean.payload.request_id, 3);
                    RefreshEventHelper.refreshOneMessage(3, notFriendSystemBean.payload.request_id);
                }
                break;


            case 80010://同意单向加好友

                SystemBean<WsBean.FriendPass> friendPass = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.FriendPass>>() {
                }.getType());
                // Contacts are refreshed and the server-contact row for the sender is marked with
                // 1 before the type check, so both kinds of acceptance get that update.
                if (friendPass != null) {
                    EventManager.post(AppConstant.REFRESHCONTACTS);
                    //更新数据库本地
                    RepositoryProvider.providerServerPushPhoneRepository().updateServerContactOnlyPerson(1, SPUtils.getInstance().getString("sp_user_id"), friendPass.payload.from);
                    // apply_type 9 adds the system line only when the sender is not yet a local
                    // contact, opens the customer session and returns, so the normal insertion
                    // below is skipped.
                    if (friendPass.payload.apply_type == 9) {
                        //智能客服
                        ContactsData oneContacts = ContactsHelper.getOneContacts(friendPass.payload.from);
                        if (oneContacts == null) {
                            insertNewSystemMessage(SessionTypeEnum.C2C, friendPass.getId(), friendPass.payload.from, MsgTypeEnum.system, getResources().getString(R.string.single_friend_pass));
                        }
                        SessionHelper.startCustomerSession(this, friendPass.payload.from, friendPass.payload.nickname);
                        return;
                    }
                    //正常加好友
                    insertNewSystemMessage(SessionTypeEnum.C2C, friendPass.getId(), friendPass.payload.from, MsgTypeEnum.system, getResources().getString(R.string.single_friend_pass));
                }
                break;
            case BaseConstants.TYPE_FRIEND_ALL_PASS://同意所有单向聊天
                SystemBean<WsBean.FriendAllPass> friendAllPass = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.FriendAllPass>>() {
                }.getType());
                EventManager.post(AppConstant.REFRESHCONTACTS);
                for (String frinedId : friendAllPass.payload.friends) {
                    RepositoryProvider.providerServerPushPhoneRepository().updateServerContactOnlyPerson(1, SPUtils.getInstance().getString("sp_user_id"), frinedId);
                    // The message id is the event id followed by the friend id, so each friend
                    // gets a distinct message; event "m1" with friend "u7" gives "m1u7".
                    insertNewSystemMessage(SessionTypeEnum.C2C, friendAllPass.getId() + frinedId, frinedId, MsgTypeEnum.system, getResources().getString(R.string.single_friend_pass));
                }
                break;

            case 80014://不在群内
                SystemBean<WsBean.NotInGroup> notInGroup = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.NotInGroup>>() {
                }.getType());
                if (notInGroup != null) {
                    // Marks the original request with state 3 and refreshes that one message so
                    // the chat shows it as failed.
                    SessionHelper.updataOneMsgStateInDb(notInGroup.payload.request_id, 3);
                    RefreshEventHelper.refreshOneMessage(3, notInGroup.payload.request_id);
                }
                break;

            case 80011://单向聊天拒绝后
                SystemBean<WsBean.BlackNotice> blackNotice = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.BlackNotice>>() {
                }.getType());
                // Inserts the rejection line, then marks the request with state 3 and refreshes
                // that message.
                insertNewSystemMessage(SessionTypeEnum.C2C, blackNotice.getId(), blackNotice.payload.friend_id, MsgTypeEnum.system, getResources().getString(R.string.single_friend_reject));
                SessionHelper.updataOneMsgStateInDb(blackNotice.payload.request_id, 3);
                RefreshEventHelper.refreshOneMessage(3, blackNotice.payload.request_id);
                break;

            case 80012://重要提示
                SystemBean<WsBean.GroupTip> groupTip = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.GroupTip>>() {
                }.getType());
                // Stores the tip text for the group so its chat can show it.
                GroupHelper.setGroupTipState(groupTip.payload.group_id, getString(R.string.chat_group_tip));
                break;

            case 80013://微服务地址变更通知
                // Re-runs the delayed endpoint refresh.
                refreshConfig();
                break;

            case BaseConstants.TYPE_GROUP_MEDIA_END://通话结束推送
                SystemBean<WsBean.MediaEndBean> mediaEndBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.MediaEndBean>>() {
                }.getType());
                if (mediaEndBean != null) {
                    // The audio or video end text is chosen by whether media_type equals "1"; the
                    // line is stored in the group chat before the RTC manager is notified.
                    String mediaText = mediaEndBean.payload.media_type.equals("1") ? getString(R.string.text_audio_end) : getString(R.string.text_video_end);
                    insertNewSystemMessage(SessionTypeEnum.Group, mediaEndBean.getId(), mediaEndBean.payload.group_id, MsgTypeEnum.system, mediaText);

                    RtcCommunicateManager.get().sendBehaviorMediaEnd();
                }
                L.i("===========TYPE_GROUP_MEDIA_END=====================");
                break;

            case BaseConstants.TYPE_GROUP_MEDIA_CREATE://群聊通话发起推送
                SystemBean<WsBean.MediaCreatedBean> mediaCreatedBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.MediaCreatedBean>>() {
                }.getType());
                if (mediaCreatedBean != null) {
                    // Same media_type test as the end event, with the caller's nickname put into
                    // the text.
                    String mediaText = mediaCreatedBean.payload.media_type.equals("1") ? getString(R.string.text_audio_send, mediaCreatedBean.payload.nickname) : getString(R.string.text_video_send, mediaCreatedBean.payload.nickname);
                    insertNewSystemMessage(SessionTypeEnum.Group, mediaCreatedBean.getId(), mediaCreatedBean.payload.group_id, MsgTypeEnum.system, mediaText);

                    RtcCommunicateManager.get().sendBehaviorMediaCreate();
                }
                L.i("===========TYPE_GROUP_MEDIA_CREATE=====================");
                break;

            case 10009://检查版本更新
                // Same version check as at startup, run on demand.
                CheckUpdate.getInstance().checkVersion(this, mDestroyProvider, false);
                break;

            case BaseConstants.TYPE_UPDATE_CIRCLE_BG://更新背景
                CircleHelper.getInstance().updateBg(message.getStringValue());
                break;

            case 80020://群邀请
                SystemBean<WsBean.applyJoinGroupNotice> groupInvite = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.applyJoinGroupNotice>>() {
                }.getType());
                List<String> userIds = groupInvite.payload.user_id;
                // An invite naming one user who is the inviter or the current user produces no
                // message; this returns from onEvent rather than breaking.
                if (userIds != null && userIds.size() == 1) {
                    String userId = userIds.get(0);
                    if (userId.equals(groupInvite.payload.inviter_user_id) || userId.equals(DbConstant.getUserId())) {
                        return;
                    }
                }
                // The text uses the inviter's nickname and the number of invited users.
                insertNewSystemMessage(SessionTypeEnum.Group, groupInvite.getId(), groupInvite.payload.group_id, MsgTypeEnum.system_group_invite, getString(R.string.group_person_add_invite, groupInvite.payload.inviter_user_nickname, groupInvite.payload.user_id.size()));
                break;

            case 80021://批量清除
                SystemBean<WsBean.dissolveGroupNotice> breakGroupInvite = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.dissolveGroupNotice>>() {
                }.getType());
                ChatGroupManager.getInstance().quitNearbyGroup(breakGroupInvite.payload.group_id);
                break;

            case 80022://活动红包
                SystemBean<WsBean.MoveRedPacketBean> moveBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.MoveRedPacketBean>>() {
                }.getType());
                // A null parse returns early; otherwise the activity red packet is stored as a C2C
                // message and session under source_user_id.
                if (moveBean == null) {
                    return;
                }
                ContentBean contentBean = new ContentBean();
                contentBean.setRedPacketBean(new ContentBean.RedPacketBean(moveBean.payload.source_user_id, moveBean.payload.greeting, 0));
                ChatDetailsData chatDetailsData = SessionHelper.insertExpandInDb(moveBean.getId(), moveBean.payload.source_user_id, "", contentBean, MsgTypeEnum.from_redPacket_activity);

                // The time is now minus the offset saved under SERVER_TIME, using 0 when nothing
                // is saved; with now 1,000,000 and offset 2,000 the session time is 998,000.
                long server_time = System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0);
                ChatListHelper.insertOneSessionInDb(moveBean.payload.source_user_id, moveBean.payload.source_user_id, SessionTypeEnum.C2C, MsgTypeEnum.from_redPacket_activity, contentBean, moveBean.payload.source_user_id, server_time, 2, 1);
                RefreshEventHelper.refreshChat(chatDetailsData);
                break;

            case 80017:
                SystemBean<WsBean.RedPacketBean> redPacketBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.RedPacketBean>>() {
                }.getType());
                // Each of the three red packet events stores its message in the group chat and
                // updates that group's session row; they differ only in the fields and the last
                // int passed to RedPacketBean.
                if (redPacketBean == null) {
                    return;
                }
                ContentBean cb = new ContentBean();
                cb.setRedPacketBean(new ContentBean.RedPacketBean(redPacketBean.payload.red_pack_id, redPacketBean.payload.nickname, redPacketBean.payload.user_id, 3));
                ChatDetailsData msgChatData = SessionHelper.insertExpandInDb(redPacketBean.getId(), redPacketBean.payload.group_id, redPacketBean.payload.user_id, cb, MsgTypeEnum.redPacket_recive);

                long serverTime = System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0);
                ChatListHelper.insertOneSessionInDb(redPacketBean.payload.group_id, redPacketBean.payload.group_id, SessionTypeEnum.Group, MsgTypeEnum.redPacket_recive, cb, redPacketBean.payload.user_id, serverTime, 2, 1);
                RefreshEventHelper.refreshChat(msgChatData);
                break;

            case 80018:
                SystemBean<WsBean.RedPacketBean> reHidedPacket = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.RedPacketBean>>() {
                }.getType());
                if (reHidedPacket == null) {
                    return;
                }
                ContentBean rc = new ContentBean();
                rc.setRedPacketBean(new ContentBean.RedPacketBean(reHidedPacket.payload.red_pack_id, "", "", 1));
                // Unlike 80017, the sender passed here is the envelope's getTo value and the
                // nickname and user id are left empty.
                ChatDetailsData hideMsgChat = SessionHelper.insertExpandInDb(reHidedPacket.getId(), reHidedPacket.payload.group_id, reHidedPacket.getTo(), rc, MsgTypeEnum.redPacket_recive);

                long hide_server_time = System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0);
                ChatListHelper.insertOneSessionInDb(reHidedPacket.payload.group_id, reHidedPacket.payload.group_id, SessionTypeEnum.Group, MsgTypeEnum.redPacket_recive, rc, reHidedPacket.payload.user_id, hide_server_time, 2, 1);
                RefreshEventHelper.refreshChat(hideMsgChat);
                break;

            case 80019:
                SystemBean<WsBean.RedPacketBean> receiverPacketBean = GsonUtils.getGson().fromJson(message.getStringValue(), new TypeToken<SystemBean<WsBean.RedPacketBean>>() {
                }.getType());
                if (receiverPacketBean == null) {
                    return;
                }
                ContentBean cbb = new ContentBean();
                cbb.setRedPacketBean(new ContentBean.RedPacketBean(receiverPacketBean.payload.red_pack_id, receiverPacketBean.payload.nickname, "", 2));
                // Uses the nickname from the payload and getTo as sender, with the user id left
                // empty.
                ChatDetailsData msgChatDataa = SessionHelper.insertExpandInDb(receiverPacketBean.getId(), receiverPacketBean.payload.group_id, receiverPacketBean.getTo(), cbb, MsgTypeEnum.redPacket_recive);

                long time = System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0);
                ChatListHelper.insertOneSessionInDb(receiverPacketBean.payload.group_id, receiverPacketBean.payload.group_id, SessionTypeEnum.Group, MsgTypeEnum.redPacket_recive, cbb, receiverPacketBean.payload.user_id, time, 2, 1);
                RefreshEventHelper.refreshChat(msgChatDataa);
                break;

            case AppConstant.TYPE_CIRCLE_INFO_DELETE_FEED:
            // Deletion is mirrored across both feeds: the detail and other-user events update both
            // helpers, while an event from one helper updates only the other.
            case AppConstant.TYPE_OTHER_CIRCLE_DELETE_FEED:
                CircleHelper.getInstance().remoteDeleteFeed(message.getIntValue());
                SquareHelper.getInstance().remoteDeleteFeed(message.getIntValue());
                break;
            case AppConstant.TYPE_CIRCLE_DELETE_FEED:
                SquareHelper.getInstance().remoteDeleteFeed(message.getIntValue());
                break;
            case AppConstant.TYPE_SQUARE_DELETE_FEED:
                CircleHelper.getInstance().remoteDeleteFeed(message.getIntValue());
                break;
            case AppConstant.TYPE_CIRCLE_LIKE_FEED://同步点赞状态
                // The feed id, like count and like status are read from the event bundle and
                // applied to both feeds.
                Bundle bundle = message.getBundle();
                int feedId = bundle.getInt("feedId");
                int likeSize = bundle.getInt("likeSize");
                int status = bundle.getInt("likeStatus");
                CircleHelper.getInstance().syncLikeStatus(feedId, likeSize, status);
                SquareHelper.getInstance().syncLikeStatus(feedId, likeSize, status);
                break;
            case AppConstant.TYPE_CIRCLE_INFO_REPLY_FEED:
            case AppConstant.TYPE_OTHER_CIRCLE_REPLY_FEED:
                // Reply changes follow the same cross-update pattern as deletions, passing the
                // comment and feed id.
                CircleHelper.getInstance().syncReplyStatus(message.getCommentsBean(), message.getIntValue());
                SquareHelper.getInstance().syncReplyStatus(message.getCommentsBean(), message.getIntValue());
                break;
            case AppConstant.TYPE_CIRCLE_REPLY_FEED:
                SquareHelper.getInstance().syncReplyStatus(message.getCommentsBean(), message.getIntValue());
                break;
            case AppConstant.TYPE_SQUARE_REPLY_FEED:
                CircleHelper.getInstance().syncReplyStatus(message.getCommentsBean(), message.getIntValue());
                break;
            case AppConstant.TYPE_CIRCLE_INFO_DELETE_REPLY:
            case AppConstant.TYPE_OTHER_CIRCLE_DELETE_REPLY:
                // Deleted replies follow the same routing, passing only the int value.
                CircleHelper.getInstance().syncDeleteReplyStatus(message.getIntValue());
                SquareHelper.getInstance().syncDeleteReplyStatus(message.getIntValue());
                break;
            case AppConstant.TYPE_CIRCLE_DELETE_REPLY:
                SquareHelper.getInstance().syncDeleteReplyStatus(message.getIntValue());
                break;
            case AppConstant.TYPE_SQUARE_DELETE_REPLY:
                CircleHelper.getInstance().syncDeleteReplyStatus(message.getIntValue());
                break;
            case BaseConstants.TYPE_STOP_CIRCLE_RED_PACKET:
                // Removes the circle reward float window when that task is stopped.
                CircleRewardFloatWindowManager.get().detachFloatWindow(MainActivity.this);
                break;
            case BaseConstants.TYPE_SHOW_NOTICE://系统公告
                // The announcement payload travels in the event object, not as JSON.
                showSystemNotice(message.announcementSend);
                break;
        }
    }


    /**
     * 插入系统消息并刷新界面
     *
     * @param sessionTypeEnum
     * @param messageId
     * @param targetId
     * @param msgTypeEnum
     * @param textMsg
     */
    private void insertNewSystemMessage(SessionTypeEnum sessionTypeEnum, String messageId, String targetId, MsgTypeEnum msgTypeEnum, String textMsg) {
        // The text is stored as one message first; only when that insert returns data is the
        // session row updated (C2C or group) and the chat refreshed, so a null insert changes
        // nothing else.
        ChatDetailsData data = SessionHelper.insertC2CTextInDb(messageId, targetId, textMsg, msgTypeEnum);
        if (data != null) {
            if (sessionTypeEnum == SessionTypeEnum.C2C) {
                ChatListHelper.insertC2CMsgInDb(targetId, textMsg);
            } else if (sessionTypeEnum == SessionTypeEnum.Group) {
                ChatListHelper.insertGroupMsgInDb(targetId, textMsg, msgTypeEnum);
            }
            RefreshEventHelper.refreshChat(data);
        }
    }


    /**
     * 显示系统公告
     */
    private void showSystemNotice(SystemAnnouncementSend.PayloadBean announcement) {
        // Type 1 builds a text dialog and type 2 an image dialog; for any other type dialog stays
        // null when passed to show.
        DialogView dialog = null;
        switch (announcement.type) {
            case 1:
                L.i("显示文本系统公告");
                dialog = DialogManager.getInstance().initView(this, R.layout.layout_system_text_notice);
                // Both layouts are not cancelable, so the close icon is the way to dismiss them.
                dialog.setCancelable(false);

                TextView mTvTitle = dialog.findViewById(R.id.mTvTitle);
                TextView mTvContent = dialog.findViewById(R.id.mTvContent);
                ImageView mIvClose = dialog.findViewById(R.id.mIvClose);

                mTvTitle.setText(announcement.title);
                mTvContent.setText(announcement.content);

                DialogView finalDialog = dialog;
                mIvClose.setOnClickListener(v -> DialogManager.getInstance().hide(finalDialog));
                break;
            case 2:
                L.i("显示图文系统公告");
                dialog = DialogManager.getInstance().initView(this, R.layout.layout_system_img_notice);

                dialog.setCancelable(false);

                ImageView mIvImg = dialog.findViewById(R.id.mIvImg);
                ImageView mIvClose1 = dialog.findViewById(R.id.mIvClose);

                // The image is loaded without the OSS prefix; tapping it opens the url in the
                // in-app browser only when a url is set.
                GlideHelper.loadUrlNoOss(this, announcement.image, mIvImg);
                if (!TextUtils.isEmpty(announcement.url)) {
                    mIvImg.setOnClickListener(v -> WebBrowserActivity.launcherActivityUrl(this, announcement.title, announcement.url, 18));
                }
                DialogView finalDialog1 = dialog;
                mIvClose1.setOnClickListener(v -> DialogManager.getInstance().hide(finalDialog1));
                break;
        }
        DialogManager.getInstance().show(dialog);
    }

    /**
     * Synchronized so two call requests handled at once cannot both pass the state checks and open
     * two call screens.
     */
    private synchronized void answerCommunicate(String message) {
        SystemBean<MediaLicensing> licensingSystemBean = GsonUtils.getGson().fromJson(message, new TypeToken<SystemBean<MediaLicensing>>() {
        }.getType());

        if ("GROUP".equals(licensingSystemBean.payload.conversation_type)) {
            // A group call is joined only when both the RTC manager's state and
            // MEDIA_COMMUNICATE_STATUS are 0 or 4; anything else goes to the busy branch.
            if ((RtcCommunicateManager.get().getCurrentCommunicateState() == 0
                    || 4 == RtcCommunicateManager.get().getCurrentCommunicateState())
                    && (BaseConstants.MEDIA_COMMUNICATE_STATUS == 0
                    || 4 == BaseConstants.MEDIA_COMMUNICATE_STATUS)) {
                // State 2 is set before any network work, so a second request arriving meanwhile
                // fails the check above.
                RtcCommunicateManager.get().sendBehaviorCommunicateState(2);

                // ids is copied before the applicant is appended, so with answer_user_ids [a, b]
                // and applicant c the screen gets [a, b] while the member lookup uses [a, b, c];
                // the append also changes the payload's own list.
                List<String> fatherList = licensingSystemBean.payload.answer_user_ids;
                String[] ids = new String[fatherList.size()];
                fatherList.toArray(ids);

                fatherList.add(licensingSystemBean.payload.application_user_id);

                String[] sendIds = new String[fatherList.size()];
                fatherList.toArray(sendIds);
                List<ChatGroupData> chatGroupUser = RepositoryProvider.providerChatGroupRepository().getGroupUserInIds(licensingSystemBean.payload.group_id, sendIds);
                // With no matching local members the group detail is fetched, members are saved on
                // a cache thread, and the lookup and launch are repeated on the UI thread.
                if (chatGroupUser == null || chatGroupUser.size() == 0) {
                    //本地没有群成员时先拉取群详情
                    HttpManager.getInstance().groupDetail(licensingSystemBean.payload.group_id, new OnHttpCallBack<BaseData<GroupDetail>>(this) {
                        @Override
                        public void onSuccess(BaseData<GroupDetail> groupDetailBaseData, int code) {
                            ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadPoolListener() {
                                @Override
                                public void onThread() {
                                    GroupHelper.saveGroupMember(groupDetailBaseData.payload.member, licensingSystemBean.payload.group_id);
                                }

                                @Override
                                public void onUIThread() {
                                    L.i("onUIThread -> ChatGroupData");
                                    List<ChatGroupData> chatGroupUser = RepositoryProvider.providerChatGroupRepository().getGroupUserInIds(licensingSystemBean.payload.group_id, sendIds);
                                    Object[] userListObject = sendChatGroupUserData(licensingSystemBean.payload, chatGroupUser);
                                    startRewriteMediaCommunicateActivity(licensingSystemBean.payload, ids, (List<CommunicateGroupUserBean>) userListObject[0], (CommunicateGroupUserBean) userListObject[1]);
                                }
                            });
                        }

                        @Override
                        public void onFail(HttpError error) {
                            // On failure the state is set back to 0 and the channel is cancelled
                            // with "2", so the caller is not left waiting.
                            Toast.makeText(MainActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                            RtcCommunicateManager.get().sendBehaviorCommunicateState(0);
                            HttpManager.getInstance().mediaCancel(licensingSystemBean.payload.channel_id
                                    , "2", new OnHttpCallBack<BaseData<String>>() {
                                        @Override
                                        public void onSuccess(BaseData<String> response, int code) {

                                        }

                                        @Override
                                        public void onFail(HttpError error) {

                                        }
                                    });
                        }
                    });
                } else {
                    Object[] userListObject = sendChatGroupUserData(licensingSystemBean.payload, chatGroupUser);
                    startRewriteMediaCommunicateActivity(licensingSystemBean.payload, ids, (List<CommunicateGroupUserBean>) userListObject[0], (CommunicateGroupUserBean) userListObject[1]);
                }
            } else {
                //当处于他人正在通话中或者自己正在通话中时忽略其他人的直播自动应答
                boolean isSendVideo = "1".equals(licensingSystemBean.payload.media_type);
                MediaMessageModel mediaModel = new MediaMessageModel(false, false, isSendVideo, 2, 0,
                        licensingSystemBean.payload.conversation_type, licensingSystemBean.payload.application_user_id, "2");
                EventManager.post(new MessageEvent(BaseConstants.TYPE_ALI_RTC_BEAN, mediaModel));
                Toast.makeText(getApplicationContext(), getString(R.string.text_has_new_communicate), Toast.LENGTH_SHORT).show();

                HttpManager.getInstance().mediaCancel(licensingSystemBean.payload.channel_id, "2", new OnHttpCallBack<BaseData<String>>() {
                    @Override
                    public void onSuccess(BaseData<String> response, int code) {

                    }

                    @Override
                    public void onFail(HttpError error) {

                    }
                });

            }
        } else {
            try {
                // A C2C call is handled only when the caller is a local contact; the display name
                // prefers the memo name over the nickname.
                ContactsData oneContacts = ContactsHelper.getOneContacts(licensingSystemBean.payload.application_user_id);
                if (oneContacts != null) {
                    MediaLicensing.LicensingParams paramsBean = licensingSystemBean.payload.params;
                    AuthorizeInfoBean authorizeInfoBean = new AuthorizeInfoBean(
                            SPUtils.getInstance().getString("sp_user_id"),
                            AppConstant.getUser().nickname,
                            StringUtils.isEmpty(oneContacts.getMemoName()) ? oneContacts.getUserNickName() : oneContacts.getMemoName(),
                            oneContacts.getFriendId(),
                            oneContacts.getUserAvatar(),
                            paramsBean.app_id,
                            paramsBean.nonce,
                            new String[]{"https://rgslb.rtc.aliyuncs.com"},
                            paramsBean.token_expiration_time,
                            paramsBean.token,
                            paramsBean.channel_id,
                            licensingSystemBean.payload.conversation_type,
                            licensingSystemBean.payload.media_type
                    );


                    // The same idle test as for group calls; if either state is not 0 or 4 the
                    // call is declined as busy.
                    if (!((BaseConstants.MEDIA_COMMUNICATE_STATUS == 0 || 4 == BaseConstants.MEDIA_COMMUNICATE_STATUS)
                            && (RtcCommunicateManager.get().getCurrentCommunicateState() == 0 || 4 == RtcCommunicateManager.get().getCurrentCommunicateState()))) {
                        //正在通话中，直接回复占线
                        boolean isSendVideo = "1".equals(authorizeInfoBean.getMediaType());
                        MediaMessageModel mediaModel = new MediaMessageModel(false, false, isSendVideo, 2, 0,
                                authorizeInfoBean.getConversationType(), authorizeInfoBean.getUserRemoteId(), "2");
                        EventManager.post(new MessageEvent(BaseConstants.TYPE_ALI_RTC_BEAN, mediaModel));
                        Toast.makeText(getApplicationContext(), getString(R.string.text_has_new_communicate), Toast.LENGTH_SHORT).show();

                        HttpManager.getInstance().mediaCancel(paramsBean.channel_id, "2", new OnHttpCallBack<BaseData<String>>() {
                            @Override
                            public void onSuccess(BaseData<String> response, int code) {

                            }

                            @Override
                            public void onFail(HttpError error) {

                            }
                        });
                    } else {
                        // In the background an event and a call notification are sent first; the
                        // call screen is launched in both cases.
                        if (!BaseConstants.isAppForeground) {
                            EventManager.post(new MessageEvent(BaseConstants.TYPE_APPLY_YUN_COMMUNICATE_BEAN, authorizeInfoBean));
                            NotificationHelper.getInstance().sendMediaNotification(Utils.getApp(), oneContacts.getFriendId(), licensingSystemBean.payload.media_type, authorizeInfoBean);
                        }
                        launcherActivity(MediaCommunicateActivity.class, intent -> {
                            intent.putExtra("EXTRA_IS_ME_CALL", false);
                            intent.putExtra("EXTRA_REMOTE_INFO_BEAN", authorizeInfoBean);
                        });
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Returns a two-element array: the member list with the current user put at index 0, and the
     * applicant's entry or null. Other members keep their query order and are marked false, while
     * the current user and the applicant are marked true; if the current user is not among the
     * rows, null is put at index 0.
     */
    private Object[] sendChatGroupUserData(MediaLicensing licensing, List<ChatGroupData> chatGroupUser) {
        List<CommunicateGroupUserBean> userList = new ArrayList<>();

        String myJsonId = AppConstant.getUser().user_id;
        CommunicateGroupUserBean me = null;
        CommunicateGroupUserBean sponsorBean = null;
        for (ChatGroupData bean : chatGroupUser) {
            if (myJsonId.equals(bean.getChildUserId())) {
                me = new CommunicateGroupUserBean(bean.getChildUserId(), bean.getGroupId(), bean.getChildUserAvatar()
                        , bean.getChildUserNickName(), licensing.channel_id, true
                );
            } else if (licensing.application_user_id.equals(bean.getChildUserId())) {
                sponsorBean = new CommunicateGroupUserBean(bean.getChildUserId(), bean.getGroupId(), bean.getChildUserAvatar()
                        , bean.getChildUserNickName(), licensing.channel_id, true
                );
                userList.add(sponsorBean);
            } else {
                userList.add(new CommunicateGroupUserBean(bean.getChildUserId(), bean.getGroupId(), bean.getChildUserAvatar()
                        , bean.getChildUserNickName(), licensing.channel_id, false
                ));
            }

        }
        userList.add(0, me);
        return new Object[]{userList, sponsorBean};
    }


    private void startRewriteMediaCommunicateActivity(MediaLicensing licensing, String[] results, List<CommunicateGroupUserBean> communicateUserList
            , CommunicateGroupUserBean sponsorBean) {
        // The members, licensing data, sponsor and jump data are stored in the controller before
        // launch, so the call screen can read them as it starts.
        CommunicateControllerManager.get().setMemberUserList(communicateUserList);
        CommunicateControllerManager.get().setMediaLicensing(licensing);
        CommunicateControllerManager.get().setSponsorUser(sponsorBean);
        CommunicateControllerManager.get().setJumpIntentData(new CommunicateControllerManager.JumpIntentData(false,
                "1".equals(licensing.media_type), results, "GROUP", licensing.group_id, true, false));
        //跳转页面
        launcherActivity(RewriteMediaCommunicateActivity.class, intent -> {
            intent.putExtra("EXTRA_IS_FROM_UI", true);
            intent.putExtra("EXTRA_IS_ME_CALL", false);
            intent.putExtra("EXTRA_COMMUNICATE_MODE", "GROUP");
            intent.putExtra("EXTRA_AUDIO_ONLY_MODE", "1".equals(licensing.media_type));
            intent.putExtra("EXTRA_SESSION_ID", licensing.group_id);
            //参与者
            intent.putExtra("EXTRA_SESSION_ARRAY_IDS", results);
        });
    }


    /**
     * Set when the guide view's focus changes; it is only written in this file.
     */
    boolean isClick = false;

    /**
     * 设置蒙板效果
     */
    public void initMaskView(View view) {
        // The dim status bar colour is applied 50 ms later rather than at once.
        tvChat.postDelayed(() -> setStatusBarColor(R.color.color_70), 50);
        guideView.setVisibility(View.VISIBLE);
        guideView.setTouchOutsideDismiss(false);
        guideView.setStatusBarHeight(ScreenUtils.getStatusBarHeight());
        guideView.setTipView(R.drawable.but_isee);
        // Offsets are given in dp and converted to pixels, so the tip sits 125 dp left and 100 dp
        // below the highlighted view.
        guideView.setTipViewMoveX(view, AutoSizeUtils.dp2px(this, -125));//设置tips根据x方向移动位置
        guideView.setTipViewMoveY(view, AutoSizeUtils.dp2px(this, 100));//设置tips根据y方向移动位置
        guideView.setRoundSize(AutoSizeUtils.dp2px(this, 10));
        guideView.setArrowUpRight(R.drawable.mask_arrow);//设置右上角指向
        guideView.setArrowUpRightMoveX(AutoSizeUtils.dp2px(this, -125));

        guideView.setHighLightView(view);
        // Dismissal records HIDE_MASK_CHAT; when "sp_hide_integral" is true, or missing, it
        // switches to the Mine tab and posts HIDE_MASK_EVENT 20 ms later, otherwise it only
        // restores the status bar colour.
        guideView.setOnDismissListener(view1 -> {
            SPUtils.getInstance().putBoolean("HIDE_MASK_CHAT", true);
            if (SPUtils.getInstance().getBoolean("sp_hide_integral", true)) {
                selectMainTab(4);
                new Handler().postDelayed(() -> EventManager.post(new MessageEvent(AppConstant.HIDE_MASK_EVENT)), 20);
            } else {
                setStatusBarColor(R.color.color_bg);
            }
        });
        guideView.setOnFocusChangeListener((v, hasFocus) -> isClick = true);
    }


    public void initMineMaskView(View view1, View view2) {
        setStatusBarColor(R.color.color_70);
        // A LinkedHashMap keeps view1 ahead of view2 in iteration order, each paired with its own
        // tip image.
        LinkedHashMap<View, Integer> views = new LinkedHashMap<>();
        views.put(view1, R.drawable.but_isee);
        views.put(view2, R.drawable.mask_tip_my_group);
        guideView.setArrowUpCenter(R.drawable.mask_tip_income);
        guideView.setMargin(AutoSizeUtils.dp2px(this, 30));//设置距离屏幕左右边距
        guideView.setTouchOutsideDismiss(false);
        guideView.setRoundSize(AutoSizeUtils.dp2px(this, 6));
        guideView.setTipViewMoveY(view2, AutoSizeUtils.dp2px(this, -30));//设置tips根据y方向移动位置
        guideView.setTipViewMoveY(view1, AutoSizeUtils.dp2px(this, 10));//设置tips根据y方向移动位置

        guideView.setHighLightView(views);
        // Dismissal returns to the chat tab, records HIDE_MASK and then requests the ad
        // permissions, with no action on either result.
        guideView.setOnDismissListener(view -> {
            selectMainTab(0);
            setStatusBarColor(R.color.color_bg);
            SPUtils.getInstance().putBoolean("HIDE_MASK", true);
            requestAdPermission(new PermissionsUtils.OnPermissionResultListener() {
                @Override
                public void onRequestSuccess() {

                }

                @Override
                public void onRequestFail() {

                }
            });
        });
    }


    /**
     * APP 状态回调
     */
    @Override
    public void checkAppIsBackground(boolean isBackground) {
        // Going to the background removes the circle reward float window; returning does not
        // reattach it here, as onResume does that.
        if (isBackground) {
            CircleRewardFloatWindowManager.get().detachFloatWindow(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus changes are forwarded to both feed helpers.
        SquareHelper.getInstance().onWindowFocusChanged(hasFocus);
        CircleHelper.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SquareHelper.getInstance().onStart(this);
        CircleHelper.getInstance().onStart(this);

        // The treasure window is attached only when tasks are enabled, with this activity set as
        // its ad callback.
        if (BaseConstants.isShowTask) {
            TreasureFloatWindowHelper.get().attachTreasureFloatWindow(mDestroyProvider, this);
            TreasureFloatWindowHelper.get().setOnAdStatusCallback(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //处理H5过来的事件
        fixH5Scheme();

        //积分功能
        if (BaseConstants.isShowTask) {
            CircleRedEnvelopeHelper.getInstance().init();
            // The reward float window is created or reattached at position 50, 50 only when tasks
            // are enabled.
            CircleRewardFloatWindowManager.get().createOrAttachFloatWindow(this, 50, 50);
        }
        SquareHelper.getInstance().onResume();
        CircleHelper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SquareHelper.getInstance().onPause();
        CircleHelper.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SquareHelper.getInstance().onStop();
        CircleHelper.getInstance().onStop();
        // The treasure window is detached on every stop and attached again in onStart.
        TreasureFloatWindowHelper.get().detachTreasureFloatWindow(this);
    }

    @Override
    protected void onDestroy() {
        // Stopping the services is wrapped so a failure there does not skip the cleanup below.
        try {
            Intent intent = new Intent(MainActivity.this, UploadContactService.class);
            stopService(intent);

            Intent service = new Intent(getApplicationContext(), MediaCommunicateService.class);
            stopService(service);

            Intent rewriteMediaService = new Intent(getApplicationContext(), RewriteMediaCommunicateService.class);
            stopService(rewriteMediaService);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cancels a reward dialog still open so it does not outlive the activity.
        if (mSignInAdDialog != null) {
            mSignInAdDialog.cancel();
            mSignInAdDialog = null;
        }

        TreasureFloatWindowHelper.get().destroyTreasureFloatWindow(this);

        CircleRewardFloatWindowManager.get().detachFloatWindow(this);

        super.onDestroy();
        // The helpers get onDestroy and then release only after super.onDestroy has run.
        CircleHelper.getInstance().onDestroy();
        CircleHelper.getInstance().release();
        SquareHelper.getInstance().onDestroy();
        SquareHelper.getInstance().release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to both helpers before the base class sees them.
        SquareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        CircleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkNotification() {
        // When notifications are off a dialog offers to open the settings; cancel just closes it.
        boolean isOpen = isNotificationEnabled(this);
        if (!isOpen) {
            PublicAlertDialog.showDialog(this, getString(R.string.text_main_open_notice), getString(R.string.text_cancel)
                    , getString(R.string.text_confirm), true, (dialog, which) -> dialog.cancel(), (dialog, which) -> {
                        dialog.cancel();
                        gotoSet();
                    });
        }
    }

    private boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            // Any exception from the check leaves the result false, so the settings prompt is
            // shown.
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    private void gotoSet() {
        Intent localIntent = new Intent();
        // The extra key differs by API level: 26 and above use the package extra, 21 to 25 use
        // app_package and app_uid, and older versions open the app details page.
        if (Build.VERSION.SDK_INT >= 26) {    // android 8.0引导
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {    // android 5.0-7.0
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
        } else {    // 其他
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a new task.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }

    /**
     * -------------------------------------积分部分----------------------------------
     */

    @Override
    public void onAdShow() {//广告展示回调
        // When the box ad appears, the loading dialog and the treasure banner dialog are removed.
        TreasureFloatWindowHelper.get().hideLoadDialog();
        TreasureFloatWindowHelper.get().destroyTreasureBannerDialog();
    }

    @Override
    public void onAdClick() {//点击行为
        // Ad clicks are only reported for statistics.
        UMManager.getInstance().clickBoxPageAd();
    }

    @Override
    public void onRewardVerify(Activity context) {
        // A verified reward asks the treasure helper to request the video reward value.
        TreasureFloatWindowHelper.get().requestVideoRewardValue(mDestroyProvider, this);
    }

    /**
     * Play completion needs no action; the reward comes through onRewardVerify.
     */
    @Override
    public void onVideoPlayComplete() {
    }

    @Override
    public void onAdClose(Activity context) {
    }

    @Override
    public void onError(Activity context) {
        // On ad error the user is told, the video button is enabled again and the loading dialog
        // is hidden.
        Toast.makeText(this, "视频打开失败,请稍后重试...", Toast.LENGTH_SHORT).show();
        TreasureFloatWindowHelper.get().setCanVideoMoveBtn();
        TreasureFloatWindowHelper.get().hideLoadDialog();
    }

    @Override
    protected boolean isStatusWhite() {
        // Returning false selects the base activity's non-white status bar handling.
        return false;
    }

    /**
     * 处理H5唤起时携带的客服id，没有时从剪贴板中读取"#id#"格式的客服id
     */
    private void fixH5Scheme() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // A link's serviceId query value replaces SCHEME_USER_ID; if the link has no such
        // parameter getQueryParameter returns null and the stored id is cleared.
        Uri uri = intent.getData();
        if (uri != null) {
            String serviceId = uri.getQueryParameter("serviceId");
            AppConstant.SCHEME_USER_ID = serviceId;
            L.i("H5:" + AppConstant.SCHEME_USER_ID);
        }

        L.i("fixH5Scheme");

        //场景1: Scheme得到客服id则走这一层
        //场景2: 否则从剪贴板读取
        if (!TextUtils.isEmpty(AppConstant.SCHEME_USER_ID)) {
            // A link id is handled with type 0 and the clipboard is not read; without one the
            // clipboard is read after tvSquare's queued work.
            addCustomerServiceFriend(0, AppConstant.SCHEME_USER_ID);
        } else {
            tvSquare.post(() -> {
                String text = ClipHelper.getInstance().getClipText(MainActivity.this);
                L.i("粘贴板：" + text);
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The text must split into exactly two parts: "#123#" gives ["", "123"] because
                // trailing empties are dropped, so first is 0, findLast returns 4 and the id is
                // "123"; "#123" also splits in two but findLast returns -1 and nothing is sent.
                String[] split = text.split("#");
                if (split.length != 2) {
                    return;
                }
                int first = text.indexOf("#");
                L.i("first:" + first);
                if (first < 0) {
                    return;
                }

                int last = findLast(text);
                L.i("last:" + last);

                if (last < 0) {
                    return;
                }
                // The id is the text strictly between the first and second '#'; "ab#42#" yields
                // "42".
                String userId = text.substring(first + 1, last);
                L.i("===>" + userId);
                addCustomerServiceFriend(1, userId);
            });
        }
    }

    private void addCustomerServiceFriend(int type, String userId) {
        // The id is cleared the same way on success and on failure, so one link or clipboard entry
        // is sent at most once per resume.
        HttpManager.getInstance().addCustomerServiceFriend(mDestroyProvider, userId, new OnHttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData response, int code) {
                clearIdOption(type);
            }

            @Override
            public void onFail(HttpError error) {
                clearIdOption(type);
            }
        });
    }

    private void clearIdOption(int type) {
        // Type 0 clears the stored id, drops the intent so the next fixH5Scheme returns at the
        // null check, and empties the clipboard; type 1 only empties the clipboard so the same
        // text is not read again on the next resume.
        if (type == 0) {
            AppConstant.SCHEME_USER_ID = "";
            setIntent(null); //复位处理
            ClipHelper.getInstance().copyText(this, "");
        } else if (type == 1) {
            ClipHelper.getInstance().copyText(this, "");
        }
    }

    /**
     * Returns the index of the second '#' by counting hits, or -1 when there are fewer than two;
     * for "a#b#c" the first '#' raises the count at 1 and the second returns 3.
     */
    private int findLast(String str) {
        char[] chars = str.toCharArray();
        int first = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '#') {
                if (first != 0) {
                    return i;
                }
                first++;
            }
        }
        return -1;
    }
}
