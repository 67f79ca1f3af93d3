/*
 * Carries one call's view and engine state as a single object: the authorization bean, the local
 * and remote surface views, the mute, hands-free and front-camera flags, and the engine. Every
 * field is public, so holders read and change them directly.
 */
package com.quaterio.lib_media.communicate.bean;

import com.alivc.rtc.AliRtcEngine;

import org.webrtc.sdk.SophonSurfaceView;

public class TempCommunicateInfoBean {
    public TempCommunicateInfoBean(AuthorizeInfoBean bean, SophonSurfaceView localView, SophonSurfaceView remoteView, boolean mForbiddenSoundIsChecked, boolean mHandsFreeIsChecked, boolean mFrontCameraIsChecked, AliRtcEngine mEngine) {
        this.bean = bean;
        this.localView = localView;
        this.remoteView = remoteView;
        this.mForbiddenSoundIsChecked = mForbiddenSoundIsChecked;
        this.mHandsFreeIsChecked = mHandsFreeIsChecked;
        this.mFrontCameraIsChecked = mFrontCameraIsChecked;
        this.mEngine = mEngine;
    }

    public AliRtcEngine mEngine;
    public AuthorizeInfoBean bean;
    public SophonSurfaceView localView;
    public SophonSurfaceView remoteView;

    /**
     * The constructor sets all three flags. Field initializers run before the constructor body, so
     * these defaults are replaced by the constructor's arguments.
     */
    public boolean mForbiddenSoundIsChecked = false;
    public boolean mHandsFreeIsChecked = false;
    public boolean mFrontCameraIsChecked = true;
}
