/*
 * Runs a treasure-box countdown floating window and the reward dialogs opened from it, through a
 * lazily created singleton shared by every caller. attachTreasureFloatWindow asks the server for
 * the remaining countdown, but only when a stored preference flag is true. On success it attaches
 * a floating view that ticks the countdown down. Tapping that view fetches the box reward and
 * builds a banner dialog that shows the countdown text, both reward values and a banner ad. Video
 * ads go through AdManager with the callback stored by setOnAdStatusCallback, and
 * requestVideoRewardValue reports the remembered base reward. The dialog's views, the loading
 * dialog and that reward live in fields shared across calls, and destroyTreasureBannerDialog
 * clears the dialog and its views.
 */
package com.solrenix.android.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.listener.OnAdStatusCallback;
import com.quaterio.lib_base.manager.AdManager;
import com.quaterio.lib_base.manager.MediaPlayerManager;
import com.quaterio.lib_base.manager.TreasureFloatWindowManager;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.bean.treasure.TreasureBoxCountdownBean;
import com.quaterio.lib_network.bean.treasure.TreasureGetRewardBean;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.obnovia.retrofit.LifecycleProvider;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_mine.ui.TaskCenterActivity;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * description： 宝箱时间倒计时浮窗Helper类
 */
public class TreasureFloatWindowHelper {

    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed instance.
     */
    private volatile static TreasureFloatWindowHelper instance = null;
    /**
     * Views of the banner dialog currently built; null when none exists. The countdown tick
     * listener writes into mTvContent whenever it is set.
     */
    private TextView mTvContent;
    private TextView mTvRewardValue;
    private TextView mTvRewardMove;
    private LoadingDialog mLoadingDialog;
    /**
     * Base reward from the last successful open-box response. It defaults to 0 and is sent later
     * by requestVideoRewardValue.
     */
    private int mTempRewardValue;
    private DialogView mTreasureBannerDialog;
    /**
     * Whatever callback is stored at the moment a video button is tapped is the one passed to
     * openVideoAd.
     */
    private OnAdStatusCallback adCallback;

    private TreasureFloatWindowHelper() {

    }


