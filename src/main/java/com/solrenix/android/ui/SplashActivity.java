/*
 * Shows a splash screen, fetches remote app configuration in the background, and after a short
 * delay routes the user to the ad screen, login, the main screen or profile setup.
 * initView(Bundle) reads the optional notification message from the launching intent and starts
 * the config request. The request's callback stores feature flags and URLs in SPUtils and
 * BaseConstants and, when ads are enabled, initialises the ad SDK from the server's ad config or a
 * built-in default. Navigation is scheduled separately, from window focus through mHandler, and
 * reads the stored flags when it runs, so it may see values from an earlier run if the request has
 * not finished.
 */
package com.solrenix.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.config.Config;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.quaterio.lib_network.okhttp.OkHttpManager;
import com.liuguilin.fulldose.FullDoseManager;
import com.liuguilin.fulldose.action.ErrorAction;
import com.liuguilin.fulldose.base.BaseTools;
import com.liuguilin.fulldose.listener.other.IInitSDKListener;
import com.liuguilin.fulldose.model.InitModel;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.base.BaseApp;
import com.solrenix.android.module_find.circle.helper.CircleRedEnvelopeHelper;

public class SplashActivity extends BaseActivity {

    /**
     * Notification payload from the launching intent; null when absent, and passed on to the next
     * screen only when non-empty.
     */
    private String message;
    /**
     * Holds the pending navigation callback; it is cleared before each new post and in onDestroy,
     * so at most one navigation is pending and none runs after destruction.
     */
    private Handler mHandler = new Handler();
    /**
     * Intent extra key used both to read the message here and to pass it on to FullAdActivity or
     * MainActivity.
     */
    public static final String notifyMessage = "message";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 是否标题栏字体图标是白色
     */
    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The message is read before any navigation runs, because openADActivity and
        // openMainActivity forward it.
        parseIntent();
        initAppConfig();
    }

    private void parseIntent() {
        message = getIntent().getStringExtra(notifyMessage);
        L.e("message ==== " + message);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The default of 0 makes the elapsed time huge when no launch time was stored, so the
            // negative-delay branch applies.
            long time = SPUtils.getInstance().getLong("sp_launcher_time", 0);
            // 2秒
            long delay = 2000 - (System.currentTimeMillis() - time);
            // Once two seconds have passed (2500 ms elapsed gives -500), a fixed 1100 ms wait is
            // used instead of navigating at once.
            if (delay < 0) {
                delay = 1100;
            }
            // Focus can be regained several times; dropping the earlier callback keeps only one
            // navigation pending.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(this::initView, delay);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        // Reads the value stored by initAppConfig, which is true when the server sent hidden_ad ==
        // 0; with nothing stored, the default false leads to openMainActivity.
        boolean isHideAd = SPUtils.getInstance().getBoolean("sp_hide_ad", false);
        if (isHideAd) {
            openADActivity();
        } else {
            openMainActivity();
        }
    }

    private void openADActivity() {
        Intent intent = new Intent(this, FullAdActivity.class);
        if (!StringUtils.isEmpty(message)) {
            intent.putExtra(notifyMessage, message);
        }
        startActivity(intent);
        // Finishing takes the splash off the back stack.
        finish();
    }

    private void openMainActivity() {
        // An empty or missing token sends the user to login, and the message is not forwarded in
        // that case.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("sp_token"))) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            String action = SPUtils.getInstance().getString("sp_action_type");
            // Only the login action type goes straight to MainActivity; any other stored action
            // opens FirstEditUserActivity with that action.
            if (TextUtils.equals(action, LoginActivity.ACTION_TYPE_LOGIN)) {
                Intent intent = new Intent(this, MainActivity.class);
                if (!StringUtils.isEmpty(message)) {
                    intent.putExtra(notifyMessage, message);
                }
                startActivity(intent);
            } else {
                FirstEditUserActivity.startActivity(this, action);
            }
        }
        // Runs after every branch, so pressing back never returns to the splash.
        finish();
    }

    private void initAppConfig() {
        // The request is started from an executor thread; its callback writes to SPUtils,
        // BaseConstants and the red envelope helper, and may start the ad SDK init.
        ExecutorManager.getInstance().executeCore(() -> HttpManager.getInstance().config(new OnHttpCallBack<BaseData<Config>>() {
            @Override
            public void onSuccess(BaseData<Config> data, int code) {
                Config config = data.payload;
                // Without a payload nothing is stored, and values from any earlier run stay in
                // place.
                if (config == null) {
                    return;
                }
                // A value of 0 means shown here: hidden_advertisement 0 sets isShowAd to true.
                BaseConstants.isShowAd = config.hidden_advertisement == 0;
                BaseConstants.isShowTask = config.hidden_taskbar == 0;
                // Ad config is requested only when ads are enabled; a failed request falls back to
                // the built-in default setup.
                if (BaseConstants.isShowAd) {
                    OkHttpManager.getInstance().getAdConfig(new OkHttpManager.OnOkHttpListener() {
                        @Override
                        public void onFail(String msg) {
                            initFullDose();
                        }

                        @Override
                        public void onSuccess(String json) {
                            initFullDose(json);
                        }
                    });
                }
                // Fields compared with 0 store true when the server sends 0; the three compared
                // with 1 below store true only for 1, so a value such as 2 stores false for them.
                SPUtils.getInstance().putBoolean("sp_hide_ad", config.hidden_ad == 0);
                SPUtils.getInstance().putBoolean("sp_hide_tmg", config.hidden_taimugu == 0);
                SPUtils.getInstance().putBoolean("sp_hide_knight", config.hidden_knight_errant == 0);
                SPUtils.getInstance().putBoolean("sp_hide_integral", config.hidden_integral == 0);
                SPUtils.getInstance().putBoolean("spGameCenter", config.hidden_game_center == 0);
                SPUtils.getInstance().putBoolean("sp_hidden_task_center", config.hiddenTaskCenter == 1);
                SPUtils.getInstance().putBoolean("hidden_chat_multimedia", config.hidden_chat_multimedia == 1);
                SPUtils.getInstance().putBoolean("hidden_id_attestation", config.hidden_id_attestation == 1);
                SPUtils.getInstance().putInt("jackpot", config.jackpot);
                // Only an existing true value is updated: it becomes false when hidden_integral is
                // 0, and once false this branch never changes it again.
                if(SPUtils.getInstance().getBoolean("HIDE_MASK_CHAT",false)){
                    SPUtils.getInstance().putBoolean("HIDE_MASK_CHAT", config.hidden_integral != 0);
                }

                // Each URL is copied into SPUtils under its own fixed key.
                Config.UrlsBean urlsBean = config.urls;
                SPUtils.getInstance().putString("sp_agreement_url", urlsBean.agreement);
                SPUtils.getInstance().putString("sp_privacy_url", urlsBean.privacy);
                SPUtils.getInstance().putString("sp_help_url", urlsBean.help);
                SPUtils.getInstance().putString("sp_service_url", urlsBean.oc_service);
                SPUtils.getInstance().putString("sp_complaint_url", urlsBean.complaint);
                SPUtils.getInstance().putString("sp_group_complaint_url", urlsBean.group_complaint);
                SPUtils.getInstance().putString("sp_share_url", urlsBean.share);
                SPUtils.getInstance().putString("sp_invitation_url", urlsBean.invitation);
                SPUtils.getInstance().putString("sp_assets_url", urlsBean.assets);
                SPUtils.getInstance().putString("sp_ranger_url", urlsBean.ranger);
                SPUtils.getInstance().putString("sp_login_callback_url", urlsBean.tai_login_callback_url);
                SPUtils.getInstance().putString("sp_user_feedback_details", urlsBean.userFeedbackDetails);
                SPUtils.getInstance().putString("spLookLook", urlsBean.take_a_look);
                SPUtils.getInstance().putString("questionnaire_link", urlsBean.questionnaire_link);
                // Missing red packet config falls back to a null reward list and 10 daily rounds.
                CircleRedEnvelopeHelper.getInstance().setRewardList(
                        config.circle_red_pack == null ? null : config.circle_red_pack.assets,
                        config.circle_red_pack == null ? 10 : config.circle_red_pack.daily_rounds
                );
                // The red packet and banner objects are also stored whole as JSON strings.
                SPUtils.getInstance().putString("sp_circle_red_packet",
                        GsonUtils.toJson(config.circle_red_pack));
                SPUtils.getInstance().putString("sp_banner",
                        GsonUtils.toJson(config.square_ad_slides));
            }

            @Override
            public void onFail(HttpError error) {

            }
        }));
    }

    // 如果后台获取数据正常，则用后台配置，
    // 如果后台获取失败，则用我们自己配置，确保我们广告可以展示
    final void initFullDose(String json) {
        // Tries the server-supplied ad config first; if the SDK rejects it, initFullDose() retries
        // with the built-in model, so each path makes at most one default attempt.
        FullDoseManager.getInstance().init(BaseApp.getInstance(), json, new IInitSDKListener() {

            @Override
            public void onInitSuccess() {
                L.i("后台配置广告成功");
            }

            @Override
            public void onInitFail(ErrorAction error) {
                L.e("后台配置广告失败:" + error.toString());
                initFullDose();
            }
        });
    }

    /**
     * Builds the fallback ad model by hand: two ad networks with equal weight 50, each with IDs
     * for full-screen, banner, feed, interstitial and rewarded video, plus a platform list and an
     * algorithm value passed through to the SDK.
     */
    final void initFullDose() {
        InitModel model = new InitModel();
        // 穿山甲SDK 数据配置
        InitModel.CsjConfig csjConfig = new InitModel.CsjConfig();
        csjConfig.appId = "CSJ_APP_ID";
        csjConfig.appName = getString(R.string.app_name);
        csjConfig.fullId = "CSJ_FULL_ID"; // 全屏视频ID
        csjConfig.bannerId = BaseTools.listIds("CSJ_BANNER_ID_1", "CSJ_BANNER_ID_2"); // 横幅广告可以多个广告ID
        csjConfig.feedId = "CSJ_FEED_ID"; // 信息流广告
        csjConfig.interstitialId = "CSJ_INTERSTITIAL_ID"; // 插屏广告
        csjConfig.videoId = "CSJ_VIDEO_ID"; // 激励广告
        csjConfig.weight = 50; // 穿山甲权重
        model.mCsjConfig = csjConfig;

        // 优量汇-广点通SDK 数据配置
        InitModel.YLHConfig ylhConfig = new InitModel.YLHConfig();
        ylhConfig.appId = "YLH_APP_ID";
        ylhConfig.bannerId = BaseTools.listIds("YLH_BANNER_ID_1", "YLH_BANNER_ID_2"); // 横幅广告可以多个广告ID
        ylhConfig.feedId = "YLH_FEED_ID"; // 信息流广告
        ylhConfig.fullId = "YLH_FULL_ID"; // 全屏视频
        ylhConfig.interstitialId = "YLH_INTERSTITIAL_ID"; // 插屏广告
        ylhConfig.videoId = "YLH_VIDEO_ID"; // 激励广告
        ylhConfig.weight = 50;  // 广点通权重
        model.mYLHConfig = ylhConfig;

        // 版本平台配置
        model.mPlatform = BaseTools.listPlatforms(0, 1, 2);
        model.algorithm = 1;
        model.isDebug = L.isPrintLog; // 是否打开调试模式
        // A failure here is only logged, and no further attempt is made.
        FullDoseManager.getInstance().init(BaseApp.getInstance(), model, new IInitSDKListener() {

            @Override
            public void onInitSuccess() {
                L.i("===>默认初始化成功");
            }

            @Override
            public void onInitFail(ErrorAction error) {
                L.e("===>默认初始化失败:" + error.toString());
            }
        });
    }
}
