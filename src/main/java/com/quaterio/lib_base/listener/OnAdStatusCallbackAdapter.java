/*
 * Implements every OnAdStatusCallback method with an empty body, so subclasses override only the
 * events they care about.
 */
package com.quaterio.lib_base.listener;

import android.app.Activity;

/**
 * Ad Status CallbackAdapter
 */
public abstract class OnAdStatusCallbackAdapter implements OnAdStatusCallback {

    @Override
    public void onError(Activity activity) {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClose(Activity activity) {

    }

    @Override
    public void onVideoPlayComplete() {

    }

    /**
     * Left empty, so a subclass that does not override it ignores the reward.
     */
    @Override
    public void onRewardVerify(Activity activity) {

    }
}
