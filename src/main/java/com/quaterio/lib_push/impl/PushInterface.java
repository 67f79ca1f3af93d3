/*
 * Callback set for push events, each method receiving a Context. It covers registration and
 * unregistration, pause and resume, shown, clicked and pass-through messages as PushMessage, and
 * alias confirmation.
 */
package com.quaterio.lib_push.impl;

import android.content.Context;

import com.quaterio.lib_push.model.PushMessage;

/**
 * 推送回调
 */
public interface PushInterface {

    /**
     * 注册成功，regId 为推送通道给的注册 id
     */
    void onRegister(Context context, String regId);

    void onUnRegister(Context context);

    void onPaused(Context context);

    void onResume(Context context);

    /**
     * 收到通知栏消息
     */
    void onMessage(Context context, PushMessage message);

    /**
     * 通知栏消息被点击
     */
    void onMessageClicked(Context context, PushMessage message);

    /**
     * 收到透传（自定义）消息
     */
    void onCustomMessage(Context context, PushMessage message);

    /**
     * 别名设置成功
     */
    void onAlias(Context context, String alias);
}
