/*
 * Shows one group's chat screen: it hosts a message fragment for the group id taken from the
 * launch intent, loads the group's details into the title and local storage, and shows a banner
 * when the group has an audio or video call in progress. The group id lives in a static field, so
 * every step reads the id of the most recent intent. Call state is queried over HTTP whenever the
 * screen is set up or the RTC engine reports a change. Tapping the banner joins the call, resolves
 * the participants from the local group table, checks camera permission, and then hands off to the
 * call screen through a shared controller.
 */
package com.solrenix.android.module_chat.ui.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.listener.FastClickListener;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.quaterio.lib_media.communicate.interfaces.OnRtcEngineBehaviorAdapter;
import com.quaterio.lib_media.communicate.manager.RtcCommunicateManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.GroupDetail;
import com.quaterio.lib_network.bean.media.MediaAlreadyBean;
import com.quaterio.lib_network.bean.media.MediaLicensing;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.fragment.MessageFragment;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.NotificationHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_communicate.RewriteMediaCommunicateActivity;
import com.solrenix.android.module_communicate.manager.CommunicateControllerManager;
import com.solrenix.android.utils.UserNameUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatActivity extends BaseActivity {
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.ll_root_view) LinearLayout llRootView;
    @BindView(R.id.titleView) TitleView titleView;

    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.iv_call_type)
    ImageView ivCallType;
    @BindView(R.id.tv_call_msg)
    TextView tvCallMsg;

    /**
     * Replaced with a new instance each time an intent is parsed; the detail callback and the
     * scheduled tasks use whichever instance is current when they run.
     */
    private MessageFragment fragment;
    private Intent intent;
    /**
     * Static, so it is shared by every instance and overwritten by each new intent.
     */
    public static String groupId;
    private boolean groupState;
    private String groupTipState;

    /**
     * SINGLE_TOP with CLEAR_TOP sends a new intent to an existing instance's onNewIntent and
     * finishes the activities above it, instead of stacking a second chat screen.
     */
    public static void start(Context context, String sessionId, ChatDetailsData oneMsg) {
        Intent intent = new Intent();
        intent.putExtra("CHAT_SESSION_ID", sessionId);
        if (oneMsg != null) {
            intent.putExtra("CHAT_SESSION_ONE_MSG", oneMsg);
        }
        intent.setClass(context, GroupChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = getIntent();
        parseIntent(getIntent());
        getGroupDetail();
        initTitle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the new intent so setFragment reads the extras of the new group and not the old
        // one.
        this.intent = intent;
        // Undoes the disabled title menu that initGroupState may have left behind for a previously
        // shown group.
        titleView.getIvTitleMenu().setVisibility(View.VISIBLE);
        titleView.getIvTitleMenu().setEnabled(true);
        titleView.getRlRightTextLayout().setEnabled(true);
        parseIntent(intent);
        getGroupDetail();
        initTitle();
    }

    private void parseIntent(Intent intent) {
        List<Activity> activityList = ActivityUtils.getActivityList();
        // Walks from the second-to-last entry down to the first, so the last entry is never
        // finished. Every other entry that is not the main screen or a group chat is closed.
        for (int i = activityList.size() - 2; i >= 0; i--) {
            if (!(activityList.get(i) instanceof MainActivity) &&
                    !(activityList.get(i) instanceof GroupChatActivity)) {
                ActivityUtils.finishActivity(activityList.get(i), true);
            }
        }
        NotificationHelper.getInstance().clearMsg(this);
        // Every later step (state lookups, fragment arguments, call query, detail request) depends
        // on this id being set first.
        groupId = intent.getStringExtra("CHAT_SESSION_ID");
        groupState = GroupHelper.getGroupState(groupId);
        groupTipState = GroupHelper.getGroupTipState(groupId);
        setFragment();
        getCallTypeState();
        // Each parse registers the same adapter again, while onDestroy removes it once.
        RtcCommunicateManager.get().addOnRtcEngineBehavior(onRtcEngineBehaviorAdapter);
    }

    /**
     * 查询群聊当前进行中的音视频通话状态
     */
    private void getCallTypeState() {
        // The payload is a generic map, so it is serialized back to JSON and parsed into the typed
        // bean. A null payload leaves the banner as it was, and a failure is ignored.
        HttpManager.getInstance().mediaIsAlready(groupId, new OnHttpCallBack<BaseData<Map<String,
                String>>>() {
            @Override
            public void onSuccess(BaseData<Map<String, String>> mapBaseData, int code) {
                if (mapBaseData.payload!=null) {
                    MediaAlreadyBean mediaAlreadyBean = GsonUtils.fromJson(GsonUtils.toJson(mapBaseData.payload), 
                    new TypeToken<MediaAlreadyBean>() {}.getType());
                    L.e(mediaAlreadyBean.toString());
                    setMediaStateToView(mediaAlreadyBean);
                }

            }

            @Override
            public void onFail(HttpError error) {
            }

        });
    }

    /**
     * Hides the banner when there is no call or no media type. It shows the banner only while the
     * local RTC state is 0 or 4, with the voice icon and text for media type "1" and the video
     * icon and text for any other type.
     */
    private void setMediaStateToView(MediaAlreadyBean mediaAlreadyBean) {
        if (mediaAlreadyBean == null || mediaAlreadyBean.getMedia_type() == null) {
            llCall.setVisibility(View.GONE);
            return;
        }
        if (RtcCommunicateManager.get().getCurrentCommunicateState() == 0 || RtcCommunicateManager.get().getCurrentCommunicateState() == 4) {
            llCall.setVisibility(View.VISIBLE);
            if ("1".equals(mediaAlreadyBean.getMedia_type())) {//语音
                ivCallType.setImageResource(R.drawable.call_voice);
                tvCallMsg.setText(getString(R.string.text_audio_number,mediaAlreadyBean.getCount()));
            } else {//视频
                ivCallType.setImageResource(R.drawable.call_video);
                tvCallMsg.setText(getString(R.string.text_video_number,mediaAlreadyBean.getCount()));
            }
            llCall.setOnClickListener(new FastClickListener() {
                // Both the RTC manager state and the global status are checked again at tap time,
                // because either may have changed since the banner was drawn.
                @Override
                protected void onFastClick(View v) {
                    // 本地 邀请和通话状态
                    if ((RtcCommunicateManager.get().getCurrentCommunicateState() == 0 ||
                    RtcCommunicateManager.get().getCurrentCommunicateState() == 4) &&
                            (BaseConstants.MEDIA_COMMUNICATE_STATUS == 0 ||
                                    BaseConstants.MEDIA_COMMUNICATE_STATUS == 4)) {
                        // A count of exactly "9" shows the type-specific tip instead of joining;
                        // any other count string joins the call.
                        if (!"9".equals(mediaAlreadyBean.getCount())) {
                            joinMediaRoom(mediaAlreadyBean);
                        } else {
                            if ("1".equals(mediaAlreadyBean.getMedia_type())) {
                                ToastUtil.showToast(GroupChatActivity.this,
                                        GroupChatActivity.this.getString(R.string.text_audio_more_tip));
                            } else {
                                ToastUtil.showToast(GroupChatActivity.this,
                                        GroupChatActivity.this.getString(R.string.text_video_more_tip));
                            }
                        }
                    } else {
                        ToastUtil.showToast(GroupChatActivity.this, GroupChatActivity.this.getString(R.string.text_media_more));
                    }
                }
            });
        } else {
            llCall.setVisibility(View.GONE);
        }
    }

    /**
     * Set before the join request to block repeated taps. It is cleared on request failure or on a
     * reset-view event, but not when the participant lookup comes back empty.
     */
    private boolean isJoinSuccess;
    public void joinMediaRoom(MediaAlreadyBean mediaAlreadyBeanF) {
        if (isJoinSuccess) return;
        isJoinSuccess = true;
        HttpManager.getInstance().mediaJoin(mediaAlreadyBeanF.getChannel_id(),new String[]{DbConstant.getUserId()},
                new OnHttpCallBack<BaseData<MediaLicensing>>() {
            @Override public void onSuccess(BaseData<MediaLicensing> callBack, int code) {
                MediaLicensing data = callBack.payload;
                // The list is the payload's own, so adding the applicant here also changes
                // answer_user_ids, which joinGroupCommunicateUi later reads. For example, answers
                // [A, B] and applicant C give userIds [A, B, C].
                List<String> to = data.answer_user_ids;
                to.toArray(new String[to.size()]);
                to.add(data.application_user_id);
                String[] userIds = new String[to.size()];
                to.toArray(userIds);
                List<ChatGroupData> groupUsers = null;
                // A NullPointerException from the repository leaves groupUsers null, which the
                // check below turns into the failure toast.
                try {
                    groupUsers = RepositoryProvider.providerChatGroupRepository().getGroupUserInIds
                            (groupId, userIds);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(groupId) || groupUsers==null || groupUsers.size()==0) {
                    ToastUtil.showToast(GroupChatActivity.this, "获取信息失败,请退出群聊天后重试!");
                    return;
                }

                // Index 0 is the ordered member list and index 1 is the applicant bean, as built
                // by sendChatGroupUserData.
                Object[] objs = sendChatGroupUserData(callBack.payload,groupUsers);
                if (PermissionsUtils.checkArrayPermissions(GroupChatActivity.this,
                        PermissionsUtils.mCameraPermission)) {
                    joinGroupCommunicateUi(mediaAlreadyBeanF, callBack, objs);
                } else {
                    PermissionsUtils.request(GroupChatActivity.this, new PermissionsUtils
                            .OnPermissionResultListener() {
                        @Override
                        public void onRequestSuccess() {
                            joinGroupCommunicateUi(mediaAlreadyBeanF, callBack, objs);
                        }

                        @Override
                        public void onRequestFail() {
                            // A denied camera request opens the settings dialog, and no call
                            // screen is launched.
                            callCommunicatePermission(GroupChatActivity.this);
                        }
                    }, PermissionsUtils.mCameraPermission);
                }
            }

            @Override
            public void onFail(HttpError error) {
                isJoinSuccess = false;
            }
        });
    }

    /**
     * Stores members, licensing, sponsor and jump data in the shared controller before the call
     * activity starts, so that activity can read them. The intent extras repeat the mode, the
     * audio-only flag and the ids.
     */
    private void joinGroupCommunicateUi(MediaAlreadyBean mediaAlreadyBean,
                                        BaseData<MediaLicensing> callBack, Object[] objs) {
        MediaLicensing mediaLicensing = callBack.payload;
        // Read after joinMediaRoom appended the applicant to this list, so it holds the answerers
        // plus the applicant.
        String[] answerId = mediaLicensing.answer_user_ids.toArray(new String[0]);
        CommunicateControllerManager.get().setMemberUserList((List) objs[0]);
        CommunicateControllerManager.get().setMediaLicensing(mediaLicensing);
        CommunicateControllerManager.get().setSponsorUser((CommunicateGroupUserBean)objs[1]);
        CommunicateControllerManager.get().setJumpIntentData(new CommunicateControllerManager
                .JumpIntentData(true, "1"
                .equals(mediaAlreadyBean.getMedia_type()), answerId,
                "GROUP", groupId,
                true, true));
        launcherActivity(RewriteMediaCommunicateActivity.class, intent -> {
            intent.putExtra("EXTRA_IS_FROM_UI", true);
            intent.putExtra("EXTRA_IS_ME_CALL", true);
            intent.putExtra("EXTRA_COMMUNICATE_MODE",
                    "GROUP");
            intent.putExtra("EXTRA_AUDIO_ONLY_MODE",
                    "1".equals(mediaAlreadyBean.getMedia_type()));
            intent.putExtra("EXTRA_SESSION_ID", groupId);
            intent.putExtra("EXTRA_SESSION_ARRAY_IDS", answerId);
        });
        llCall.setVisibility(View.GONE);
    }

    /**
     * The cast requires the context passed in to be a FragmentActivity. The dialog is 80% of the
     * screen width and can be closed only through its two buttons.
     */
    public void callCommunicatePermission(Activity context) {
        final DialogView view = new DialogView(context, R.layout
                .dialog_communicate_call_permission_hint, R.style.Theme_Dialog, Gravity.CENTER,
                (int) (ScreenUtils.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setCancelable(false);
        view.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.tvCommunicateTitle)).setText(context.getResources().getString(R.string.text_communicate_permission_request));
        ((TextView) view.findViewById(R.id.tvCommunicateContent)).setText(context.getResources().getString(R.string.text_communicate_permission_explain));
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> view.cancel());
        view.findViewById(R.id.tvAllow).setOnClickListener(v -> {
            // Allow opens the permission settings and then closes the dialog; Cancel only closes
            // it.
            PermissionsUtils.forwardToSettingFace((FragmentActivity) context);
            view.cancel();
        });
        view.show();
    }

    /**
     * Returns {members, applicant}. With groupUsers [A(applicant), me, B], the result is
     * [me(true), A(true), B(false)] with A as the second element. If the current user is not among
     * groupUsers, null is inserted at index 0, and the second element stays null when the
     * applicant is not found.
     */
    private Object[] sendChatGroupUserData(MediaLicensing callData, List<ChatGroupData> groupUsers) {
        List<CommunicateGroupUserBean> memberUserList = new ArrayList<>();
        String userId = AppConstant.getUser().user_id;
        CommunicateGroupUserBean myselfUser = null;
        CommunicateGroupUserBean voiceUser = null;

        for (ChatGroupData groupUser : groupUsers) {
            // The current user takes priority, so an applicant who is also the current user
            // becomes only the self entry.
            if (userId.equals(groupUser.getChildUserId())) {
                myselfUser = new CommunicateGroupUserBean(groupUser.getChildUserId(), groupUser
                        .getGroupId(), groupUser.getChildUserAvatar(), groupUser
                        .getChildUserNickName(), callData.channel_id, true);
            } else if (callData.application_user_id.equals(groupUser.getChildUserId())) {
                L.e("application_user_id-->"+callData.application_user_id);
                voiceUser = new CommunicateGroupUserBean(groupUser.getChildUserId(), groupUser
                        .getGroupId(), groupUser.getChildUserAvatar(), groupUser
                        .getChildUserNickName(), callData.channel_id, true);
                memberUserList.add(voiceUser);
            } else {
                memberUserList.add(new CommunicateGroupUserBean(groupUser.getChildUserId(), groupUser
                        .getGroupId(), groupUser.getChildUserAvatar(), groupUser
                        .getChildUserNickName(), callData.channel_id, false));
            }
        }
        // Placed at index 0 after the loop, so the self entry always comes first, whatever order
        // the rows had.
        memberUserList.add(0, myselfUser);

        Object[] objs = {memberUserList, voiceUser};
        return objs;
    }

    private void initTitle() {
        titleView.setRightDrawable(R.drawable.img_circle_item_more);
        // The more-icon click opens the info screen for the current static group id.
        titleView.setOnViewClickListener(() -> GroupChatInfoActivity.start(GroupChatActivity.this, groupId));
    }

    protected void setFragment() {
        // Reuses the launch extras (session id and optional first message) as the fragment
        // arguments, adding the session type and the unread count.
        Bundle bundle = intent.getExtras();
        bundle.putSerializable("CHAT_SESSION_TYPE", SessionTypeEnum.Group);
        bundle.putInt("CHAT_SESSION_UNREAD_NUM", ChatListHelper.getUnReadNum(groupId));
        fragment = new MessageFragment();
        fragment.setArguments(bundle);
        fragment.setBottomLayout(content);
        fragment.setRootView(llRootView);
        FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();
        fTransaction.replace(R.id.fl_msg_panle, fragment);
        // Allows the commit after the state has been saved instead of throwing. Because the commit
        // is asynchronous, the tip and the disband call run 100 ms later instead of at once.
        fTransaction.commitAllowingStateLoss();
        if (groupState) {
            initGroupState();
        }
        // A non-empty tip state for the group makes the fragment show its tip.
        if (!StringUtils.isEmpty(groupTipState)) {
            ExecutorManager.getInstance().executeScheduled(() -> {
                fragment.showTip();
            }, 100);

        }
    }

    /**
     * Hides and disables the title menu and marks the fragment as disbanded after 100 ms. This is
     * also used when the server refuses the group detail request.
     */
    private void initGroupState() {
        titleView.getIvTitleMenu().setVisibility(View.GONE);
        titleView.getIvTitleMenu().setEnabled(false);
        titleView.getRlRightTextLayout().setEnabled(false);
        ExecutorManager.getInstance().executeScheduled(() -> {
            fragment.disbandGroup();
        }, 100);
    }

    /**
     * The title is set in the callback. Storing the group and its members, handing the saved rows
     * to the fragment and refreshing the chat lists run on the cache executor, in that order,
     * because the fragment receives the rows that saveGroupMember returns.
     */
    private void getGroupDetail() {
        HttpManager.getInstance().groupDetail(groupId, new OnHttpCallBack<BaseData<GroupDetail>>
                () {
            @Override
            public void onSuccess(BaseData<GroupDetail> groupDetailBaseData, int code) {
                // The title format takes the name shortened by titleSub and the member count.
                titleView.setTitle(getString(R.string.text_group_chat_title,
                        UserNameUtil.titleSub(groupDetailBaseData.payload.name),
                        groupDetailBaseData.payload.member_num));
                ExecutorManager.getInstance().executeCache(new Runnable() {
                    @Override
                    public void run() {
                        GroupHelper.updataGroupDetails(groupId, groupDetailBaseData.payload);
                        List<ChatGroupData> dbGroupUser = GroupHelper.saveGroupMember(groupDetailBaseData
                                .payload.member, groupId);
                        if (fragment != null)
                            fragment.setGroupMemberList(dbGroupUser);
                        RefreshEventHelper.refreshAllChat();
                    }
                });
            }

            @Override
            public void onFail(HttpError error) {
                // Only the server's refusal marks the group disbanded; a failed exchange (network
                // or HTTP status) carries its cause and leaves the group as it is.
                if (error.getCause() == null) {
                    initGroupState();
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the handlers may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case AppConstant.TYPE_REFRESH_GROUP_CHAT_EVENT://刷新基本信息
                getGroupDetail();
                break;
            // Resets the title to the group name stored locally, without the member count that
            // getGroupDetail adds.
            case 80003:
                titleView.setTitle(GroupHelper.getGroupName(groupId));
                break;
            case AppConstant.TYPE_EXIT_GROUP://退出群成功
                finish();
                break;
            case 80007://解散群
                initGroupState();
                break;
            case BaseConstants.TYPE_RESET_LASTING_VIEW:
                // Allows the banner to start a join again after the call view is reset.
                isJoinSuccess = false;
                break;
        }
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the fragment, since it is not attached through the activity's result
        // routing here.
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the adapter so the RTC manager stops calling back into a destroyed screen.
        RtcCommunicateManager.get().removeOnRtcEngineBehavior(onRtcEngineBehaviorAdapter);
    }

    /**
     * Every call lifecycle callback triggers a fresh HTTP query, so the banner reflects the
     * server's view of the group call.
     */
    private OnRtcEngineBehaviorAdapter onRtcEngineBehaviorAdapter = new OnRtcEngineBehaviorAdapter() {

        @Override
        public void onMediaJoin(String[] userIds) {
            super.onMediaJoin(userIds);
            getCallTypeState();
        }
        @Override public void onMediaCreate() {
            getCallTypeState();
        }
        @Override public void onMediaEnd() {
            getCallTypeState();
        }

        @Override public void onFinishUiOrFriendUi(boolean isCall, String channelId, String userId, String userName) {
            super.onFinishUiOrFriendUi(isCall, channelId, userId, userName);
            getCallTypeState();
        }

        @Override
        public void onCommunicateState(int communicateState) {
            super.onCommunicateState(communicateState);
            L.i("GroupChatActivity onCommunicateState: " + communicateState);
            // States 0 and 4 are the same two states setMediaStateToView accepts. Any other state
            // hides the banner at once, with a null check on the bound view.
            if (4 == communicateState || communicateState == 0)
                getCallTypeState();
            else if (llCall != null)
                llCall.setVisibility(View.GONE);
        }

    };
}
