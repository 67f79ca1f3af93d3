package app.ads.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.liuguilin.fulldose.action.ErrorAction;
import com.liuguilin.fulldose.action.FullDoseAction;
import com.liuguilin.fulldose.base.BaseTools;
import com.liuguilin.fulldose.listener.banner.IBannerListener;
import com.liuguilin.fulldose.listener.other.IErrorReStartListener;

import java.util.List;

import app.ads.report.AdReporter;

/*
 * Banner广告的回调
 */
public class BannerCallback implements TTAdNative.NativeExpressAdListener {

    private final IBannerListener listener;

    private final FrameLayout container;

    private final IErrorReStartListener restartListener;

    private final AdController controller;

    public BannerCallback(AdController controller, IBannerListener bannerListener,
                          IErrorReStartListener restartListener, FrameLayout container) {
        this.controller = controller;
        this.listener = bannerListener;
        this.restartListener = restartListener;
        this.container = container;
    }

    @Override
    public void onError(int i, String s) {
        BaseTools.logI("CSJ Banner onError：" + i + " message:" + s);
        AdReporter.reportBanner(0);
        // The listener hears every error, including ones that are followed by a retry.
        if (null != listener) {
            listener.onError(new ErrorAction(i, s));
        }
        /* Ads Refresh */
        if (controller.bannerRestartCount < FullDoseAction.MAX_RESTART) {
            controller.bannerRestartCount++;
            // 回调重新请求广告
            if (null != restartListener) {
                restartListener.reStart();
            }
        } else {
            controller.bannerRestartCount = 0;
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        BaseTools.logI("CSJ Banner onNativeExpressAdLoad");
        // A null or empty list returns silently: no error callback and no retry.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Only the first ad is used; the rest of the list is ignored.
        TTNativeExpressAd ad = list.get(0);
        //渲染广告
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            //广告被点击
            @Override
            public void onAdClicked(View view, int i) {
                BaseTools.logI("CSJ Banner onAdClicked");
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            //广告关闭
            @Override
            public void onAdDismiss() {
                BaseTools.logI("CSJ Banner onAdDismiss");
                if (null != listener) {
                    listener.onAdDismiss();
                }
            }

            //广告展示
            @Override
            public void onAdShow(View view, int i) {
                BaseTools.logI("CSJ Banner onAdShow");
                if (null != listener) {
                    listener.onAdShow();
                }
                // A shown ad ends the failure streak, so later errors get the full retry budget
                // again.
                controller.bannerRestartCount = 0;
                AdReporter.reportBanner(0);
            }

            //广告渲染失败
            @Override
            public void onRenderFail(View view, String s, int i) {
                BaseTools.logI("CSJ Banner onRenderFail");
                if (null != listener) {
                    listener.onRenderFail();
                }
            }

            //广告渲染成功，进行展示
            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                BaseTools.logI("CSJ Banner onRenderSuccess");
                if (null != listener) {
                    listener.onRenderSuccess();
                }
                try {
                    // Clearing first keeps a single banner view; addView throws if the view still
                    // has a parent, and the catch absorbs that.
                    container.removeAllViews();
                    container.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The interaction listener is set before render so the render result reaches it.
        ad.render();
    }

}
