/*
 * Runs one real-time audio or video call on the AliRtc engine as an Android service, with
 * RtcCommunicateManager and the app event bus driving it. The manager calls joinToChannel,
 * onWaitInPassiveCall, onInviteFriendJoin and onInitiativeHangUp, and the service sends engine
 * state, surface views, join results, volumes and call time back through that manager's
 * sendBehavior methods. Engine callbacks are wrapped in Message objects and handled in one
 * Handler, so the reports go out from the handler's thread. Socket events arriving through
 * EventManager add newly answered members to the call or end it. Every path that tears a call down
 * goes through destroyData, which releases the engine, stops the call timer and resets the shared
 * counters for the next call.
 */
package com.solrenix.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcRemoteUserInfo;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.manager.MediaPlayerManager;
import com.quaterio.lib_base.manager.WakeLockManager;
import com.quaterio.lib_base.socket.bean.MediaCommunicateHangUpBean;
import com.quaterio.lib_base.socket.bean.SystemBean;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;
import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.quaterio.lib_media.communicate.bean.RewriteMediaSurfaceViewBean;
import com.quaterio.lib_media.communicate.interfaces.OnRtcRequestServerListener;
import com.quaterio.lib_media.communicate.manager.CommunicateWindowManger;
import com.quaterio.lib_media.communicate.manager.RtcCommunicateManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.media.MediaLicensing;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_communicate.manager.CommunicateControllerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.sdk.SophonSurfaceView;
import com.quaterio.lib_base.entity.BaseConstants;

public class RewriteMediaCommunicateService extends Service implements OnRtcRequestServerListener {
    /**
     * Message codes used to carry engine and timer callbacks into mHandler; each sender sets one
     * of these as Message.what.
     */
    private static final int MSG_WHAT_LOCAL_JOIN_RESULT = 10001;
    private static final int MSG_WHAT_REMOTE_TRACK_CHANGE = 10002;
    private static final int MSG_WHAT_REMOTE_USER_ONLINE = 10003;
    private static final int MSG_WHAT_REMOTE_USER_OFFLINE = 10004;
    private static final int MSG_WHAT_CALL_TIMER = 10005;
    private static final int MSG_WHAT_NOT_NETWORK = 10006;
    private static final int MSG_WHAT_REMOTE_UN_PUBLISH = 10007;
    private static final int MSG_WHAT_VOICE_CHANGE = 10008;
    private AliRtcEngine mEngine;
    /**
     * Seconds since the first remote user came online; the call timer increments it and
     * destroyData resets it to 0.
     */
    private int callTime = 0;
    /**
     * Set by joinToChannel before the engine is built, so it is already in place when the join
     * result message reports it.
     */
    private boolean isSelfCall;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private Timer mCallTimer;
    private TimerTask mCallTimerTask;

    /**
     * Holds the local camera surface (remote flag false) that was created in video mode.
     */
    private RewriteMediaSurfaceViewBean mSurfaceViewBean;

    private Queue<Integer> mWaitTimeQueue;
    /**
     * Music stream volume saved before the ring tone raised it, or -1 when nothing is saved;
     * restoreCallVolume writes it back only when it is not negative.
     */
    private int mCurrentVolume = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for the manager's call requests and for bus events; onDestroy removes both
        // registrations.
        RtcCommunicateManager.get().addOnRtcRequestServer(this);
        EventManager.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The Callback-based Handler constructor uses the looper of the thread that builds the
     * service, which is the main thread for an Android Service, so every case below runs there.
     */
    private Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case MSG_WHAT_LOCAL_JOIN_RESULT:
                // An arg1 of 0 counts as a successful join: the state goes to 1, the screen wake
                // lock is taken, and ringing stops with the saved volume put back.
                if (message.arg1 == 0) {
                    RtcCommunicateManager.get().sendBehaviorCommunicateState(1);
                    // The same "bright" lock is released in onInitiativeHangUp, on a mediaClose
                    // event and in onDestroy.
                    WakeLockManager.getInstance(getApplicationContext(), "bright").acquire();
                    //开启语音通话
                    MediaPlayerManager.getInstance(getApplicationContext()).stopBackgroundMusic();
                    restoreCallVolume();
                }
                // The join result is forwarded whether or not it succeeded; the null check skips
                // it if the engine was destroyed before the message was handled.
                if (mEngine != null) {
                    RtcCommunicateManager.get().sendBehaviorJoinResult(mEngine, isSelfCall, message.arg1, mEngine.getOnlineRemoteUsers());
                }
                break;

