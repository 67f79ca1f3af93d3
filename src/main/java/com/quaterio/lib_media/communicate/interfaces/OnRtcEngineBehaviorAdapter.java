/*
 * Gives an empty body to each of the fifteen callbacks that OnRtcEngineBehaviorListener inherits.
 * A listener can therefore subclass it and override only the events it needs. The class is
 * abstract, so it has to be subclassed before it can be registered with RtcCommunicateManager.
 */
package com.quaterio.lib_media.communicate.interfaces;

import com.alivc.rtc.AliRtcEngine;
import com.quaterio.lib_media.communicate.bean.RewriteMediaSurfaceViewBean;

public abstract class OnRtcEngineBehaviorAdapter implements OnRtcEngineBehaviorListener{

    @Override
    public void onConnectionLost(AliRtcEngine aliRtcEngine) {

    }

    @Override
    public void onJoinChannelResult(AliRtcEngine aliRtcEngine, boolean isJoinSuccess, int aliRTCSID, String[] errMsg) {

    }

    @Override
    public void onNetworkQualityChanged(AliRtcEngine aliRtcEngine, String peerId, AliRtcEngine.AliRtcNetworkQuality upQuality, AliRtcEngine.AliRtcNetworkQuality downQuality) {

    }

    @Override
    public void onRtcEngine(AliRtcEngine engine) {

    }

    @Override
    public void onMediaSurfaceView(RewriteMediaSurfaceViewBean bean) {

    }

    /**
     * RtcCommunicateManager calls this before it stores the new state. Inside this callback,
     * getCurrentCommunicateState still returns the previous value, so use the argument instead.
     */
    @Override
    public void onCommunicateState(int state) {

    }

    @Override
    public void onMediaCreate() {

    }

    @Override
    public void onMediaEnd() {

    }

    @Override
    public void onRemoteUserOnLineNotify(AliRtcEngine aliRtcEngine, String uid) {

    }

    @Override
    public void onRemoteUserOffLineNotify(AliRtcEngine aliRtcEngine, String uid) {

    }

    @Override
    public void onRemoteStreamMediaChangeNotify(AliRtcEngine engine, RewriteMediaSurfaceViewBean bean) {

    }

    @Override
    public void onCurrentUserVolume(AliRtcEngine engine, boolean isLocal, String peerId, int totalVolume, int audioVolume) {

    }

    @Override
    public void onCallTimer(int index, String timerText) {

    }

    /**
     * RtcCommunicateManager.sendBehaviorFinishUiOrFriendUi passes its four arguments through
     * unchanged, so overriding subclasses receive exactly what the sender supplied.
     */
    @Override
    public void onFinishUiOrFriendUi(boolean isCallOk, String content, String cancelCName, String hangUpTxt) {

    }

    @Override
    public void onMediaJoin(String[] userIds) {

    }
}
