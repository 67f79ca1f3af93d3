package app.ads.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.liuguilin.fulldose.action.ErrorAction;
import com.liuguilin.fulldose.base.BaseTools;
import com.liuguilin.fulldose.listener.full.IFullListener;

import app.ads.report.AdReporter;

public class SplashCallback implements TTAdNative.SplashAdListener {

    private final IFullListener listener;
    private FrameLayout container;

    public SplashCallback(AdController controller, IFullListener listener, FrameLayout container) {
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void onTimeout() {
        BaseTools.logI("CSJ Full onTimeout");
        if (null != listener) {
            listener.onTimeout();
        }
    }

    @Override
    public void onError(int i, String s) {
        BaseTools.logI("CSJ Full onError:" + i + " message:" + s);
        AdReporter.reportSplash(0);
        if (null != listener) {
            listener.onError(new ErrorAction(i, s));
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        BaseTools.logI("CSJ Full onSplashAdLoad");
        if (null == ttSplashAd) {
            return;
        }
        //获取SplashView
        View view = ttSplashAd.getSplashView();
        //把SplashView 添加到ViewGroup中
        container.removeAllViews();
        container.addView(view);
        //设置开屏广告互动监听
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                BaseTools.logI("CSJ Full onAdClicked");
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                BaseTools.logI("CSJ Full onAdShow");
                if (null != listener) {
                    listener.onShow();
                }
                AdReporter.reportSplash(0);
            }

            @Override
            public void onAdSkip() {
                BaseTools.logI("CSJ Full onAdSkip");
                if (null != listener) {
                    listener.skip();
                }
            }

            @Override
            public void onAdTimeOver() {
                BaseTools.logI("CSJ Full onAdTimeOver");
                if (null != listener) {
                    listener.onAdTimeOver();
                }
            }
        });

    }
}
