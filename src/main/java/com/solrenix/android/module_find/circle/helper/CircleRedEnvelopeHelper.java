/*
 * Tracks a per-user, per-day spinning red-envelope task and reports earned rounds to the server.
 * Progress lives in three counters saved to SharedPreferences under keys ending in the user id.
 * taskProgress counts steps up to six, circleProgress counts finished rounds and indexes the
 * 1-based reward list, and taskCircleProgress is compared with the daily maximum. init must run
 * before any save, because it builds the keys. The UI is driven through the single registered
 * OnCircleRedEnvelopeListener, and a change of calendar day zeroes all counters.
 */
package com.solrenix.android.module_find.circle.helper;

import android.os.Handler;
import android.os.Message;

import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.red.CircleRedPack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.entity.AppConstant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 圈子红包的辅助类
 */
public class CircleRedEnvelopeHelper {

    private static final String TAG = "RedEnvelope";
    //任务进度
    private int taskProgress = 0;
    //任务完成轮次
    private int circleProgress = 0;
    //任务按天进行-进度
    private int taskCircleProgress = 0;
    //任务开始标识
    private static final int TASK_START = 17;
    //任务总数
    private static final int TASK_COUNT = 6;
    //任务进入的延迟时间(ms)
    private static final int EVENT_TIME = 1_000;
    //转圈奖励的最大轮次
    public static final int CIRCLE_MAX_REWARD = 6;
    //视频奖励倍数
    private int videoMultiples = 0;
    //默认奖励列表
    private static final int[] DEFAULT_REWARD = {10, 20, 30, 40, 50, 60, 240};
    //当前实际奖励列表
    private List<Integer> mRewardList = new ArrayList<>();
    //每日最多奖励的轮次量
    private int dayRewardMax = 10;
    //广告奖励条数
    private int adRewardCount = 7;

    /**
     * Preference keys built in init from the current user id, so each account keeps its own
     * progress; they are null until init runs.
     */
    private String SP_TASK_PROGRESS;
    private String SP_CIRCLE_PROGRESS;
    private String SP_CIRCLE_TASK_PROGRESS;
    private String SP_RECORD_TIME;

    /**
     * volatile lets the double-checked getInstance hand a fully built instance to other threads.
     */
    private static volatile CircleRedEnvelopeHelper mInstance;

    public static CircleRedEnvelopeHelper getInstance() {
        if (mInstance == null) {
            synchronized (CircleRedEnvelopeHelper.class) {
                if (mInstance == null) {
                    mInstance = new CircleRedEnvelopeHelper();
                }
            }
        }
        return mInstance;
    }

    private CircleRedEnvelopeHelper() {
    }

    public void init() {
        // AppConstant.getUser() is read on each of these lines, so a user must be logged in before
        // init.
        SP_TASK_PROGRESS = "spTaskProgress" + AppConstant.getUser().user_id;
        SP_CIRCLE_PROGRESS = "spCircleProgress" + AppConstant.getUser().user_id;
        SP_CIRCLE_TASK_PROGRESS = "spCircleTaskProgress" + AppConstant.getUser().user_id;
        SP_RECORD_TIME = "spRecordTime" + AppConstant.getUser().user_id;

        taskProgress = SPUtils.getInstance().getInt(SP_TASK_PROGRESS, 0);
        circleProgress = SPUtils.getInstance().getInt(SP_CIRCLE_PROGRESS, 0);
        taskCircleProgress = SPUtils.getInstance().getInt(SP_CIRCLE_TASK_PROGRESS, 0);
        L.i(TAG, "转圈红包：" + "taskProgress:" + taskProgress + " circleProgress:" + circleProgress + " taskCircleProgress:" + taskCircleProgress);
        // Runs after loading so that a stale day replaces the loaded counters with zeros; on first
        // use it only records today.
        fixNewTime(true);
    }


    public void event() {
        // Once six rounds are finished, no new step is scheduled.
        if (circleProgress == TASK_COUNT) {
            L.i(TAG, "任务不允许进入，MAX");
            return;
        }
        L.i(TAG, "任务进入");
        // After one second the listener gets the current step count, and the counters are written
        // back.
        mHandler.postDelayed(() -> {
            if (mOnCircleRedEnvelopeListener != null) {
                mOnCircleRedEnvelopeListener.startProgress(taskProgress);
            }
            saveProgress();
        }, EVENT_TIME);
    }

    /**
     * 广告结束
     *
     * @param success 上报
     */
    public void adVideoEnd(boolean success) {
        // The step and round counters are zeroed and saved whether or not the ad succeeded; only a
        // success reports round 7.
        taskProgress = 0;
        circleProgress = 0;
        saveProgress();
        if (success) {
            // With the seven default rewards, adRewardCount is 7, so httpCount stores
            // circleProgress 0 and its success branch shows nothing, because 7 is not below
            // TASK_COUNT.
            httpCount(true, 7);
        }
        // taskDone fires only when the daily counter equals dayRewardMax exactly, not when it is
        // above it.
        if (taskCircleProgress == dayRewardMax && mOnCircleRedEnvelopeListener != null) {
            mOnCircleRedEnvelopeListener.taskDone();
        }
    }

