/*
 * Runs a bound audio and video call service around an RTC engine. A client binds through the
 * IMediaInterface binder and registers an IMediaListener. It then drives authorization, engine
 * start, the floating window and hang-up through binder calls. Authorization sends an HTTP
 * licensing request whose response builds the session info used to configure the engine and join a
 * channel, and engine events are relayed to the listener. A main-looper Handler owns the timers: a
 * one-second call clock, a one-second ring timeout that cancels after 60 ticks, remote-view
 * updates and window hiding. Call state, surface views, button flags and the saved volume are
 * shared by the binder, engine callbacks, the event-bus subscriber and finishCommunicate, which
 * resets them all and destroys the engine.
 */
package com.solrenix.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcRemoteUserInfo;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.manager.MediaPlayerManager;
import com.quaterio.lib_base.manager.WakeLockManager;
import com.quaterio.lib_base.socket.bean.MediaCommunicateHangUpBean;
import com.quaterio.lib_base.socket.bean.SystemBean;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_media.IMediaInterface;
import com.quaterio.lib_media.IMediaListener;
import com.quaterio.lib_media.communicate.MediaCommunicateActivity;
import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;
import com.quaterio.lib_media.communicate.bean.MediaMessageModel;
import com.quaterio.lib_media.communicate.bean.MediaSurfaceViewBean;
import com.quaterio.lib_media.communicate.bean.TempCommunicateInfoBean;
import com.quaterio.lib_media.helper.WindowHelper;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.media.MediaLicensing;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.helper.HttpRequestParamsHelper;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.NotificationHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.sdk.SophonSurfaceView;
import com.quaterio.lib_network.http.HttpErrorCode;

/**
 *   desc         音视频通信服务
 */
public class MediaCommunicateService extends Service {
    private static final String TAG = "MediaCommunicateService";

    /**
     * handler what
     */
    private static final int WHAT_TIME = 1000;
    /**
     * Message codes handled by mHandler; each constant has a matching case in handleMessage, so a
     * new code needs its own case or it falls to default and does nothing.
     */
    private static final int WHAT_HIDE_SMALL_WINDOW = 1001;
    private static final int WHAT_UPDATE_REMOTE_DISPLAY = 1002;
    /**
     * Ring-timeout tick: each delivery increments callTimeOut and reschedules itself one second
     * later until the count reaches 60.
     */
    private static final int WHAT_CALL_TIME_OUT = 1003;
    /**
     * Sent once the remote user comes online; in audio mode it turns off the speakerphone that
     * initRtcEngine turned on.
     */
    private static final int WHAT_CALLING = 1004;


    /**
     * Obtained in initRtcEngine, then destroyed and set to null by finishCommunicate and
     * onDestroy, which is why the handler cases check it for null before use; onStartInService may
     * hand out null.
     */
    private AliRtcEngine mAliEngine;

    /**
     * Session info for the current call, set from the licensing response, from
     * currentCallStateAndInfo when this side was invited, or from an event-bus event; the ring
     * timeout and the remote hang-up event read its channel id and conversation type.
     */
    private AuthorizeInfoBean mAuthorizeInfoBean;

    // 标记是谁选择通话以及通话类型->用于重连
    private boolean isSelf;
    private boolean isAudioModel;
    /**
     * Call state number last set by the client. It becomes 3 when the remote user comes online and
     * 0 in finishCommunicate, and it is passed to the activity on a window tap and into cancel
     * models.
     */
    private int currentCallState;

    // 通话秒
    private int callTime = 0;
    // 通话超时
    private int callTimeOut = 0;

    /**
     * Local camera preview, created only for video calls by initLocalView and cleared in
     * finishCommunicate so that the next call builds a new one.
     */
    private SophonSurfaceView mLocalSurfaceView;
    /**
     * Remote video view, taken from the engine canvas or created by createCanvasIfNull; the
     * floating window shows it in preference to the local view.
     */
    private SophonSurfaceView mRemoteSurfaceView;

    /**
     * Containers inside the floating window, found once in initSmallWindow. The video container
     * holds at most one surface view, because every add is preceded by removeAllViews.
     */
    private LinearLayout llVideoLayout;
    private RelativeLayout rlAudioLayout;

    /**
     * Last raw touch coordinates, used to turn each move event into a delta for the floating
     * window position.
     */
    private int mLastX;
    private int mLastY;
    private View mSmallView;
    private WindowManager.LayoutParams lpSmallView;
    /**
     * isMove records that the pointer has already moved since the down event; isDrag is what
     * onTouch returns, so that a drag consumes the gesture.
     */
    private boolean isMove = false;
    private boolean isDrag = false;
    private TextView tvTimer;

    /**
     * Button states of the call screen, stored by showSmallWindow and handed back through
     * onStartInService so that the reopened screen can restore them.
     */
    private boolean mForbiddenSoundIsChecked = false;
    private boolean mHandsFreeIsChecked = false;
    private boolean mFrontCameraIsChecked = true;

