/*
 * Manages one floating red-packet widget laid over an activity's content frame. Its ring animation
 * counts finished circles, and once the helper's ad reward count is reached the user can tap it to
 * open a reward dialog. createOrAttachFloatWindow builds the view or moves it to a new activity,
 * then settingAwardAbout restores saved progress from CircleRedEnvelopeHelper, starts or continues
 * the animation and wires listeners both ways. Progress is saved to and reported through the
 * helper, and the helper calls back to show hints, reset or detach. The dialog either claims the
 * reward when closed or opens a rewarded video whose callbacks reset the widget afterwards.
 */
package com.solrenix.android.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.fragment.app.Fragment;

import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.listener.OnAdStatusCallback;
import com.quaterio.lib_base.manager.AdManager;
import com.quaterio.lib_base.manager.MediaPlayerManager;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.CirclePacketRewardView;
import com.solrenix.android.R;
import com.solrenix.android.module_find.circle.helper.CircleRedEnvelopeHelper;
import com.solrenix.android.view.CirCleRewardFloatWindowView;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 一段时间后需要看完视频才能继续领取的特殊红包
 */
public class CircleRewardFloatWindowManager {

    private static final String TAG = "CircleRewardFloatWindowManager";
    /**
     * Volatile so the double-checked locking in get() never hands out a partly built instance.
     */
    private static volatile CircleRewardFloatWindowManager instance;
    /**
     * The single floating view, reused across activities; null before the first creation and after
     * either detach, so later code checks it or wraps its use in try/catch.
     */
    CirCleRewardFloatWindowView mRewardView;

    private DialogView bannerDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * 是否点击了看视频,对话框关闭时据此判断是否直接领取奖励
     */
    private boolean isWatchVideoAd = false;

