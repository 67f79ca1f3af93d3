/*
 * Wraps the WindowManager to put inflated views in an overlay window, move them and take them
 * down, using one shared instance. initWindow must be called first because every other method uses
 * the stored context or window manager. showView adds a view only while it has no parent.
 * updateView and hideView act only while it does, so repeated or out-of-order calls do nothing
 * instead of failing.
 */
package com.quaterio.lib_media.helper;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * 悬浮窗：在系统窗口层添加、更新、移除 View（需要悬浮窗权限）
 */
public class WindowHelper {

    private volatile static WindowHelper mInstance;

    private Context mContext;
    private WindowManager mWindowManager;

    private WindowHelper() {
    }

    public static WindowHelper getInstance() {
        if (mInstance == null) {
            synchronized (WindowHelper.class) {
                if (mInstance == null) {
                    mInstance = new WindowHelper();
                }
            }
        }
        return mInstance;
    }

    public void initWindow(Context context) {
        mContext = context.getApplicationContext();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 悬浮窗参数：不抢焦点，透明背景
     */
    public WindowManager.LayoutParams createLayoutParams(int width, int height, int gravity) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // versions use TYPE_PHONE.
        lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input and focus with the window underneath;
        // FLAG_LAYOUT_NO_LIMITS lets the view extend past the screen edges.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        return lp;
    }

    public View getView(int layoutId) {
        // Inflates with a null root, so the layout's own root LayoutParams are dropped; the size
        // and position come from the lp passed to showView.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void showView(View view, WindowManager.LayoutParams lp) {
        if (view != null && view.getParent() == null) {
            mWindowManager.addView(view, lp);
        }
    }

    public void updateView(View view, WindowManager.LayoutParams lp) {
        if (view != null && view.getParent() != null) {
            mWindowManager.updateViewLayout(view, lp);
        }
    }

    public void hideView(View view) {
        if (view != null && view.getParent() != null) {
            mWindowManager.removeView(view);
        }
    }
}
