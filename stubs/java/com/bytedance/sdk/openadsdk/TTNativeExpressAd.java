// Stand-in for the Pangle (CSJ) ad SDK's template (express) ad, used for banner, feed and
// interstitial ads: render() reports a grey "广告" box of the requested size as rendered; the ad
// reports itself shown once that box is on screen, and an interstitial reports dismissed when its
// dialog closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    private final View view;
    private final int width;
    private final int height;
    private AdInteractionListener listener;

    /** width and height are in pixels. */
    public TTNativeExpressAd(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        view = AdPlaceholder.create(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Reported once, on first showing.
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onAdShow(v, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdDismiss();
            }
        });
        dialog.show();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdDismiss();

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
