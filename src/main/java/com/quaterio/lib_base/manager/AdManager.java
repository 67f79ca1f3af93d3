/*
 * Process-wide singleton that forwards ad requests to ADManager and relays its events to an
 * OnAdStatusCallback. openVideoAd reads the stored user id, requests a rewarded video, and maps
 * the video listener's events onto the callback. It drops cache, video-error and skip events as
 * well as failed reward checks. showAdBanner waits for the container's first layout so its width
 * is known, then requests a banner sized to that width.
 */
package com.quaterio.lib_base.manager;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.quaterio.lib_base.ad.ADManager;
import com.quaterio.lib_base.listener.OnAdStatusCallback;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.liuguilin.fulldose.action.ErrorAction;
import com.liuguilin.fulldose.listener.video.IVideoListener;

/**
 * Ad management
 */
public class AdManager {

    /**
     * volatile so that the double-checked locking in get publishes a fully constructed instance.
     */
    private static volatile AdManager manager;

    private AdManager() {

    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads from
     * each creating one.
     */
    public static AdManager get() {
        if (manager == null) {
            synchronized (AdManager.class) {
                if (manager == null) {
                    manager = new AdManager();
                }
            }
        }
        return manager;
    }

    /**
     * Rewarded video
     */
    public void openVideoAd(Activity activity, int num, OnAdStatusCallback adCallback) {
        // The user id stored under sp_user_id is passed along with the video request.
        String userId = SPUtils.getInstance().getString("sp_user_id");
        try {
            // An exception thrown while setting up the request is printed and reported to
            // adCallback through onError.
            ADManager.getInstance().video(activity, "贡献值", num, userId, new IVideoListener() {
                @Override
                public void onError(ErrorAction errorAction) {
                    adCallback.onError(activity);
                }

                @Override
                public void onRewardVideoCached() {

                }

                @Override
                public void onAdShow() {
                    adCallback.onAdShow();
                }

                @Override
                public void onAdVideoBarClick() {
                    adCallback.onAdClick();
                }

                @Override
                public void onAdClose() {
                    adCallback.onAdClose(activity);
                }

                @Override
                public void onVideoComplete() {
                    adCallback.onVideoPlayComplete();
                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onRewardVerify(boolean b, int i, String s) {
                    // onRewardVerify reaches the caller only when the first argument reports
                    // success.
                    if (!b) {
                        return;
                    }
                    L.i("========>成功");
                    adCallback.onRewardVerify(activity);
                }

                @Override
                public void onSkippedVideo() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            adCallback.onError(activity);
        }
    }

    public void showAdBanner(Activity activity, FrameLayout layout) {
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Uses the container's laid-out width, which is not known before the first layout.
                ADManager.getInstance().banner(activity, layout, layout.getWidth());

                // Removing itself makes the banner load once rather than on every later layout.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Get advertising space settings
     */
    private FrameLayout.LayoutParams getBannerLayoutParams(int screenWidth) {
        return new FrameLayout.LayoutParams(ConvertUtils.px2dp(screenWidth), Math.round(ConvertUtils.px2dp(screenWidth) / 6.4f));
    }
}
