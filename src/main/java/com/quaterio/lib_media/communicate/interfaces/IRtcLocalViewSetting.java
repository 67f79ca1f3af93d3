/*
 * Callbacks that hand over the engine and surface view bean, report call state, and mark media
 * creation and end.
 */
package com.quaterio.lib_media.communicate.interfaces;

import com.alivc.rtc.AliRtcEngine;
import com.quaterio.lib_media.communicate.bean.RewriteMediaSurfaceViewBean;

public interface IRtcLocalViewSetting {
    void onRtcEngine(AliRtcEngine engine);

    void onMediaSurfaceView(RewriteMediaSurfaceViewBean bean);

    void onCommunicateState(int state);

    void onMediaCreate();

    void onMediaEnd();
}
