package app.ads.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.liuguilin.fulldose.action.ErrorAction;
import com.liuguilin.fulldose.action.FullDoseAction;
import com.liuguilin.fulldose.base.BaseTools;
import com.liuguilin.fulldose.listener.feed.IFeedListener;
import com.liuguilin.fulldose.listener.other.IErrorReStartListener;

import java.util.List;

import app.ads.report.AdReporter;

/**
 * 模板Feed广告回调
 */
public class FeedCallback implements TTAdNative.NativeExpressAdListener {
    private final IFeedListener listener;
    private FrameLayout container;
    private IErrorReStartListener restartListener;
    private AdController controller;

    public FeedCallback(AdController controller, IFeedListener listener, IErrorReStartListener restartListener, FrameLayout container) {
        this.controller = controller;
        this.listener = listener;
        this.restartListener = restartListener;
        this.container = container;
    }

    @Override
    public void onError(int i, String s) {
        BaseTools.logI("CSJ Feed onError:" + i + " message:" + s);
        AdReporter.reportFeed(0);
        // The listener hears every error, including ones that are followed by a retry.
        if (null != listener) {
            listener.onError(new ErrorAction(i, s));
        }
        /* Ads Refresh */
        if (controller.feedRestartCount < FullDoseAction.MAX_RESTART) {
            controller.feedRestartCount++;
            // 回调重新请求广告
            if (null != restartListener) {
                restartListener.reStart();
            }
        } else {
            controller.feedRestartCount = 0;
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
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
                BaseTools.logI("CSJ Feed onAdClicked");
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            //广告关闭
            @Override
            public void onAdDismiss() {
                BaseTools.logI("CSJ Feed onAdDismiss");
                if (null != listener) {
                    listener.onAdDismiss();
                }
            }

            //广告展示
            @Override
            public void onAdShow(View view, int i) {
                BaseTools.logI("CSJ Feed onAdShow");
                if (null != listener) {
                    listener.onAdShow();
                }
                // A shown ad ends the failure streak, so later errors get the full retry budget
                // again.
                controller.feedRestartCount = 0;
                AdReporter.reportFeed(0);
            }

            //广告渲染失败
            @Override
            public void onRenderFail(View view, String s, int i) {
                BaseTools.logI("CSJ Feed onRenderFail");
                if (null != listener) {
                    listener.onRenderFail();
                }
            }

            //广告渲染成功，进行展示
            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                BaseTools.logI("CSJ Feed onRenderSuccess");
                if (null != listener) {
                    listener.onRenderSuccess();
                }
                // Clearing first keeps a single feed view; unlike the banner path there is no
                // catch, so an exception from addView leaves this callback.
                container.removeAllViews();
                container.addView(view);
            }
        });
        // The interaction listener is set before render so the render result reaches it.
        ad.render();
    }
}
