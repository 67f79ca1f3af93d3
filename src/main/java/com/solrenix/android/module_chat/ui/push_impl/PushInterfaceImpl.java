/*
 * Receives push-service callbacks for the chat module; every callback except onAlias only passes a
 * TAG-labelled text to L.i. onAlias is the one that reaches the network: it sends the alias with
 * RomUtil.getName() through HttpManager.bindphone, and that request's outcome also only goes to
 * L.i. The LifecycleProvider given at construction is kept for that request, so the object needs
 * its provider before an alias arrives.
 */
package com.solrenix.android.module_chat.ui.push_impl;

import android.content.Context;

import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.quaterio.lib_push.impl.PushInterface;
import com.quaterio.lib_push.model.PushMessage;
import com.quaterio.lib_push.utils.RomUtil;
import com.obnovia.retrofit.HttpError;
import com.obnovia.retrofit.LifecycleProvider;

public class PushInterfaceImpl implements PushInterface {

    /**
     * Passed to the bindphone request; set once by the constructor and never replaced.
     */
    private LifecycleProvider mDestroyProvider;

    private static final String TAG = "PushInterfaceImpl";

    public PushInterfaceImpl(LifecycleProvider destroy) {
        this.mDestroyProvider = destroy;
    }

    @Override
    public void onRegister(Context context, String toString) {
        L.i(TAG, "onRegister: " + " id: " + toString);
    }

    @Override
    public void onUnRegister(Context context) {
        L.i(TAG, "onUnRegister: ");
    }

    @Override
    public void onPaused(Context context) {
        L.i(TAG, "onPaused: ");
    }

    @Override
    public void onResume(Context context) {
        L.i(TAG, "onResume: ");
    }

    @Override
    public void onMessage(Context context, PushMessage message) {
        // message.toString() is called directly, so a null message throws here rather than being
        // skipped.
        L.i(TAG, "onMessage: " + message.toString());

    }

    @Override
    public void onMessageClicked(Context context, PushMessage message) {
        L.i(TAG, "onMessageClicked: " + message.toString());

    }

    @Override
    public void onCustomMessage(Context context, PushMessage message) {
        L.i(TAG, "onCustomMessage: " + message.toString());

    }

    @Override
    public void onAlias(Context context, String aliasName) {
        L.i(TAG, "推送别名是====" + aliasName);
        // The alias goes out with the value of RomUtil.getName(); success and failure change no
        // state and nothing is retried, each outcome only reaches L.i with the alias.
        HttpManager.getInstance().bindphone(mDestroyProvider, RomUtil.getName(), aliasName, new OnHttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData, int msg) {
                L.i(TAG, "推送别名上传成功====" + aliasName);
            }

            @Override
            public void onFail(HttpError error) {
                L.i(TAG, "推送别名上传失败====" + aliasName);
            }
        });
    }
}
