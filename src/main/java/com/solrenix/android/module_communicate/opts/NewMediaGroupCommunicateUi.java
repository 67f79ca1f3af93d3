/*
 * Drives the screen of a group audio or video call. It picks between an incoming-invitation panel
 * and an in-call panel, shows the members in a grid, and passes mute, speaker, camera and hang-up
 * actions to the RTC engine and the call controller. Member state is held in the list fetched from
 * CommunicateControllerManager at construction, and the code treats entry 0 of that list as the
 * local user. The constructor registers for engine and timer callbacks, which then add, update and
 * remove members and refresh the adapter. Hang-up buttons, member departures and timeouts end in
 * hangUpFinishData, which notifies the service, clears timers, unregisters and finishes the
 * activity.
 */
package com.solrenix.android.module_communicate.opts;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alivc.rtc.AliRtcEngine;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.TimerDispatchHelper;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;
import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.quaterio.lib_media.communicate.bean.RewriteMediaSurfaceViewBean;
import com.quaterio.lib_media.communicate.interfaces.OnRtcEngineBehaviorListener;
import com.quaterio.lib_media.communicate.manager.RtcCommunicateManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.media.MediaLicensing;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.helper.HttpRequestParamsHelper;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_communicate.RewriteMediaCommunicateActivity;
import com.solrenix.android.module_communicate.adapter.GroupCommunicateUserAdapter;
import com.solrenix.android.module_communicate.manager.CommunicateControllerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.webrtc.sdk.SophonSurfaceView;
import com.quaterio.lib_network.http.HttpErrorCode;

/**
 * Serves three roles at once: click listener for every button, RTC behavior listener for engine
 * and signalling events, and timer listener for call duration and invitation timeouts. All three
 * roles read and change the same member list and adapter.
 */
public class NewMediaGroupCommunicateUi implements View.OnClickListener, OnRtcEngineBehaviorListener, TimerDispatchHelper.OnTimerDispatchListener {

    /**
     * The class simple name plus a fixed suffix, used by the Log.w calls in the RTC callbacks.
     */
    private static final String TAG = NewMediaGroupCommunicateUi.class.getSimpleName() + "001";

    private View mRootView;
    /**
     * Set to null in destroy after finish, which is why several callbacks check it for null before
     * using it.
     */
    private RewriteMediaCommunicateActivity mRootActivity;
    /**
     * Only one of these two panels is visible at a time. showCommunicateCallingLayout and
     * onJoinChannelResult switch between the invitation panel and the in-call panel.
     */
    private ConstraintLayout mBeCalledLayout;
    private ConstraintLayout mCallingLayout;

    /**
     * Video-panel toggles. tvForbiddenSound and tvHandsFree are flipped together with their
     * audio-panel copies below, so both panels always show the same mute and speaker state.
     */
    private CheckedTextView tvForbiddenSound;
    private CheckedTextView tvHandsFree;
    private CheckedTextView tvSwitchCamera;

    private CheckedTextView tvAudioForbiddenSound;
    private CheckedTextView tvAudioHandsFree;
    private RecyclerView mRcvMember;
    /**
     * Show either the audio control set or the video control set. loadUserData chooses between
     * them from isCommunicateAudioOnly.
     */
    private Group mGroupAudio, mGroupVideo;

    private ImageView ivAudioHangUp;
    private ImageView ivVideoHangUp;

    /**
     * ivVoiceState is looked up before the grid has any items. It therefore resolves to the
     * indicator in the calling layout's enlarged view, not to one inside a grid cell.
     */
    private ImageView ivBigHead, ivVoiceState;

    /**
     * Read from RtcCommunicateManager at setup. onCommunicateState replaces it for any state other
     * than 0 or 4.
     */
    private int mCommunicateState;
    /**
     * isInitiativeCall means this device started the call. Together with the controller's
     * passive-answer flag, it decides whether the in-call panel or the invitation panel is shown.
     */
    private boolean isInitiativeCall, isCommunicateAudioOnly;
    private GridLayoutManager mGridLayoutManager;

    /**
     * The tag of rlBigCameraContainer holds the list position of the enlarged member, or -1 after
     * the view is closed. onClick and onCurrentUserVolume read it back.
     */
    private RelativeLayout rlBigCameraContainer;
    private LinearLayout llCameraContainer;

    private List<CommunicateGroupUserBean> mUserBeanList;
    private CommonAdapter<CommunicateGroupUserBean> mAdapter;

    /**
     * The default is always replaced by the constructor argument. The value is sent with the
     * licensing request and with the join credentials.
     */
    private String mCommunicateMode = "C2C";
    private String mGroupSessionId = "";
    /**
     * mMemberIds[0] is passed as the chat id when licensing is requested. On an outgoing first
     * call that is not opened from the banner, the array must therefore be non-empty.
     */
    private String[] mMemberIds;
    /**
     * False when the UI is rebuilt for a call already in progress. loadShowViews then restores the
     * toggles and the enlarged view from the controller instead of starting a new call.
     */
    private boolean isFirstCall;
    private int mScreenWidth;

    /**
     * Null until supplied by the controller or by onRtcEngine. The mute, speaker and camera
     * handlers do nothing while it is null.
     */
    private AliRtcEngine mEngine;

    //被叫页面
    private ImageView ivBeCalledHead;
    private TextView tvBeCalledName, tvBeCalledHint, tvBeCalledJoinSize;
    private LinearLayout llBeCalledMember;
    private ImageView ivBeCalledHangUp;
    private ImageView ivBeCalledAnswer;