    /**
     * 重置任务数据
     */
    public void resetData() {
        L.i(TAG, "resetData");
        // Recording now first makes today the record day, so fixNewTime will not reset again until
        // the date changes.
        SPUtils.getInstance().putLong(SP_RECORD_TIME, System.currentTimeMillis());
        taskProgress = 0;
        circleProgress = 0;
        taskCircleProgress = 0;
        saveProgress();
        if (mOnCircleRedEnvelopeListener != null) {
            mOnCircleRedEnvelopeListener.resetData();
        }
    }

    /**
     * 设置每种奖励列表和最大
     */
    public void setRewardList(List<Integer> list, int max) {
        // dayRewardMax is taken even when the list is null or empty.
        this.dayRewardMax = max;
        if (mRewardList == null) {
            mRewardList = new ArrayList<>();
        }
        if (mRewardList.size() > 0) {
            mRewardList.clear();
        }

        // A null or empty list falls back to the seven defaults, whose last entry is the video
        // reward.
        if (list == null || list.size() == 0) {
            for (int i : DEFAULT_REWARD) {
                mRewardList.add(i);
            }
        } else {
            mRewardList.addAll(list);
        }
        // adRewardCount follows the list length; a five-entry list makes showOpenReward accept
        // rounds 1..4 only.
        adRewardCount = mRewardList.size();

        L.i("local rewardList ->" + mRewardList.toString());

        L.i(TAG, "动态奖励设置成功");
        // Recomputed here because it depends on the last two entries: the defaults give 240 / 60 =
        // 4.
        videoMultiples = fixMultiples();
    }

    /**
     * 获取视频奖励倍数
     */
    public int getVideoMultiples() {
        return videoMultiples;
    }

    public int getTaskProgress() {
        return taskProgress;
    }

    public int getCircleProgress() {
        return circleProgress;
    }

    public int getDayRewardMax() {
        return dayRewardMax;
    }

    public int getTaskCircleProgress() {
        return taskCircleProgress;
    }

    /**
     * 按照每个状态显示每轮奖励
     */
    public int getCircleReward() {
        try {
            if (mRewardList == null) {
                L.i(TAG, "mRewardList == null");
            }
            L.i("getCircleReward() -> mRewardList.size()" + mRewardList.size() + ", circleProgress ->" + circleProgress);
            // circleProgress is 1-based: round 3 reads index 2, which is 30 with the defaults.
            return mRewardList.get(this.circleProgress - 1);
        } catch (Exception e) {
            L.i(TAG, "getCircleReward:" + e.toString());
            // Rounds out of range fall back to the last entry; for example, round 0 throws on
            // get(-1) and returns 240 with the defaults. Other failures return DEFAULT_REWARD[5],
            // which is 60.
            if (mRewardList != null && mRewardList.size() > 0 && (circleProgress <= 0 || circleProgress >= mRewardList.size())) {
                return mRewardList.get(mRewardList.size() - 1);
            }
            return DEFAULT_REWARD[DEFAULT_REWARD.length - 2];
        }
    }

