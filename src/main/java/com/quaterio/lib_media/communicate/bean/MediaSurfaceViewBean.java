/*
 * Pairs the local and remote camera surfaces of a call with a flag telling whether the camera is
 * on. The fields are public and unchecked, so callers read and replace them directly, and nothing
 * stops either surface from being null.
 */
package com.quaterio.lib_media.communicate.bean;

import org.webrtc.sdk.SophonSurfaceView;

/**
 * @describe 自己打开对方声音和摄像头的surfaceview
 */

public class MediaSurfaceViewBean {
    //是否已经打开摄像头
    public boolean isTurnOn;
    //自己
    public SophonSurfaceView mLocalSurfaceView;
    //对方
    public SophonSurfaceView mRemoteSurfaceView;

    public MediaSurfaceViewBean(boolean isTurnOn, SophonSurfaceView mLocalSurfaceView, SophonSurfaceView mRemoteSurfaceView) {
        this.isTurnOn = isTurnOn;
        this.mLocalSurfaceView = mLocalSurfaceView;
        this.mRemoteSurfaceView = mRemoteSurfaceView;
    }
}
