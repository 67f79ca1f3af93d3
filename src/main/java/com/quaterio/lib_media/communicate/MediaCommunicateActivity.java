/*
 * Runs the voice and video call screen as a client of a call service in another package, bound
 * over AIDL. On connect it passes the caller's or callee's details from the launching intent to
 * the service. It then reacts to IMediaListener callbacks by updating the status, timer and
 * buttons, or by finishing. The RTC engine and the local and remote SophonSurfaceViews are not
 * created here: they arrive as EventBus events and are placed into the two LinearLayout
 * containers. The integer mediaCommunicateChange, written by the service, decides which hang-up
 * call and which layout are used. Zoom or back hands the call to a floating window through the
 * service, which needs overlay permission first.
 */
package com.quaterio.lib_media.communicate;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.alivc.rtc.AliRtcEngine;
import com.blankj.utilcode.util.ScreenUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_media.IMediaInterface;
import com.quaterio.lib_media.IMediaListener;
import com.quaterio.lib_media.R;
import com.quaterio.lib_media.R2;
import com.quaterio.lib_media.bean.MediaLocalRequestBean;
import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;
import com.quaterio.lib_media.communicate.bean.MediaMessageModel;
import com.quaterio.lib_media.communicate.bean.MediaSurfaceViewBean;
import com.quaterio.lib_media.communicate.bean.TempCommunicateInfoBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.sdk.SophonSurfaceView;

