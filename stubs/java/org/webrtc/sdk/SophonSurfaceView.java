// Stand-in for the Alibaba Cloud RTC SDK's SophonSurfaceView: the surface a camera stream is drawn
// on. The stand-in RTC engine draws no video, so it stays a blank android.view.SurfaceView.
package org.webrtc.sdk;

import android.content.Context;
import android.view.SurfaceView;

public class SophonSurfaceView extends SurfaceView {

    public SophonSurfaceView(Context context) {
        super(context);
    }
}