    /**
     * The first null check skips locking once the instance exists. The second check stops two
     * threads that both saw null from each creating one.
     */
    public static TreasureFloatWindowHelper get() {
        if (instance == null) {
            synchronized (TreasureFloatWindowHelper.class) {
                if (instance == null) {
                    instance = new TreasureFloatWindowHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 绑定浮窗
     */
    public void attachTreasureFloatWindow(LifecycleProvider provider, Activity activity) {
        boolean hideTmg = SPUtils.getInstance().getBoolean("sp_hide_tmg", false);
        boolean hideAd = SPUtils.getInstance().getBoolean("sp_hide_ad", false);
        boolean hideIntergral = SPUtils.getInstance().getBoolean("sp_hide_integral", true);
        //判断开关
        if (hideIntergral) {
            requestTreasureTimeCountdown(provider, activity);
        }
    }


    /**
     * 解绑浮窗
     */
    public void detachTreasureFloatWindow(Activity activity) {
        // Only detaches the floating window from this activity. destroyTreasureBannerDialog also
        // closes the banner dialog.
        TreasureFloatWindowManager.get().detachFloatWindow(activity);
    }


    /**
     * 销毁浮窗
     */
    public void destroyTreasureFloatWindow(Activity activity) {
        destroyTreasureBannerDialog();
        TreasureFloatWindowManager.get().destroy(activity);
    }


    /**
     * 设置 广告播放完成回调
     */
    public void setOnAdStatusCallback(OnAdStatusCallback adCallback) {
        this.adCallback = adCallback;
    }


    /**
     * Re-enables the video button that was disabled on tap. Does nothing once the banner dialog's
     * views have been cleared.
     */
    public void setCanVideoMoveBtn() {
        if (mTvRewardMove != null) {
            mTvRewardMove.setEnabled(true);
        }
    }


    /**
     * 创建宝箱横幅广告提示的对话框
     */
    private void createTreasureBannerDialog(String str, LifecycleProvider provider, Activity activity, int reword, int rewordmove) {
        // Dialog width is 74% of the screen width, truncated. For example, a 1080 px screen gives
        // (int) 799.2 = 799 px.
        mTreasureBannerDialog = DialogManager.getInstance().initView(activity, R.layout.dialog_treasure_banner_layout, R.style.Theme_Dialog,
                Gravity.CENTER, (int) (0.74 * ScreenUtils.getScreenSize(activity)[0]), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Neither back nor an outside touch closes the dialog, so it is left only through its
        // buttons.
        mTreasureBannerDialog.setCancelable(false);
        mTreasureBannerDialog.setCanceledOnTouchOutside(false);
        ImageView ivTreasureAnim = mTreasureBannerDialog.findViewById(R.id.ivTreasureAnim);
        mTvContent = mTreasureBannerDialog.findViewById(R.id.tvContent);
        mTvContent.setText(str);
        mTvRewardValue = mTreasureBannerDialog.findViewById(R.id.tvRewardValue);
        mTvRewardMove = mTreasureBannerDialog.findViewById(R.id.tvWatchMove);
        mTvRewardValue.setText(activity.getString(R.string.text_harvest_contribution_value, reword));
        mTvRewardMove.setText(activity.getString(R.string.text_look_move_harvest_contribution_value, rewordmove));
        FrameLayout llBannerContainer = mTreasureBannerDialog.findViewById(R.id.llBannerContainer);
        // The banner ad is shown after layout so the container already has its size. The listener
        // then removes itself, so the ad is requested once even though global layout fires
        // repeatedly.
        llBannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //  描述：布局完成后显示横幅广告
                AdManager.get().showAdBanner(activity, llBannerContainer);
                llBannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mTvRewardMove.setOnClickListener(view -> {
            // The button is disabled before the ad opens so repeated taps cannot start several
            // ads. setCanVideoMoveBtn enables it again.
            mTvRewardMove.setEnabled(false);
            showLoadDialog(activity);
            AdManager.get().openVideoAd(activity, rewordmove, adCallback);
            UMManager.getInstance().clickBoxDouble();
        });
        Glide.with(activity).asGif().load(R.drawable.gif_treasure_banner_anim)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A loop count of 1 plays the opening animation once. Returning false
                        // still lets Glide put the drawable into the view.
                        if (resource != null) {
                            //设置循环次数
                            resource.setLoopCount(1);
                        }
                        return false;
                    }
                }).into(ivTreasureAnim);
        ImageView ivDialogClose = mTreasureBannerDialog.findViewById(R.id.ivDialogClose);
        // Closing does not dismiss the banner directly. It opens a confirmation that offers the
        // video reward instead.
        ivDialogClose.setOnClickListener(view -> {
            showRewardHintDialog(activity, rewordmove, false);
            UMManager.getInstance().clickBoxClose();
        });
        //绑定浮窗
        attachTreasureFloatWindow(provider, activity);
    }


    /**
     * 销毁宝箱横幅广告提示的对话框
     */
    public void destroyTreasureBannerDialog() {
        if (mTreasureBannerDialog != null) {
            mTreasureBannerDialog.cancel();
            mTreasureBannerDialog = null;
        }
        // The views are cleared even when no dialog existed, so the tick listener stops writing
        // into a stale dialog.
        mTvContent = null;
        mTvRewardValue = null;
        mTvRewardMove = null;
    }


    /**
     * 显示领取或者放弃或者做任务箱子的对话框
     *
     * @param isToTask 是否去做任务
     */
    private void showRewardHintDialog(Activity activity, int reward, boolean isToTask) {
        // There are two modes. With isToTask false (from the close button), the dialog asks
        // whether to watch a video: left abandons the reward, right opens the ad. With isToTask
        // true (after the video reward), it shows the gained value: right opens the task center.
        DialogView confirmDialog = DialogManager.getInstance().initView(activity, R.layout.dialog_tips_confirm);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        TextView tvDialogText = confirmDialog.findViewById(R.id.tv_dialog_text);
        tvDialogText.setText(isToTask ? activity.getString(R.string.text_harvest_contribution_value, reward) :
                activity.getString(R.string.text_look_move_get_value_question, reward));
        TextView tvDialogLeft = confirmDialog.findViewById(R.id.tv_dialog_left);
        tvDialogLeft.setText(isToTask ? activity.getString(R.string.text_push_not_ok) : activity.getString(R.string.text_abandon_reward));
        TextView tvDialogRight = confirmDialog.findViewById(R.id.tv_dialog_right);
        tvDialogRight.setText(isToTask ? activity.getString(R.string.text_get_more_reward) : activity.getString(R.string.text_receive_reward));
        tvDialogLeft.setOnClickListener(view -> {
            // The left button tears down the banner too, so declining closes both dialogs.
            destroyTreasureBannerDialog();
            confirmDialog.cancel();
        });

        tvDialogRight.setOnClickListener(view -> {
            if (isToTask) {
                Intent intent = new Intent(activity, TaskCenterActivity.class);
                // The real-name state is added to the intent only when a current user exists.
                CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                    @Override
                    public void onNotNull(UserInfo userInfo) {
                        intent.putExtra("sp_real_name_state", userInfo.is_real_name);
                    }
                });
                activity.startActivity(intent);
            } else {
                // Null-checked because the banner may already have been destroyed by the time this
                // dialog is answered.
                if (mTvRewardMove != null) {
                    mTvRewardMove.setEnabled(false);
                }
                showLoadDialog(activity);
                AdManager.get().openVideoAd(activity, reward, adCallback);
                UMManager.getInstance().clickBoxDouble();
            }
            // The confirmation closes after either branch has started its action.
            confirmDialog.cancel();
        });
        confirmDialog.show();
    }


