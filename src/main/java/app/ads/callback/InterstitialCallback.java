package app.ads.callback;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.liuguilin.fulldose.action.ErrorAction;
import com.liuguilin.fulldose.action.FullDoseAction;
import com.liuguilin.fulldose.base.BaseTools;
import com.liuguilin.fulldose.listener.interstitial.IInterstitialListener;
import com.liuguilin.fulldose.listener.other.IErrorReStartListener;

import java.util.List;

import app.ads.report.AdReporter;

/*
 * 插屏广告回调
 */
public class InterstitialCallback implements TTAdNative.NativeExpressAdListener {

    private final Activity activity;

    private final IInterstitialListener listener;

    private final IErrorReStartListener restartListener;

    private AdController controller;

    public InterstitialCallback(AdController controller, IInterstitialListener listener, IErrorReStartListener restartListener, Activity activity) {
        this.controller = controller;
        this.listener = listener;
        this.restartListener = restartListener;
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        BaseTools.logI("CSJ Interstitial onError:" + i + " message:" + s);
        AdReporter.reportInterstitial(0);
        // The listener hears every error, including ones that are followed by a retry.
        if (null != listener) {
            listener.onError(new ErrorAction(i, s));
        }
        /* Ads Refresh */
        if (controller.interstitialRestartCount < FullDoseAction.MAX_RESTART) {
            controller.interstitialRestartCount++;
            // 回调重新请求广告
            if (null != restartListener) {
                restartListener.reStart();
            }
        } else {
            controller.interstitialRestartCount = 0;
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        BaseTools.logI("CSJ Interstitial onNativeExpressAdLoad");
        // A null or empty list returns silently: no error callback and no retry.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Only the first ad is used; the rest of the list is ignored.
        TTNativeExpressAd ad = list.get(0);
        // Must be set before render, because showing happens from onRenderSuccess.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            //广告被点击
            @Override
            public void onAdClicked(View view, int i) {
                BaseTools.logI("CSJ Interstitial onAdClicked");
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            //广告关闭
            @Override
            public void onAdDismiss() {
                BaseTools.logI("CSJ Interstitial onAdDismiss");
                if (null != listener) {
                    listener.onAdDismiss();
                }
            }

            //广告展示
            @Override
            public void onAdShow(View view, int i) {
                BaseTools.logI("CSJ Interstitial onAdShow");
                if (null != listener) {
                    listener.onAdShow();
                }
                // A shown ad ends the failure streak, so later errors get the full retry budget
                // again.
                controller.interstitialRestartCount = 0;
                AdReporter.reportInterstitial(0);
            }

            //广告渲染失败
            @Override
            public void onRenderFail(View view, String s, int i) {
                BaseTools.logI("CSJ Interstitial onRenderFail");
                if (null != listener) {
                    listener.onRenderFail();
                }
            }

            //广告渲染成功，进行展示
            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                BaseTools.logI("CSJ Interstitial onRenderSuccess");
                if (null != listener) {
                    listener.onRenderSuccess();
                }
                // Shown only after a successful render, on the activity given at construction.
                ad.showInteractionExpressAd(activity);
            }
        });
        // 进行广告的渲染显示
        ad.render();
    }
}
