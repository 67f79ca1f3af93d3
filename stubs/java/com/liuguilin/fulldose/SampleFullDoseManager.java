// Stand-in for the fulldose ad wrapper's SampleFullDoseManager (full-screen, banner, feed and
// interstitial ads without listeners). Each ad is a stand-in Pangle ad: a grey "广告" box put in
// the given container (the interstitial in a dialog); the full-screen ad tells its listener to move
// on when its time is over.
package com.liuguilin.fulldose;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.liuguilin.fulldose.listener.full.IFullSampleListener;

public class SampleFullDoseManager {

    private static final SampleFullDoseManager INSTANCE = new SampleFullDoseManager();

    private SampleFullDoseManager() {
    }

    public static SampleFullDoseManager getInstance() {
        return INSTANCE;
    }

    public void fullAd(Activity activity, FrameLayout container, IFullSampleListener listener) {
        TTSplashAd ad = new TTSplashAd(activity);
        container.removeAllViews();
        container.addView(ad.getSplashView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                listener.onNext();
            }

            @Override
            public void onAdTimeOver() {
                listener.onNext();
            }
        });
    }

    /** width is in pixels; the banner is 6.4 times as wide as it is high. */
    public void bannerAd(Activity activity, FrameLayout container, int width) {
        showIn(new TTNativeExpressAd(activity, width, Math.round(width / 6.4f)), container);
    }

    public void feedAd(Activity activity, FrameLayout container) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        showIn(new TTNativeExpressAd(activity, width, width / 2), container);
    }

    public void interstitialAd(Activity activity) {
        int side = Math.round(300 * activity.getResources().getDisplayMetrics().density);
        TTNativeExpressAd ad = new TTNativeExpressAd(activity, side, side);
        ad.setExpressInteractionListener(new Rendered(() -> ad.showInteractionExpressAd(activity)));
        ad.render();
    }

    private static void showIn(TTNativeExpressAd ad, FrameLayout container) {
        ad.setExpressInteractionListener(new Rendered(null) {
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                container.removeAllViews();
                container.addView(view);
            }
        });
        ad.render();
    }

    /** Acts only once the ad has rendered; the other events need nothing here. */
    private static class Rendered implements TTNativeExpressAd.AdInteractionListener {
        private final Runnable action;

        Rendered(Runnable action) {
            this.action = action;
        }

        @Override
        public void onAdClicked(View view, int type) {
        }

        @Override
        public void onAdDismiss() {
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onRenderFail(View view, String message, int code) {
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            action.run();
        }
    }
}
