/*
 * Holds, for one user, an id and a display name, a camera surface, an RTC video track and a flag
 * telling whether the camera is on. All fields are public and mutable, and the constructor checks
 * nothing.
 */
package com.quaterio.lib_media.communicate.bean;

import com.alivc.rtc.AliRtcEngine;

import org.webrtc.sdk.SophonSurfaceView;

public class RewriteMediaSurfaceViewBean {
    //是否已经打开摄像头
    public boolean isTurnOn;
    //用户id
    public String userId;
    //用户名称
    public String userName;
    //自己
    public SophonSurfaceView mLocalSurfaceView;
    //视频轨道
    public AliRtcEngine.AliRtcVideoTrack videoTrack;

    /**
     * Keeps the given surface and track objects themselves, so any change made to them elsewhere
     * is seen through this bean.
     */
    public RewriteMediaSurfaceViewBean(boolean isTurnOn, String userId, String userName, SophonSurfaceView mLocalSurfaceView, AliRtcEngine.AliRtcVideoTrack videoTrack) {
        this.isTurnOn = isTurnOn;
        this.userId = userId;
        this.userName = userName;
        this.mLocalSurfaceView = mLocalSurfaceView;
        this.videoTrack = videoTrack;
    }

    /**
     * The surface and the track print through their own toString; the strings are quoted.
     */
    @Override
    public String toString() {
        return "RewriteMediaSurfaceViewBean{" +
                "isTurnOn=" + isTurnOn +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", mLocalSurfaceView=" + mLocalSurfaceView +
                ", videoTrack=" + videoTrack +
                '}';
    }
}
