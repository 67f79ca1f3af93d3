// Stand-in for the Pangle (CSJ) ad SDK's splash ad: its view is a grey "广告" box. Once the
// interaction listener is set it reports the ad shown, then, after a short while, the ad's time
// over, as a real splash ad does when nobody taps it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    private final View view;

    public TTSplashAd(Context context) {
        view = AdPlaceholder.create(context);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdShow(view, 0));
        handler.postDelayed(listener::onAdTimeOver, AdPlaceholder.SHOW_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
