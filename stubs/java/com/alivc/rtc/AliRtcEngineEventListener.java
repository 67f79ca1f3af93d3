// Stand-in for the Alibaba Cloud RTC SDK's AliRtcEngineEventListener: engine events (join and leave
// results, subscriptions, network). Every method does nothing unless overridden.
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {

    /** result 0 means joined. */
    public void onJoinChannelResult(int result) {
    }

    public void onLeaveChannelResult(int result) {
    }

    public void onSubscribeChangedNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                         AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    public void onNetworkQualityChanged(String uid, AliRtcEngine.AliRtcNetworkQuality upQuality,
                                        AliRtcEngine.AliRtcNetworkQuality downQuality) {
    }

    public void onConnectionLost() {
    }
}