            case MSG_WHAT_REMOTE_TRACK_CHANGE:
                RtcCommunicateManager.get().sendBehaviorRemoteStreamMediaChange(mEngine, (RewriteMediaSurfaceViewBean) message.obj);
                break;

            case MSG_WHAT_REMOTE_USER_ONLINE:
                // A remote user coming online is what moves the state to 3, silences the ring tone
                // and starts the call clock.
                RtcCommunicateManager.get().sendBehaviorUserOnline(mEngine, (String) message.obj);
                RtcCommunicateManager.get().sendBehaviorCommunicateState(3);
                MediaPlayerManager.getInstance(getApplicationContext()).stopBackgroundMusic();
                restoreCallVolume();
                // Each further remote user that comes online calls this again, but startCallTimer
                // only creates a timer when none exists, so time keeps counting from the first
                // user.
                startCallTimer();
                break;

            case MSG_WHAT_REMOTE_USER_OFFLINE:
                if (mEngine != null) {
                    RtcCommunicateManager.get().sendBehaviorUserOffLine(mEngine, (String) message.obj);
                }
                break;

            case MSG_WHAT_CALL_TIMER:
                // callTime is in seconds and formatDuring receives milliseconds, so after 65 ticks
                // it receives 65000 along with the raw count 65.
                RtcCommunicateManager.get().sendBehaviorCallTimer(callTime, TimeUtils.getInstance().formatDuring(callTime * 1000));
                break;

            case MSG_WHAT_VOICE_CHANGE:
                List<AliRtcEngine.AliRtcAudioVolume> aliRtcAudioVolumes = (List<AliRtcEngine.AliRtcAudioVolume>) message.obj;
                if(aliRtcAudioVolumes != null && aliRtcAudioVolumes.size() > 0){
                    for (AliRtcEngine.AliRtcAudioVolume audioVolume : aliRtcAudioVolumes) {
                        //通话状态改变
                        RtcCommunicateManager.get().sendBehaviorCurrentVolume(mEngine,"0".equals(audioVolume.mUserId),audioVolume.mUserId,audioVolume.mVolume,audioVolume.mSpeechstate);
                    }
                }

