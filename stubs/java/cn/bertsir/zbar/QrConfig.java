// Stand-in for the zbar scanner's QrConfig: the scan settings handed to the scan screen (Serializable, so
// it can travel in an Intent). Settings only the library's own scan screen would show are accepted by the
// Builder and dropped.
package cn.bertsir.zbar;

import java.io.Serializable;

public class QrConfig implements Serializable {

    private int CORNER_COLOR = 0xffff5f00;
    private int LINE_COLOR = 0xffff5f00;
    private int line_speed = 3000;
    private int line_style = 1;
    private int scan_type = 1;
    private int scan_view_type = 1;
    private int custombarcodeformat = -1;
    private int SCREEN_ORIENTATION = 1;
    private int loop_wait_time = 0;
    private boolean play_sound = true;
    private boolean show_vibrator = false;
    private boolean only_center = false;
    private boolean auto_zoom = false;
    private boolean double_engine = false;
    private boolean loop_scan = false;
    private boolean auto_light = false;

    /** Raw resource of the "ding" played after a scan; the stand-in ships no sound, so 0. */
    public static int getDing_path() {
        return 0;
    }

    public int getCORNER_COLOR() {
        return CORNER_COLOR;
    }

    public int getLINE_COLOR() {
        return LINE_COLOR;
    }

    public int getLine_speed() {
        return line_speed;
    }

    public int getLine_style() {
        return line_style;
    }

    public int getScan_type() {
        return scan_type;
    }

    public int getScan_view_type() {
        return scan_view_type;
    }

    public int getCustombarcodeformat() {
        return custombarcodeformat;
    }

    public int getSCREEN_ORIENTATION() {
        return SCREEN_ORIENTATION;
    }

    public int getLoop_wait_time() {
        return loop_wait_time;
    }

    public boolean isPlay_sound() {
        return play_sound;
    }

    public boolean isShow_vibrator() {
        return show_vibrator;
    }

    public boolean isOnly_center() {
        return only_center;
    }

    public boolean isAuto_zoom() {
        return auto_zoom;
    }

    public boolean isDouble_engine() {
        return double_engine;
    }

    public boolean isLoop_scan() {
        return loop_scan;
    }

    public boolean isAuto_light() {
        return auto_light;
    }

    public static class Builder {
        private final QrConfig c = new QrConfig();

        public QrConfig create() {
            return c;
        }

        public Builder setCornerColor(int color) {
            c.CORNER_COLOR = color;
            return this;
        }

        public Builder setLineColor(int color) {
            c.LINE_COLOR = color;
            return this;
        }

        public Builder setLineSpeed(int speed) {
            c.line_speed = speed;
            return this;
        }

        public Builder setScanLineStyle(int style) {
            c.line_style = style;
            return this;
        }

        public Builder setScanType(int type) {
            c.scan_type = type;
            return this;
        }

        public Builder setScanViewType(int type) {
            c.scan_view_type = type;
            return this;
        }

        public Builder setCustombarcodeformat(int format) {
            c.custombarcodeformat = format;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            c.SCREEN_ORIENTATION = orientation;
            return this;
        }

        public Builder setLooperWaitTime(int time) {
            c.loop_wait_time = time;
            return this;
        }

        public Builder setPlaySound(boolean play) {
            c.play_sound = play;
            return this;
        }

        public Builder setShowVibrator(boolean show) {
            c.show_vibrator = show;
            return this;
        }

        public Builder setIsOnlyCenter(boolean onlyCenter) {
            c.only_center = onlyCenter;
            return this;
        }

        public Builder setAutoZoom(boolean autoZoom) {
            c.auto_zoom = autoZoom;
            return this;
        }

        public Builder setDoubleEngine(boolean doubleEngine) {
            c.double_engine = doubleEngine;
            return this;
        }

        public Builder setLooperScan(boolean loop) {
            c.loop_scan = loop;
            return this;
        }

        public Builder setAutoLight(boolean autoLight) {
            c.auto_light = autoLight;
            return this;
        }

        // Settings of the library's own scan screen (not used by the app): accepted and dropped.

        public Builder setDesText(String text) {
            return this;
        }

        public Builder setShowDes(boolean show) {
            return this;
        }

        public Builder setShowLight(boolean show) {
            return this;
        }

        public Builder setShowTitle(boolean show) {
            return this;
        }

        public Builder setShowAlbum(boolean show) {
            return this;
        }

        public Builder setNeedCrop(boolean crop) {
            return this;
        }

        public Builder setTitleText(String text) {
            return this;
        }

        public Builder setTitleBackgroudColor(int color) {
            return this;
        }

        public Builder setTitleTextColor(int color) {
            return this;
        }

        public Builder setShowZoom(boolean show) {
            return this;
        }

        public Builder setFingerZoom(boolean zoom) {
            return this;
        }

        public Builder setOpenAlbumText(String text) {
            return this;
        }
    }
}
