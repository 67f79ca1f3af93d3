// Stand-in for the zbar scanner's CameraPreview. The camera is a device: this preview is a black area that
// opens no camera and never reports a scan; start/stop and the flash flag are only kept.
package cn.bertsir.zbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraPreview extends FrameLayout {

    private ScanCallback mCallback;
    private boolean mPreviewStart;
    private boolean mFlashOn;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setScanCallback(ScanCallback callback) {
        mCallback = callback;
    }

    public boolean start() {
        mPreviewStart = true;
        return true;
    }

    public void stop() {
        mPreviewStart = false;
    }

    public boolean isPreviewStart() {
        return mPreviewStart;
    }

    /** Toggles the torch. */
    public void setFlash() {
        mFlashOn = !mFlashOn;
    }

    public void setFlash(boolean open) {
        mFlashOn = open;
    }
}
