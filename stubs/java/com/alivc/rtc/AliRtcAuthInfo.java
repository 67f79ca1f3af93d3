// Stand-in for the Alibaba Cloud RTC SDK's AliRtcAuthInfo: the channel credentials the app's server
// hands out. The stand-in engine keeps only the channel and user ids.
package com.alivc.rtc;

public class AliRtcAuthInfo {

    private String conferenceId;
    private String userId;

    public void setAppid(String appId) {
    }

    public void setNonce(String nonce) {
    }

    public void setGslb(String[] gslb) {
    }

    public void setTimestamp(long timestamp) {
    }

    public void setToken(String token) {
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    String getConferenceId() {
        return conferenceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    String getUserId() {
        return userId;
    }
}