public class MediaCommunicateActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "MediaCommunicateActivity";
    //===============================基本通话信息====================================
    private String sessionId;
    /**
     * Together with sessionId, this comes from the authorize bean when calling, the remote bean
     * when called, or TempCommunicateInfoBean when restored, and is sent back in every
     * MediaMessageModel.
     */
    private String sessionType;
    /**
     * True when the media type string equals "1". It picks the voice or video layout and which
     * in-call buttons appear.
     */
    private boolean isAudioOnlyMode;
    /**
     * These three toggles are mirrored to the engine and passed to the floating window, so a
     * restored screen can reapply them.
     */
    private boolean mForbiddenSoundIsChecked = false;
    private boolean mHandsFreeIsChecked = false;
    private boolean mFrontCameraIsChecked = true;
    /**
     * True when the local user started the call. It selects the authorize bean over the remote
     * bean and reports state 1 instead of 2 to the service.
     */
    private boolean isMeCall = false;
    /**
     * Set when the service relaunches the screen, for example from the floating window. In that
     * case the intent beans are unused and state comes from extras and the TempCommunicateInfoBean
     * event.
     */
    private boolean isStartInService;
    private MediaLocalRequestBean mAuthorizeInfoBean;
    private AuthorizeInfoBean mRemoteInfoBean;
    private IMediaInterface iMediaInterface;
    /**
     * Stays 0 until the service reports a state. onClick treats 1 and 2 as ringing and 3 as
     * in-call.
     */
    private int mediaCommunicateChange = 0;
    /**
     * Last call-duration stamp from onShowCommunicateTime, reported when hanging up or on
     * disconnect.
     */
    private long mCommunicateTimestamp = 0;
    private TempCommunicateInfoBean tempBean;
    /**
     * Once set, network-quality updates no longer overwrite the timeout text shown in tvStatus.
     */
    private boolean isCallTimeOut = false;
    /**
     * channelId and closeUserId are passed to hangupCallBack. closeUserId is only sent when
     * hanging up in state 3.
     */
    private String channelId;
    private String closeUserId;

    /**
     * Guards the answer click so setRemoteUserToChannel is only attempted while connected.
     */
    private boolean isBinder;
    //==============================RTC视频===========================================
    private SophonSurfaceView mLocalSurfaceView;
    private SophonSurfaceView mRemoteSurfaceView;

    private SophonSurfaceView localSurfaceView;
    private SophonSurfaceView remoteSurfaceView;

    /**
     * Assigned only from EventBus events (TYPE_ALI_RTC_ENGINE or the restore event). Mute, speaker
     * and camera clicks call it directly.
     */
    private AliRtcEngine mAliEngine;

    @BindView(R2.id.group_invite_wait)
    Group groupInviteWait;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.ll_remote_surface_container)
    LinearLayout llRemoteSurfaceContainer;
    @BindView(R2.id.tv_call_hint)
    TextView tvCallHint;
    @BindView(R2.id.iv_friend_head)
    ImageView ivFriendHead;
    @BindView(R2.id.tv_friend_name)
    TextView tvFriendName;
    @BindView(R2.id.group_voice_invite_wait)
    Group groupVoiceInviteWait;
    @BindView(R2.id.tv_call_voice_hint)
    TextView tvCallVoiceHint;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_timer)
    TextView tvTimer;
    @BindView(R2.id.tv_hang_up_in_call)
    TextView tvHangUpInCall;
    @BindView(R2.id.tv_forbidden_sound)
    CheckedTextView tvForbiddenSound;
    @BindView(R2.id.tv_hands_free)
    CheckedTextView tvHandsFree;
    @BindView(R2.id.tv_switch_camera)
    TextView tvSwitchCamera;
    @BindView(R2.id.tv_hang_up)
    TextView tvHangUp;
    @BindView(R2.id.tv_answer)
    TextView tvAnswer;
    @BindView(R2.id.iv_wait_mask)
    ImageView ivWaitMask;
    @BindView(R2.id.ll_surface_container)
    LinearLayout llSurfaceContainer;
    @BindView(R2.id.iv_zoom)
    ImageView ivZoom;
    //===============================通信连接============================================
    /**
     * 通信service连接
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The flag is set before the remote calls, so a RemoteException below still leaves it
            // true.
            isBinder = true;
            try {
                // The listener is registered before the call is started, so callbacks about this
                // call reach iMediaListener.
                iMediaInterface = IMediaInterface.Stub.asInterface(iBinder);
                iMediaInterface.registerCallback(iMediaListener);
                if (!isStartInService) {
                    // Reports 1 for an outgoing call or 2 for an incoming one, with the audio flag
                    // and the remote bean, which may be null for the caller.
                    iMediaInterface.currentCallStateAndInfo(isMeCall ? 1 : 2, isMeCall, isAudioOnlyMode, mRemoteInfoBean);
                    if (isMeCall) {
                        // Outgoing call: the session fields of the authorize bean are forwarded
                        // for authentication.
                        iMediaInterface.requestMediaAuthentication(mAuthorizeInfoBean.getSessionId(),
                                mAuthorizeInfoBean.getScheme(),
                                mAuthorizeInfoBean.getConversationType(),
                                mAuthorizeInfoBean.getMediaType(),
                                mAuthorizeInfoBean.getGroupId(),
                                mAuthorizeInfoBean.getAnswerUserIds());
                    } else {
                        // Incoming call: the service is told a remote user is calling in.
                        iMediaInterface.callInRemoteUser();
                    }
                } else {
                    // Relaunch path: only notifies the service. Call details are filled later by
                    // the TYPE_MEDIA_SERVICE_START_ACTIVITY event.
                    iMediaInterface.onStartInService();
                }
            } catch (RemoteException e) {
                // Failures are only printed. The screen stays open without service actions.
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the flag is cleared; iMediaInterface keeps the old proxy, so its null checks
            // elsewhere still pass.
            isBinder = false;
        }
    };

    /**
     * 通话状态回调
     */
    private final IMediaListener iMediaListener = new IMediaListener.Stub() {
        @Override
        public void onCommunicateChange(final int communicateType) throws RemoteException {
            // Runs on a binder thread and touches no views. The value is also copied to the global
            // BaseConstants field for other components to read.
            mediaCommunicateChange = communicateType;
            BaseConstants.MEDIA_COMMUNICATE_STATUS = communicateType;
        }

        @Override
        public void onAliRtcAuthenticationInfo(AuthorizeInfoBean authorizeInfoBean) throws RemoteException {
            // A null bean is ignored, keeping any channelId already taken from the remote bean.
            if (authorizeInfoBean != null) {
                channelId = authorizeInfoBean.getChannelId();
                // The local user id is kept as closeUserId for an in-call hang-up.
                closeUserId = authorizeInfoBean.getLocalUserId();
            }
        }

        @Override
        public void onAuthorizeFail(String code) throws RemoteException {
            // Authorization failure releases the engine through the service, then closes the
            // screen.
            finishEngine();
            finish();
        }

        @Override
        public void onNetWorkStatus(final boolean isLocal, final String status) throws RemoteException {
            // AIDL callbacks arrive on binder threads, so view work is posted to the UI thread.
            runOnUiThread(() -> {
                switch (status) {
                    // "disconnect": shows which side lost network (unless timeout text is shown),
                    // reports a cancel with isLocal telling the side, then releases and finishes.
                    case "disconnect":
                        if (!isCallTimeOut) {
                            tvStatus.setText(getString(isLocal ? R.string.text_not_network_hangup : R.string.text_remote_not_network_hangup));
                            tvStatus.setVisibility(View.VISIBLE);
                        }
                        if (iMediaInterface != null) {
                            try {
                                iMediaInterface.cancelStatusCallback(new MediaMessageModel(isLocal, isMeCall, isAudioOnlyMode, mediaCommunicateChange, mCommunicateTimestamp, sessionType, sessionId, "1"));
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        Toast.makeText(getApplicationContext(), getString(isLocal ? R.string.text_not_network_hangup : R.string.text_remote_not_network_hangup), Toast.LENGTH_SHORT).show();
                        finishEngine();
                        finish();
                        break;
                    // "good" clears the status line, again leaving any timeout text in place.
                    case "good":
                        if (!isCallTimeOut) {
                            tvStatus.setText("");
                            tvStatus.setVisibility(View.GONE);
                        }
                        break;
                    // "bad" shows a weak-signal notice for the local or remote side. Unknown
                    // strings fall to default and change nothing.
                    case "bad":
                        if (!isCallTimeOut) {
                            tvStatus.setText(getString(isLocal ? R.string.text_week_network_signal : R.string.text_remote_week_network_signal));
                            tvStatus.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            });
        }

        @Override
        public void onConnectionLost() throws RemoteException {
            // Unlike "disconnect", a lost connection finishes without sending
            // cancelStatusCallback.
            runOnUiThread(() -> {
                Toast.makeText(getApplicationContext(), getString(R.string.text_not_network_hangup), Toast.LENGTH_SHORT).show();
                finishEngine();
                finish();
            });
        }

        @Override
        public void onRemoteUserOnLineNotify(final String userId) throws RemoteException {
            runOnUiThread(() -> {
                // addNewRemoteUser posts again to the UI thread. The "connected" toast shows even
                // if the engine does not know the user.
                addNewRemoteUser(userId);
                Toast.makeText(MediaCommunicateActivity.this, getString(R.string.text_communicate_connected), Toast.LENGTH_SHORT).show();
            });
        }

        @Override
        public void onRemoteUserOffLineNotify(final String userId) throws RemoteException {
            runOnUiThread(() -> {
                // Any remote user going offline ends the whole call.
                removeRemoteUser(userId);
            });
        }

        @Override
        public void onShowCommunicateTime(String overTime, long overTimeStamp) throws RemoteException {
            // The text is posted to the UI thread, but the timestamp is stored at once on the
            // binder thread.
            runOnUiThread(() -> tvTimer.setText(overTime));
            mCommunicateTimestamp = overTimeStamp;
        }

        @Override
        public void onCallTimeOut() throws RemoteException {
            // The flag is set before posting, so a network update that arrives later cannot
            // replace the timeout message.
            isCallTimeOut = true;
            runOnUiThread(() -> {
                if (tvStatus != null) {
                    if (tvStatus.getVisibility() != View.VISIBLE)
                        tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(getString(R.string.text_communicate_time_out));
                }
            });
        }

        @Override
        public void onFinishUi() throws RemoteException {
            // Closes the screen without calling finishEngine.
            finish();
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, which is what registerCallback sends to the service.
            return this;
        }
    };

    /**
     * Drag state for the small container. isMove sticks once the finger leaves the down point, and
     * isDrag is what onTouch returns.
     */
    private boolean isMove = false;
    private boolean isDrag = false;
    /**
     * Touch offset inside the view at ACTION_DOWN, from getX/getY. Subtracting it from raw
     * coordinates keeps the view under the finger.
     */
    private int mLastX;
    private int mLastY;
    /**
     * Raw screen coordinates at ACTION_DOWN, used to tell a real move from a stationary MOVE
     * event.
     */
    private int mDownRawX, mDownRawY;
    private long startTouchTime = 0;
    /**
     * Screen bounds read once in initView and used to clamp and snap the dragged view.
     */
    private int maxWidth, maxHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_communicate;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Measured once, so later size changes are not reflected in dragging limits.
        maxWidth = ScreenUtils.getAppScreenWidth();
        maxHeight = ScreenUtils.getAppScreenHeight();
        // 接受授权消息信息
        mAuthorizeInfoBean = getIntent().getParcelableExtra("EXTRA_LOCAL_AUTHORIZE_INFO_BEAN");
        // The caller normally has the authorize bean and the callee the remote bean. Both may be
        // absent only on a service relaunch.
        mRemoteInfoBean = getIntent().getParcelableExtra("EXTRA_REMOTE_INFO_BEAN");
        isMeCall = getIntent().getBooleanExtra("EXTRA_IS_ME_CALL", false);
        isStartInService = getIntent().getBooleanExtra("EXTRA_IS_START_IN_SERVICE", false);
        // 启动通话服务并设置动作
        Intent intentService = new Intent();
        // Binds explicitly by component name in another package. BIND_AUTO_CREATE starts the
        // service if it is not running.
        intentService.setComponent(new ComponentName("com.solrenix.android", "com.solrenix.android.service.MediaCommunicateService"));
        // Binding happens before the extras check, so the unbindService in onDestroy has a binding
        // to release even when the screen finishes at once.
        bindService(intentService, connection, BIND_AUTO_CREATE);
        // With no bean and no relaunch flag there is nothing to call with, so the screen shows a
        // failure toast and closes.
        if (mAuthorizeInfoBean == null && mRemoteInfoBean == null && !isStartInService) {
            //授权信息错误 finish界面
            Toast.makeText(getApplicationContext(), getString(R.string.text_authorize_failed_out_call), Toast.LENGTH_SHORT).show();
            finishEngine();
            finish();
            return;
        }
        if (!isStartInService) {
            // The authorize bean wins when present. For example, mediaType "1" gives voice mode
            // and "2" gives video.
            isAudioOnlyMode = "1".equals(mAuthorizeInfoBean == null ? mRemoteInfoBean.getMediaType() : mAuthorizeInfoBean.getMediaType());
            if (!isMeCall) {
                // The callee takes the channel from the incoming bean. The caller's channel comes
                // later from onAliRtcAuthenticationInfo.
                channelId = mRemoteInfoBean.getChannelId();
            }
            showUi();
        } else {
            // On relaunch, showUi is not called here. The layout is built when the restore event
            // arrives.
            isAudioOnlyMode = getIntent().getBooleanExtra("EXTRA_AUDIO_ONLY_MODE", false);
            mediaCommunicateChange = getIntent().getIntExtra("EXTRA_COMMUNICATE_STATE", 0);
        }
        // Reached on every path that did not return early, so buttons work on relaunch too.
        initListener();
        if (!isStartInService) {
            // The caller uses its own session id, while the callee uses the remote user's id as
            // the session id.
            if (isMeCall) {
                sessionId = mAuthorizeInfoBean.getSessionId();
                sessionType = mAuthorizeInfoBean.getConversationType();
            } else {
                sessionId = mRemoteInfoBean.getUserRemoteId();
                sessionType = mRemoteInfoBean.getConversationType();
            }
        }

    }

    /**
     * 显示ui
     */
    private void showUi() {
        // Voice mode hides both video containers and the video waiting group, leaving the voice
        // waiting group.
        if (isAudioOnlyMode) {
            //语音通话
            llSurfaceContainer.setVisibility(View.GONE);
            llRemoteSurfaceContainer.setVisibility(View.GONE);
            groupInviteWait.setVisibility(View.GONE);

            if (!isStartInService) {
                GlideHelper.loadRoundUrl(this, isMeCall ? mAuthorizeInfoBean.getUserHead() : mRemoteInfoBean.getUserRemoteHead(), 10, 116, 116, ivFriendHead);
                tvFriendName.setText(isMeCall ? mAuthorizeInfoBean.getUserNickName() : mRemoteInfoBean.getUserRemoteName());
            } else {
                // tempBean is only set by the restore event. Before that, an empty URL and name
                // are used.
                GlideHelper.loadRoundUrl(this, tempBean != null ? tempBean.bean.getUserRemoteHead() : "", 10, 116, 116, ivFriendHead);
                tvFriendName.setText(tempBean != null ? tempBean.bean.getUserRemoteName() : "");
            }
            // The caller sees a waiting text, and the callee sees a voice-invitation text.
            tvCallVoiceHint.setText(getString(isMeCall ? R.string.text_waiting_invitation_in_other : R.string.text_invite_you_voice));
        } else {
            //视频通话
            groupVoiceInviteWait.setVisibility(View.GONE);
            llRemoteSurfaceContainer.setVisibility(View.GONE);
            if (!isStartInService) {
                // Video mode loads the same head and name into the video waiting views instead of
                // the voice ones.
                GlideHelper.loadRoundUrl(this, isMeCall ? mAuthorizeInfoBean.getUserHead() : mRemoteInfoBean.getUserRemoteHead(), 10, 116, 116, ivHead);
                tvUserName.setText(isMeCall ? mAuthorizeInfoBean.getUserNickName() : mRemoteInfoBean.getUserRemoteName());
            } else {
                GlideHelper.loadRoundUrl(this, tempBean != null ? tempBean.bean.getUserRemoteHead() : "", 10, 116, 116, ivHead);
                tvUserName.setText(tempBean != null ? tempBean.bean.getUserRemoteName() : "");
            }
            tvCallHint.setText(getString(isMeCall ? R.string.text_waiting_invitation_in_other : R.string.text_invite_you_video));

        }
        // Hang-up is always shown. Answer appears only for the callee, with a voice or video icon.
        tvHangUp.setVisibility(View.VISIBLE);
        if (!isMeCall) {
            Drawable drawable = getDrawable(isAudioOnlyMode ? R.drawable.icon_answer : R.drawable.icon_answer_video);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //必须设置图片大小，否则不显示
            tvAnswer.setCompoundDrawables(null, drawable, null, null);//画在按钮上
            tvAnswer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示通话中ui
     */
    private void showAnswerUi() {
        // In-call layout: hands-free only for voice, camera switch only for video. Unlike
        // addNewRemoteUser, it also sets the local container and voice group.
        tvHangUp.setVisibility(View.GONE);
        tvAnswer.setVisibility(View.GONE);
        tvForbiddenSound.setVisibility(View.VISIBLE);
        tvHangUpInCall.setVisibility(View.VISIBLE);
        tvHandsFree.setVisibility(isAudioOnlyMode ? View.VISIBLE : View.GONE);
        tvSwitchCamera.setVisibility(isAudioOnlyMode ? View.GONE : View.VISIBLE);
        tvCallVoiceHint.setVisibility(View.GONE);
        tvCallHint.setVisibility(View.GONE);
        tvTimer.setVisibility(View.VISIBLE);
        llSurfaceContainer.setVisibility(isAudioOnlyMode ? View.GONE : View.VISIBLE);
        llRemoteSurfaceContainer.setVisibility(isAudioOnlyMode ? View.GONE : View.VISIBLE);
        groupInviteWait.setVisibility(View.GONE);
        groupVoiceInviteWait.setVisibility(isAudioOnlyMode ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        // The small container gets both listeners. onTouch returning true after a drag consumes
        // the gesture, so no click (swap) follows.
        tvHangUp.setOnClickListener(this);
        tvHangUpInCall.setOnClickListener(this);
        tvAnswer.setOnClickListener(this);
        tvForbiddenSound.setOnClickListener(this);
        tvHandsFree.setOnClickListener(this);
        tvSwitchCamera.setOnClickListener(this);
        llRemoteSurfaceContainer.setOnTouchListener(this);
        llRemoteSurfaceContainer.setOnClickListener(this);
        ivZoom.setOnClickListener(this);
    }

    /**
     * 远端用户上线，切换到通话中ui
     */
    private void addNewRemoteUser(final String userId) {
        runOnUiThread(() -> {
            // The UI switches only if mAliEngine, set by an earlier event, already knows this user
            // id.
            if (mAliEngine.getUserInfo(userId) != null) {
                tvHangUp.setVisibility(View.GONE);
                tvAnswer.setVisibility(View.GONE);
                tvForbiddenSound.setVisibility(View.VISIBLE);
                tvHangUpInCall.setVisibility(View.VISIBLE);
                tvHandsFree.setVisibility(isAudioOnlyMode ? View.VISIBLE : View.GONE);
                tvSwitchCamera.setVisibility(isAudioOnlyMode ? View.GONE : View.VISIBLE);
                tvCallVoiceHint.setVisibility(View.GONE);
                tvCallHint.setVisibility(View.GONE);
                tvTimer.setVisibility(View.VISIBLE);
                llRemoteSurfaceContainer.setVisibility(isAudioOnlyMode ? View.GONE : View.VISIBLE);
                // The video waiting group stays visible unless the state is 3 (in call).
                groupInviteWait.setVisibility(mediaCommunicateChange != 3 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 远端用户离线，结束通话
     */
    private void removeRemoteUser(final String userId) {
        runOnUiThread(() -> {
            // Shown for any remote user leaving, followed by engine release and finish.
            Toast.makeText(getApplicationContext(), "用户离线,退出通话", Toast.LENGTH_SHORT).show();
            finishEngine();
            finish();
        });
    }

    private void showSmallWindow() {
        // Without overlay permission this opens the settings page and returns. The user must press
        // zoom or back again afterwards.
        if (!checkWindowPermission()) {
            requestWindowPermission();
        } else {
            if (iMediaInterface != null) {
                try {
                    // A view can have only one parent, so video surfaces are detached here for the
                    // floating window to host them.
                    if (!isAudioOnlyMode) {
                        //移除通话界面的sufaceview
                        llRemoteSurfaceContainer.removeAllViews();
                        llSurfaceContainer.removeAllViews();
                    }
                    // Passes the current toggles so the floating window and a later restore keep
                    // the same mic, speaker and camera state.
                    iMediaInterface.showSmallWindow(isAudioOnlyMode, mForbiddenSoundIsChecked, mHandsFreeIsChecked, mFrontCameraIsChecked);
                    // The screen closes only if the service call did not throw.
                    finish();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showControllerAnim() {
    }

    @Override
    public void onClick(View view) {
        // States 1 and 2 cancel the ringing call with no user id; state 3 sends closeUserId. Any
        // other state skips hangupCallBack but still reports the cancel.
        if (view == tvHangUp || view == tvHangUpInCall) {
            try {

                // 1、2呼叫中挂断，3通话中挂断
                switch (mediaCommunicateChange) {
                    case 1:
                    case 2:
                        if (iMediaInterface != null) {
                            iMediaInterface.hangupCallBack(false, channelId, "");
                        }
                        break;
                    case 3:
                        if (iMediaInterface != null) {
                            iMediaInterface.hangupCallBack(true, channelId, closeUserId);
                        }
                        break;
                }
                // true marks the local side as the one that ended the call. Its duration stamp is
                // included.
                if (iMediaInterface != null) {
                    /*true，本地用户 false,远端用户*/
                    iMediaInterface.cancelStatusCallback(new MediaMessageModel(true, isMeCall, isAudioOnlyMode, mediaCommunicateChange, mCommunicateTimestamp, sessionType, sessionId, "1"));
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                // In finally, so the engine is released and the screen closes even if a remote
                // call threw.
                finishEngine();
                Toast.makeText(this, getString(R.string.text_communicate_close),Toast.LENGTH_SHORT).show();
                finish();
            }

        } else if (view == tvAnswer) {
            try {
                // On relaunch the remote details come from tempBean.bean, otherwise from the
                // intent's remote bean. The layout is not changed here.
                if (isBinder) {
                    iMediaInterface.setRemoteUserToChannel(isStartInService ? tempBean.bean : mRemoteInfoBean);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (view == tvForbiddenSound) {
            //禁止麦克风
            mForbiddenSoundIsChecked = !mForbiddenSoundIsChecked;
            // The flag flips first, then both the checkmark and the engine follow it, so they stay
            // in step.
            tvForbiddenSound.setChecked(mForbiddenSoundIsChecked);
            mAliEngine.muteLocalMic(mForbiddenSoundIsChecked);

        } else if (view == tvSwitchCamera) {
            //切換攝像頭
            mFrontCameraIsChecked = !mFrontCameraIsChecked;
            // switchCamera toggles, so the flag only tracks which camera should be active for
            // restore. No view shows it.
            mAliEngine.switchCamera();
        } else if (view == tvHandsFree) {
            //免提模式
            mHandsFreeIsChecked = !mHandsFreeIsChecked;
            tvHandsFree.setChecked(mHandsFreeIsChecked);
            mAliEngine.enableSpeakerphone(mHandsFreeIsChecked);
        } else if (view == llRemoteSurfaceContainer) {
            // Disabled while swapping so a repeated click cannot run a second swap mid-way.
            llRemoteSurfaceContainer.setEnabled(false);
            // Swaps only when both containers hold a view. Child 0 of each must be a
            // SophonSurfaceView for the casts.
            if (llRemoteSurfaceContainer.getChildCount() > 0 && llSurfaceContainer.getChildCount() > 0) {
                SophonSurfaceView mRemoteSurfaceView = (SophonSurfaceView) llRemoteSurfaceContainer.getChildAt(0);
                // The remote view goes to the full container beneath, and the local one to the
                // small container drawn on top.
                mRemoteSurfaceView.setZOrderMediaOverlay(false);
                mRemoteSurfaceView.setZOrderOnTop(false);

                SophonSurfaceView mLocalSurfaceView = (SophonSurfaceView) llSurfaceContainer.getChildAt(0);
                mLocalSurfaceView.setZOrderMediaOverlay(true);
                mLocalSurfaceView.setZOrderOnTop(true);

                // Both are removed before re-adding, because adding a view that still has a parent
                // throws IllegalStateException.
                llRemoteSurfaceContainer.removeAllViews();
                llSurfaceContainer.removeAllViews();

                llRemoteSurfaceContainer.addView(mLocalSurfaceView);
                llSurfaceContainer.addView(mRemoteSurfaceView);
            }
            llRemoteSurfaceContainer.setEnabled(true);
        } else if (view == ivZoom) {
            showSmallWindow();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {

        // getAction is not masked, so multi-touch pointer actions match no case and only return
        // the current isDrag.
        final int action = ev.getAction();
        final int x = (int) ev.getRawX();
        final int y = (int) ev.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startTouchTime = System.currentTimeMillis();
                v.clearAnimation();
                isMove = false;
                isDrag = false;
                // Example: view-local touch (20,30) and a later raw point (600,400) give left 580
                // and top 370.
                mLastX = (int) ev.getX();
                mLastY = (int) ev.getY();
                mDownRawX = x;
                mDownRawY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - mLastX;
                int dy = y - mLastY;

                int left = dx;
                int top = dy;
                int right = dx + v.getWidth();
                int bottom = dy + v.getHeight();

                // 如果手指位置滑动过
                if (isMove) {
                    isDrag = true;
                } else if (x == mDownRawX && y == mDownRawY) {
                    isDrag = false;
                    isMove = false;
                } else {
                    isDrag = true;
                    isMove = true;
                }
                // 限制在屏幕范围内
                if (left < 0) {
                    left = 0;
                } else if (right > maxWidth) {
                    left = maxWidth - v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                } else if (bottom > maxHeight) {
                    top = maxHeight - v.getHeight();
                }
                // setX/setY move the view in its parent without changing its layout parameters.
                v.setX(left);
                v.setY(top);
                break;
            case MotionEvent.ACTION_UP:
                // A gesture counts as a drag only if it moved and lasted over 100 ms. An 80 ms
                // flick returns false, so the click swap still fires.
                isDrag = isMove && (System.currentTimeMillis() - startTouchTime) > 100;
                // Snaps to the nearer side by the view's centre. Example: maxWidth 1080, width
                // 300, x 600 gives centre 750 > 540, so xBy(180) ends at x 780.
                if ((v.getX() + v.getWidth() / 2) > maxWidth / 2) {
                    v
                            .animate()
                            .setInterpolator(new DecelerateInterpolator())
                            .setDuration(500)
                            .xBy(maxWidth - v.getWidth() - v.getX())
                            .start();
                } else {
                    // Otherwise the view glides to the left edge, x 0.
                    v
                            .animate()
                            .setInterpolator(new DecelerateInterpolator())
                            .setDuration(500)
                            .x(0)
                            .start();
                }
                break;
        }

        // true consumes the event, which stops the click listener from firing after a drag.
        return isDrag;
    }

    private boolean checkWindowPermission() {
        // Below API 23 overlay permission is granted at install, so only 23 and above ask
        // Settings.canDrawOverlays.
        final int version = Build.VERSION.SDK_INT;
        if (version >= 23) {
            //检查是否开启悬浮窗权限
            if (!Settings.canDrawOverlays(this)) {                       //若未开启
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    private void requestWindowPermission() {
        Toast.makeText(this, "该操作需要开启窗口权限", Toast.LENGTH_SHORT).show();
        int requestCode = 0;
        // Opens the system overlay-permission page for this package.
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName())), requestCode);
    }

    /**
     * Delivered on the main thread, so the view changes below need no posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaCommunicateEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            // isTurnOn false shows only the local preview full size. True means connected: the
            // remote view goes full size and the local one small on top.
            case BaseConstants.TYPE_MEDIA_VIDEO_SURFACE_VIEW:
                // 加载通话视图
                CheckHelper.checkObjIsNotNull(messageEvent.getObject(), new CheckHelper.OnCheckHelperAdapter<Object>() {
                    @Override
                    public void onNotNull(Object object) {
                        if (object instanceof MediaSurfaceViewBean) {
                            boolean isTurnOn = ((MediaSurfaceViewBean) object).isTurnOn;
                            SophonSurfaceView mLocalSurfaceView = ((MediaSurfaceViewBean) object).mLocalSurfaceView;
                            // Each surface is detached from any earlier container first. The cast
                            // expects a LinearLayout parent, and all of that parent's children are
                            // removed.
                            if (mLocalSurfaceView.getParent() != null) {
                                LinearLayout parent = (LinearLayout) mLocalSurfaceView.getParent();
                                parent.removeAllViews();
                            }
                            if (!isTurnOn) {
                                llRemoteSurfaceContainer.removeAllViews();
                                llRemoteSurfaceContainer.setVisibility(View.GONE);
                                llSurfaceContainer.removeAllViews();
                                llSurfaceContainer.setVisibility(View.VISIBLE);
                                llSurfaceContainer.addView(mLocalSurfaceView);
                            } else {
                                SophonSurfaceView mRemoteSurfaceView = ((MediaSurfaceViewBean) object).mRemoteSurfaceView;
                                if (mRemoteSurfaceView.getParent() != null) {
                                    LinearLayout parent = (LinearLayout) mRemoteSurfaceView.getParent();
                                    parent.removeAllViews();
                                }
                                // The local preview is raised above the media layer so it draws
                                // over the full-screen remote surface.
                                mLocalSurfaceView.setZOrderOnTop(true);
                                mLocalSurfaceView.setZOrderMediaOverlay(true);
                                mRemoteSurfaceView.setZOrderMediaOverlay(false);
                                mRemoteSurfaceView.setZOrderOnTop(false);
                                llSurfaceContainer.removeAllViews();
                                llRemoteSurfaceContainer.removeAllViews();
                                llRemoteSurfaceContainer.setVisibility(View.VISIBLE);
                                llRemoteSurfaceContainer.addView(mLocalSurfaceView);
                                llSurfaceContainer.addView(mRemoteSurfaceView);
                            }
                        }
                    }
                });
                break;
            // Restoring copies tempBean's session, channel, toggles and engine into this screen's
            // fields, then rebuilds the layout for the current state.
            case BaseConstants.TYPE_MEDIA_SERVICE_START_ACTIVITY:
                // 从小窗恢复通话界面
                CheckHelper.checkObjIsNotNull(messageEvent.getObject(), new CheckHelper.OnCheckHelperAdapter<Object>() {
                    @Override
                    public void onNotNull(Object object) {
                        if (object instanceof TempCommunicateInfoBean) {
                            tempBean = (TempCommunicateInfoBean) object;
                            String mediaType = tempBean.bean.getMediaType();
                            sessionId = tempBean.bean.getUserRemoteId();
                            sessionType = tempBean.bean.getConversationType();
                            channelId = tempBean.bean.getChannelId();
                            closeUserId = tempBean.bean.getLocalUserId();
                            isAudioOnlyMode = "1".equals(mediaType);

                            mForbiddenSoundIsChecked = tempBean.mForbiddenSoundIsChecked;
                            mFrontCameraIsChecked = tempBean.mFrontCameraIsChecked;
                            mHandsFreeIsChecked = tempBean.mHandsFreeIsChecked;
                            mAliEngine = tempBean.mEngine;

                            // Toggles are reapplied to the engine only in call. switchCamera
                            // toggles, so it is called only when the saved state is back camera in
                            // video mode.
                            if (mediaCommunicateChange == 3) {
                                mAliEngine.muteLocalMic(mForbiddenSoundIsChecked);
                                mAliEngine.enableSpeakerphone(mHandsFreeIsChecked);
                                if (!mFrontCameraIsChecked && !isAudioOnlyMode) {
                                    mAliEngine.switchCamera();
                                }

                                showAnswerUi();
                            } else {
                                // In ringing states showUi rebuilds the invitation layout, which
                                // now reads names and heads from tempBean.
                                showUi();
                            }
                            // The mute checkmark is restored in every state, but hands-free only
                            // in voice mode below.
                            tvForbiddenSound.setChecked(mForbiddenSoundIsChecked);

                            if (isAudioOnlyMode) {
                                GlideHelper.loadRoundUrl(MediaCommunicateActivity.this, tempBean.bean.getUserRemoteHead(), 10, 116, 116, ivFriendHead);
                                tvFriendName.setText(tempBean.bean.getUserRemoteName());
                                tvHandsFree.setChecked(mHandsFreeIsChecked);
                            } else {
                                GlideHelper.loadRoundUrl(MediaCommunicateActivity.this, tempBean.bean.getUserRemoteHead(), 10, 116, 116, ivHead);
                                tvUserName.setText(tempBean.bean.getUserRemoteName());
                                // The remote view is detached in every state but placed full size
                                // only in call. While ringing it stays off screen.
                                if (tempBean.remoteView != null) {
                                    if (tempBean.remoteView.getParent() != null) {
                                        LinearLayout parent = (LinearLayout) tempBean.remoteView.getParent();
                                        parent.removeAllViews();
                                    }
                                    if (3 == mediaCommunicateChange) {
                                        llSurfaceContainer.removeAllViews();
                                        llSurfaceContainer.addView(tempBean.remoteView);

                                        tempBean.remoteView.setZOrderOnTop(false);
                                        tempBean.remoteView.setZOrderMediaOverlay(false);
                                    }
                                }
                                // In call the local view goes to the small overlay. While ringing
                                // it fills the main container as a preview, below other views.
                                if (tempBean.localView != null) {
                                    if (tempBean.localView.getParent() != null) {
                                        LinearLayout parent = (LinearLayout) tempBean.localView.getParent();
                                        parent.removeAllViews();
                                    }

                                    if (3 == mediaCommunicateChange) {
                                        llRemoteSurfaceContainer.removeAllViews();
                                        llRemoteSurfaceContainer.addView(tempBean.localView);

                                        tempBean.localView.setZOrderMediaOverlay(true);
                                        tempBean.localView.setZOrderOnTop(true);
                                    } else {
                                        llSurfaceContainer.removeAllViews();
                                        llSurfaceContainer.addView(tempBean.localView);

                                        tempBean.localView.setZOrderMediaOverlay(false);
                                        tempBean.localView.setZOrderOnTop(false);
                                    }

                                }


                            }


                        }
                    }
                });
                break;
            // Replaces the engine used by the mute, speaker and camera controls.
            case BaseConstants.TYPE_ALI_RTC_ENGINE:
                // 更新RTC引擎
                CheckHelper.checkObjIsNotNull(messageEvent.getObject(), new CheckHelper.OnCheckHelperAdapter<Object>() {
                    @Override
                    public void onNotNull(Object object) {
                        // Objects of any other type are ignored, keeping the current engine.
                        if (object instanceof AliRtcEngine) {
                            mAliEngine = (AliRtcEngine) object;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Back never closes the call. It minimizes to the floating window or opens the permission
     * page.
     */
    @Override
    public void onBackPressed() {
        showSmallWindow();
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super, matching the bind made at the start of initView.
        unbindService(connection);
        super.onDestroy();
    }

    /**
     * Asks the service to release the engine. It does nothing if the service never connected, and
     * failures are only printed.
     */
    private void finishEngine() {
        if (iMediaInterface != null) {
            try {
                iMediaInterface.finishEngine();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
