package app.ads.callback;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.liuguilin.fulldose.action.ErrorAction;
import com.liuguilin.fulldose.action.FullDoseAction;
import com.liuguilin.fulldose.base.BaseTools;
import com.liuguilin.fulldose.listener.other.IErrorReStartListener;
import com.liuguilin.fulldose.listener.video.IVideoListener;

import app.ads.report.AdReporter;

/*
 * 激励视频广告回调
 */
public class VideoCallback implements TTAdNative.RewardVideoAdListener {

    private final Activity activity;

    private final IErrorReStartListener restartListener;

    private final IVideoListener videoListener;

    private final AdController controller;

    public VideoCallback(AdController controller, IErrorReStartListener restartListener,
                         IVideoListener videoListener, Activity activity) {
        this.controller = controller;
        this.restartListener = restartListener;
        this.videoListener = videoListener;
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        BaseTools.logI("CSJ Video onError:" + i + " message:" + s);
        AdReporter.reportVideo(0);
        /* Ads Refresh */
        if (controller.videoRestartCount < FullDoseAction.MAX_RESTART) {
            // With MAX_RESTART of N, failures 1 to N each call reStart silently, and failure N+1
            // resets the count to 0 and reports the error.
            controller.videoRestartCount++;
            // 回调重新请求广告
            if (null != restartListener) {
                restartListener.reStart();
            }
        } else {
            controller.videoRestartCount = 0;
            if (null != videoListener) {
                videoListener.onError(new ErrorAction(i, s));
            }
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        // 添加视频广告互动监听
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            //关闭广告
            @Override
            public void onAdClose() {
                BaseTools.logI("CSJ Video onAdClose");
                if (null != videoListener) {
                    videoListener.onAdClose();
                }
            }

            //广告展示
            @Override
            public void onAdShow() {
                BaseTools.logI("CSJ Video onAdShow");
                if (null != videoListener) {
                    videoListener.onAdShow();
                }
                // A shown ad ends the failure streak, so later errors get the full retry budget
                // again.
                controller.videoRestartCount = 0;
                AdReporter.reportVideo(0);
            }

            //广告的下载bar点击
            @Override
            public void onAdVideoBarClick() {
                BaseTools.logI("CSJ Video onAdVideoBarClick");
                if (null != videoListener) {
                    videoListener.onAdVideoBarClick();
                }
            }

            //广告视频验证事件回调
            @Override
            public void onRewardVerify(boolean b, int i, String s) {
                BaseTools.logI("CSJ Video onRewardVerify");
                if (null != videoListener) {
                    videoListener.onRewardVerify(b, i, s);
                }
            }

            //跳过视频
            @Override
            public void onSkippedVideo() {
                BaseTools.logI("CSJ Video onSkippedVideo");
                if (null != videoListener) {
                    videoListener.onSkippedVideo();
                }
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                BaseTools.logI("CSJ Video onVideoComplete");
                if (null != videoListener) {
                    videoListener.onVideoComplete();
                }
            }

            //视频播放出错回调
            @Override
            public void onVideoError() {
                BaseTools.logI("CSJ Video onVideoError");
                if (null != videoListener) {
                    videoListener.onVideoError();
                }
            }
        });
        // 展示激励视频广告
        ttRewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public void onRewardVideoCached() {
        BaseTools.logI("CSJ Video onRewardVideoCached");
        if (null != videoListener) {
            videoListener.onRewardVideoCached();
        }
    }
}