    /**
     * Registers for callbacks before the views exist, then binds views and listeners. initView
     * ends by calling loadShowViews, so by the time the constructor returns, a licensing request
     * may already be sent or a wait may already have started.
     */
    public NewMediaGroupCommunicateUi(boolean isFirstCall, RewriteMediaCommunicateActivity mRootActivity, View mRootView, boolean isInitiativeCall,
                                      boolean isCommunicateAudioOnly, String[] memberIds, String communicateMode, String groupSessionId) {
        RtcCommunicateManager.get().addOnRtcEngineBehavior(this);
        TimerDispatchHelper.getInstance().setOnTimerDispatchListener(this);
        this.mRootActivity = mRootActivity;
        this.isInitiativeCall = isInitiativeCall;
        this.mRootView = mRootView;
        this.isCommunicateAudioOnly = isCommunicateAudioOnly;
        this.mMemberIds = memberIds;
        this.mCommunicateMode = communicateMode;
        this.mGroupSessionId = groupSessionId;
        this.isFirstCall = isFirstCall;

        // Data source for the grid. The mute handler, the self-volume branch and the self-exit
        // check all use index 0 as the local user.
        mUserBeanList = CommunicateControllerManager.get().getMemberUserList();
        // Pixel width used to size the grid cells in onBindViewHolder.
        mScreenWidth = mRootActivity.getResources().getDisplayMetrics().widthPixels;

        mEngine = CommunicateControllerManager.get().getEngine();
        initView();
        initListener();
    }

    /**
     * Looks up the views in both panels and sets speaker-on as the starting state. It then hands
     * off to loadShowViews, which decides the flow.
     */
    private void initView() {
        mBeCalledLayout = mRootView.findViewById(R.id.clBeCalledLayout);

        mCallingLayout = mRootView.findViewById(R.id.clCallingLayout);
        mRcvMember = mCallingLayout.findViewById(R.id.rcvCallingMember);
        mGroupAudio = mCallingLayout.findViewById(R.id.groupAudioOpts);
        mGroupVideo = mCallingLayout.findViewById(R.id.groupVideoOpts);

        tvForbiddenSound = mCallingLayout.findViewById(R.id.tvForbiddenSound);
        tvHandsFree = mCallingLayout.findViewById(R.id.tvHandsFree);
        tvSwitchCamera = mCallingLayout.findViewById(R.id.tvSwitchCamera);

        tvAudioForbiddenSound = mCallingLayout.findViewById(R.id.tvAudioForbiddenSound);
        tvAudioHandsFree = mCallingLayout.findViewById(R.id.tvAudioHandsFree);

        //setOnClick
        ivVideoHangUp = mCallingLayout.findViewById(R.id.ivVideoHangUp);
        ivAudioHangUp = mCallingLayout.findViewById(R.id.ivAudioHangUp);

        rlBigCameraContainer = mCallingLayout.findViewById(R.id.rlBigVideoView);
        llCameraContainer = mCallingLayout.findViewById(R.id.llCameraContainer);
        ivBigHead = mCallingLayout.findViewById(R.id.ivBigHead);

        ivVoiceState = mCallingLayout.findViewById(R.id.ivVoiceState);

        //被叫
        ivBeCalledHead = mBeCalledLayout.findViewById(R.id.ivBeCalledHead);
        tvBeCalledName = mBeCalledLayout.findViewById(R.id.tvBeCalledName);
        tvBeCalledHint = mBeCalledLayout.findViewById(R.id.tvBeCalledHint);
        tvBeCalledJoinSize = mBeCalledLayout.findViewById(R.id.tvBeCalledJoinSize);
        llBeCalledMember = mBeCalledLayout.findViewById(R.id.llBeCalledMember);
        ivBeCalledHangUp = mBeCalledLayout.findViewById(R.id.ivBeCalledHangUp);
        ivBeCalledAnswer = mBeCalledLayout.findViewById(R.id.ivBeCalledAnswer);

        //获取引擎基础数据
        mCommunicateState = RtcCommunicateManager.get().getCurrentCommunicateState();
        L.i("mCommunicateState ->" + mCommunicateState);


        // Speaker starts enabled. Both toggles and the controller flag are set together, so a
        // rebuilt UI reads the same value back.
        tvHandsFree.setChecked(true);
        tvAudioHandsFree.setChecked(true);
        CommunicateControllerManager.get().setHandsFreed(true);

        // The answer button's icon depends on whether the call is audio-only or video.
        ivBeCalledAnswer.setImageDrawable(mRootActivity.getDrawable(isCommunicateAudioOnly ? R.drawable.icon_answer : R.drawable.icon_answer_video));
        loadShowViews(isFirstCall);

    }

    /**
     * All handling goes through onClick, which identifies the clicked view by reference.
     * rlBigCameraContainer is included so that tapping the enlarged video returns to the grid.
     */
    private void initListener() {
        ivBeCalledHangUp.setOnClickListener(this);
        ivBeCalledAnswer.setOnClickListener(this);
        ivAudioHangUp.setOnClickListener(this);
        ivVideoHangUp.setOnClickListener(this);
        tvForbiddenSound.setOnClickListener(this);
        tvAudioForbiddenSound.setOnClickListener(this);
        tvHandsFree.setOnClickListener(this);
        tvAudioHandsFree.setOnClickListener(this);
        tvSwitchCamera.setOnClickListener(this);
        rlBigCameraContainer.setOnClickListener(this);
    }

    /**
     * Handles three cases. A first outgoing call shows the in-call panel and either joins directly
     * (banner) or requests licensing first. An unanswered incoming call shows the invitation panel
     * and starts its wait. A rebuilt UI for a call already joined restores the toggles and reopens
     * the enlarged member. For example, isFirst false, isInitiativeCall false and passive answer
     * true takes the restore branch.
     */
    private void loadShowViews(boolean isFirst) {
        L.i("isFirstCall ->" + isFirst);
        if (isFirst) {
            // Reset so that a fresh call begins as not answered. The answer button and
            // onJoinChannelResult set it back to true.
            CommunicateControllerManager.get().setPassiveAnswer(false);
            if (isInitiativeCall) {
                showCommunicateCallingLayout(true);
                loadUserData();
                // joinToRoom reads licensing from the controller without requesting it. This
                // branch therefore relies on licensing having been stored before this screen
                // opened.
                if (CommunicateControllerManager.get().getJumpIntentData().isClickBanner()) {
                    joinToRoom();
                } else {
                    // Chat type 2 is sent here. The media type is "1" for audio-only and "2"
                    // otherwise, the same encoding joinToRoom uses. The flow continues in the
                    // request callback.
                    requestAuthenticationInfo(mMemberIds[0], 2, mCommunicateMode,
                            isCommunicateAudioOnly ? "1" : "2", mGroupSessionId, mMemberIds);
                }
            } else {
                showCommunicateCallingLayout(false);
                loadWaitUi();
            }
        } else {
            L.i("Not First -isInitiativeCall ->" + isInitiativeCall + ", isPassiveAnswer ->" + CommunicateControllerManager.get().isPassiveAnswer());
            if (isInitiativeCall || CommunicateControllerManager.get().isPassiveAnswer()) {
                showCommunicateCallingLayout(true);
                loadUserData();
                tvAudioForbiddenSound.setChecked(CommunicateControllerManager.get().isForbiddenSound());
                tvAudioHandsFree.setChecked(CommunicateControllerManager.get().isHandsFreed());
                tvForbiddenSound.setChecked(CommunicateControllerManager.get().isForbiddenSound());
                tvHandsFree.setChecked(CommunicateControllerManager.get().isHandsFreed());
                tvSwitchCamera.setChecked(CommunicateControllerManager.get().isCameraFlip());

                // Reopens the enlarged view for the first member flagged big, so that state
                // survives the UI being rebuilt.
                for (int i = 0; i < mUserBeanList.size(); i++) {
                    CommunicateGroupUserBean bean = mUserBeanList.get(i);
                    if (bean.isBig()) {
                        showBigCamera(bean, i);
                        break;
                    }
                }
            } else {
                showCommunicateCallingLayout(false);
                loadWaitUi();
            }
        }
    }