                break;
        }
        // Returning false lets Handler.handleMessage run after this callback as well.
        return false;
    });

    /**
     * Engine-level events; each one wraps its data in a Message rather than reporting from the
     * callback's own thread.
     */
    private final AliRtcEngineEventListener eventListener = new AliRtcEngineEventListener() {
        @Override
        public void onJoinChannelResult(int result) {
            super.onJoinChannelResult(result);
            Message message = Message.obtain();
            message.what = MSG_WHAT_LOCAL_JOIN_RESULT;
            message.arg1 = result;
            mHandler.sendMessage(message);
        }

        @Override
        public void onSubscribeChangedNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            super.onSubscribeChangedNotify(uid, audioTrack, videoTrack);
            updateRemoteTrackAvailableNotify(uid, audioTrack, videoTrack);
        }

        @Override
        public void onNetworkQualityChanged(String s, AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality, AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality1) {
            super.onNetworkQualityChanged(s, aliRtcNetworkQuality, aliRtcNetworkQuality1);
            // Either quality argument being Disconnected or Unknow is enough to post the
            // no-network message carrying the uid.
            if (AliRtcEngine.AliRtcNetworkQuality.Network_Disconnected == aliRtcNetworkQuality
                    || AliRtcEngine.AliRtcNetworkQuality.Network_Unknow == aliRtcNetworkQuality
                    || AliRtcEngine.AliRtcNetworkQuality.Network_Disconnected == aliRtcNetworkQuality1
                    || AliRtcEngine.AliRtcNetworkQuality.Network_Unknow == aliRtcNetworkQuality1) {
                Message message = Message.obtain();
                message.what = MSG_WHAT_NOT_NETWORK;
                message.obj = s;
                mHandler.sendMessage(message);
            }
        }
    };

    /**
     * Remote-user notifications; the online and offline ones post the uid as Message.obj.
     */
    private final AliRtcEngineNotify notifyListener = new AliRtcEngineNotify() {

        @Override
        public void onRemoteUserOnLineNotify(String s) {
            super.onRemoteUserOnLineNotify(s);
            L.i("onRemoteUserOnLineNotify: uid ->" + s);
            Message message = Message.obtain();
            message.what = MSG_WHAT_REMOTE_USER_ONLINE;
            message.obj = s;
            mHandler.sendMessage(message);
        }

        @Override
        public void onRemoteTrackAvailableNotify(String s, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            super.onRemoteTrackAvailableNotify(s, audioTrack, videoTrack);
            updateRemoteTrackAvailableNotify(s, audioTrack, videoTrack);
        }

        @Override
        public void onRemoteUserUnPublish(AliRtcEngine aliRtcEngine, String s) {
            super.onRemoteUserUnPublish(aliRtcEngine, s);
            Message message = Message.obtain();
            message.what = MSG_WHAT_REMOTE_UN_PUBLISH;
            message.obj = s;
            mHandler.sendMessage(message);
        }

        @Override
        public void onSubscribeChangedNotify(String s, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
            // Subscription changes on this listener and on eventListener both go through the same
            // track update as onRemoteTrackAvailableNotify.
            super.onSubscribeChangedNotify(s, aliRtcAudioTrack, aliRtcVideoTrack);
            updateRemoteTrackAvailableNotify(s, aliRtcAudioTrack, aliRtcVideoTrack);
        }

        @Override
        public void onRemoteUserOffLineNotify(String s) {
            super.onRemoteUserOffLineNotify(s);

            L.i("onRemoteUserOffLineNotify: uid ->" + s);

            Message message = Message.obtain();
            message.what = MSG_WHAT_REMOTE_USER_OFFLINE;
            message.obj = s;
            mHandler.sendMessage(message);
        }

        @Override
        public void onFirstRemoteVideoFrameDrawn(String s, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
            super.onFirstRemoteVideoFrameDrawn(s, aliRtcVideoTrack);

            L.i("onFirstRemoteVideoFrameDrawn uid ->" + s + ", videoTrack ->" + aliRtcVideoTrack);
        }
    };

    /**
     * 音量回调监听
     */
    private final AliRtcEngine.AliRtcAudioVolumeObserver volumeObserver = new AliRtcEngine.AliRtcAudioVolumeObserver() {
        @Override
        public void onAudioVolume(List<AliRtcEngine.AliRtcAudioVolume> list, int i) {
            Message message = Message.obtain();
            message.what = MSG_WHAT_VOICE_CHANGE;
            message.obj = list;
            mHandler.sendMessage(message);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initAliEngine(AuthorizeInfoBean bean, boolean isAudioOnlyMode) {
        L.i("initAliEngine: isAudioOnlyMode ->" + isAudioOnlyMode + ", bean ->" + bean.toString());

        // The engine handle is kept in mEngine until destroyData destroys it and sets the field to
        // null.
        mEngine = AliRtcEngine.getInstance(getApplicationContext());
        //设置是否开启仅语音模式。true：是仅语音模式。 false：不是仅语音模式。
        //仅语音模式下，既不进行视频数据的采集/编码/发送，也不接收/解码/渲染视频数据。
        mEngine.setAudioOnlyMode(isAudioOnlyMode);
        //设置频道模式为通信模式
        mEngine.setChannelProfile(AliRtcEngine.AliRTCSDK_Channel_Profile.AliRTCSDK_Communication);

        //设置事件回调监听，该回调通知SDK在运行过程中触发的错误、警告、状态更改等事件。
        mEngine.setRtcEngineEventListener(eventListener);

        //设置通知回调监听，用于接收远端用户上下线、音视频流变化等通知。
        mEngine.setRtcEngineNotify(notifyListener);
        //设置音量回调的时间间隔
        mEngine.setVolumeCallbackIntervalMs(500, 3, 1);
        //注册音量回调
        mEngine.registerAudioVolumeObserver(volumeObserver);
        //设置是否自动推流和自动订阅
        //这个API需要在joinChannel前调用
        mEngine.setAutoPublishSubscribe(true, true);

        //控制音频播放使用扬声器还是听筒。
        //true使用扬声器,false使用听筒
        mEngine.enableSpeakerphone(true);

        // Shares the engine before the local view and the join, so receivers get it before any
        // surface or join result that refers to it.
        RtcCommunicateManager.get().sendBehaviorRtcEngine(mEngine);

        //非仅语音模式时初始化本地画面并开启预览
        if (!isAudioOnlyMode) {
            // The local canvas must be bound before startPreview; audio-only calls skip both, and
            // mSurfaceViewBean then stays unset.
            initLocalView(bean);
            startLocalPreview();
        }

        // Joining last means the listeners, volume observer and auto publish/subscribe set above
        // are in place before the first callback can fire.
        joinChannel(bean);
    }


    //初始化本地视频画面并发送给UI
    private void initLocalView(AuthorizeInfoBean bean) {
        //创建SurfaceView的辅助类
        AliRtcEngine.AliVideoCanvas canvas = new AliRtcEngine.AliVideoCanvas();
        //初始化的SurfaceView
        SophonSurfaceView surfaceView = new SophonSurfaceView(getApplicationContext());
        //往AliVideoCanvas对象中设置显示的view
        canvas.view = surfaceView;
        //设置渲染模式
        canvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
        //在这里指定track为Camera
        mEngine.setLocalViewConfig(canvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        //用于本地默认视频流
        mSurfaceViewBean = new RewriteMediaSurfaceViewBean(
                false,
                bean.getLocalUserId(),
                bean.getLocalUserName(),
                surfaceView,
                AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        // The local bean is sent at once, so a preview surface can be shown before the join result
        // arrives.
        RtcCommunicateManager.get().sendBehaviorSurfaceView(mSurfaceViewBean);
    }

    //启动本地视频预览
    private void startLocalPreview() {
        // A failed preview is only logged, so initAliEngine still goes on to joinChannel.
        try {
            mEngine.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the server-issued authorization into AliRtcAuthInfo; the call's channel id is used as
     * the conference id, and the local user name is the display name.
     */
    private void joinChannel(AuthorizeInfoBean bean) {
        //AliRtcAuthInfo里面包含的参数由app的server分配
        AliRtcAuthInfo userInfo = new AliRtcAuthInfo();

        userInfo.setAppid(bean.getAppId());
        userInfo.setNonce(bean.getNonce());
        userInfo.setGslb(bean.getGslb());
        userInfo.setTimestamp(bean.getTimestamp());
        userInfo.setToken(bean.getToken());
        userInfo.setConferenceId(bean.getChannelId());
        userInfo.setUserId(bean.getLocalUserId());

        String displayName = bean.getLocalUserName();
        //加入频道
        mEngine.joinChannel(userInfo, displayName);
    }

    /**
     * 根据远端音视频轨道变化更新远端画面
     */
    private void updateRemoteTrackAvailableNotify(String s, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
        L.i("updateRemoteTrackAvailableNotify: AliRtcAudioTrack->" + audioTrack + ", AliRtcVideoTrack ->" + videoTrack);
        // An empty uid is ignored, and no message is posted for it.
        if (!TextUtils.isEmpty(s)) {
            AliRtcRemoteUserInfo info = mEngine.getUserInfo(s);
            // A uid the engine has no record of is dropped without any UI update.
            if (info == null) {
                return;
            }

            L.i("updateRemoteTrackAvailableNotify info ->" + info.toString());

            AliRtcEngine.AliVideoCanvas cameraCanvas = info.getCameraCanvas();
            SophonSurfaceView surfaceView = null;

            // For a camera track, the user's existing canvas is reused when it has a view, and
            // only a missing canvas or view gets a new surface; either way it is bound to this uid
            // before the surface is taken for the UI.
            if (AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera == videoTrack) {
                cameraCanvas = createCanvasIfNull(cameraCanvas);
                //订阅时设置渲染模式
                mEngine.setRemoteViewConfig(cameraCanvas, s, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            } else if (AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo == videoTrack) {
                // With no video track the surface sent out is null, so the UI receives a bean with
                // no view for this user.
                cameraCanvas = null;
            }

            // Any other track value keeps the user's current camera canvas unchanged and unbound,
            // and sends its view if it has one.
            if (cameraCanvas != null) {
                surfaceView = cameraCanvas.view;
            }
            //send message to UI
            RewriteMediaSurfaceViewBean bean = new RewriteMediaSurfaceViewBean(true,
                    s,
                    "",
                    surfaceView,
                    videoTrack);
            // The bean goes out through the handler, marked remote with an empty name, since this
            // method can be called from either engine listener.
            Message message = Message.obtain();
            message.what = MSG_WHAT_REMOTE_TRACK_CHANGE;
            message.obj = bean;
            mHandler.sendMessage(message);
        }
    }

    private AliRtcEngine.AliVideoCanvas createCanvasIfNull(AliRtcEngine.AliVideoCanvas cameraCanvas) {
        // A canvas whose view is null is treated the same as no canvas, and a fresh one is built
        // with its own surface and auto render mode.
        if (cameraCanvas == null || cameraCanvas.view == null) {
            cameraCanvas = new AliRtcEngine.AliVideoCanvas();
            //初始化SurfaceView
            SophonSurfaceView surfaceView = new SophonSurfaceView(getApplicationContext());
            //往AliVideoCanvas对象中设置显示的view
            cameraCanvas.view = surfaceView;
            //设置渲染模式
            cameraCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
        }
        // A canvas that already had a view is returned as-is, so the remote user keeps the same
        // surface across track changes.
        return cameraCanvas;
    }


    /**
     * Synchronized and guarded by the null check so that only one timer exists per call;
     * cancelCallTimer clears the field so a later call can start a new timer.
     */
    private synchronized void startCallTimer() {
        if (mCallTimer == null) {
            mCallTimer = new Timer();
            mCallTimerTask = new TimerTask() {
                @Override
                public void run() {
                    callTime++;
                    mHandler.sendEmptyMessage(MSG_WHAT_CALL_TIMER);
                }
            };
            // Delay 0 means the first tick runs at once, so the UI sees 1 second right away, then
            // every 1000 ms after that.
            mCallTimer.schedule(mCallTimerTask, 0, 1000);
        }
    }


    /**
     * Cancels both the task and its Timer thread and clears both fields, which lets startCallTimer
     * build a new timer for the next call.
     */
    private void cancelCallTimer() {
        if (mCallTimerTask != null) {
            mCallTimerTask.cancel();
        }
        if (mCallTimer != null) {
            mCallTimer.cancel();
        }
        mCallTimerTask = null;
        mCallTimer = null;
    }

    /**
     * Can be called more than once: the engine part only runs while mEngine is set, but the timer
     * reset, state 0 report and reset event happen each time.
     */
    private void destroyData() {
        if (mEngine != null) {
            mEngine.unRegisterAudioVolumeObserver();

            // leaveChannel runs only while the engine reports it is in a call, and destroy runs
            // either way.
            if (mEngine.isInCall()) {
                mEngine.leaveChannel();
            }

            mEngine.destroy();

            mEngine = null;
        }

        if (mHandler != null) {
            // Drops queued messages, including delayed ring-tone tasks, so nothing from the ended
            // call is handled afterwards.
            mHandler.removeCallbacksAndMessages(null);
        }
        cancelCallTimer();
        // Resetting the counter lets the next call's timer start again from 0.
        callTime = 0;
        // State 0 is sent on every teardown, including right after the 4 sent by
        // onInitiativeHangUp.
        RtcCommunicateManager.get().sendBehaviorCommunicateState(0);
        //finish通信Ui
        EventManager.post(new MessageEvent(BaseConstants.TYPE_RESET_LASTING_VIEW));
    }

    /**
     * 邀请好友加入通话
     */
    private void requestUserJoin(String channelId, String[] ids) {
        // Sends the invite for these user ids in this channel; both callbacks are empty, so the
        // result and any error are ignored.
        HttpManager.getInstance().mediaJoin(channelId, ids, new OnHttpCallBack<BaseData<MediaLicensing>>() {
            @Override
            public void onSuccess(BaseData<MediaLicensing> mediaLicensingBaseData, int callTimes) {
            }

            @Override
            public void onFail(HttpError httpError) {
            }
        });
    }


    //记录当前媒体音量，并在低于最大音量的80%时调高，用于播放铃声
    private void updateCallVolume() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxCallVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Target is 80% of the stream maximum, truncated: a maximum of 15 gives 12, so a saved
        // volume of 7 is raised to 12, while a volume of 13 is saved but left unchanged.
        int maxVolume = (int) (maxCallVolume * 0.8);
        L.i("currentCallStateAndInfo: mCurrentVolume ->" + mCurrentVolume + ", tempVolume ->" + maxVolume);
        if (mCurrentVolume < maxVolume) {
            // FLAG_PLAY_SOUND plays the system feedback sound when the volume is raised.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    private void restoreCallVolume() {
        // Nothing was saved, or it was already restored, so the volume is left alone.
        if (mCurrentVolume < 0) {
            return;
        }
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Flag 0 restores the saved level without any sound or volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
        // Clearing the saved value makes a second restore in the same call do nothing.
        mCurrentVolume = -1;
    }


    @Override
    public void onDestroy() {
        // Teardown runs first, while mHandler still exists, and only then is the handler dropped
        // and the listeners unregistered.
        destroyData();
        RtcCommunicateManager.get().removeOnRtcRequestServer(RewriteMediaCommunicateService.this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // Nulling the handler after clearing its queue means any later manager call on this
            // instance that posts to it cannot work.
            mHandler = null;
        }
        //释放屏幕常亮锁
        WakeLockManager.getInstance(RewriteMediaCommunicateService.this, "bright").release();
        EventManager.unRegister(RewriteMediaCommunicateService.this);
        super.onDestroy();
    }

    @Override
    public void onWaitInPassiveCall() {
        // Ringing for an incoming call starts after one second on the main thread, and
        // updateCallVolume saves the volume and raises it at that point.
        mHandler.postDelayed(() -> {
            MediaPlayerManager.getInstance(getApplicationContext()).playBackgroundMusic(R.raw.bell, true);
            updateCallVolume();
        }, 1000);
    }

    @Override
    public void joinToChannel(boolean isSelfCall, AuthorizeInfoBean bean, boolean isAudioOnlyMode) {
        this.isSelfCall = isSelfCall;
        // The caller hears the same looping ring tone while it waits for the other side; the join
        // itself is not delayed.
        if (isSelfCall) {
            mHandler.postDelayed(() -> {
                MediaPlayerManager.getInstance(getApplicationContext()).playBackgroundMusic(R.raw.bell, true);
                updateCallVolume();
            }, 1000);
        }
        initAliEngine(bean, isAudioOnlyMode);
    }

    //发起视频会议时邀请好友进入房间
    @Override
    public void onInviteFriendJoin(String channelId, String[] ids) {
        // Forwards the channel and invitee ids to the server request.
        requestUserJoin(channelId, ids);
    }

    //通话过程中主动挂断:主动挂断当前通话和服务器回调中的挂断
    @Override
    public void onInitiativeHangUp() {
        MediaPlayerManager.getInstance(getApplicationContext()).stopBackgroundMusic();
        restoreCallVolume();
        WakeLockManager.getInstance(getApplicationContext(), "bright").release();
        // State 4 marks a local hang-up; destroyData then releases the engine and reports state 0.
        RtcCommunicateManager.get().sendBehaviorCommunicateState(4);
        destroyData();
    }

    /**
     * ThreadMode.MAIN makes the bus deliver these events on the main thread, the same thread the
     * handler uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewriteMediaServiceEvent(MessageEvent event) {
        switch (event.getType()) {
            //邀请会话人加入
            case BaseConstants.TYPE_GROUP_MEDIA_JOIN:
                // The event's string value is parsed as JSON into a SystemBean whose payload is
                // MediaLicensing.
                SystemBean<MediaLicensing> mediaLicensingSystemBean = GsonUtils.getInstance().getGson().fromJson(event.getStringValue(),
                        new TypeToken<SystemBean<MediaLicensing>>() {
                        }.getType());

                // Without a current licensing there is no active call, so the event is ignored.
                if (CommunicateControllerManager.get().getMediaLicensing() == null) {
                    return;
                }
                String channelId_media_join = CommunicateControllerManager.get().getMediaLicensing().channel_id;
                L.i("TYPE_GROUP_MEDIA_JOIN -> back channelId: " + mediaLicensingSystemBean.payload.channel_id + ", local channelId: " + channelId_media_join);
                // Answers for any other channel are ignored, so only the call in progress is
                // updated.
                if (!mediaLicensingSystemBean.payload.channel_id.equals(channelId_media_join)) {
                    return;
                }

                List<String> userIds = mediaLicensingSystemBean.payload.answer_user_ids;
                L.i("userIds ->" + userIds.toString());
                List<CommunicateGroupUserBean> memberUserList = CommunicateControllerManager.get().getMemberUserList();
                //过滤掉存在的Id的用户
                if(memberUserList != null && memberUserList.size() > 0){
                    List<String> tempUserIds = new ArrayList<>();
                    for (CommunicateGroupUserBean bean : memberUserList) {
                        tempUserIds.add(bean.getUserId());
                    }

                    L.i("tempUserIds ->" + tempUserIds.toString());

                    // Removes ids that are already members directly from the payload list, for
                    // example answers [a, b, c] with members [a] leave [b, c].
                    for (Iterator<String> iterator = userIds.iterator(); iterator.hasNext(); ) {

                        String userId = iterator.next();
                        if (tempUserIds.contains(userId)) {
                            iterator.remove();
                        }
                    }

                    L.i("after userIds ->" + userIds.toString());

                    //主动获取
                    CommunicateWindowManger.get().getRemoteUserList();
                    L.i("before userBeanList ->" + memberUserList.toString());
                    //封装userBean
                    for (String userId : userIds) {
                        L.i("TYPE_GROUP_MEDIA_JOIN: userId ->" + userId);
                        CommunicateGroupUserBean bean = null;
                        // Any exception while looking up the group member, such as missing member
                        // data, falls back to a bean with an empty avatar and nickname.
                        try {
                            ChatGroupData mData = GroupHelper.getGroupMember(userId, mediaLicensingSystemBean.payload.group_id);
                            bean = new CommunicateGroupUserBean(
                                    userId,
                                    mediaLicensingSystemBean.payload.group_id,
                                    mData.getChildUserAvatar(),
                                    mData.getChildUserNickName(),
                                    mediaLicensingSystemBean.payload.channel_id,
                                    false);
                        } catch (Exception e) {
                            bean = new CommunicateGroupUserBean(
                                    userId,
                                    mediaLicensingSystemBean.payload.group_id,
                                    "",
                                    "",
                                    mediaLicensingSystemBean.payload.channel_id,
                                    false);
                        }

                        L.i("bean ->" + bean.toString());
                        // New beans are appended to the list returned by getMemberUserList, after
                        // the users already in it.
                        memberUserList.add(bean);
                    }
                    L.i("userBeanList ->" + memberUserList.toString());
                    // Only the ids that were newly added are reported as joined, so [b, c] in the
                    // example above.
                    RtcCommunicateManager.get().sendBehaviorMediaJoin(userIds.toArray(new String[0]));
                }

                break;
            case BaseConstants.TYPE_APPLY_YUN_COMMUNICATE_HANG_UP_FINISH:
                SystemBean<MediaCommunicateHangUpBean> systemBean = GsonUtils.getInstance().getGson().fromJson(event.getStringValue(),
                        new TypeToken<SystemBean<MediaCommunicateHangUpBean>>() {
                        }.getType());
                // When is_offline is "1" the event is ignored.
                if ("1".equals(systemBean.getIs_offline())) {
                    //不直接处理离线消息
                    return;
                }


                if (CommunicateControllerManager.get().getMediaLicensing() == null) {
                    return;
                }
                String channelId = CommunicateControllerManager.get().getMediaLicensing().channel_id;
                L.i("TYPE_APPLY_YUN_COMMUNICATE_HANG_UP_FINISH -> back channelId: " + systemBean.payload.getChannel_id() + ", local channelId: " + channelId);
                // A hang-up for any other channel leaves the current call untouched.
                if (!systemBean.payload.getChannel_id().equals(channelId)) {
                    return;
                }

                //关闭通话
                if ("mediaClose".equals(systemBean.getAction())) {
                    // Only the mediaClose action releases the wake lock and tears the call down
                    // here; other actions only pass on the notices below.
                    WakeLockManager.getInstance(getApplicationContext(), "bright").release();
                    destroyData();

                    Toast.makeText(RewriteMediaCommunicateService.this, getString(R.string.text_communicate_close), Toast.LENGTH_SHORT).show();
                }

                //主动取消通话
                L.e("==================================================");
                // A cancel-or-close type of "2" shows the "try again" toast, whatever the action
                // is.
                if ("2".equals(systemBean.payload.getCancelOrCloseType())) {
                    Toast.makeText(RewriteMediaCommunicateService.this, getString(R.string.text_on_the_phone_please_try_again), Toast.LENGTH_SHORT).show();
                }

                //将结束的解散发给相关的页面
                boolean isCommunicate = "mediaClose".equals(systemBean.getAction());
                // The flag is true only for mediaClose, so receivers can tell an ended call apart
                // from other hang-up actions for this channel.
                RtcCommunicateManager.get()
                        .sendBehaviorFinishUiOrFriendUi(isCommunicate,
                                systemBean.payload.getChannel_id(),
                                systemBean.payload.getGroup_id(),
                                systemBean.payload.getClose_user_id());

                break;
        }
    }
}