    public void showLoadDialog(Activity activity) {
        // Created lazily and reused. hideLoadDialog drops it, so the next show builds a new one
        // for the activity given then.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(activity, R.style.ThemeNoTranslucentDialog);
        }
        mLoadingDialog.show();

    }


    public void hideLoadDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
            // Clearing the reference makes the next showLoadDialog build a fresh dialog.
            mLoadingDialog = null;
        }
    }


    /**
     * http 宝箱倒计时浮窗请求
     */
    public void requestTreasureTimeCountdown(LifecycleProvider provider, Activity activity) {
        HttpManager.getInstance().treasureBoxCountDown(provider, new OnHttpCallBack<BaseData<TreasureBoxCountdownBean>>() {
            @Override
            public void onSuccess(BaseData<TreasureBoxCountdownBean> treasureDataBaseData, int statusCode) {
                // Only code 0 is acted on. The countdown is multiplied by 1000L to turn it into a
                // long value (for example 90 becomes 90000), and the long multiplication keeps
                // large values from overflowing an int.
                if (treasureDataBaseData.code == 0) {
                    TreasureFloatWindowManager.get()
                            .createOrAttachFloatWindow(activity, 45, 50)
                            .setCountDownTime(treasureDataBaseData.payload.countDown * 1000L)
                            .setOnViewClickListener(view -> {
                                requestRewardValue(provider, activity);
                                UMManager.getInstance().clickBox();
                            })
                            .setOnTreasureFloatFloatWindowListener((time, stringtime) -> {
                                // Each tick mirrors the formatted time into the banner while it is
                                // open.
                                if (mTvContent != null) {
                                    mTvContent.setText(stringtime);
                                }
                            });
                }
            }


            // A failed countdown request is ignored, and no floating window is shown.
            @Override
            public void onFail(HttpError error) {
            }
        });
    }


    /**
     * 领取任务箱子的奖励
     */
    public void requestRewardValue(LifecycleProvider provider, Activity activity) {
        HttpManager.getInstance().treasureOpenGetReward(provider, new OnHttpCallBack<BaseData<TreasureGetRewardBean>>(activity) {
            @Override
            public void onSuccess(BaseData<TreasureGetRewardBean> treasureGetRewardBeanBaseData, int statusCode) {
                if (treasureGetRewardBeanBaseData.code == 0) {
                    // Kept so that the later video request can send the same base reward.
                    mTempRewardValue = treasureGetRewardBeanBaseData.payload.reward;
                    // The banner text is taken from the floating window's content view, trimmed.
                    // If that view is null, the dialog is built with empty text and zero rewards
                    // and no sound plays.
                    CheckHelper.checkObjIsNotNull(TreasureFloatWindowManager.get().getTreasureContentView(), new CheckHelper.OnCheckHelperAdapter<TextView>() {
                        @Override
                        public void onNotNull(TextView textView) {
                            createTreasureBannerDialog(textView.getText().toString().trim(),
                                    provider, activity, mTempRewardValue, treasureGetRewardBeanBaseData.payload.rewardVideo);
                            DialogManager.getInstance().show(mTreasureBannerDialog);
                            //开宝箱的音效
                            MediaPlayerManager.getInstance(activity)
                                    .playBackgroundMusic(R.raw.open_redpacket, false);
                        }

                        @Override
                        public void onIsNull() {
                            createTreasureBannerDialog("", provider, activity, 0, 0);
                            DialogManager.getInstance().show(mTreasureBannerDialog);
                        }
                    });
                }
            }


            @Override
            public void onFail(HttpError error) {
            }
        });
    }


    /**
     * 看广告视频领取任务箱子的奖励
     */
    public void requestVideoRewardValue(LifecycleProvider provider, Activity activity) {
        // Sends mTempRewardValue, so it reflects the last successful requestRewardValue, or 0 if
        // none has succeeded yet.
        HttpManager.getInstance().treasureLookVideoGetReward(provider, mTempRewardValue, new OnHttpCallBack<BaseData<TreasureGetRewardBean>>() {
            @Override
            public void onSuccess(BaseData<TreasureGetRewardBean> treasureGetRewardBeanBaseData, int statusCode) {
                if (treasureGetRewardBeanBaseData.code == 0) {
                    // On success, the follow-up dialog shows the video reward and points to the
                    // task center.
                    showRewardHintDialog(activity, treasureGetRewardBeanBaseData.payload.reward, true);
                }
            }


            @Override
            public void onFail(HttpError error) {
                // This is the one request in this class whose failure is shown to the user.
                Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