    //广告回调
    private OnAdStatusCallback adCallback = new OnAdStatusCallback() {
        // Playback has started: drop the loading dialog, cancel the reward dialog for good and
        // block taps so the packet cannot be reopened during the video. isWatchVideoAd is already
        // true here, so if the dialog's dismiss listener runs, it takes no direct-claim path.
        @Override
        public void onAdShow() {
            hideLoadDialog();
            hideRewardDialog(true);
            try {
                // Guarded because the view may already have been detached and set to null.
                mRewardView.setIsCanClick(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdClick() {
            //点击广告统计
            UMManager.getInstance().clickBoxPageAd();
        }

        @Override
        public void onRewardVerify(Activity activity) {
            //激励视频完成
            CircleRedEnvelopeHelper.getInstance().adVideoEnd(true);
        }

        @Override
        public void onAdClose(final Activity activity) {
            // Assumes a non-null activity from the ad callback; the amount shown is the helper's
            // video reward.
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.text_harvest_contribution_value,
                    CircleRedEnvelopeHelper.getInstance().getCircleVideoReward()), false);
            // After the video the widget starts over: empty ring, count shown as zero of the
            // reward count, animation running again.
            try {
                //重置进度条
                mRewardView.mCrvPacket.resetData();
                //清空视频观看次数
                mRewardView.mTvCurrentNoun.setText(String.format("%d/%d", 0, CircleRedEnvelopeHelper.getInstance().getAdRewardCount()));
                //开启进度循环任务
                mRewardView.mCrvPacket.startAnim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVideoPlayComplete() {

        }

        @Override
        public void onError(Activity context) {
            // The reward dialog is left open here. Clearing isWatchVideoAd means that closing it
            // later claims the reward directly.
            Toast.makeText(context, "视频打开失败,请稍后重试...", Toast.LENGTH_SHORT).show();
            hideLoadDialog();
            isWatchVideoAd = false;
        }
    };
    /**
     * Set false only by the private detachFloatWindow(), and nothing sets it back. After that,
     * createOrAttachFloatWindow returns at once for the life of the instance.
     */
    private boolean isNeedLoadWindow = true;


    private CircleRewardFloatWindowManager() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static CircleRewardFloatWindowManager get() {
        if (instance == null) {
            synchronized (CircleRewardFloatWindowManager.class) {
                if (instance == null) {
                    instance = new CircleRewardFloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * obj may be an Activity or a Fragment. Anything else, or a fragment with no activity, leaves
     * activity null, so no view is built. An existing view still gets settingAwardAbout(null),
     * whose tap handler ignores a null activity.
     */
    public synchronized void createOrAttachFloatWindow(Object obj, final int statusBarHeight, final int bottomHeight) {
        if (!isNeedLoadWindow) {
            return;
        }

        // Once the task circle progress reaches 10, the widget is no longer shown.
        if (CircleRedEnvelopeHelper.getInstance().getTaskCircleProgress() >= 10) {
            return;
        }

        Activity activity = null;
        if (obj instanceof Activity) {
            activity = (Activity) obj;
        } else if (obj instanceof Fragment) {
            activity = ((Fragment) obj).getActivity();
        }

        // The first call builds the view. Later calls move the same view into the current
        // activity's content frame.
        if (mRewardView == null) {
            CheckHelper.checkObjIsNotNull(activity, new CheckHelper.OnCheckHelperAdapter<Activity>() {
                @Override
                public void onNotNull(Activity activity) {
                    // The cast assumes the content root is a ContentFrameLayout, as in AppCompat
                    // activities.
                    ContentFrameLayout contentFrameLayout = (ContentFrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                    // Built with the application context, so the shared view does not tie itself
                    // to the activity it was first added to.
                    mRewardView = new CirCleRewardFloatWindowView(activity.getApplicationContext());
                    //距离x轴 y轴默认为0
                    mRewardView.setParentStatusBarHeight(0, 0);
                    //设置一个有效的区域,让其只能在屏幕左右边做靠拢
                    mRewardView.setValidRange(statusBarHeight, bottomHeight);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Starts against the left edge, vertically centred.
                    layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    mRewardView.setLayoutParams(layoutParams);
                    contentFrameLayout.addView(mRewardView);
                }
            });
        } else {
            CheckHelper.checkObjIsNotNull(activity, new CheckHelper.OnCheckHelperAdapter<Activity>() {
                @Override
                public void onNotNull(Activity activity) {
                    ContentFrameLayout contentFrameLayout = (ContentFrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                    // The view must leave its old parent first, because addView throws if the
                    // child already has one.
                    if (mRewardView.getParent() != null) {
                        if (mRewardView.getParent() instanceof ContentFrameLayout)
                            ((ContentFrameLayout) mRewardView.getParent()).removeView(mRewardView);
                    }
                    mRewardView.setParentStatusBarHeight(0, 0);
                    mRewardView.setValidRange(statusBarHeight, bottomHeight);
                    contentFrameLayout.addView(mRewardView);
                }
            });
        }
        //没有可用的Activity时窗口不会被创建
        if (mRewardView != null) {
            // Listeners and progress are applied again on every attach, because the same view is
            // reused and the helper listener is replaced each time.
            settingAwardAbout(activity);
        }
    }

    /**
     * 配置福袋参数相关
     */
    private void settingAwardAbout(final Activity activity) {
        //点击打开红包对话框
        mRewardView.setOnFloatWindowViewListener(v -> {
            // Taps are ignored when there is no activity or it is finishing, since the dialog
            // needs a live window.
            if (activity == null)
                return;
            if (activity.isFinishing())
                return;
            //统计红包开启次数
            UMManager.getInstance().openCircleCount();
            //播放背景音乐
            MediaPlayerManager.getInstance(activity).playBackgroundMusic(R.raw.open_redpacket, false);
            //请求后台计数并弹出对话框
            CircleRedEnvelopeHelper.getInstance().httpCount(false, CircleRedEnvelopeHelper.getInstance().getAdRewardCount());
            showRewardDialog(activity);
        });

        // Restores the three counters the progress listener saved, so a reattached view resumes
        // where it stopped.
        int progress = CircleRedEnvelopeHelper.getInstance().getTaskProgress();//具体任务
        int circleNoun = CircleRedEnvelopeHelper.getInstance().getCircleProgress();
        int bigTaskCircle = CircleRedEnvelopeHelper.getInstance().getTaskCircleProgress();

        Log.i(TAG, "createOrAttachFloatWindow: circleNoun ->" + circleNoun + ", progress ->" + progress
                + ", bigTaskCircle ->" + bigTaskCircle);

        // Example with a reward count of 3: a saved circleNoun of 3 shows a full ring and enables
        // tapping, while 1 restores the partial ring from the saved progress.
        if (circleNoun >= CircleRedEnvelopeHelper.getInstance().getAdRewardCount()) {
            mRewardView.mCrvPacket.setNewProgress(mRewardView.mCrvPacket.getProgressMax(), circleNoun, bigTaskCircle);
            mRewardView.setIsCanClick(true);
        } else {
            mRewardView.mCrvPacket.setNewProgress(progress, circleNoun, bigTaskCircle);
        }
        // Shown as finished/required, for example "1/3".
        mRewardView.mTvCurrentNoun.setText(String.format("%d/%d", circleNoun, CircleRedEnvelopeHelper.getInstance().getAdRewardCount()));

        //开启动画
        if (mRewardView.mCrvPacket.isEndAnim()) {
            mRewardView.mCrvPacket.startAnim();
        } else {
            //继续进度条
            mRewardView.mCrvPacket.continueAnim();
        }

        //保存当前的进度信息
        mRewardView.mCrvPacket.setOnProgressChangeListener(new CirclePacketRewardView.OnProgressChangeListener() {
            @Override
            public void onProgressCircle(int progress, int circleNoun, int bigTaskCircle) {
                CircleRedEnvelopeHelper.getInstance().saveProgress(progress, circleNoun, bigTaskCircle);
            }

            @Override
            public void onEndWholeCircle(int circleNoun) {
                // Below the reward count each finished circle is reported. Exactly at it the
                // open-reward flow starts. Above it nothing happens.
                if (circleNoun < CircleRedEnvelopeHelper.getInstance().getAdRewardCount()) {
                    //未达到次数,上报计数
                    CircleRedEnvelopeHelper.getInstance().httpCount(false, circleNoun);
                } else if (circleNoun == CircleRedEnvelopeHelper.getInstance().getAdRewardCount()) {
                    //达到次数,显示开启奖励
                    CircleRedEnvelopeHelper.getInstance().showOpenReward(true, circleNoun);
                }
            }
        });

        // Replaces any earlier helper listener, so only the most recent attach receives these
        // callbacks.
        CircleRedEnvelopeHelper.getInstance().setOnCircleRedEnvelopeListener(new CircleRedEnvelopeHelper.OnCircleRedEnvelopeListener() {
            @Override
            public void startProgress(int circleNoun) {
                try {
                    // Reading mRewardView throws if the view is gone. The catch then detaches
                    // permanently, which also unregisters this listener.
                    Log.i(TAG, "startProgress: " + circleNoun + ", mRewardView.mCrvPacket.isEndAnim() ->" + mRewardView.mCrvPacket.isEndAnim());
                } catch (Exception e) {
                    e.printStackTrace();
                    detachFloatWindow();
                }
            }

            @Override
            public void showReward(int circleNoun, int reward) {
                Log.i(TAG, "showReward: circle ->" + circleNoun + ", reward ->" + reward);
                // Example with a count of 3: circles 1 and 2 show "+reward" and update the
                // counter, and circle 3 shows the open hint and enables tapping. Zero and larger
                // values change nothing.
                if (circleNoun > 0 && circleNoun < CircleRedEnvelopeHelper.getInstance().getAdRewardCount()) {
                    mRewardView.mCrvPacket.showTextHint("+" + reward);
                    mRewardView.mTvCurrentNoun.setText(String.format("%d/%d", circleNoun, CircleRedEnvelopeHelper.getInstance().getAdRewardCount()));
                } else if (circleNoun == CircleRedEnvelopeHelper.getInstance().getAdRewardCount()) {
                    mRewardView.mCrvPacket.showTextHint("开启");
                    mRewardView.setIsCanClick(true);
                    mRewardView.mTvCurrentNoun.setText(String.format("%d/%d", circleNoun, CircleRedEnvelopeHelper.getInstance().getAdRewardCount()));
                }
            }

            @Override
            public void taskDone() {
                // Both checks are needed because the view or its ring may already have been torn
                // down.
                if (mRewardView == null) {
                    return;
                }
                if (mRewardView.mCrvPacket == null) {
                    return;
                }
                mRewardView.mCrvPacket.resetData();
                // Finishing the task removes the widget and stops it from being created again.
                detachFloatWindow();
            }

            @Override
            public void resetData() {
                Log.i(TAG, "resetData: ");
                mRewardView.mCrvPacket.resetData();
            }
        });
    }

    /**
     * obj is not read. Any ViewGroup parent is accepted, and the progress listener is cleared.
     * isNeedLoadWindow and the helper listener are left as they are, so a later
     * createOrAttachFloatWindow builds a fresh view.
     */
    public synchronized void detachFloatWindow(Object obj) {
        if (mRewardView != null) {
            if (mRewardView.getParent() != null) {
                ((ViewGroup) mRewardView.getParent()).removeView(mRewardView);
            }
            //移除进度监听
            mRewardView.mCrvPacket.setOnProgressChangeListener(null);
            //移除全部
            mRewardView.removeAllViews();
            mRewardView = null;
        }
    }

    /**
     * Permanent teardown. Only a view that has a parent is removed and set to null, but the helper
     * listener is always cleared.
     */
    private void detachFloatWindow() {
        //不再自动创建窗口
        isNeedLoadWindow = false;
        if (mRewardView != null && mRewardView.getParent() != null) {
            if (mRewardView.getParent() instanceof ContentFrameLayout)
                ((ContentFrameLayout) mRewardView.getParent()).removeView(mRewardView);
            else
                ((RelativeLayout) mRewardView.getParent()).removeView(mRewardView);
            if (mRewardView.mCrvPacket != null) {
                //移除进度监听
                mRewardView.mCrvPacket.setOnProgressChangeListener(null);
            }
            //移除全部
            mRewardView.removeAllViews();
            mRewardView = null;
        }
        CircleRedEnvelopeHelper.getInstance().setOnCircleRedEnvelopeListener(null);
    }

    /**
     * One loading dialog is created and reused until hideLoadDialog drops it. Nothing is shown for
     * a missing or finishing activity.
     */
    public void showLoadDialog(Activity activity) {
        if (activity == null)
            return;
        if (activity.isFinishing())
            return;
        try {
            if (mLoadingDialog == null)
                mLoadingDialog = new LoadingDialog(activity, R.style.ThemeNoTranslucentDialog);
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropping the reference after hiding makes the next show build a new dialog for the activity
     * current at that moment.
     */
    public void hideLoadDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
            mLoadingDialog = null;
        }
    }

    /**
     * Builds a new dialog on every tap, 74% of the screen width wide; on a 1080 px screen, 1080 ×
     * 0.74 = 799.2, cast to 799.
     */
    synchronized private void showRewardDialog(final Activity activity) {
        try {
            // Cleared on each open, so closing without choosing the video counts as a direct
            // claim.
            isWatchVideoAd = false;
            bannerDialog = new DialogView(activity, R.layout.dialog_circle_red_packet_banner_layout, R.style.Theme_Dialog, Gravity.CENTER,
                    (int) (ScreenUtils.getScreenSize(activity)[0] * 0.74), ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView mTvRewardValue = (TextView) bannerDialog.findViewById(R.id.tvRewardValue);
            TextView mTvWatchMove = (TextView) bannerDialog.findViewById(R.id.tvWatchMove);
            mTvRewardValue.setText(String.valueOf(CircleRedEnvelopeHelper.getInstance().getCircleReward()));
            mTvWatchMove.setText(activity.getResources().getString(R.string.text_look_move_get_multiple_value, CircleRedEnvelopeHelper.getInstance().getVideoMultiples()));
            mTvWatchMove.setOnClickListener(v -> {
                //点击看视频广告
                showLoadDialog(activity);
                isWatchVideoAd = true;
                // Despite its name, this is the reward amount: with a multiple of 2 and a circle
                // reward of 50, the video pays 100.
                int adRewardCount = CircleRedEnvelopeHelper.getInstance().getVideoMultiples() * CircleRedEnvelopeHelper.getInstance().getCircleReward();
                //打开激励广告,奖励为倍数乘以红包奖励
                AdManager.get().openVideoAd(activity, adRewardCount, adCallback);
                //点击看广告统计
                UMManager.getInstance().clickCircleDouble();
                // Tapping stays blocked until the ad flow finishes.
                try {
                    //禁止点击红包
                    mRewardView.setIsCanClick(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // On any close, the ring is reset to zero and tapping is blocked. Only when no video
            // was chosen is the reward claimed here and the animation restarted; the video path
            // restarts it in onAdClose.
            bannerDialog.setOnDismissListener(dialog -> {
                CheckHelper.checkObjIsNotNull(mRewardView,
                        new CheckHelper.OnCheckHelperAdapter<CirCleRewardFloatWindowView>() {
                            @Override
                            public void onNotNull(CirCleRewardFloatWindowView view) {
                                try {
                                    //重置进度条
                                    mRewardView.mCrvPacket.resetData();
                                    //禁止点击红包
                                    mRewardView.setIsCanClick(false);
                                    mRewardView.mTvCurrentNoun.setText(String.format("%d/%d", 0, CircleRedEnvelopeHelper.getInstance().getAdRewardCount()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    try {
                                        //禁止点击红包
                                        mRewardView.setIsCanClick(false);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        });
                // Without the video, the helper is told to pay the plain circle reward.
                if (!isWatchVideoAd) {
                    //关闭后通知直接领取奖励
                    CircleRedEnvelopeHelper.getInstance().adVideoEnd(false);
                    try {
                        //开启动画
                        mRewardView.mCrvPacket.startAnim();
                    } catch (Exception e) {
                    }
                }
                // Drops the dialog reference so the next tap builds a fresh dialog.
                hideRewardDialog(true);
            });
            bannerDialog.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            if (!activity.isFinishing()) {
                Toast.makeText(activity, "操作失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 隐藏弹出框
     *
     * @param forever 是否是永久关闭
     */
    synchronized private void hideRewardDialog(boolean forever) {
        // forever cancels the dialog and drops it. Otherwise dismiss keeps it for later reuse.
        // Every call shown passes true.
        if (bannerDialog != null) {
            if (forever) {
                bannerDialog.cancel();
                bannerDialog = null;
            } else {
                bannerDialog.dismiss();
            }
        }
    }

}