    /**
     * Fills the invitation panel from the sponsor. The avatar is loaded asynchronously and posted
     * back to the UI thread, followed by the name, an invite hint naming the call type, and the
     * count of other members.
     */
    private void loadWaitUi() {
        CommunicateGroupUserBean sponsorUser = CommunicateControllerManager.get().getSponsorUser();
        GlideHelper.loadUrlToBitmap(mRootActivity, sponsorUser.getUserAvatar(),
                bitmap ->
                        mRootActivity.runOnUiThread(() -> ivBeCalledHead.setImageBitmap(bitmap)));
        tvBeCalledName.setText(sponsorUser.getUserName());
        tvBeCalledHint.setText(mRootActivity.getResources().getString(R.string.text_communicate_group_invite, isCommunicateAudioOnly ? "语音" : "视频"));
        //加入成员数量
        List<CommunicateGroupUserBean> tempList = new ArrayList<>(mUserBeanList);
        tempList.remove(sponsorUser);
        int size = Math.max(tempList.size(), 0);
        tvBeCalledJoinSize.setText(mRootActivity.getResources().getString(R.string.text_communicate_group_join_member_size, size));
        showOnlineUserHead(tempList);
        CommunicateControllerManager.get().startWaitInPassiveCall();
    }

    /**
     * Adds one rounded avatar per other member to the invitation panel's row.
     */
    private void showOnlineUserHead(List<CommunicateGroupUserBean> tempList) {
        L.i("showOnlineUserHead: tempList ->" + tempList.size());
        int space = ConvertUtils.dp2px(5);
        int screenWidth = ScreenUtils.getScreenWidth();
        // Fits eight avatars per row: screen width minus 20dp and seven 5dp gaps, divided by
        // eight. At 3 px per dp on a 1080 px screen this gives 1080 - 60 - 105 = 915, so each
        // avatar is 915 / 8 = 114 px.
        int contentWidth = screenWidth - ConvertUtils.dp2px(20) - space * 7;
        int contentItemSize = contentWidth / 8;

        for (CommunicateGroupUserBean bean : tempList) {
            ImageView head = new ImageView(mRootActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(contentItemSize, contentItemSize);
            params.setMargins(space, 0, 0, 0);
            head.setLayoutParams(params);
            GlideHelper.loadRoundUrl(mRootActivity, bean.getUserAvatar(), ConvertUtils.dp2px(2), contentItemSize, contentItemSize, head);
            llBeCalledMember.addView(head);
        }
    }

    /**
     * true shows the in-call panel and hides the invitation panel; false does the reverse.
     */
    private void showCommunicateCallingLayout(boolean isShow) {
        mBeCalledLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mCallingLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the member grid. A null or empty list shows a toast, finishes the activity and
     * returns before any grid setup.
     */
    private void loadUserData() {
        if (mUserBeanList == null || mUserBeanList.size() == 0) {
            ToastUtil.showToast(mRootActivity, "邀请失败,请重试!");
            mRootActivity.finish();
            return;
        } else {
            mGroupVideo.setVisibility(isCommunicateAudioOnly ? View.GONE : View.VISIBLE);
            mGroupAudio.setVisibility(isCommunicateAudioOnly ? View.VISIBLE : View.GONE);
        }
        L.i("groupUserBeans ->" + mUserBeanList.toString());
        // A six-span grid with vertical scrolling disabled. The span size lookup below sets the
        // number of columns.
        mRcvMember.setLayoutManager(mGridLayoutManager = new GridLayoutManager(mRootActivity, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRcvMember.setHasFixedSize(true);
        // Turns off change animations so that the frequent notifyItemChanged calls from volume and
        // state updates redraw cells in place.
        CheckHelper.checkObjIsNotNull((SimpleItemAnimator) mRcvMember.getItemAnimator(), new CheckHelper.OnCheckHelperAdapter<SimpleItemAnimator>() {
            @Override
            public void onNotNull(SimpleItemAnimator target) {
                target.setSupportsChangeAnimations(false);
            }
        });
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Up to four members each take 3 of 6 spans (two columns); five or more take 2
                // spans (three columns). For example, 5 members gives 2 spans each, three per row.
                // The count is read on every layout pass, so adding or removing members can change
                // the column count.
                return mUserBeanList.size() > 4 ? 2 : 3;
            }
        });
        createCallItemAdapter();
        mRcvMember.setAdapter(mAdapter);
    }

    /**
     * The adapter binds mUserBeanList itself. Callers therefore change that list and then call the
     * matching notify method.
     */
    private void createCallItemAdapter() {
        mAdapter = new GroupCommunicateUserAdapter<CommunicateGroupUserBean>(true, mUserBeanList, new CommonAdapter.
                OnBindViewDataListener<CommunicateGroupUserBean>() {
            @Override
            public void updateView(CommunicateGroupUserBean targetBean, CommonViewHolder holder, int position, List<Object> payloads) {
                // Partial rebind for the "speak" payload only. It refreshes the voice icon without
                // reloading the avatar or moving the camera surface. A muted member always shows
                // the mute icon; an unmuted one shows the talking icon only while isShowSpeak is
                // true. Other payloads change nothing here.
                for (Object payLoad : payloads) {
                    if ("speak".equals(payLoad)) {
                        ImageView ivVoiceState = holder.getView(R.id.ivVoiceState);
                        ivVoiceState.setImageResource(targetBean.isMute() ?
                                R.drawable.icon_communicate_mute : R.drawable.icon_communicate_talking);
                        if (targetBean.isMute()) {
                            ivVoiceState.setVisibility(View.VISIBLE);
                        } else {
                            ivVoiceState.setVisibility(targetBean.isShowSpeak() ? View.VISIBLE : View.GONE);
                        }
                        return;
                    }
                }
            }

            @Override
            public void onBindViewHolder(CommunicateGroupUserBean targetBean, CommonViewHolder holder, int position, int viewType) {
                ImageView ivUserHeader = holder.getView(R.id.ivUserHeader);
                ImageView ivVoiceState = holder.getView(R.id.ivVoiceState);
                LinearLayout llCameraVideo = holder.getView(R.id.llCameraVideo);

                GlideHelper.loadUrlToBitmap(mRootActivity, targetBean.getUserAvatar(),
                        bitmap ->
                                mRootActivity.runOnUiThread(() -> ivUserHeader.setImageBitmap(bitmap)));

                // Cell size matches the span choice: a third of the screen width for more than
                // four members, half otherwise. On a 1080 px screen that is 360 or 540 px square.
                if (mUserBeanList.size() > 4) {
                    holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(mScreenWidth / 3, mScreenWidth / 3));
                } else {
                    holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(mScreenWidth / 2, mScreenWidth / 2));
                }

                ivVoiceState.setImageResource(targetBean.isMute() ?
                        R.drawable.icon_communicate_mute : R.drawable.icon_communicate_talking);
                if (targetBean.isMute()) {
                    ivVoiceState.setVisibility(View.VISIBLE);
                } else {
                    ivVoiceState.setVisibility(targetBean.isShowSpeak() ? View.VISIBLE : View.GONE);
                }

                // A member not yet turned on shows a waiting animation. The drawable is stored on
                // the bean so it can be stopped later, even if the member is then bound into a
                // different holder.
                if (!targetBean.isTurnOn()) {
                    holder.setVisibility(R.id.llCallWaitLayout, View.VISIBLE);
                    holder.setVisibility(R.id.llCameraVideo, View.GONE);
                    AnimationDrawable animDraw = (AnimationDrawable) holder.getView(R.id.ivWaitAnim).getBackground();
                    if (!animDraw.isRunning()) {
                        animDraw.start();
                    }
                    targetBean.setTempAnimDraw(animDraw);
                } else {
                    holder.setVisibility(R.id.llCallWaitLayout, View.GONE);
                    // Once the member is on, the stored animation is stopped and cleared, so a
                    // later bind does not stop it again.
                    AnimationDrawable tempDraw = targetBean.getTempAnimDraw();
                    if (tempDraw != null && tempDraw.isRunning()) {
                        tempDraw.stop();
                        targetBean.setTempAnimDraw(null);
                    }

                    if (!isCommunicateAudioOnly) {
                        // Cleared first because a recycled holder may still contain another
                        // member's surface.
                        llCameraVideo.removeAllViews();
                        SophonSurfaceView cameraView = targetBean.getCameraSurfaceView();
                        if (cameraView == null) {
                            holder.setVisibility(R.id.llCameraVideo, View.GONE);
                        } else {
                            holder.setVisibility(R.id.llCameraVideo, View.VISIBLE);
                            // A view may have only one parent, and addView throws if it already
                            // has one. The surface is therefore detached from its previous cell or
                            // from the big container first.
                            if (cameraView.getParent() != null) {
                                ((ViewGroup) cameraView.getParent()).removeView(cameraView);
                            }
                            // Draws the video surface above other window content so it stays
                            // visible inside the cell.
                            cameraView.setZOrderMediaOverlay(true);
                            cameraView.setZOrderOnTop(true);
                            llCameraVideo.addView(cameraView);
                            // Replaces any earlier handler. Tapping the cell enlarges this member
                            // at the holder's current adapter position.
                            llCameraVideo.setOnClickListener(null);
                            llCameraVideo.setOnClickListener(v -> {
                                targetBean.setBig(true);
                                showBigCamera(targetBean, holder.getAdapterPosition());
                            });
                        }
                    } else {
                        holder.setVisibility(R.id.llCameraVideo, View.GONE);
                    }
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_group_communicate_user_item;
            }
        });
    }

