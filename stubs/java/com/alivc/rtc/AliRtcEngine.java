// Stand-in for the Alibaba Cloud RTC SDK's AliRtcEngine. There is no RTC cloud here: joinChannel
// joins nothing and reports success (result 0) to the event listener; leaveChannel reports the
// leave. No audio or video flows. Remote users come and go only when told through
// remoteUserJoined / remoteUserLeft (by the other party's RTC client, which a test plays), which
// report them to the notify listener as a real channel would (on line, then their tracks; off
// line), and only for the channel this engine is in. Callbacks arrive on the main thread.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.sdk.SophonSurfaceView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AliRtcEngine {

    private static AliRtcEngine instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, AliRtcRemoteUserInfo> remoteUsers = new LinkedHashMap<>();
    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify engineNotify;
    private boolean audioOnly;
    private boolean inCall;
    private String channelId;

    private AliRtcEngine() {
    }

    /**
     * context is not used here, unlike the SDK, which needs it to set the engine up.
     */
    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) {
            instance = new AliRtcEngine();
        }
        return instance;
    }

    /** Reports uid as having joined the channel (nothing happens unless this engine is in it). */
    public static void remoteUserJoined(String channelId, String uid) {
        AliRtcEngine engine = current();
        if (engine != null) {
            engine.handler.post(() -> engine.addRemoteUser(channelId, uid));
        }
    }

    /** Reports uid as having left the channel. */
    public static void remoteUserLeft(String channelId, String uid) {
        AliRtcEngine engine = current();
        if (engine != null) {
            engine.handler.post(() -> engine.removeRemoteUser(channelId, uid));
        }
    }

    /** The channel this engine is in, or null outside a call. */
    public static String currentChannel() {
        AliRtcEngine engine = current();
        if (engine == null) {
            return null;
        }
        synchronized (engine) {
            return engine.inCall ? engine.channelId : null;
        }
    }

    private static synchronized AliRtcEngine current() {
        return instance;
    }

    private void addRemoteUser(String channel, String uid) {
        synchronized (this) {
            if (!inCall || !String.valueOf(channelId).equals(channel) || remoteUsers.containsKey(uid)) {
                return;
            }
            remoteUsers.put(uid, new AliRtcRemoteUserInfo(uid));
        }
        if (engineNotify != null) {
            engineNotify.onRemoteUserOnLineNotify(uid);
            // Only the on-line and track-available notices are sent; the SDK also raises
            // subscription changes and first-frame-drawn notices, which this stub never does.
            engineNotify.onRemoteTrackAvailableNotify(uid, AliRtcAudioTrack.AliRtcAudioTrackMic,
                    audioOnly ? AliRtcVideoTrack.AliRtcVideoTrackNo : AliRtcVideoTrack.AliRtcVideoTrackCamera);
        }
    }

    private void removeRemoteUser(String channel, String uid) {
        synchronized (this) {
            if (!inCall || !String.valueOf(channelId).equals(channel) || remoteUsers.remove(uid) == null) {
                return;
            }
        }
        if (engineNotify != null) {
            engineNotify.onRemoteUserOffLineNotify(uid);
        }
    }

    public void setChannelProfile(AliRTCSDK_Channel_Profile profile) {
    }

    public void setAudioOnlyMode(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    public void setAutoPublishSubscribe(boolean autoPublish, boolean autoSubscribe) {
    }

    public void enableSpeakerphone(boolean enable) {
    }

    public void muteLocalMic(boolean mute) {
    }

    public void switchCamera() {
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        engineNotify = notify;
    }

    public void setVolumeCallbackIntervalMs(int intervalMs, int smooth, int reportVad) {
    }

    /**
     * The observer is dropped and never called, unlike the SDK, which reports volumes at the
     * interval set by setVolumeCallbackIntervalMs.
     */
    public void registerAudioVolumeObserver(AliRtcAudioVolumeObserver observer) {
    }

    public void unRegisterAudioVolumeObserver() {
    }

    public void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
    }

    public synchronized void setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        AliRtcRemoteUserInfo info = remoteUsers.get(uid);
        if (info != null) {
            info.setCameraCanvas(canvas);
        }
    }

    /**
     * Starts no camera preview, unlike the SDK, which renders the local camera into the canvas
     * given to setLocalViewConfig.
     */
    public void startPreview() {
    }

    /**
     * The token and other credentials are never checked, so even wrong ones join; the SDK reports
     * a failing result for them.
     */
    public synchronized void joinChannel(AliRtcAuthInfo authInfo, String displayName) {
        inCall = true;
        channelId = authInfo.getConferenceId();
        remoteUsers.clear();
        handler.post(() -> {
            if (eventListener != null) {
                eventListener.onJoinChannelResult(0);
            }
        });
    }

    public synchronized void leaveChannel() {
        if (!inCall) {
            return;
        }
        inCall = false;
        remoteUsers.clear();
        AliRtcEngineEventListener listener = eventListener;
        handler.post(() -> {
            if (listener != null) {
                listener.onLeaveChannelResult(0);
            }
        });
    }

    public synchronized boolean isInCall() {
        return inCall;
    }

    public synchronized AliRtcRemoteUserInfo getUserInfo(String uid) {
        return remoteUsers.get(uid);
    }

    public synchronized String[] getOnlineRemoteUsers() {
        return remoteUsers.keySet().toArray(new String[0]);
    }

    public void destroy() {
        synchronized (AliRtcEngine.class) {
            if (instance == this) {
                instance = null;
            }
        }
        synchronized (this) {
            inCall = false;
            remoteUsers.clear();
        }
        eventListener = null;
        engineNotify = null;
    }

    public enum AliRTCSDK_Channel_Profile {
        AliRTCSDK_Communication
    }

    public enum AliRtcAudioTrack {
        AliRtcAudioTrackMic
    }

    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo, AliRtcVideoTrackCamera
    }

    public enum AliRtcRenderMode {
        AliRtcRenderModeAuto
    }

    public enum AliRtcNetworkQuality {
        Network_Bad, Network_VeryBad, Network_Disconnected, Network_Unknow
    }

    public static class AliVideoCanvas {
        public SophonSurfaceView view;
        public AliRtcRenderMode renderMode;
    }

    public static class AliRtcAudioVolume {
        public String mUserId;
        public int mVolume;
        public int mSpeechstate;
    }

    public interface AliRtcAudioVolumeObserver {
        void onAudioVolume(List<AliRtcAudioVolume> volumes, int totalVolume);
    }
}
