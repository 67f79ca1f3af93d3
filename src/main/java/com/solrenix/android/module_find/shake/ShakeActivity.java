/*
 * Runs the shake-to-match screen. A detected shake starts a worker thread that posts three timed
 * steps to ShakeHandler; these vibrate, play a sound and slide the two image halves apart and
 * back, and when the halves close, startShake chooses a path to loadShake (a daily ad-counter
 * check in super mode, or a location fix first in ordinary mode). The server answer shows either a
 * matched user or a reward packet, with showResult switching the panels by a numeric state. The
 * isShake flag blocks new shakes until each path clears it, while a self-reposting Runnable polls
 * the jackpot amount and SharedPreferences hold the first-run tip flag and a per-user dated
 * counter that gates rewarded-video ads.
 */
package com.solrenix.android.module_find.shake;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.listener.OnAdStatusCallback;
import com.quaterio.lib_base.manager.AdManager;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.manager.MediaPlayerManager;
import com.quaterio.lib_base.manager.SensorHelper;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.shake.GetAllShakeSayHelloList;
import com.quaterio.lib_network.bean.find.shake.Shake;
import com.quaterio.lib_network.bean.find.shake.ShakeGetJackpot;
import com.quaterio.lib_network.bean.find.shake.ShakeGetReward;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_find.common.AdjectiveUserDetailsActivity;
import com.solrenix.android.module_find.common.FindSystemMsgHelper;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShakeActivity extends BaseActivity {

    /**
     * Created in initView on the main thread; it receives the three shake steps from the worker
     * thread and LOAD_SHAKE after a location fix, so every view change they cause runs on the main
     * thread.
     */
    private ShakeHandler mHandler;

    private SensorHelper mSensorHelper;//传感器helper
    private SoundPool mSoundPool;//铃声util

    private Vibrator mVibrator;//震动

    /**
     * Sound ids returned by SoundPool.load in initView and passed to play; the first sounds at the
     * start of a shake, the second when a result arrives.
     */
    private int mWeiChatAudio, mWeiChatResultAudio;//微信铃声

    /**
     * Message codes handled by ShakeHandler: the worker in initSensor posts START and AGAIN 500 ms
     * apart, then END; LOAD_SHAKE is posted only from the location callback.
     */
    private static final int START_SHAKE = 0x01;
    private static final int AGAIN_SHAKE = 0x02;
    private static final int END_SHAKE = 0x03;
    private static final int LOAD_SHAKE = 0x04;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.main_linear_top)
    LinearLayout mainLinearTop;
    @BindView(R.id.main_shake_top)
    ImageView mainShakeTop;
    @BindView(R.id.main_linear_bottom)
    LinearLayout mainLinearBottom;
    @BindView(R.id.main_shake_bottom)
    ImageView mainShakeBottom;
    @BindView(R.id.red_common)
    CheckedTextView redCommon;
    @BindView(R.id.red_super)
    CheckedTextView redSuper;
    @BindView(R.id.rule)
    TextView rule;
    /**
     * Matched user's id from the last non-reward result, used to open the contact details page
     * when that user is a friend.
     */
    private String shakeUserId = "";

    @BindView(R.id.shake_top_line)
    View shakeTopLine;
    @BindView(R.id.shake_bottom_line)
    View shakeBottomLine;
    @BindView(R.id.ivShakeLoading)
    ImageView ivShakeLoading;
    @BindView(R.id.tvShakeResult)
    TextView tvShakeResult;
    @BindView(R.id.llShakeLayout)
    LinearLayout llShakeLayout;
    @BindView(R.id.ivResultPhoto)
    ImageView ivResultPhoto;
    @BindView(R.id.ivResultSex)
    ImageView ivResultSex;
    @BindView(R.id.tvResultName)
    TextView tvResultName;
    @BindView(R.id.tvResultDistance)
    TextView tvResultDistance;
    @BindView(R.id.llResultLayout)
    LinearLayout llResultLayout;
    @BindView(R.id.llRedLayout)
    LinearLayout llRedLayout;
    @BindView(R.id.ivHiPhoto)
    ImageView ivHiPhoto;
    @BindView(R.id.tvHiText)
    TextView tvHiText;
    @BindView(R.id.llHiLayout)
    LinearLayout llHiLayout;

    /**
     * Last shake payload; the packet claim, the give-up dialogs and the result click all read it,
     * so they expect a successful loadShake to have set it.
     */
    private Shake mShake;
    private ObjectAnimator rotateAnimation;//动画

    /**
     * Mode strings sent with the shake request: ordinary while redCommon is checked, vip
     * otherwise.
     */
    private String ordinary = "ordinary";
    private String vip = "vip";
    private String showAdStr = "SHOWAD";
    /**
     * Preference key for the ad counter, so each stored user id has its own record; the id is read
     * once, when the activity object is constructed.
     */
    private String showAd = showAdStr + SPUtils.getInstance().getString("sp_user_id");

    /**
     * With 20 and 100 and a record dated today: count 40 opens the ad dialog, 41 goes straight to
     * the request, and 100 also goes straight to the request because that test comes before the
     * modulo.
     */
    private int showAdIndex = 20;  //每隔多少次弹出广告
    private int showAdCountMax = 100;

    /**
     * True from a detected shake until the request finishes, the ad branch resets, or a packet
     * dialog button is pressed; shakes arriving meanwhile are ignored.
     */
    private boolean isShake = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shake;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Jackpot poll interval in milliseconds, 60000 when nothing is stored.
        jackPotTime = SPUtils.getInstance().getInt("jackpot", 60000);
        initTitle();
        initSensor();
        initView();
        // The flag defaults to true, so the tip keeps appearing on each visit until its confirm
        // button stores false.
        if (SPUtils.getInstance().getBoolean(isFirstShake, true))
            initTipsView();
        showResult(0);
        // Zero delay makes the first jackpot fetch run on the next loop pass; the runnable then
        // reschedules itself.
        handler.postDelayed(jectPotrunnable, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sensor listens only while the screen is in the foreground; onPause stops it again.
        mSensorHelper.start();
        // Refreshes the unread hello count, which may have changed while another screen was open.
        refreshRedPoint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorHelper.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending shake steps and LOAD_SHAKE, and detaches the handler so steps posted
        // later by the shake thread are ignored. The jackpot timer is stopped as well.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.mActivity = null;
        handler.removeCallbacks(jectPotrunnable);
        LocationManager.getInstance().stop();
        // Released last, after the handler is detached, so no queued START_SHAKE step can still
        // reach the pool.
        mSoundPool.release();
    }

    private void initTitle() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_text)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .init();

        mTitleView.setTitleColor(Color.WHITE);
        mTitleView.setLeftDrawable(R.drawable.img_back_white);
        mTitleView.setRightDrawable(R.drawable.ic_settings_easy_photos);
        mTitleView.setOnViewClickListener(() -> launcherActivity(ShakeSettingActivity.class));
    }

    @Override
    protected void initBackEvent() {
        // The title back button behaves like onBackPressed: with an unopened packet showing, a
        // dialog offers to give it up (resetting the panels) or open it through shakeGetReward
        // plus the amount dialog, and either choice clears isShake; otherwise the screen closes.
        RelativeLayout llTitleBack = findViewById(R.id.ll_title_back);
        if (llTitleBack != null) {
            llTitleBack.setOnClickListener(v -> {
                if (llRedLayout.getVisibility() == View.VISIBLE) {
                    PublicAlertDialog.showDialog(this, "提示", "还有红包没有打开", "放弃奖励", "打开红包", false, (dialog, which) -> {
                        dialog.cancel();
                        showResult(0);
                        isShake = false;
                    }, (dialog, which) -> {
                        shakeGetReward(mShake.getCode());
                        initJectPot(String.valueOf(mShake.getReward()));
                        dialog.cancel();
                        isShake = false;
                    });
                } else {
                    finish();
                }
            });
        }
    }

    private void initView() {
        if (null != AppConstant.getUser()) {
            // Gender "MALE" picks the boy images; any other value picks the girl images, and with
            // no user the layout defaults stay.
            boolean isMaleSex = AppConstant.getUser().gender.equals("MALE");
            mainShakeTop.setImageResource(isMaleSex ? R.drawable.img_boy_top : R.drawable.img_girl_top);
            mainShakeBottom.setImageResource(isMaleSex ? R.drawable.img_boy_bottom : R.drawable.img_girl_bottom);
        }
        mHandler = new ShakeHandler(this);
        shakeTopLine.setVisibility(View.GONE);
        shakeBottomLine.setVisibility(View.GONE);
        //初始化铃声
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        mWeiChatAudio = mSoundPool.load(this, R.raw.weichat_audio, 1);
        mWeiChatResultAudio = mSoundPool.load(this, R.raw.wechat_result, 1);
        //初始化震动
        mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

        // Tapping the packet only claims it; the amount dialog opens from shakeGetReward's success
        // callback.
        llRedLayout.setOnClickListener(v -> {
            shakeGetReward(mShake.getCode());
        });

        llResultLayout.setOnClickListener(v -> {
            // A friend flag of 1 opens the contact page by id; anyone else gets a bean copied
            // field by field from the shake result for the stranger details page.
            boolean isFriend = mShake.getIsFriend() == 1;
            if (isFriend) {
                UserDetailsActivity.startActivity(this, shakeUserId);
            } else {

                GetAllShakeSayHelloList bean = new GetAllShakeSayHelloList();
                bean.setNickname(mShake.getNickname());
                bean.setAvatar(mShake.getAvatar());
                bean.setGender(mShake.getGender());
                bean.setPersonalized_signature(mShake.getPersonalized_signature());
                bean.setUser_id(mShake.getUser_id());
                bean.setDistance(mShake.getDistance());
                bean.setArea(mShake.getShow_area());
                launcherActivity(AdjectiveUserDetailsActivity.class, intent -> {
                    intent.putExtra(AppConstant.EXTRA_INTENT_STRANGER_SAY_HELLO, false);
                    intent.putExtra(AppConstant.EXTRA_INTENT_BEAN, bean);
                    intent.putExtra(AppConstant.EXTRA_INTENT_APPLY_TYPE, 7);
                });
            }
        });
        llHiLayout.setOnClickListener(v -> {
            //查看打招呼
            launcherActivity(ShakeHiActivity.class);
        });
    }

    private void initSensor() {
        mSensorHelper = new SensorHelper(this);

        // Shakes are ignored while the first-run tip is visible or while a previous shake is still
        // being handled.
        mSensorHelper.setOnShakeListener(() -> {
            if (mTipsView != null && mTipsView.isShowing()) return;

            if (isShake) {
                return;
            }
            isShake = true;
            // A pending packet must be resolved first; isShake stays true here until one of the
            // dialog buttons clears it.
            if (llRedLayout.getVisibility() == View.VISIBLE) {
                PublicAlertDialog.showDialog(this, "提示", "还有红包没有打开", "放弃奖励", "打开红包", false, (dialog, which) -> {
                    dialog.cancel();
                    showResult(0);
                    isShake = false;
                }, (dialog, which) -> {
                    shakeGetReward(mShake.getCode());
                    initJectPot(String.valueOf(mShake.getReward()));
                    dialog.cancel();
                    isShake = false;
                });
            } else {
                showResult(0);
                // The 500 ms sleeps run on a pooled thread so the main thread never blocks; each
                // posted step is then executed by ShakeHandler on the main thread, and END_SHAKE's
                // closing animation calls startShake.
                ExecutorManager.getInstance().executeCache(() -> {
                    try {
                        mHandler.obtainMessage(START_SHAKE).sendToTarget();
                        Thread.sleep(500);
                        mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                        Thread.sleep(500);
                        mHandler.obtainMessage(END_SHAKE).sendToTarget();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 0/0 means no fix yet; in ordinary mode startShake then tries to locate before sending the
     * request.
     */
    private double la = 0;//latitude 纬度
    private double lo = 0;//longitude   经度

    /**
     * Picks how to reach loadShake: super mode skips location and consults the dated ad counter,
     * ordinary mode without coordinates asks for a fix first, and if location is disabled the
     * request goes out with 0/0.
     */
    private void startShake() {
        L.i("startShake");
        if (redSuper.isChecked()) {

            DataBean read = getDataBean();
            L.d(GsonUtils.toJson(read));
            L.d(TimeUtils.date2String(TimeUtils.getNowDate(), dateFormat));
            // The counter counts only when its stored date equals today's; a missing record or an
            // older date goes straight to the request.
            if (read != null && read.data.equals(TimeUtils.date2String(TimeUtils.getNowDate(), dateFormat))) {
                if (read.count == showAdCountMax) {
                    //100次不加载广告了
                    loadShake();
                } else if (read.count % showAdIndex == 0) {
                    // No request this time: the ad prompt opens, the panels reset and isShake is
                    // cleared so the user can shake again afterwards.
                    shouAdDialog(read.count);//开始限制了
                    showResult(0);
                    isShake = false;
                } else {
                    loadShake();
                }
            } else {
                loadShake();
            }
        } else if (la == 0 && lo == 0) {
            L.d("1===>");
            if (LocationManager.getInstance().isLocationNotEnabled(this)) {
                loadShake();
                L.d("2===>");
            } else {
                L.i("start location");
                // Coordinates are stored only when the fix succeeds; a failed fix still triggers
                // the request, with 0/0.
                LocationManager.getInstance().start(amapLocation -> {
                    if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        la = amapLocation.getLatitude();//纬度
                        lo = amapLocation.getLongitude();//经度
                    }
                    L.i("定位成功");
                    // Clearing first leaves a single LOAD_SHAKE pending even if the callback fires
                    // more than once within the 500 ms delay.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(LOAD_SHAKE, 500);
                });
            }
        } else {
            loadShake();
        }
    }

    //摇一摇
    private void loadShake() {
        // Longitude is passed before latitude; the mode string follows the radio choice.
        HttpManager.getInstance().shake(mDestroyProvider, lo, la, redCommon.isChecked() ? ordinary : vip, new OnHttpCallBack<BaseData<Shake>>() {
            @Override
            public void onSuccess(BaseData<Shake> data, int page) {
                //摇到结果的铃声
                try {
                    // The result sound obeys the shakePlayAudio setting, which defaults to on.
                    if (SPUtils.getInstance().getBoolean("shakePlayAudio", true))
                        mSoundPool.play(mWeiChatResultAudio, 1, 1, 0, 0, 1);
                    mShake = data.payload;
                    // A positive reward means a packet rather than a user; its reward_count, when
                    // above zero, is saved with today's date as the ad counter.
                    if (data.payload.getReward() > 0) {
                        showResult(5);
                        if (data.payload.getReward_count() > 0) setDataBean(data.payload.getReward_count());
                    } else {
                        shakeUserId = data.payload.getUser_id();
                        GlideHelper.loadUrl(ShakeActivity.this, data.payload.getAvatar(), 46, 46, ivResultPhoto);
                        tvResultName.setText(data.payload.getNickname());
                        String distance = ConvertUtils.formatDistance(data.payload.getDistance());
                        // The formatter's not-located text is shown as it is; a real distance is
                        // inserted into the distance template instead.
                        if (distance.equals("对方未开启定位")) {
                            tvResultDistance.setText(distance);
                        } else {
                            tvResultDistance.setText(getString(R.string.text_shake_distance, distance));
                        }
                        tvResultDistance.setVisibility(View.VISIBLE);
                        llRedLayout.setVisibility(View.GONE);
                        ivResultSex.setImageResource(data.payload.getGender().equals("MALE") ? R.drawable.img_contacts_icon_man : R.drawable.img_contacts_icon_woman);
                        FindSystemMsgHelper.getInstance().analyzeShakeHistory(data.payload);
                        showResult(2);
                    }
                } catch (Exception e) {
                    showResult(4);
                }
                // Cleared after either branch so the next shake is accepted.
                isShake = false;
            }

            @Override
            public void onFail(HttpError e) {
                // Server messages are matched by text: no data shows no-result; too little
                // contribution or a come-back-tomorrow limit resets the panels and shows a dialog
                // whose confirm hides the jackpot and falls back to ordinary mode; anything else
                // shows the timeout text.
                if ("暂无数据".equals(e.msg)) {
                    showResult(4);
                } else if ("抱歉没有足够的个人贡献值".equals(e.msg)) {
                    showResult(0);
                    PublicAlertDialog.showDialog(ShakeActivity.this, "提示", e.getMessage(), "", "确定", true, null, (dialog, which) -> {
                        jeckPotLayout.setVisibility(View.GONE);
                        redCommon.setChecked(true);
                        redSuper.setChecked(false);
                        dialog.cancel();
                    });
                } else if (e.msg.contains("明天再来")) {
                    showResult(0);
                    PublicAlertDialog.showDialog(ShakeActivity.this, "提示", e.getMessage(), "", "确定", true, null, (dialog, which) -> {
                        jeckPotLayout.setVisibility(View.GONE);
                        redCommon.setChecked(true);
                        redSuper.setChecked(false);
                        dialog.cancel();
                    });
                } else {
                    showResult(3);
                }
                isShake = false;
            }
        });
    }

    /**
     * 刷新是否有红点
     */
    private void refreshRedPoint() {
        // The unread count is the size of the stored hello list.
        showUnReadMessage(FindSystemMsgHelper.getInstance().getShakeHiList().size());
    }

    @OnClick({R.id.red_common, R.id.red_super, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.red_common:
                // Returning to ordinary mode hides the jackpot and resets the panels, unless an
                // unopened packet must be resolved first.
                if (llRedLayout.getVisibility() == View.VISIBLE) {
                    PublicAlertDialog.showDialog(this, "提示", "还有红包没有打开", "放弃奖励", "打开红包", false, (dialog, which) -> {
                        dialog.cancel();
                        showResult(0);
                        isShake = false;
                    }, (dialog, which) -> {
                        shakeGetReward(mShake.getCode());
                        initJectPot(String.valueOf(mShake.getReward()));
                        dialog.cancel();
                        isShake = false;
                    });
                } else {
                    jeckPotLayout.setVisibility(View.GONE);
                    redCommon.setChecked(true);
                    redSuper.setChecked(false);
                    showResult(0);
                }
                break;
            case R.id.red_super:
                if (llRedLayout.getVisibility() == View.VISIBLE) {
                    PublicAlertDialog.showDialog(this, "提示", "还有红包没有打开", "放弃奖励", "打开红包", false, (dialog, which) -> {
                        dialog.cancel();
                        showResult(0);
                        isShake = false;
                    }, (dialog, which) -> {
                        shakeGetReward(mShake.getCode());
                        initJectPot(String.valueOf(mShake.getReward()));
                        dialog.cancel();
                        isShake = false;
                    });
                } else {
                    // Super mode is entered only after confirming this cost dialog; the other
                    // button closes it and leaves the mode unchanged.
                    PublicAlertDialog.showDialog(this, "提示", "超级摇一摇100%获得贡献值，最高88888贡献值。每次使用超级摇一摇，需要<font color= #FC4646>消耗50贡献值</font>", "不摇了", "摇一摇", true, (dialog, which) -> dialog.cancel(), (dialog, which) -> {
                        showResult(0);
                        redCommon.setChecked(false);
                        redSuper.setChecked(true);
                        jeckPotLayout.setVisibility(View.VISIBLE);
                        dialog.cancel();
                    });
                }
                break;
            case R.id.rule:
                PublicAlertDialog.showDialog(this, "规则", "①每次使用超级摇一摇，需要消耗50贡献值。 ②每天最多使用超级摇一摇100次。 ③每次使用摇一摇必定摇到贡献值，最多可以摇到88888贡献值。", "", "知道了", true, null, (dialog, which) -> {
                    dialog.cancel();
                });

                break;
        }
    }

    /**
     * With false, the top half slides up and the bottom half slides down by half their own heights
     * (0 to -0.5 and 0 to 0.5), opening the gap; with true, both slide back to 0. Each run lasts
     * 200 ms and setFillAfter keeps the end position.
     */
    private void startAnimation(boolean visible) {
        float fromYTopTrans = 0.0f;
        float toYTopTrans = 0.0f;
        float fromYBiotmTrans = 0.0f;
        float toYBiotmTrans = 0.0f;
        if (visible) {
            fromYTopTrans = -0.5f;
            toYTopTrans = 0.0f;
            fromYBiotmTrans = 0.5f;
            toYBiotmTrans = 0.0f;
        } else {
            fromYTopTrans = 0.0f;
            toYTopTrans = -0.5f;
            fromYBiotmTrans = 0.0f;
            toYBiotmTrans = 0.5f;
        }
        TranslateAnimation mHiddenTopAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromYTopTrans, Animation.RELATIVE_TO_SELF, toYTopTrans);
        mHiddenTopAction.setDuration(200L);
        mHiddenTopAction.setFillAfter(true);

        TranslateAnimation mHiddenBottomAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromYBiotmTrans, Animation.RELATIVE_TO_SELF, toYBiotmTrans);
        mHiddenBottomAction.setDuration(200L);
        mHiddenBottomAction.setFillAfter(true);
        // Only the closing run has a listener: when the bottom half lands, the lines are hidden,
        // the searching state appears and startShake sends the request.
        if (visible)
            mHiddenBottomAction.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    shakeTopLine.setVisibility(View.GONE);
                    shakeBottomLine.setVisibility(View.GONE);
                    showResult(1);
                    startShake();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        mainLinearTop.startAnimation(mHiddenTopAction);
        mainLinearBottom.startAnimation(mHiddenBottomAction);
    }

    private DialogView mTipsView;              // 提示框
    private static final String isFirstShake = "isFirstShake";

    /**
     * Built once and not cancelable, so only its confirm button hides it and stores the flag as
     * false.
     */
    private void initTipsView() {
        if (mTipsView == null) {
            mTipsView = DialogManager.getInstance().initView(this, R.layout.dialog_shake_tips);
            mTipsView.setCancelable(false);

            View btnConfirm = mTipsView.findViewById(R.id.btnConfirm);
            btnConfirm.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mTipsView);
                SPUtils.getInstance().putBoolean(isFirstShake, false);
            });

        }
        DialogManager.getInstance().show(mTipsView);
    }

    private void startRotateAnim() {
        // Built once: one full turn per 500 ms, repeating until stopRotateAnim pauses it; start()
        // plays it again from 0 degrees.
        if (rotateAnimation == null) {
            rotateAnimation = ObjectAnimator.ofFloat(ivShakeLoading, "rotation", 0.0f, 360.0f);
            rotateAnimation.setDuration(500);
            rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        }
        rotateAnimation.start();
        ivShakeLoading.setVisibility(View.VISIBLE);
    }

    private void stopRotateAnim() {
        if (rotateAnimation != null) {
            rotateAnimation.pause();
            ivShakeLoading.setVisibility(View.GONE);
        }
    }

    private void showUnReadMessage(int size) {
        // The hi entry is hidden at zero; above zero it shows the count and the latest sender's
        // photo.
        llHiLayout.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        tvHiText.setText(getString(R.string.text_shake_un_msg, size));
        if (size > 0) {
            //显示最新一条
            GlideHelper.loadUrl(this, FindSystemMsgHelper.getInstance().getShakeHiLastPhoto(), 27, 27, ivHiPhoto);
        }
    }

    /**
     * 0重置，1搜寻中/动画，2搜寻到，3连接超时，4无结果，5摇到红包
     */
    private void showResult(int type) {
        switch (type) {
            case 0:
                // State 0 also hides the reward amount dialog, so a reset clears every result
                // view.
                stopRotateAnim();
                llShakeLayout.setVisibility(View.GONE);
                llResultLayout.setVisibility(View.GONE);
                llRedLayout.setVisibility(View.GONE);
                DialogManager.getInstance().hide(dialogView);
                break;
            case 1:
                startRotateAnim();
                // The searching panel and its text appear only in ordinary mode; in super mode
                // just the spinner shows.
                if (!redSuper.isChecked())
                    llShakeLayout.setVisibility(View.VISIBLE);
                llResultLayout.setVisibility(View.GONE);
                tvShakeResult.setText("正在搜寻同一时\n刻摇晃手机的人");
                break;
            case 2:
                stopRotateAnim();
                llShakeLayout.setVisibility(View.GONE);
                llResultLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                stopRotateAnim();
                llShakeLayout.setVisibility(View.VISIBLE);
                llResultLayout.setVisibility(View.GONE);
                if (type == 3)
                    tvShakeResult.setText("连接超时，请稍后再试");
                else
                    tvShakeResult.setText("无结果，请重新再试一次");
                break;
            case 5:
                stopRotateAnim();
                llShakeLayout.setVisibility(View.GONE);
                llRedLayout.setVisibility(View.VISIBLE);
                llResultLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShakeEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == AppConstant.TYPE_SHAKE_RED_UI) {
            refreshRedPoint();
        }
    }

    /**
     * Static, so it holds no implicit outer reference; it reaches the activity through mActivity,
     * which onDestroy sets to null, and drops every message once that is null or the activity is
     * finishing.
     */
    private static class ShakeHandler extends Handler {
        private WeakReference<ShakeActivity> mWeakReference;
        private ShakeActivity mActivity;

        public ShakeHandler(ShakeActivity activity) {
            mWeakReference = new WeakReference<>(activity);
            mActivity = mWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity == null || mActivity.isFinishing()) return;
            switch (msg.what) {
                case START_SHAKE:
                    // A 300 ms vibration is given on each of the first two steps.
                    mActivity.mVibrator.vibrate(300);
                    if (SPUtils.getInstance().getBoolean("shakePlayAudio", true))
                        mActivity.mSoundPool.play(mActivity.mWeiChatAudio, 1, 1, 0, 0, 1);
                    mActivity.shakeTopLine.setVisibility(View.VISIBLE);
                    mActivity.shakeBottomLine.setVisibility(View.VISIBLE);
                    // Opens the two halves; END_SHAKE closes them about a second later.
                    mActivity.startAnimation(false);
                    break;
                case AGAIN_SHAKE:
                    mActivity.mVibrator.vibrate(300);
                    break;
                case END_SHAKE:
                    // Closing run; its end listener shows the searching state and calls
                    // startShake.
                    mActivity.startAnimation(true);
                    break;
                case LOAD_SHAKE:
                    // Posted 500 ms after the location callback, with the coordinates already
                    // stored.
                    mActivity.loadShake();
                    break;
                default:
                    break;
            }
        }
    }

    private DialogView shouAdView;              // 广告提示框

    /**
     * Built once and reused; every call refreshes the count shown in adTips. The close button only
     * hides it, and the ad button reports to analytics and opens a rewarded video whose events go
     * to adCallback.
     */
    private void shouAdDialog(int count) {
        if (shouAdView == null) {
            shouAdView = DialogManager.getInstance().initView(this, R.layout.dialog_show_ad);
            shouAdView.setCancelable(false);
            View seeAd = shouAdView.findViewById(R.id.seeAd);
            seeAd.setOnClickListener(v -> {
                UMManager.getInstance().superShake();
                AdManager.get().openVideoAd(ShakeActivity.this, 0, adCallback);
            });

            View close = shouAdView.findViewById(R.id.close);
            close.setOnClickListener(v -> {
                DialogManager.getInstance().hide(shouAdView);
            });
        }
        TextView adTips = shouAdView.findViewById(R.id.adTips);
        adTips.setText(getString(R.string.txt_shake_ad, count));
        DialogManager.getInstance().show(shouAdView);
    }

    /**
     * Handles the video's events: showing it hides the prompt, closing it rewrites the counter,
     * and a play error shows a toast.
     */
    private OnAdStatusCallback adCallback = new OnAdStatusCallback() {

        /**
         * 广告关闭
         */
        @Override
        public void onAdClose(Activity activity) {
            // Stores -1 for today: -1 is not 100 and -1 % 20 is -1 in Java, so later super shakes
            // go straight to the request until a new reward stores the server's count.
            setDataBean(-1);
            Toast.makeText(ShakeActivity.this, "恭喜您获得20次超级摇一摇机会", Toast.LENGTH_SHORT).show();
        }

        /**
         * 广告展示
         */
        @Override
        public void onAdShow() {
            // Hides the prompt once the video appears on screen.
            DialogManager.getInstance().hide(shouAdView);
        }

        /**
         * 广告点击(不一定完成)
         */
        @Override
        public void onAdClick() {
            UMManager.getInstance().clickBoxPageAd();
        }

        /**
         * 激励视频播放完成
         */
        @Override
        public void onVideoPlayComplete() {

        }

        /**
         * 播放广告时出错
         */
        @Override
        public void onError(Activity activity) {
            Toast.makeText(activity, "视频打开失败,请稍后重试...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRewardVerify(Activity activity) {

        }
    };
    private int jackPotTime;

    /**
     * Persisted as JSON through Gson: data holds the date string in dateFormat and count the last
     * stored counter.
     */
    private class DataBean {
        private String data;
        private int count;
    }

    /**
     * Day granularity: a counter saved on an earlier date is ignored by startShake.
     */
    private String dateFormat = "yyyy/MM/dd";

    @BindView(R.id.jeckPotLayout)
    FrameLayout jeckPotLayout;
    @BindView(R.id.jeck_pot)
    TextView jeckPot;
    Handler handler = new Handler();
    /**
     * Reschedules itself before fetching, so an exception in the fetch does not stop the cycle;
     * onDestroy removes it.
     */
    Runnable jectPotrunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // handler自带方法实现定时器
                handler.postDelayed(this, jackPotTime);
                shakeGetJackpot();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void shakeGetReward(String code) {
        // Success resets the panels, plays the opening sound and shows the reward from mShake;
        // failure hides the amount dialog in case a give-up dialog already opened it.
        HttpManager.getInstance().shakeGetReward(mDestroyProvider, code, new OnHttpCallBack<BaseData<ShakeGetReward>>(this) {
            @Override
            public void onSuccess(BaseData<ShakeGetReward> data, int page) {
                showResult(0);
                MediaPlayerManager.getInstance(ShakeActivity.this).playBackgroundMusic(R.raw.open_redpacket, false);
                initJectPot(String.valueOf(mShake.getReward()));
            }

            @Override
            public void onFail(HttpError e) {
                DialogManager.getInstance().hide(dialogView);
            }
        });
    }

    private void shakeGetJackpot() {
        HttpManager.getInstance().shakeGetJackpot(mDestroyProvider, new OnHttpCallBack<BaseData<ShakeGetJackpot>>() {
            @Override
            public void onSuccess(BaseData<ShakeGetJackpot> data, int page) {
                // The jackpot value from the payload is inserted into the jackpot text template.
                jeckPot.setText(getString(R.string.text_ject_pot, data.payload.jackpot));
            }

            @Override
            public void onFail(HttpError e) {
            }
        });
    }

    private TextView assest;
    private DialogView dialogView;

    /**
     * The dialog is built once; cancelling it, by touch outside or by tapping rl, resets the
     * panels through showResult(0). The amount text is refreshed on every call.
     */
    private void initJectPot(String text) {
        if (dialogView == null) {
            dialogView = DialogManager.getInstance().initView(this, R.layout.dialog_shake_red);
            dialogView.setCancelable(true);
            dialogView.setOnCancelListener(dialog -> {
                showResult(0);
            });
            assest = dialogView.findViewById(R.id.assest);
            RelativeLayout rl = dialogView.findViewById(R.id.rl);
            rl.setOnClickListener(v -> {
                dialogView.cancel();
            });
            assest.setText(text);
        }
        assest.setText(text);
        DialogManager.getInstance().show(dialogView);
    }

    @Override
    public void onBackPressed() {
        // Same choice as the title back button: a visible packet must be given up or opened before
        // the screen can close.
        if (llRedLayout.getVisibility() == View.VISIBLE) {
            PublicAlertDialog.showDialog(this, "提示", "还有红包没有打开", "放弃奖励", "打开红包", false, (dialog, which) -> {
                dialog.cancel();
                showResult(0);
                isShake = false;
            }, (dialog, which) -> {
                shakeGetReward(mShake.getCode());
                initJectPot(String.valueOf(mShake.getReward()));
                dialog.cancel();
                isShake = false;
            });
        } else {
            finish();
        }
    }

    /**
     * A null result is treated by startShake like a record from another day.
     */
    private DataBean getDataBean() {
        return GsonUtils.fromJson(SPUtils.getInstance().getString(showAd), DataBean.class);
    }

    /**
     * Always stamps today's date, so every write also moves the record to the current day.
     */
    private void setDataBean(int count) {
        DataBean dataBean = new DataBean();
        dataBean.data = TimeUtils.date2String(TimeUtils.getNowDate(), dateFormat);
        dataBean.count = count;
        String tojson = GsonUtils.toJson(dataBean);
        SPUtils.getInstance().putString(showAd, tojson);
    }

    //摇一摇
    private void loadShake1() {
        HttpManager.getInstance().shake(mDestroyProvider, lo, la, vip, new OnHttpCallBack<BaseData<Shake>>() {
            @Override
            public void onFail(HttpError e) {
            }

            @Override
            public void onSuccess(BaseData<Shake> data, int page) {
            }
        });
    }
}
