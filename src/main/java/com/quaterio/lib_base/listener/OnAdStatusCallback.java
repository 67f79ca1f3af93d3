/*
 * Declares the events an ad flow reports back to its caller; the error, close and reward events
 * also receive the activity that showed the ad.
 */
package com.quaterio.lib_base.listener;

import android.app.Activity;

/**
 * Ad Status Callback
 */
public interface OnAdStatusCallback {

    void onError(Activity activity);

    void onAdShow();

    /**
     * 当广告条 点击时触发
     */
    void onAdClick();

    /**
     * 当广告关闭时触发
     */
    void onAdClose(Activity activity);

    /**
     * 当广告视频播放完毕的回调
     */
    void onVideoPlayComplete();

    /**
     * 奖励校验回调
     */
    void onRewardVerify(Activity activity);
}