    /**
     * 视频奖励（奖励列表的最后一项）
     */
    public int getCircleVideoReward() {
        try {
            // An empty list makes get(-1) throw, and the method returns 240, the last default.
            return mRewardList.get(mRewardList.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 240;
    }

    /**
     * 广告可以领取的轮次
     */
    public int getAdRewardCount() {
        // The last entry is the video reward rather than a round, so the defaults give 7 - 1 = 6.
        return adRewardCount - 1;
    }

    /**
     * 计算倍数
     */
    private int fixMultiples() {
        int size = mRewardList.size();
        // Integer division truncates, so 250 / 60 gives 4. Reading two entries requires the list
        // to hold at least two.
        int multiples = mRewardList.get(size - 1) / mRewardList.get(size - 2);
        L.i(TAG, "计算倍数：" + multiples);

        return multiples;
    }

    private OnCircleRedEnvelopeListener mOnCircleRedEnvelopeListener;

    /**
     * 保存进度
     */
    private void saveProgress() {
        SPUtils.getInstance().putInt(SP_TASK_PROGRESS, taskProgress);
        SPUtils.getInstance().putInt(SP_CIRCLE_PROGRESS, circleProgress);
        SPUtils.getInstance().putInt(SP_CIRCLE_TASK_PROGRESS, taskCircleProgress);
    }

    /**
     * 保存进度
     */
    public void saveProgress(int taskProgress, int circleProgress, int taskCircleProgress) {
        L.i(TAG, "转圈红包->saveProgress：" + "taskProgress:" + taskProgress + " circleProgress:" + circleProgress + " taskCircleProgress:" + taskCircleProgress);
        // Overwrites all three counters with the caller's values and saves them, without range
        // checks.
        this.taskProgress = taskProgress;
        this.circleProgress = circleProgress;
        this.taskCircleProgress = taskCircleProgress;
        saveProgress();
    }

    /**
     * 检查记录时间是否跨天，跨天则重置任务
     *
     * @param isInit 初始化标识
     */
    private void fixNewTime(boolean isInit) {
        long time = SPUtils.getInstance().getLong(SP_RECORD_TIME, 0);
        L.i(TAG, "time:" + time);
        // A stored 0 means no record day yet: init records now, while the handler path (isInit
        // false) leaves it unset.
        if (time != 0) {
            boolean isSameDay = sameDay(time, System.currentTimeMillis());
            L.i(TAG, "isSameDay:" + isSameDay);
            if (!isSameDay) {
                resetData();
            }
        } else if (isInit) {
            SPUtils.getInstance().putLong(SP_RECORD_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 判断是否是同一天
     *
     * @param time  需要判断的时间
     * @param time2 需要判断的时间
     */
    private boolean sameDay(long time, long time2) {
        // Compares YEAR and DAY_OF_YEAR in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        // 判断day
        calendar.setTimeInMillis(time);
        // 23:59 on one day and 00:01 on the next differ in DAY_OF_YEAR, and the last day of a year
        // and the first of the next differ in YEAR, so both count as different days.
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        // 判断当前day
        calendar.setTimeInMillis(time2);
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        return year1 == year2 && day1 == day2;
    }

    /**
     * Callback for TASK_START messages: it checks the day, then advances one step.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == TASK_START) {
            L.e(TAG, "任务执行");
            // The day check comes first, so a step taken after midnight counts on freshly zeroed
            // counters.
            fixNewTime(false);

            taskProgress += 1;
            L.i(TAG, "taskProgress:" + taskProgress);
            // Six steps make one round: step 5 in round 2 becomes step 0 in round 3.
            if (taskProgress == TASK_COUNT) {
                taskProgress = 0;
                circleProgress += 1;
                L.i(TAG, "circleProgress:" + circleProgress);
            }
            saveProgress();
        }
        // Returning false lets Handler.handleMessage run as well.
        return false;
    });

    /**
     * 显示打开的奖励
     *
     * @param isAdClick 是否是广告点击
     * @param count     当前转圈数量 circleProgress
     */
    public void showOpenReward(boolean isAdClick, int count) {
        // count indexes the reward list 1-based, and values at or above adRewardCount become 0. A
        // count of 0 shows no reward, like an ad call.
        if (count >= adRewardCount) {
            count = 0;
        }
        // Stored before notifying so that later getCircleReward calls read the same round.
        circleProgress = count;

        if (mOnCircleRedEnvelopeListener != null) {
            mOnCircleRedEnvelopeListener.showReward(count, isAdClick || count == 0 ? 0 : mRewardList.get(count - 1));
        }
    }

    /**
     * @param isAdClick 是否是广告点击
     * @param progress  进度
     * @describe 上报
     */
    public void httpCount(boolean isAdClick, int progress) {
        L.i(TAG, "httpCount：" + progress);
        // Clamps like showOpenReward: progress at or above adRewardCount stores 0, while the
        // unclamped progress is still sent to the server.
        circleProgress = progress < adRewardCount ? progress : 0;
        HttpManager.getInstance().circleRedPack(progress, new OnHttpFailCallBack<BaseData<CircleRedPack>>() {
            @Override
            public void onSuccess(BaseData<CircleRedPack> data, int i) {
                L.i(TAG, "httpCount:onSuccess");

                if (mOnCircleRedEnvelopeListener != null && progress < TASK_COUNT && mRewardList.size() > 0) {
                    try {
                        // A stored 0 is shown as round 1, so the reward read is the first entry.
                        if (circleProgress == 0) {
                            circleProgress++;
                        }
                        mOnCircleRedEnvelopeListener.showReward(circleProgress, isAdClick ? 0 : mRewardList.get(circleProgress - 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s, int i) {
                L.i(TAG, "onError: message ->" + s + ", code ->" + i);
                // On a server error, the listener is told the task is done and taskCircleProgress
                // is pushed past dayRewardMax; the counters are saved only when a listener is
                // registered.
                taskProgress = 0;

                if (mOnCircleRedEnvelopeListener != null) {
                    mOnCircleRedEnvelopeListener.taskDone();
                    taskCircleProgress = dayRewardMax + 1;
                    saveProgress();
                }
            }

            @Override
            public void onFail(HttpError error) {
                L.i(TAG, "httpCount:onFail");
            }
        });
    }

    /**
     * 转圈交互监听
     */
    public interface OnCircleRedEnvelopeListener {
        void startProgress(int taskProgress);

        void resetData();

        void taskDone();

        void showReward(int count, int reward);
    }

    /**
     * Only one listener is kept: each call replaces the previous one, and null detaches it.
     */
    public void setOnCircleRedEnvelopeListener(OnCircleRedEnvelopeListener onCircleRedEnvelopeListener) {
        mOnCircleRedEnvelopeListener = onCircleRedEnvelopeListener;
    }
}