    /**
     * Moves the member's camera surface out of its cell into the full-size container, records the
     * position in the container tag and hides the grid. The member's surface must be non-null
     * here, because getParent is called on it directly.
     */
    private void showBigCamera(CommunicateGroupUserBean user, int position) {
        GlideHelper.loadUrlToBitmap(mRootActivity, user.getUserAvatar(),
                bitmap ->
                        mRootActivity.runOnUiThread(() -> ivBigHead.setImageBitmap(bitmap)));

        SophonSurfaceView cameraView = user.getCameraSurfaceView();
        if (cameraView.getParent() != null) {
            ((ViewGroup) cameraView.getParent()).removeView(cameraView);
        }
        cameraView.setZOrderMediaOverlay(true);
        cameraView.setZOrderOnTop(true);
        llCameraContainer.addView(cameraView);
        rlBigCameraContainer.setTag(position);
        rlBigCameraContainer.bringToFront();
        rlBigCameraContainer.setVisibility(View.VISIBLE);
        mRcvMember.setVisibility(View.GONE);
        // Position 0 is the local user, so its own mute state drives the overlay icon. For any
        // other member, only the talking icon is set here; onCurrentUserVolume later shows or
        // hides it.
        if (position != 0) {
            ivVoiceState.setImageResource(R.drawable.icon_communicate_talking);
        } else {
            ivVoiceState.setImageResource(user.isMute() ? R.drawable.icon_communicate_mute
                    : R.drawable.icon_communicate_talking);
            ivVoiceState.setVisibility(user.isMute() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds join credentials for entry 0 from the licensing stored in the controller, with the
     * peer fields left empty. It then asks the RTC manager to join the channel, with the media
     * type "1" for audio-only and "2" otherwise.
     */
    private void joinToRoom() {
        CommunicateGroupUserBean user = mUserBeanList.get(0);
        MediaLicensing.LicensingParams params = CommunicateControllerManager.get().getMediaLicensing().params;

        AuthorizeInfoBean infoBean = new AuthorizeInfoBean(user.getUserId(),
                user.getUserName(), "",
                "", "", params.app_id,
                params.nonce, new String[]{"https://rgslb.rtc.aliyuncs.com"},
                params.token_expiration_time, params.token, params.channel_id,
                mCommunicateMode, isCommunicateAudioOnly ? "1" : "2"
        );
        L.i("onClick: infoBean.toString() ->" + infoBean.toString());
        RtcCommunicateManager.get().sendRequestServiceJoinToChannel(false, infoBean, isCommunicateAudioOnly);
    }

    /**
     * Appends invited members and then passes their ids to the controller. Null or empty input
     * returns before touching the list or the adapter.
     */
    public void addNewMember(List<CommunicateGroupUserBean> addData) {
        if (addData == null || addData.size() == 0) {
            return;
        }
        int startInsertPos = mUserBeanList.size();
        mUserBeanList.addAll(addData);
        mAdapter.notifyItemRangeInserted(startInsertPos, addData.size());
        // All rows are rebound, not just the new ones, because cell size and column count depend
        // on the total. Going from 4 to 5 members switches every cell from half width to a third.
        mAdapter.notifyItemRangeChanged(0, mUserBeanList.size());
        String[] ids = new String[addData.size()];
        for (int i = 0; i < addData.size(); i++) {
            ids[i] = addData.get(i).getUserId();
        }
        CommunicateControllerManager.get().startAddNewMemberInCall(ids);
    }

    /**
     * Fetches licensing for the call. A failure code, a missing payload or any exception while
     * building credentials sends a hang-up and closes the activity; an HTTP failure only closes
     * it. On success, the controller starts the countdown and join with the built credentials.
     */
    private void requestAuthenticationInfo(String chatJid, int chatType,
                                           String conversationType, String mediaType,
                                           String group_session_id, String[] memberIds) {
        HttpManager.getInstance().mediaLicensing(HttpRequestParamsHelper.containerMediaLicensing(
                chatType, conversationType, mediaType, group_session_id, memberIds),
                new OnHttpCallBack<BaseData<MediaLicensing>>() {
                    @Override
                    public void onSuccess(BaseData<MediaLicensing> result, int code) {
                        // A success callback can still carry this failure code. It is handled the
                        // same way as a missing payload.
                        if (code == HttpErrorCode.CODE_OPERATION_FAILED) {
                            RtcCommunicateManager.get().sendRequestServiceHangUp();
                            mRootActivity.finish();
                            return;
                        }
                        MediaLicensing licensing = result.payload;
                        if (licensing == null) {
                            RtcCommunicateManager.get().sendRequestServiceHangUp();
                            mRootActivity.finish();
                            return;
                        }
                        try {
                            ContactsData friendInfo = ContactsHelper.getOneContacts(chatJid);
                            MediaLicensing.LicensingParams params = licensing.params;
                            //储存本次通信关键数据
                            CommunicateControllerManager.get().setMediaLicensing(licensing);

                            // The licensing is stored in the controller before the credentials are
                            // built, so later reads such as hangUpCall and the channel-id checks
                            // find it.
                            String userId = licensing.application_user_id;
                            String nickName = AppConstant.getUser().nickname;
                            // The memo name is preferred over the nickname when it is set. All
                            // peer fields fall back to empty strings when no contact is found.
                            String peerNickName = null == friendInfo ? "" : (StringUtils.isEmpty(friendInfo.getMemoName()) ? friendInfo.getUserNickName() : friendInfo.getMemoName());
                            String peerUserId = null == friendInfo ? "" : friendInfo.getFriendId();
                            String peerHeaderUrl = null == friendInfo ? "" : friendInfo.getUserAvatar();
                            String appId = params.app_id;
                            String nonce = params.nonce;
                            String[] turnServerUrls = new String[]{"https://rgslb.rtc.aliyuncs.com"};
                            long token_expire_time = params.token_expiration_time;
                            String token = params.token;
                            String channelId = params.channel_id;
                            // Conversation type and media type in the credentials come from the
                            // server response, not from the arguments.
                            String conversationType = licensing.conversation_type;
                            String media_type = licensing.media_type;
                            AuthorizeInfoBean infoBean = new AuthorizeInfoBean(userId, nickName,
                                    peerNickName, peerUserId, peerHeaderUrl,
                                    appId, nonce, turnServerUrls, token_expire_time,
                                    token, channelId, conversationType, media_type);
                            L.i("requestAuthorInfo: bean.toString ->" + infoBean.toString());
                            // mediaType here is the method argument, not the server's media_type.
                            CommunicateControllerManager.get().startTimeDownAndJoinChannel(infoBean, mediaType);
                        } catch (Exception e) {
                            e.printStackTrace();
                            RtcCommunicateManager.get().sendRequestServiceHangUp();
                            mRootActivity.finish();
                        }
                    }

                    @Override
                    public void onFail(HttpError httpError) {
                        mRootActivity.finish();
                    }
                });
    }

    /**
     * The default hang-up, which also signals the other members through hangUpCall.
     */
    private void hangUpFinishData() {
        hangUpFinishData(true);
    }

    /**
     * isCall false skips hangUpCall. onTimeEnd uses this for an unanswered incoming call after
     * sending its own cancel. In both cases the service hang-up, timer clearing and listener
     * removal run before destroy finishes the activity.
     */
    private void hangUpFinishData(boolean isCall) {
        if (isCall) {
            hangUpCall();
        }
        RtcCommunicateManager.get().sendRequestServiceHangUp();
        TimerDispatchHelper.getInstance().clearTimer();
        TimerDispatchHelper.getInstance().setOnTimerDispatchListener(null);
        destroy();
    }

    /**
     * Counts the turned-on members to decide how to end the call. It first checks that the stored
     * licensing params are non-null; if they are null, nothing is sent.
     */
    private void hangUpCall() {
        int count = 0;
        for (CommunicateGroupUserBean bean : mUserBeanList) {
            if (bean.isTurnOn()) count++;
        }
        L.i("hangUpCall userBeanList.size() ->" + mUserBeanList.size() + ", count ->" + count);
        int finalCount = count;
        CheckHelper.checkObjIsNotNull(CommunicateControllerManager.get().getMediaLicensing().params, new CheckHelper.OnCheckHelperAdapter<MediaLicensing.LicensingParams>() {
            @Override
            public void onNotNull(MediaLicensing.LicensingParams params) {
                String channelId = params.channel_id;

                // Two members or fewer, or at most one member on, sends true with entry 0's id;
                // otherwise false with an empty id. For example, 5 members with 3 on sends false,
                // while 5 members with 1 on sends true.
                if (mUserBeanList.size() <= 2) {
                    CommunicateControllerManager.get().requestMediaHangUpOrCancel(true, channelId, mUserBeanList.get(0).getUserId());
                    return;
                }

                if (finalCount <= 1) {
                    CommunicateControllerManager.get().requestMediaHangUpOrCancel(true, channelId, mUserBeanList.get(0).getUserId());
                } else {
                    CommunicateControllerManager.get().requestMediaHangUpOrCancel(false, channelId, "");
                }
            }
        });
    }

    /**
     * Drops the engine reference, unregisters from RTC callbacks and finishes the activity.
     * Because mRootActivity is nulled, a second call skips the finish.
     */
    public void destroy() {
        if (null != mEngine) mEngine = null;
        RtcCommunicateManager.get().removeOnRtcEngineBehavior(this);
        if (mRootActivity != null) {
            mRootActivity.finish();
            mRootActivity = null;
        }
    }

    /**
     * Hang-up buttons end the call; the answer button joins; the toggles change mute, speaker and
     * camera; tapping the enlarged video returns to the grid.
     */
    @Override
    public void onClick(View v) {
        if (v == ivBeCalledHangUp || v == ivAudioHangUp || v == ivVideoHangUp) {
            hangUpFinishData();
        } else if (v == ivBeCalledAnswer) {
            // Marks the call answered before joining, so later timer and callback checks treat
            // this device as in the call. The timer keyed by entry 0's id is removed so it cannot
            // expire during the join.
            CommunicateControllerManager.get().setPassiveAnswer(true);
            TimerDispatchHelper.getInstance().removeTimer(mUserBeanList.get(0).getUserId());
            joinToRoom();
        } else if (v == tvAudioForbiddenSound || v == tvForbiddenSound) {
            //静音
            if (null != mEngine) {
                // Both mute toggles flip together so the two panels agree. The new state goes to
                // the engine, to entry 0 with a "speak" partial refresh, and to the controller so
                // a rebuilt UI restores it.
                tvAudioForbiddenSound.setChecked(!tvAudioForbiddenSound.isChecked());
                tvForbiddenSound.setChecked(!tvForbiddenSound.isChecked());
                ivVoiceState.setImageResource(tvForbiddenSound.isChecked() ?
                        R.drawable.icon_communicate_mute : R.drawable.icon_communicate_talking);
                mEngine.muteLocalMic(tvAudioForbiddenSound.isChecked());
                CheckHelper.checkObjIsNotNull(mUserBeanList.get(0), new CheckHelper.OnCheckHelperAdapter<CommunicateGroupUserBean>() {
                    @Override
                    public void onNotNull(CommunicateGroupUserBean target) {
                        target.setMute(tvAudioForbiddenSound.isChecked());
                        mAdapter.notifyItemChanged(0, "speak");
                    }
                });
                CommunicateControllerManager.get().setForbiddenSound(tvAudioForbiddenSound.isChecked());
            }
        } else if (v == tvAudioHandsFree || v == tvHandsFree) {
            if (null != mEngine) {
                // Both speaker toggles flip together. The engine and the controller receive the
                // video-panel value, which always equals the audio-panel value.
                tvHandsFree.setChecked(!tvHandsFree.isChecked());
                tvAudioHandsFree.setChecked(!tvAudioHandsFree.isChecked());
                mEngine.enableSpeakerphone(tvHandsFree.isChecked());
                CommunicateControllerManager.get().setHandsFreed(tvHandsFree.isChecked());
            }
        } else if (v == tvSwitchCamera) {
            if (null != mEngine) {
                // The check state records an odd or even number of flips for restoring on rebuild;
                // switchCamera itself only toggles.
                tvSwitchCamera.setChecked(!tvSwitchCamera.isChecked());
                mEngine.switchCamera();
                CommunicateControllerManager.get().setCameraFlip(tvSwitchCamera.isChecked());
            }
        } else if (v == rlBigCameraContainer) {
            // Closing the enlarged view clears the big flag at the recorded position. It then
            // rebinds that cell so its surface moves back into the grid, and resets the tag to -1.
            int position = (int) rlBigCameraContainer.getTag();
            mUserBeanList.get(position).setBig(false);
            rlBigCameraContainer.setVisibility(View.GONE);
            mAdapter.notifyItemChanged(position);
            rlBigCameraContainer.setTag(-1);
            mRcvMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the call answered whether or not the join failed. On success it shows the header hint,
     * switches to the in-call panel, builds the grid, and calls removeTimerUnTurnOnUser on the
     * controller.
     */
    @Override
    public void onJoinChannelResult(AliRtcEngine rtcEngine, boolean isFailed, int errorCode, final String[] remoteUserIds) {
        Log.w(TAG, "onJoinChannelResult: remoteMemberIds ->" + Arrays.toString(remoteUserIds));
        CommunicateControllerManager.get().setPassiveAnswer(true);
        if (!isFailed) {
            if (null != mRootActivity) mRootActivity.showHeaderHintLayout();
            mBeCalledLayout.setVisibility(View.GONE);
            mCallingLayout.setVisibility(View.VISIBLE);
            loadUserData();
            CommunicateControllerManager.get().removeTimerUnTurnOnUser();
        }
    }

    /**
     * Cancels the invite timer for uid, then marks a known member as turned on and rebinds its
     * cell. An unknown uid is looked up in the group repository by local user id, uid and group
     * session and appended as turned on. If nothing is found, the event changes nothing else.
     */
    @Override
    public void onRemoteUserOnLineNotify(AliRtcEngine engine, String uid) {
        Log.w(TAG, "onRemoteUserOnLineNotify: uid ->" + uid);
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey(uid);
        //判断本地是否有该ID用户
        L.i("onRemoteUserOnLineNotify: mUserBeanList ->" + mUserBeanList.size() + ", toString: " + mUserBeanList.toString());
        boolean isHas = false;
        for (CommunicateGroupUserBean beans : mUserBeanList) {
            if (uid.equals(beans.getUserId())) {
                isHas = true;
                beans.setTurnOn(true);
                int index = mUserBeanList.indexOf(beans);
                mAdapter.notifyItemChanged(index);
                break;
            }
        }
        //如果未有该用户，查询群成员数据添加
        if (!isHas) {
            ChatGroupData groupUserInfo = RepositoryProvider.providerChatGroupRepository().getChatGroupUserInfo(AppConstant.getUser().user_id, uid, mGroupSessionId);
            if (null != groupUserInfo) {
                CommunicateGroupUserBean bean = new CommunicateGroupUserBean(groupUserInfo.getChildUserId(),
                        groupUserInfo.getGroupId(), groupUserInfo.getChildUserAvatar(), groupUserInfo.getChildUserNickName(),
                        CommunicateControllerManager.get().getMediaLicensing().channel_id, true);
                mUserBeanList.add(bean);
                // When no adapter exists yet, creating one now includes the member just appended.
                if (null == mAdapter) {
                    createCallItemAdapter();
                } else {
                    mAdapter.notifyItemInserted(mUserBeanList.size() - 1);
                    mAdapter.notifyItemRangeChanged(0, mUserBeanList.size());
                }
            }
        }
    }

    /**
     * Removes the user if present and rebinds the remaining rows, since cell sizes depend on the
     * count. When exactly one entry is left, the call is hung up after one second.
     */
    @Override
    public void onRemoteUserOffLineNotify(AliRtcEngine engine, String uid) {
        Log.w(TAG, "onRemoteUserOffLineNotify: uid ->" + uid);
        int pos = -1;
        //先判断本地是否有该用户，如果有则移除
        for (CommunicateGroupUserBean bean : mUserBeanList) {
            if (uid.equals(bean.getUserId())) {
                pos = mUserBeanList.indexOf(bean);
                break;
            }
        }
        if (-1 != pos) {
            mUserBeanList.remove(pos);
            if (null == mAdapter) {
                createCallItemAdapter();
            } else {
                mAdapter.notifyItemRemoved(pos);
                mAdapter.notifyItemRangeChanged(0, mUserBeanList.size());
            }
        }
        if (mUserBeanList.size() == 1) {
            mCallingLayout.postDelayed(
                    () -> hangUpFinishData(), 1000);
        }
    }

    @Override
    public void onConnectionLost(AliRtcEngine rtcEngine) {

    }

    /**
     * Attaches the remote surface and video track to the matching member and marks it turned on.
     * Only that cell is rebound, which replaces its waiting animation with video.
     */
    @Override
    public void onRemoteStreamMediaChangeNotify(AliRtcEngine engine, RewriteMediaSurfaceViewBean bean) {
        Log.w(TAG, "onRemoteStreamMediaChangeNotify: " + bean.toString());
        if (null == mUserBeanList || mUserBeanList.size() <= 0) return;
        for (int i = 0; i < mUserBeanList.size(); i++) {
            CommunicateGroupUserBean userBean = mUserBeanList.get(i);
            if (userBean.getUserId().equals(bean.userId)) {
                userBean.setCameraSurfaceView(bean.mLocalSurfaceView);
                userBean.setVideoTrack(bean.videoTrack);
                userBean.setTurnOn(true);
                if (null != mAdapter) mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * A member shows as speaking when speakState is 1 and volume is at least 20. For example,
     * state 1 with volume 35 shows the indicator, while volume 12 or state 0 hides it.
     */
    @Override
    public void onCurrentUserVolume(AliRtcEngine engine, boolean isMyself, String uid, int volume, int speakState) {
        if (!isMyself) {
            //其他用户
            CommunicateGroupUserBean user = null;
            for (CommunicateGroupUserBean bean : mUserBeanList) {
                if (uid.equals(bean.getUserId())) {
                    user = bean;
                    break;
                }
            }

            if (null != user) {
                user.setShowSpeak(1 == speakState && volume >= 20);
                if (null != mAdapter) mAdapter.notifyItemChanged(mUserBeanList.indexOf(user), "speak");
                // The overlay changes only while a non-local position is enlarged (tag above 0). A
                // tag of -1 after closing, or 0 for the local user, skips it.
                if (null != rlBigCameraContainer.getTag()) {
                    int pos = (int) rlBigCameraContainer.getTag();
                    if (pos > 0) {
                        ivVoiceState.setImageResource(R.drawable.icon_communicate_talking);
                        ivVoiceState.setVisibility((1 == speakState && volume >= 20) ? View.VISIBLE : View.GONE);
                    }
                }
            }
        } else {
            CheckHelper.checkObjIsNotNull(mUserBeanList.get(0), new CheckHelper.OnCheckHelperAdapter<CommunicateGroupUserBean>() {
                @Override
                public void onNotNull(CommunicateGroupUserBean target) {
                    // A muted local user always shows the mute icon, whatever the volume.
                    if (!target.isMute()) {
                        target.setShowSpeak(1 == speakState && volume >= 20);
                        if (null != mAdapter) mAdapter.notifyItemChanged(0, "speak");
                        ivVoiceState.setImageResource(R.drawable.icon_communicate_talking);
                        ivVoiceState.setVisibility((1 == speakState && volume >= 20) ? View.VISIBLE : View.GONE);
                    } else {
                        ivVoiceState.setImageResource(R.drawable.icon_communicate_mute);
                        ivVoiceState.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onNetworkQualityChanged(AliRtcEngine aliRtcEngine, String uid,
                                        AliRtcEngine.AliRtcNetworkQuality upQuality, AliRtcEngine.AliRtcNetworkQuality downQuality) {

    }

    /**
     * Forwards the formatted call duration to the activity while it exists.
     */
    @Override
    public void onCallTimer(int event, String call) {
        if (mRootActivity != null) mRootActivity.updateCallTime(call);
    }

    /**
     * Collects the list positions of members whose ids appear in joinIds, notifies the adapter at
     * each one and rebinds all rows. It then starts the controller's countdown for every id in
     * joinIds.
     */
    @Override
    public void onMediaJoin(String[] joinIds) {
        Log.w(TAG, "onMediaJoin: " + joinIds.toString());
        List<Integer> changePostions = new ArrayList<>();
        L.i("onMediaJoin: size ->" + mUserBeanList.size() + ", toString ->" + mUserBeanList.toString());
        for (CommunicateGroupUserBean bean : mUserBeanList) {
            for (String id : joinIds) {
                if (id.equals(bean.getUserId())) {
                    changePostions.add(mUserBeanList.indexOf(bean));
                }
            }
        }
        if (null != mAdapter) {
            for (Integer i : changePostions) {
                mAdapter.notifyItemInserted(i);
            }
            mAdapter.notifyItemRangeChanged(0, mUserBeanList.size());
        }
        CommunicateControllerManager.get().startTimeDown(joinIds);
    }

    @Override
    public void onMediaCreate() {

    }

    /**
     * Ignores events for other channels. If another member left (not a hang-up and not entry 0),
     * their surface reference is cleared and they are removed. With one member left, the call ends
     * after a second with a closing toast; otherwise the adapter is told. A hang-up, or the local
     * user leaving, ends the call at once.
     */
    @Override
    public void onFinishUiOrFriendUi(boolean isHangUp, String channelId, String fromId, String userId) {
        Log.w(TAG, "onFinishUiOrFriendUi: ");
        if (!channelId.equals(CommunicateControllerManager.get().getMediaLicensing().channel_id)) {
            return;
        }
        int pos = -1;
        if (!isHangUp && !userId.equals(mUserBeanList.get(0).getUserId())) {
            //退出的用户不是自己，移除该用户
            for (CommunicateGroupUserBean bean : mUserBeanList) {
                if (userId.equals(bean.getUserId())) {
                    pos = mUserBeanList.indexOf(bean);
                    bean.setCameraSurfaceView(null);
                    mUserBeanList.remove(bean);
                    break;
                }
            }
            if (-1 == pos) return;
            if (mUserBeanList.size() == 1) {
                mCallingLayout.postDelayed(() -> {
                    hangUpFinishData();
                    if (null != mRootActivity) {
                        Toast.makeText(mRootActivity, mRootActivity.getString(R.string.text_communicate_close), Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            } else {
                if (null != mAdapter) {
                    mAdapter.notifyItemRemoved(pos);
                    mAdapter.notifyItemRangeChanged(0, mUserBeanList.size());
                }
            }
        } else {
            //挂断或自己退出，直接退出界面
            hangUpFinishData();
        }
    }

    @Override
    public void onExecution(String executionId, String[] cancelUserIds, int reason) {

    }

    @Override
    public void onMediaEnd() {

    }

    /**
     * Stores the engine both here and in the controller, so a rebuilt UI gets it back from
     * getEngine.
     */
    @Override
    public void onRtcEngine(AliRtcEngine engine) {
        CommunicateControllerManager.get().setEngine(engine);
        mEngine = engine;
    }

    /**
     * States 0 and 4 finish the activity directly, without the hang-up path; any other value is
     * only stored.
     */
    @Override
    public void onCommunicateState(int state) {
        if (4 == state || 0 == state) {
            mRootActivity.finish();
            return;
        }
        mCommunicateState = state;
    }

    /**
     * Attaches the surface to the matching member without changing its turned-on flag, then
     * rebinds the whole grid.
     */
    @Override
    public void onMediaSurfaceView(RewriteMediaSurfaceViewBean bean) {
        Log.w(TAG, "onMediaSurfaceView: " + bean.toString());
        if (null == mUserBeanList || mUserBeanList.size() <= 0) return;
        for (int i = 0; i < mUserBeanList.size(); i++) {
            CommunicateGroupUserBean userBean = mUserBeanList.get(i);
            if (userBean.getUserId().equals(bean.userId)) {
                userBean.setCameraSurfaceView(bean.mLocalSurfaceView);
                if (null != mAdapter)
                    mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Invitation timeout for the ids in uid. In a call (outgoing or answered), members among them
     * that never turned on are removed and reported with requestMediaConnect, and the call ends if
     * one member or none remains. For example, 3 members with one silent invitee timing out leaves
     * 2. An unanswered incoming call is cancelled and closed without hangUpCall.
     */
    @Override
    public void onTimeEnd(String key, String[] uid) {
        if (isInitiativeCall || CommunicateControllerManager.get().isPassiveAnswer()) {
            //更新UI
            Iterator<CommunicateGroupUserBean> iterator = mUserBeanList.iterator();
            List<Integer> isCancelUserIndexs = new ArrayList<>();
            while (iterator.hasNext()) {
                CommunicateGroupUserBean bean = iterator.next();
                for (String id : uid) {
                    if (id.equals(bean.getUserId()) && !bean.isTurnOn()) {
                        // Each index is read before its own removal, so notifying these positions
                        // in order matches the list as it shrank.
                        isCancelUserIndexs.add(mUserBeanList.indexOf(bean));
                        iterator.remove();
                        CommunicateControllerManager.get().requestMediaConnect(CommunicateControllerManager.get().getMediaLicensing().channel_id, bean.getUserId());
                    }
                }
            }
            if (null != mAdapter) {
                for (Integer i : isCancelUserIndexs)
                    mAdapter.notifyItemRemoved(i);
                mAdapter.notifyItemRangeChanged(0, mUserBeanList.size());
            }
            if (mUserBeanList.size() <= 1) {
                hangUpFinishData();
            }
        } else {
            CommunicateControllerManager.get().requestMediaHangUpOrCancel(false, CommunicateControllerManager.get().getMediaLicensing().channel_id, "");
            hangUpFinishData(false);
        }
    }

}
