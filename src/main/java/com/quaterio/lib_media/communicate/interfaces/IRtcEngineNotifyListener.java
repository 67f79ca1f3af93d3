/*
 * Callbacks for remote users coming online or going offline, stream changes, volume reports, the
 * call timer, the end-of-call screen and media joins. OnRtcEngineBehaviorListener combines this
 * interface with IRtcEngineEventListener into the type that RtcCommunicateManager dispatches to.
 */
package com.quaterio.lib_media.communicate.interfaces;

import com.alivc.rtc.AliRtcEngine;
import com.quaterio.lib_media.communicate.bean.RewriteMediaSurfaceViewBean;

public interface IRtcEngineNotifyListener {
    void onRemoteUserOnLineNotify(AliRtcEngine aliRtcEngine, String uid);

    void onRemoteUserOffLineNotify(AliRtcEngine aliRtcEngine, String uid);

    void onRemoteStreamMediaChangeNotify(AliRtcEngine engine, RewriteMediaSurfaceViewBean bean);

    void onCurrentUserVolume(AliRtcEngine engine, boolean isLocal, String peerId, int totalVolume, int audioVolume);

    void onCallTimer(int index, String timerText);


    void onFinishUiOrFriendUi(boolean isCallOk, String content, String cancelCName, String hangUpTxt);

    void onMediaJoin(String[] userIds);
}