    /**
     * Music stream volume saved before ringing raises it; it is restored when the remote user
     * comes online and in finishCommunicate.
     */
    private int mCurrentVolume = 0;

    /**
     * Single client callback set by registerCallback; a later registration replaces it, and most
     * uses check it for null before calling.
     */
    private IMediaListener listener;

    private MediaPlayer mAudioHangUpPlayer;

    /**
     * Bound to the main looper, so work posted from binder threads and engine callbacks runs on
     * the main thread, where the floating window views can be touched.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_TIME:
                    // Call clock: one second per tick. After 75 ticks, for example, the formatter
                    // and the listener both receive 75000 ms.
                    callTime++;
                    String timeStr = TimeUtils.getInstance().formatDuring(callTime * 1000);
                    if (null != tvTimer) {
                        tvTimer.setText(timeStr);
                    }
                    if (null != listener) {
                        try {
                            listener.onShowCommunicateTime(timeStr, callTime * 1000);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reschedules itself, so the clock runs until WHAT_TIME is removed by
                    // onJoinChannelResult or by a removeCallbacksAndMessages call.
                    sendEmptyMessageDelayed(WHAT_TIME, 1000);
                    break;
                case WHAT_CALL_TIME_OUT:
                    // Ring timeout at one increment per second: at 58 the listener gets an early
                    // warning, and at 60 the call is cancelled.
                    callTimeOut++;
                    if (callTimeOut == 58) {
                        if (null != listener) {
                            try {
                                listener.onCallTimeOut();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // At 60 ticks the cancel model is built from the current state, the call is
                    // torn down, a cancel request for the channel is sent, the UI is told to
                    // finish, and the counter returns to zero for the next call.
                    if (callTimeOut >= 60) {
                        Toast.makeText(getApplicationContext(), getString(R.string.text_communicate_time_out), Toast.LENGTH_SHORT).show();
                        cancelCommunicateCallbackUi(new MediaMessageModel(true, true,
                                isAudioModel, currentCallState, 0, mAuthorizeInfoBean.getConversationType(), mAuthorizeInfoBean.getUserRemoteId(), "1"));
                        // 执行取消操作
                        finishCommunicate();
                        // false selects the cancel request, which uses only the channel id and
                        // ignores the third argument.
                        requestMediaHangUpOrCancel(false, mAuthorizeInfoBean.getChannelId(), "");
                        if (null != listener) {
                            try {
                                listener.onFinishUi();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        mHandler.removeMessages(WHAT_CALL_TIME_OUT);
                        callTimeOut = 0;
                    } else {
                        sendEmptyMessageDelayed(WHAT_CALL_TIME_OUT, 1000);
                    }
                    break;
                case WHAT_HIDE_SMALL_WINDOW:
                    // Resets the timer text and empties the video container so that its surface
                    // view can be attached elsewhere. It then clears every queued message and
                    // runnable, which stops both the call clock and the ring timeout, as well as a
                    // pending ringtone start.
                    if (null != tvTimer) {
                        tvTimer.setText(getText(R.string.text_wait_answer));
                    }
                    llVideoLayout.removeAllViews();
                    WindowHelper.getInstance().hideView(mSmallView);
                    mHandler.removeCallbacksAndMessages(null);
                    break;
                case WHAT_UPDATE_REMOTE_DISPLAY:
                    // The message object is the uid, audio track and video track array built by
                    // updateRemoteDisplay; CheckHelper checks it before the view work runs.
                    CheckHelper.checkObjIsNotNull((Object[]) msg.obj, new CheckHelper.OnCheckHelperAdapter<Object[]>() {
                        @Override
                        public void onNotNull(Object[] values) {
                            if (mAliEngine != null) {
                                String uid = (String) values[0];
                                AliRtcEngine.AliRtcAudioTrack audioTrack = (AliRtcEngine.AliRtcAudioTrack) values[1];
                                AliRtcEngine.AliRtcVideoTrack videoTrack = (AliRtcEngine.AliRtcVideoTrack) values[2];
                                if (!TextUtils.isEmpty(uid)) {
                                    // With no user info for this uid in the engine, nothing is
                                    // displayed.
                                    AliRtcRemoteUserInfo aliRtcRemoteUserInfo = mAliEngine.getUserInfo(uid);
                                    if (aliRtcRemoteUserInfo == null) {
                                        return;
                                    }
                                    AliRtcEngine.AliVideoCanvas mediaPlayer = aliRtcRemoteUserInfo.getCameraCanvas();
                                    // Camera track: reuse the user's canvas or create one, then
                                    // bind it to this uid. No video: drop the canvas so that
                                    // nothing is added. Any other track keeps the existing canvas,
                                    // which may be null.
                                    if (AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera == videoTrack) {
                                        mediaPlayer = createCanvasIfNull(mediaPlayer);
                                        mAliEngine.setRemoteViewConfig(mediaPlayer, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);

                                    } else if (AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo == videoTrack) {
                                        mediaPlayer = null;
                                    }
                                    if (mediaPlayer != null) {
                                        // The first remote view is stored; after that the stored
                                        // view is reused, and it is first detached from its
                                        // LinearLayout parent, because a view can have only one
                                        // parent.
                                        if (mRemoteSurfaceView == null) {
                                            mRemoteSurfaceView = mediaPlayer.view;
                                        } else {
                                            if (null != mRemoteSurfaceView.getParent()) {
                                                ((LinearLayout) mRemoteSurfaceView.getParent()).removeAllViews();
                                            }
                                        }
                                        llVideoLayout.removeAllViews();
                                        llVideoLayout.addView(mRemoteSurfaceView);
                                        // The event carries both surface views so that the call
                                        // screen can attach them as well.
                                        EventManager.post(new MessageEvent(BaseConstants.TYPE_MEDIA_VIDEO_SURFACE_VIEW, new MediaSurfaceViewBean(true, mLocalSurfaceView, mRemoteSurfaceView)));
                                    }
                                }
                            }
                        }
                    });
                    break;
                case WHAT_CALLING:
                    // Audio calls turn the speakerphone, enabled in initRtcEngine, back off once
                    // connected; video calls keep it on.
                    if (isAudioModel) {
                        if (mAliEngine != null) {
                            mAliEngine.enableSpeakerphone(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Binder stub returned by onBind. registerCallback should come first, since the other methods
     * report back only while listener is set. requestMediaAuthentication starts an outgoing call,
     * and setRemoteUserToChannel joins with session info supplied by the client.
     */
    private IBinder binder = new IMediaInterface.Stub() {
        /**
         * 授权
         */
        @Override
        public void requestMediaAuthentication(String sessionId, int clientType, String userRemoteId, String mediaType, String channelId, String[] memberIds) throws RemoteException {
            requestMediaChannel(sessionId, clientType, userRemoteId, mediaType, channelId, memberIds);
        }

        /**
         * 对方进入到房间
         */
        @Override
        public void callInRemoteUser() throws RemoteException {
            // Keeps the screen on and starts the ring timeout for an incoming call;
            // setRemoteUserToChannel stops that timeout when the call is joined.
            WakeLockManager.getInstance(MediaCommunicateService.this, "bright").acquire();
            if (null != mHandler) {
                mHandler.sendEmptyMessage(WHAT_CALL_TIME_OUT);
            }
        }

        @Override
        public void setRemoteUserToChannel(AuthorizeInfoBean authorizeInfoBean) throws RemoteException {
            if (null != listener) {
                listener.onAliRtcAuthenticationInfo(authorizeInfoBean);
            }
            // The countdown is stopped before joining so that the 60-tick cancel cannot fire
            // mid-call; a media type of "1" selects audio-only mode.
            mHandler.removeMessages(WHAT_CALL_TIME_OUT);
            callTimeOut = 0;
            initRtcEngine(authorizeInfoBean, "1".equals(authorizeInfoBean.getMediaType()));
        }

        /**
         * 挂断回调
         */
        @Override
        public void hangupCallBack(boolean isSelf, String channelId, String userRemoteId) throws RemoteException {
            // isSelf picks the request: true sends a hang-up with userRemoteId as the session id,
            // and false sends a cancel for the channel only.
            requestMediaHangUpOrCancel(isSelf, channelId, userRemoteId);
        }

        /**
         * 挂断 - 获取所有数据- 后 - 重置 - 初始状态
         */
        @Override
        public void cancelStatusCallback(MediaMessageModel mediaMessageModel) throws RemoteException {
            // Only forwards the model; cancelCommunicateCallbackUi ignores states 0 and 4.
            cancelCommunicateCallbackUi(mediaMessageModel);
        }

        /**
         * 显示悬浮框
         */
        @Override
        public void showSmallWindow(boolean isAudioMode, boolean isForbiddenSound, boolean isHandsFree, boolean isCamera) throws RemoteException {
            // The audio and video containers are shown one at a time. The video container shows
            // the remote view when there is one, otherwise the local preview, and with neither it
            // stays empty.
            if (rlAudioLayout != null) {
                rlAudioLayout.setVisibility(isAudioMode ? View.VISIBLE : View.GONE);
            }
            if (llVideoLayout != null) {
                llVideoLayout.setVisibility(isAudioMode ? View.GONE : View.VISIBLE);
                llVideoLayout.removeAllViews();
                if (mRemoteSurfaceView != null || mLocalSurfaceView != null) {
                    llVideoLayout.addView(mRemoteSurfaceView == null ? mLocalSurfaceView : mRemoteSurfaceView);
                }
            }
            // 设置按钮状态
            mForbiddenSoundIsChecked = isForbiddenSound;
            // Stored so that onStartInService can return them to the reopened call screen.
            mHandsFreeIsChecked = isHandsFree;
            mFrontCameraIsChecked = isCamera;

            // Uses the layout params that dragging updates, so the window reappears where it was
            // last left.
            WindowHelper.getInstance().showView(mSmallView, lpSmallView);
        }

        /**
         * 释放引擎
         */
        @Override
        public void finishEngine() throws RemoteException {
            finishCommunicate();
        }

        /**
         * 从悬浮框开启
         */
        @Override
        public void onStartInService() throws RemoteException {
            // Hands the live engine, views, session info and button states to the call screen
            // through the in-process event bus rather than the binder, so the receiver must run in
            // this process.
            EventManager.post(new MessageEvent(BaseConstants.TYPE_MEDIA_SERVICE_START_ACTIVITY, new TempCommunicateInfoBean(mAuthorizeInfoBean, mLocalSurfaceView, mRemoteSurfaceView, mForbiddenSoundIsChecked, mHandsFreeIsChecked, mFrontCameraIsChecked, mAliEngine)));

        }

        /**
         * 获取当前状态Presenter
         */
        @Override
        public void currentCallStateAndInfo(int callState, boolean isSelf, boolean isAudioMode, AuthorizeInfoBean authorizeInfoBean) throws RemoteException {
            // Role, mode and state are recorded for later use by the floating window tap and by
            // the cancel models.
            MediaCommunicateService.this.isSelf = isSelf;
            MediaCommunicateService.this.isAudioModel = isAudioMode;
            MediaCommunicateService.this.currentCallState = callState;

            // The ringtone starts looping after one second. It is stopped by
            // MediaPlayerManager.end when the remote user comes online or the call finishes, and
            // the hide message also drops it if it has not started yet.
            mHandler.postDelayed(() -> MediaPlayerManager.getInstance(MediaCommunicateService.this).playBackgroundMusic(R.raw.bell, true), 1000);
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The music volume is raised to at least 80% of the maximum, truncated: a maximum of
            // 15 gives 12, so a level of 9 becomes 12 and 13 is left alone. The earlier level is
            // kept in mCurrentVolume for restoring.
            mCurrentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int setVolume = (int) (maxVolume * 0.8);
            if (mCurrentVolume < setVolume) {
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, setVolume, AudioManager.FLAG_PLAY_SOUND);
            }
            
            // 被邀请CallState Activity -> 共享数据持有者
            if (!isSelf) {
                // When this side was invited, the session info comes from the client; the calling
                // side gets it from the licensing response.
                mAuthorizeInfoBean = authorizeInfoBean;
            }

            if (null != listener) {
                listener.onCommunicateChange(callState);
            }
        }

