// Stand-in for the Alibaba Cloud RTC SDK's AliRtcRemoteUserInfo: a remote user in the channel and
// the canvas set for their camera.
package com.alivc.rtc;

public class AliRtcRemoteUserInfo {

    private final String userId;
    private AliRtcEngine.AliVideoCanvas cameraCanvas;

    AliRtcRemoteUserInfo(String userId) {
        this.userId = userId;
    }

    public AliRtcEngine.AliVideoCanvas getCameraCanvas() {
        return cameraCanvas;
    }

    void setCameraCanvas(AliRtcEngine.AliVideoCanvas cameraCanvas) {
        this.cameraCanvas = cameraCanvas;
    }

    @Override
    public String toString() {
        return "AliRtcRemoteUserInfo{userId=" + userId + ", cameraCanvas=" + cameraCanvas + "}";
    }
}
