/*
 * Singleton front for the ad SDK's full-screen, banner, feed, rewarded video and interstitial
 * calls. Every ad method first reads the boolean preference "sp_hide_ad", defaulting to false, and
 * forwards to the SDK only when it is true. Otherwise the call does nothing and the passed
 * listener is never invoked. Rewarded video goes through FullDoseManager; the other formats go
 * through SampleFullDoseManager.
 */
package com.quaterio.lib_base.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.liuguilin.fulldose.FullDoseManager;
import com.liuguilin.fulldose.SampleFullDoseManager;
import com.liuguilin.fulldose.listener.full.IFullSampleListener;
import com.liuguilin.fulldose.listener.video.IVideoListener;

/**
 * description: 广告展示管理类
 */
public class ADManager {

  /**
   * volatile, so the double-checked locking in getInstance publishes a fully built instance to
   * every thread.
   */
  private volatile static ADManager mInstance;

  private ADManager() {
  }

  public static ADManager getInstance() {
    if (null == mInstance) {
      synchronized (ADManager.class) {
        if (null == mInstance) {
          mInstance = new ADManager();
        }
      }
    }
    return mInstance;
  }

  /**
   * Forwards straight to FullDoseManager with no preference check, unlike every ad method below.
   */
  public void restore(Context context) {
    FullDoseManager.getInstance().restore(context);
  }

  //全屏广告
  public void full(@NonNull Activity activity, @NonNull FrameLayout frameLayout, @NonNull IFullSampleListener listener) {
    // When the key has never been written the default false applies, so no ad is requested and the
    // listener gets no callback.
    boolean hideAd = SPUtils.getInstance().getBoolean("sp_hide_ad", false);
    if (hideAd) {
      SampleFullDoseManager.getInstance().fullAd(activity, frameLayout, listener);
    }
  }

  //横幅广告 宽度为屏幕宽度
  public void banner(@NonNull Activity activity, @NonNull FrameLayout frameLayout) {
    boolean hideAd = SPUtils.getInstance().getBoolean("sp_hide_ad", false);
    if (hideAd) {
      // Passes the full screen width in pixels from ScreenUtils; the overload below lets the
      // caller choose the width instead.
      SampleFullDoseManager.getInstance().bannerAd(activity, frameLayout, ScreenUtils.getScreenWidth());
    }
  }

  //横幅广告 自定义宽度
  public void banner(@NonNull Activity activity, @NonNull FrameLayout frameLayout, int width) {
    boolean hideAd = SPUtils.getInstance().getBoolean("sp_hide_ad", false);
    if (hideAd) {
      SampleFullDoseManager.getInstance().bannerAd(activity, frameLayout, width);
    }
  }

  //信息流广告
  public void feed(@NonNull Activity activity, @NonNull FrameLayout frameLayout) {
    boolean hideAd = SPUtils.getInstance().getBoolean("sp_hide_ad", false);
    if (hideAd) {
      SampleFullDoseManager.getInstance().feedAd(activity, frameLayout);
    }
  }

  //激励视频
  public void video(@NonNull Activity activity, String channel, int type, String take, @NonNull IVideoListener listener) {
    // Same preference gate as the other formats, but this request goes to FullDoseManager with the
    // caller's channel, type and take values passed through unchanged.
    boolean hideAd = SPUtils.getInstance().getBoolean("sp_hide_ad", false);
    if (hideAd) {
      // An exception from videoAd reaches the caller, which reports it through onError.
      FullDoseManager.getInstance()
          .videoAd(activity, channel, type, take, listener);
    }
  }

  //插页广告
  public void interstitial(@NonNull Activity activity) {
    boolean hideAd = SPUtils.getInstance().getBoolean("sp_hide_ad", false);
    if (hideAd) {
      SampleFullDoseManager.getInstance().interstitialAd(activity);
    }
  }
}