        @Override
        public void registerCallback(IMediaListener callback) throws RemoteException {
            // Replaces any earlier callback, so only the latest client receives events.
            listener = callback;
        }
    };

    /**
     * Engine listener attached in initRtcEngine; it relays network quality and connection loss to
     * the client.
     */
    private final AliRtcEngineEventListener engineEvent = new AliRtcEngineEventListener() {

        @Override
        public void onJoinChannelResult(int result) {
            // Joining removes any pending call-clock tick whatever the result; the clock is
            // started only when the remote user comes online.
            super.onJoinChannelResult(result);
            // 移除计时消息
            mHandler.removeMessages(WHAT_TIME);
        }

        @Override
        public void onSubscribeChangedNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            super.onSubscribeChangedNotify(uid, audioTrack, videoTrack);
            // Subscription changes and newly available tracks both go through updateRemoteDisplay
            // to the main-thread handler.
            updateRemoteDisplay(uid, audioTrack, videoTrack);
        }

        @Override
        public void onNetworkQualityChanged(String uid, AliRtcEngine.AliRtcNetworkQuality upQuality, AliRtcEngine.AliRtcNetworkQuality downQuality) {
            super.onNetworkQualityChanged(uid, upQuality, downQuality);
            L.i(TAG, "uid ->" + uid + ", upQuality->" + upQuality + ", downQuality ->" + downQuality);
            try {
                // With an empty uid the uplink quality is judged and reported with true, and with
                // a uid the downlink quality with false. Bad and very bad map to "bad",
                // disconnected and unknown to "disconnect", and anything else to "good".
                if (TextUtils.isEmpty(uid)) {
                    if (AliRtcEngine.AliRtcNetworkQuality.Network_Bad.equals(upQuality) || AliRtcEngine.AliRtcNetworkQuality.Network_VeryBad.equals(upQuality)) {
                        if (null != listener) {
                            listener.onNetWorkStatus(true, "bad");
                        }
                    } else if (AliRtcEngine.AliRtcNetworkQuality.Network_Disconnected.equals(upQuality) || AliRtcEngine.AliRtcNetworkQuality.Network_Unknow.equals(upQuality)) {
                        if (null != listener) {
                            listener.onNetWorkStatus(true, "disconnect");
                        }
                    } else {
                        if (null != listener) {
                            listener.onNetWorkStatus(true, "good");
                        }
                    }
                } else {
                    if (AliRtcEngine.AliRtcNetworkQuality.Network_Bad.equals(downQuality) || AliRtcEngine.AliRtcNetworkQuality.Network_VeryBad.equals(downQuality)) {
                        if (null != listener) {
                            listener.onNetWorkStatus(false, "bad");
                        }
                    } else if (AliRtcEngine.AliRtcNetworkQuality.Network_Disconnected.equals(downQuality) || AliRtcEngine.AliRtcNetworkQuality.Network_Unknow.equals(downQuality)) {
                        if (null != listener) {
                            listener.onNetWorkStatus(false, "disconnect");
                        }
                    } else {
                        if (null != listener) {
                            listener.onNetWorkStatus(false, "good");
                        }
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            // Only relays the loss; no reconnection or teardown happens here.
            if (null != listener) {
                try {
                    listener.onConnectionLost();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

    };

    private final AliRtcEngineNotify engineNotify = new AliRtcEngineNotify() {
        @Override
        public void onRemoteUserOnLineNotify(String uid) {
            super.onRemoteUserOnLineNotify(uid);

            // The remote user coming online means connected: stop the ring, restore the saved
            // volume, move audio calls off the speakerphone, start the clock from zero one second
            // out, and stop the ring timeout.
            MediaPlayerManager.getInstance(MediaCommunicateService.this).end();
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
            mHandler.sendEmptyMessage(WHAT_CALLING);

            // 开启计时clock
            callTime = 0;
            mHandler.sendEmptyMessageDelayed(WHAT_TIME, 1000);
            mHandler.removeMessages(WHAT_CALL_TIME_OUT);
            callTimeOut = 0;
            if (null != listener) {
                try {
                    listener.onRemoteUserOnLineNotify(uid);
                    // 3:通话进行中
                    listener.onCommunicateChange(3);
                    // currentCallState becomes 3 only inside this block, so with no listener, or
                    // if a listener call throws, it keeps its earlier value.
                    currentCallState = 3;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onRemoteUserOffLineNotify(String uid) {
            super.onRemoteUserOffLineNotify(uid);
            // No teardown happens here; only the client is told that the remote user went offline.
            L.i(TAG, "onRemoteUserOffLineNotify ->" + uid);
            if (null != listener) {
                try {
                    // 推送给Ui -> 不走取消ui操作
                    listener.onRemoteUserOffLineNotify(uid);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            super.onRemoteTrackAvailableNotify(uid, audioTrack, videoTrack);
            updateRemoteDisplay(uid, audioTrack, videoTrack);
        }
    };


    /**
     * Service创建时候
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The window helper is initialised before initSmallWindow builds the floating view through
        // it, and registering on the event bus enables onMediaServiceEvent.
        WindowHelper.getInstance().initWindow(getApplicationContext());
        EventManager.register(this);
        L.i(TAG, "MediaCommunicateService: onCrate()");
        initSmallWindow();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.i(TAG, "MediaCommunicateService: onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        L.i(TAG, "onBind()");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        L.i(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        L.i(TAG, "onDestroy()");
        // Same engine teardown as finishCommunicate, plus releasing the wake lock, the event-bus
        // registration, all handler work and the floating window, in case the service ends
        // mid-call.
        if (null != mAliEngine) {
            if (mAliEngine.isInCall()) {
                mAliEngine.leaveChannel();
            }
            mAliEngine.destroy();
            mAliEngine = null;
        }

        WakeLockManager.getInstance(this, "bright").release();
        EventManager.unRegister(this);
        mHandler.removeCallbacksAndMessages(null);
        WindowHelper.getInstance().hideView(mSmallView);
        super.onDestroy();
    }

    /**
     * 结束所有操作
     */
    private void finishCommunicate() {
        // hideSmallWindow only queues a message, so the hide and its clearing of the clock and
        // timeout ticks run later on the main thread.
        hideSmallWindow();

        MediaPlayerManager.getInstance(MediaCommunicateService.this).end();
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Restores the volume saved when ringing began.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);

        tvTimer.setText(getString(R.string.text_wait_answer));
        callTime = 0;
        callTimeOut = 0;
        if (null != listener) {
            try {
                // The client sees state 4 and then 0; both this field and the shared BaseConstants
                // status end at 0.
                listener.onCommunicateChange(4);
                listener.onCommunicateChange(0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        currentCallState = 0;
        BaseConstants.MEDIA_COMMUNICATE_STATUS = 0;
        // 移除通话持有的
        mLocalSurfaceView = null;
        // Dropping both views makes the next call create fresh surfaces, and showSmallWindow then
        // leaves the video container empty.
        mRemoteSurfaceView = null;

        // Leave the channel only if still in a call, then destroy; setting the field to null lets
        // later null checks skip engine work.
        if (null != mAliEngine) {
            if (mAliEngine.isInCall()) {
                mAliEngine.leaveChannel();
            }
            mAliEngine.destroy();
            mAliEngine = null;
        }
        // A second sweep one second later clears anything queued after the hide message has run.
        mHandler.postDelayed(() -> {
            mHandler.removeCallbacksAndMessages(null);
        }, 1000);
        // 释放WakeLock
        WakeLockManager.getInstance(MediaCommunicateService.this, "bright").release();
    }


    private void initSmallWindow() {
        // Top-start gravity makes lpSmallView.x and y offsets from the top-left corner, which the
        // drag handler changes directly.
        lpSmallView = WindowHelper.getInstance().createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);

        mSmallView = WindowHelper.getInstance().getView(R.layout.layout_media_small_view);
        rlAudioLayout = mSmallView.findViewById(R.id.rlAudioLayout);
        llVideoLayout = mSmallView.findViewById(R.id.llVideoLayout);
        tvTimer = mSmallView.findViewById(R.id.tvTimer);
        // 添加mSmallView的点击事件
        mSmallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏悬浮窗
                WindowHelper.getInstance().hideView(mSmallView);
                // Empties the container so that the activity can attach the surface view, then
                // opens the call screen with the stored role, mode and state;
                // FLAG_ACTIVITY_NEW_TASK is required when a service starts an activity.
                llVideoLayout.removeAllViews();
                //启动LargeWindow的Activity
                Intent intent = new Intent(getApplicationContext(), MediaCommunicateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("EXTRA_IS_START_IN_SERVICE", true);
                intent.putExtra("EXTRA_IS_ME_CALL", isSelf);
                intent.putExtra("EXTRA_AUDIO_ONLY_MODE", isAudioModel);
                intent.putExtra("EXTRA_COMMUNICATE_STATE", currentCallState);
                startActivity(intent);
            }
        });
        //添加mSmallView触摸监听事件
        mSmallView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw screen coordinates keep the deltas correct while the window itself moves
                // under the finger.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        isDrag = false;
                        mLastX = (int) event.getRawX();
                        mLastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = x - mLastX;
                        int dy = y - mLastY;
                        // The first non-zero move marks a drag, while a zero move before that
                        // leaves both flags false, so a tap still counts as a click. A down at
                        // (100,200) followed by a move to (110,195) shifts the window by +10 and
                        // -5.
                        if (isMove) {
                            isDrag = true;
                        } else if (dx == 0 && dy == 0) {
                            isMove = false;
                        } else {
                            isMove = true;
                            isDrag = true;
                        }
                        //更新浮动窗口位置参数
                        lpSmallView.x += dx;
                        lpSmallView.y += dy;
                        L.i("window move-> dx: " + dx + ", dy: " + dy);
                        mLastX = x;
                        mLastY = y;
                        WindowHelper.getInstance().updateView(mSmallView, lpSmallView);
                        break;
                }
                // Returning true after a drag also consumes the up event, so onClick does not
                // fire.
                return isDrag;
            }
        });
    }

    private void hideSmallWindow() {
        // Posts rather than acting directly, so the view work and the clearing of handler messages
        // run on the main thread.
        mHandler.sendEmptyMessage(WHAT_HIDE_SMALL_WINDOW);
    }


    /**
     * 授权
     */
    private void requestMediaChannel(String sessionId, int clientType, String remoteId, String mediaType, String channelId, String[] memberIds) {
        // 计时亮起屏幕
        WakeLockManager.getInstance(MediaCommunicateService.this, "bright").acquire();
        // 获取频道号
        HttpManager.getInstance().mediaLicensing(HttpRequestParamsHelper.containerMediaLicensing(clientType, remoteId, mediaType, channelId, memberIds), new OnHttpCallBack<BaseData<MediaLicensing>>() {
            @Override
            public void onSuccess(BaseData<MediaLicensing> data, int code) {
                // The do/while(false) only groups the steps. The 300 branch leaves it with no
                // bean, and exceptions are logged; both end at the null check, which ends the call.
                AuthorizeInfoBean authorizeInfoBean = null;
                do {
                    if (code == HttpErrorCode.CODE_OPERATION_FAILED) {
                        //服务器异常,发起通话服务床位失败,直接关闭
                        break;
                    }
                    // Session info is built only when both the payload and a local contact for
                    // sessionId exist; the remote display name prefers the contact's memo name
                    // over the nickname.
                    MediaLicensing mediaLicensing = data.payload;
                    try {
                        ContactsData contactsData = ContactsHelper.getOneContacts(sessionId);
                        //后台返回的payload里有app_id,nonce,token_expiration_time,token,channel_id属性,
                        //它们对应的所属对象是params,params是一个对象并且属于payload
                        if (null != mediaLicensing && null != contactsData) {
                            MediaLicensing.LicensingParams params = mediaLicensing.params;
                            String localId = mediaLicensing.application_user_id;
                            String localName = AppConstant.getUser().nickname;
                            String remoteNickName = StringUtils.isEmpty(contactsData.getMemoName()) ? contactsData.getUserNickName() : contactsData.getMemoName();
                            String remoteFriendId = contactsData.getFriendId();
                            String remoteAvatar = contactsData.getUserAvatar();
                            String app_id = params.app_id;
                            String nonce = params.nonce;
                            String[] gslb = {"https://rgslb.rtc.aliyuncs.com"};
                            long token_expiration_time = params.token_expiration_time;
                            String token = params.token;
                            String channel_id = params.channel_id;
                            String type = mediaLicensing.conversation_type;
                            String media_type = mediaLicensing.media_type;
                            authorizeInfoBean = new AuthorizeInfoBean(localId, localName, remoteNickName, remoteFriendId, remoteAvatar, app_id, nonce, gslb, token_expiration_time, token, channel_id, type, media_type);
                        }
                        //存放一下自己的
                        mAuthorizeInfoBean = authorizeInfoBean;
                        //将获取到的房间号驱交给 ui
                        listener.onAliRtcAuthenticationInfo(authorizeInfoBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (false);
                if (null == authorizeInfoBean) {
                    if (null != listener) {
                        try {
                            listener.onFinishUi();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    finishCommunicate();
                    return;
                }
                // Calling side: join the channel, then start the 60-tick ring timeout that cancels
                // the call if nobody answers; a media type of "1" selects audio-only.
                initRtcEngine(authorizeInfoBean, "1".equals(mediaType));
                mHandler.sendEmptyMessage(WHAT_CALL_TIME_OUT);
            }

            @Override
            public void onFail(HttpError e) {
                // On HTTP failure nothing is torn down here, and the toast appears only when a
                // listener is registered.
                if (null != listener) {
                    try {
                        listener.onAuthorizeFail(e.getMessage());
                    } catch (RemoteException remoteException) {
                        remoteException.printStackTrace();
                    } finally {
                        Toast.makeText(getApplicationContext(), "服务器异常,加入聊天失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * 请求取消或挂断
     */
    private void requestMediaHangUpOrCancel(boolean isHangUp, String channel_id, String sessionId) {
        // true sends a hang-up with the session id and channel, and false sends a cancel for the
        // channel alone; both results are only logged.
        if (isHangUp) {
            HttpManager.getInstance().mediaHangUp(sessionId, channel_id, "", new OnHttpCallBack<BaseData<String>>() {
                @Override
                public void onSuccess(BaseData<String> data, int code) {
                    L.i("hangUp onSuccess");

                }

                @Override
                public void onFail(HttpError e) {
                    L.i("hangUp onFail");
                }
            });
        } else {
            HttpManager.getInstance().mediaCancel(channel_id, "", new OnHttpCallBack<BaseData<String>>() {
                @Override
                public void onSuccess(BaseData<String> data, int code) {
                    L.i("cancel onSuccess");
                }

                @Override
                public void onFail(HttpError e) {
                    L.i("cancel onFail");
                }
            });
        }
    }


    /***初始化*******/
    public void initRtcEngine(AuthorizeInfoBean infoBean, boolean isAudioOnly) {
        // Listeners and modes are set before joinChannel so that the join's events reach
        // engineEvent and engineNotify; the engine is also posted on the event bus for other
        // in-process users.
        mAliEngine = AliRtcEngine.getInstance(this.getApplicationContext());
        mAliEngine.setChannelProfile(AliRtcEngine.AliRTCSDK_Channel_Profile.AliRTCSDK_Communication);
        mAliEngine.setRtcEngineEventListener(engineEvent);
        mAliEngine.setRtcEngineNotify(engineNotify);
        // 设置为音频模式
        mAliEngine.setAudioOnlyMode(isAudioOnly);
        // 设置自动发布订阅
        mAliEngine.setAutoPublishSubscribe(true, true);
        // 开启扬声器
        mAliEngine.enableSpeakerphone(true);

        EventManager.post(BaseConstants.TYPE_ALI_RTC_ENGINE, mAliEngine);

        // Video calls create and start the local preview before joining, while audio-only calls
        // skip both and leave mLocalSurfaceView null.
        if (!isAudioOnly) {
            initLocalView();
            startLocalPreview();
        }
        // 加入通话
        joinChannel(infoBean);
    }

    //localSurfaceView
    private void initLocalView() {
        AliRtcEngine.AliVideoCanvas aliVideoCanvas = new AliRtcEngine.AliVideoCanvas();
        mLocalSurfaceView = new SophonSurfaceView(getApplicationContext());
        // The z-order flags place this surface above the other surfaces in the window; the event
        // that follows carries only the local view, since no remote view exists yet.
        mLocalSurfaceView.setZOrderOnTop(true);
        mLocalSurfaceView.setZOrderMediaOverlay(true);

        aliVideoCanvas.view = mLocalSurfaceView;
        aliVideoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
        mAliEngine.setLocalViewConfig(aliVideoCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);

        EventManager.post(new MessageEvent(BaseConstants.TYPE_MEDIA_VIDEO_SURFACE_VIEW, new MediaSurfaceViewBean(false, mLocalSurfaceView, null)));
    }

    private void startLocalPreview() {
        // Preview failures are logged, and the call still goes on to join.
        try {
            mAliEngine.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void joinChannel(AuthorizeInfoBean infoBean) {
        // Copies each session field into the auth info, and the local user name is passed as the
        // display name for the join.
        AliRtcAuthInfo authInfo = new AliRtcAuthInfo();
        authInfo.setAppid(infoBean.getAppId());
        authInfo.setNonce(infoBean.getNonce());
        authInfo.setGslb(infoBean.getGslb());
        authInfo.setTimestamp(infoBean.getTimestamp());
        authInfo.setToken(infoBean.getToken());
        authInfo.setConferenceId(infoBean.getChannelId());
        authInfo.setUserId(infoBean.getLocalUserId());
        mAliEngine.joinChannel(authInfo, infoBean.getLocalUserName());
    }

    private void updateRemoteDisplay(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
        // Packs the track change into a message so that the view work in handleMessage runs on the
        // main looper.
        Message message = Message.obtain();
        message.what = WHAT_UPDATE_REMOTE_DISPLAY;
        message.obj = new Object[]{uid, audioTrack, videoTrack};
        mHandler.sendMessage(message);
    }

    private AliRtcEngine.AliVideoCanvas createCanvasIfNull(AliRtcEngine.AliVideoCanvas aliVideoCanvas) {
        // A new canvas and view are made when the engine has no canvas or its canvas has no view,
        // and the new view is also stored as mRemoteSurfaceView.
        if (aliVideoCanvas == null || aliVideoCanvas.view == null) {
            aliVideoCanvas = new AliRtcEngine.AliVideoCanvas();
            mRemoteSurfaceView = new SophonSurfaceView(getApplicationContext());
            mRemoteSurfaceView.setZOrderOnTop(true);
            mRemoteSurfaceView.setZOrderMediaOverlay(true);

            aliVideoCanvas.view = mRemoteSurfaceView;
            aliVideoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
        }

        return aliVideoCanvas;
    }


    private void cancelCommunicateCallbackUi(MediaMessageModel mediaMessageModel) {
        L.i("MediaMessageModel ->" + mediaMessageModel.toString());
        // Only states other than 0 and 4 are acted on: the waiting notification for the session is
        // cleared and the model is posted on the event bus. A timeout while in state 1 posts; a
        // model in state 0 does nothing.
        if (mediaMessageModel.getCallState() != 0) {
            if (4 != mediaMessageModel.getCallState()) {
                NotificationHelper.getInstance().clearOneNotification(MediaCommunicateService.this, mediaMessageModel.getSessionId());
                EventManager.post(new MessageEvent(BaseConstants.TYPE_ALI_RTC_BEAN, mediaMessageModel));
            }
        }
    }

    public AliRtcEngine getAliEngine() {
        // Returns null before the first initRtcEngine call and after each teardown.
        return mAliEngine;
    }

    /**
     * 通话主页面Socket推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaServiceEvent(MessageEvent messageEvent) {
        // Runs on the main thread; one event type stores session info, and the other handles a
        // hang-up or cancel pushed by the server.
        switch (messageEvent.getType()) {
            case BaseConstants.TYPE_APPLY_YUN_COMMUNICATE_BEAN:
                mAuthorizeInfoBean = (AuthorizeInfoBean) messageEvent.getObject();
                break;
            case BaseConstants.TYPE_APPLY_YUN_COMMUNICATE_HANG_UP_FINISH:
                // Parses the JSON payload; messages flagged offline are ignored entirely, so no
                // notification is cleared and nothing is torn down.
                SystemBean<MediaCommunicateHangUpBean> serviceSocketBean = GsonUtils.getInstance().getGson().fromJson(messageEvent.getStringValue(), new TypeToken<SystemBean<MediaCommunicateHangUpBean>>() {
                }.getType());
                // 如果离线 -> 什么都不做
                if ("1".equals(serviceSocketBean.getIs_offline())) {
                    return;
                }
                // 关闭通话
                if ("mediaClose".equals(serviceSocketBean.getAction())) {
                    Toast.makeText(MediaCommunicateService.this, getString(R.string.text_communicate_close), Toast.LENGTH_SHORT).show();
                }
                // 移除用户频道关闭的等待通话的 Notification
                NotificationHelper.getInstance().clearOneNotification(MediaCommunicateService.this, serviceSocketBean.payload.getClose_user_id());
                // Without session info there is no call to close, so only the notification is
                // cleared.
                if (mAuthorizeInfoBean == null) {
                    return;
                }
                L.e("==================================================");
                // The model carries the elapsed time in milliseconds, where 42 ticks give 42000,
                // along with the close type from the payload.
                cancelCommunicateCallbackUi(new MediaMessageModel(false, isSelf,
                        isAudioModel, currentCallState, callTime * 1000,
                        mAuthorizeInfoBean.getConversationType(), serviceSocketBean.payload.getClose_user_id(), serviceSocketBean.payload.getCancelOrCloseType()));
                if ("2".equals(serviceSocketBean.payload.getCancelOrCloseType())) {
                    Toast.makeText(MediaCommunicateService.this, getString(R.string.text_on_the_phone_please_try_again), Toast.LENGTH_SHORT).show();
                }
                // 执行取消操作
                finishCommunicate();
                // 结束通话页面
                if (null != listener) {
                    try {
                        listener.onFinishUi();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


}
