/*
 * Engine-level callbacks: connection lost, channel join result and network quality changes. It
 * extends IRtcLocalViewSetting, so implementors must also handle its five view callbacks.
 */
package com.quaterio.lib_media.communicate.interfaces;

import com.alivc.rtc.AliRtcEngine;

public interface IRtcEngineEventListener extends IRtcLocalViewSetting {
    void onConnectionLost(AliRtcEngine aliRtcEngine);

    void onJoinChannelResult(AliRtcEngine aliRtcEngine, boolean isJoinSuccess, int aliRTCSID, String[] errMsg);

    void onNetworkQualityChanged(AliRtcEngine aliRtcEngine, String peerId, AliRtcEngine.AliRtcNetworkQuality upQuality, AliRtcEngine.AliRtcNetworkQuality downQuality);
}
