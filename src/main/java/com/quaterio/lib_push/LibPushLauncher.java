/*
 * Process-wide singleton that stores one PushInterface and a debug flag. register replaces both,
 * and setAlias forwards a non-empty alias straight to the stored callback's onAlias. unregister
 * calls onUnRegister once and drops the callback, so later setAlias calls do nothing until
 * register runs again.
 */
package com.quaterio.lib_push;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quaterio.lib_push.impl.PushInterface;

/**
 * description: 推送模块启动类。
 * <p>
 * 应用内的推送模块，不接任何厂商推送通道：register 记下回调，setAlias 记下别名并回调 onAlias，
 * unregister 清除二者。没有外部通道，所以不会收到推送消息。
 */
public class LibPushLauncher {

    private static final String TAG = "LibPushLauncher";

    private volatile static LibPushLauncher mInstance;

    private PushInterface mPushInterface;
    /**
     * Only decides whether register and setAlias write Log.i lines.
     */
    private boolean isDebug;

    private LibPushLauncher() {
    }

    public static LibPushLauncher getInstance() {
        if (mInstance == null) {
            synchronized (LibPushLauncher.class) {
                if (mInstance == null) {
                    mInstance = new LibPushLauncher();
                }
            }
        }
        return mInstance;
    }

    /**
     * 注册推送
     *
     * @param debug 是否打印日志
     */
    public void register(Activity activity, boolean debug, PushInterface pushInterface) {
        this.isDebug = debug;
        this.mPushInterface = pushInterface;
        if (isDebug) {
            Log.i(TAG, "register");
        }
    }

    /**
     * 设置别名（用户 id），设置后回调 onAlias
     */
    public void setAlias(Context context, String alias) {
        // Null or empty aliases return before any logging or callback.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (isDebug) {
            Log.i(TAG, "setAlias: " + alias);
        }
        if (mPushInterface != null) {
            mPushInterface.onAlias(context, alias);
        }
    }

    /**
     * 注销推送（退出登录时）
     */
    public void unregister(Context context) {
        // Clearing the field makes a second unregister a no-op instead of a repeated onUnRegister
        // call.
        if (mPushInterface != null) {
            mPushInterface.onUnRegister(context);
            mPushInterface = null;
        }
    }
}
