/*
 * A square progress ring with a red-packet icon in the middle, whose arc grows one unit per second
 * from the current progress to a full circle, counting each full circle as a turn. Callers set
 * limits with setProgressEachTime, seed state with setNewProgress, then call startAnim; resetData
 * or continueAnim restart it. While the arc runs, mCurrentProgress is derived from elapsed play
 * time, and a Handler message reports it to the listener at most once per pending second. A
 * finished arc bumps mCurrentTurnsNum, calls onEndWholeCircle and clears progress unless the turn
 * limit was reached. showTextHint slides a text up to the centre and, after a one-second hold,
 * starts the next turn; once all turns are used it shows the text statically instead.
 */
package com.quaterio.lib_base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quaterio.lib_base.R;
import com.quaterio.lib_base.utils.L;

import java.lang.ref.WeakReference;

public class CirclePacketRewardView extends View {

    private static final String TAG = "CirclePacketRewardView";

    /** 当前进度 */
    private float mPercent = 0f;
    private float mLastPercent = 0f;

    /**
     * Oval for the ring, inset by half the stroke width so the stroke stays inside the view; it is
     * only built in onSizeChanged, which onDraw relies on.
     */
    private RectF mCircleProgressRectF;

    /** 设置进度宽度 */
    private int mProgressWidth;

    private Paint mBgPaint;
    private Paint mProgressPaint;
    private Paint mTextHintPaint;
    private int mTextHintWidth;

    /** 公共获取Drawable */
    private Drawable mRedPacketDraw;

    /** 进度变化 */
    private ValueAnimator mProgressAnim;

    private OnProgressChangeListener mChangeListener;

    /**
     * With one unit per second, a full circle from zero lasts 24 seconds by default.
     */
    private static final int PROGRESS_MAX = 24;//等分进度24

    private static final int HANDLER_WHAT_SAVE_PROGRESS = 10010;//handler标识，记录进度

    private int mMaxTurnsNum = 6;//红包提现瓜分轮数

    private int mProgressMax = PROGRESS_MAX;//进度最大值

    private int mComponent = 1;// 组成的份数，只需要填一个，默认是1，可以根据机制调整为其他值
    /**
     * Uses the initial values, 24 / 1 = 24; setProgressEachTime recomputes it.
     */
    private int mRotatableProgress = PROGRESS_MAX / mComponent;//每次点击可获得的进度
    /**
     * Set from progress plus mRotatableProgress, and capped at the maximum in continueAnim.
     */
    private int mTempProgress = 0;//指向的进度
    private int mCurrentProgress = 0;//当前进度
    /**
     * Set false in onAnimationStart and true in onAnimationEnd and resetData; startAnim refuses to
     * start while it is false.
     */
    private boolean isEndAnim = true;//是否结束了一圈进度（未开始动画，动画暂停或恢复瞬间都是end状态，只在结束和开始状态变化）
    private int mCurrentTurnsNum = 0;//当前进度轮数
    private static final String[] mRewardArray = new String[]{"+10","+20","+30","+40","+50","开启"};

    /**
     * Handles the delayed save message on the looper of the thread that builds the view.
     */
    private Handler mHandler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(HANDLER_WHAT_SAVE_PROGRESS == msg.what && mChangeListener != null) {
                // A full arc is reported as 0 while turns remain, because it is about to be
                // cleared. With max 24 and turns 2 of 6, progress 24 reports 0; at turn 6 it
                // reports 24.
                mChangeListener.onProgressCircle(mCurrentProgress >= mProgressMax && mCurrentTurnsNum < mMaxTurnsNum ? 0 : mCurrentProgress, mCurrentTurnsNum, mCurrentBigTurnsNum);
            }
            return false;
        }
    }).get());

    public CirclePacketRewardView(Context context) {
        this(context, null);
    }

    public CirclePacketRewardView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CirclePacketRewardView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Set by setNewProgress, incremented by showTextHint once all turns are used, and passed to
     * onProgressCircle; resetData leaves it unchanged.
     */
    private int mCurrentBigTurnsNum = 0;//当前进度大轮数
    private void init(Context context) {

        // onSizeChanged and onDraw dereference this drawable.
        mRedPacketDraw = ContextCompat.getDrawable(context, R.drawable.icon_circle_red_packet);
        mProgressWidth = dp2px(context, 3);
        // 圆形颜色
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.color_black_30));
        mBgPaint.setStyle(Paint.Style.FILL);

        // 圆环进度条的进度颜色
        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.color_circle_packet_progress));
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);

        // 文字提示
        mTextHintPaint = new Paint();
        mTextHintPaint.setAntiAlias(true);
        mTextHintPaint.setColor(ContextCompat.getColor(context, R.color.color_circle_packet_progress));
        mTextHintPaint.setTextSize(sp2px(context, 12));
    }

    /**
     * 像素转换
     * @param context 上下文
     * @param pxValue dp值
     * @return px值
     */
    private int dp2px(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5, which
        // truncates to 8.
        return (int)(pxValue * scale + 0.5f);
    }

    private int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 重置数据（初始化状态）
     */
    public void resetData() {
        // cancelAnim zeroes progress and the arc, and isEndAnim true lets startAnim run again.
        cancelAnim();
        mCurrentTurnsNum = 0;
        isEndAnim = true;
        invalidate();
    }

    /**
     * 取消动画
     */
    private void cancelAnim(){
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
        // would otherwise count a turn and post another clear.
        if(null != mProgressAnim){
            mProgressAnim.removeAllUpdateListeners();
            mProgressAnim.removeAllListeners();
            mProgressAnim.cancel();
            mProgressAnim = null;
        }
        mTempProgress = 0;
        mCurrentProgress = 0;
        mPercent = 0;
    }

    /**
     * 设置进度条信息
     * @param max        最大值定义
     * @param component  组成的份数，默认是1，可以根据机制调整为其他值
     * @param turnsNum   圈数定义（足够次数圈数后就转轮盘抽奖）
     */
    public void setProgressEachTime(int max, int component, int turnsNum) {
        this.mProgressMax = max;
        // A component of zero or less falls back to 1, so the division below never divides by
        // zero.
        this.mComponent = component > 0 ? component : 1;
        // For example, max 24 and component 3 give 8 units per step.
        this.mRotatableProgress = max / mComponent;

        this.mMaxTurnsNum = turnsNum;
    }

    /**
     * 更新一次进度
     * @param progress       进度
     * @param currentTurnsNum   当前小轮数
     * @param currentBigTurnsNum   当前大轮数
     */
    public void setNewProgress(int progress, int currentTurnsNum, int currentBigTurnsNum) {
        // Overwrites the counters directly, so it can also be used to restore saved state.
        this.mCurrentProgress = progress;
        this.mCurrentTurnsNum = currentTurnsNum;
        this.mCurrentBigTurnsNum = currentBigTurnsNum;
        this.mTempProgress = mRotatableProgress + progress;
        // Once every turn is used, the ring is drawn full and the static centred "开启" text is
        // shown.
        if(currentTurnsNum >= mMaxTurnsNum) {
            mTextShow = "开启";
            mTextHintWidth = (int) mTextHintPaint.measureText(mTextShow);
            isShowTextHint = true;

            mPercent = 1;
        }else {
            // For example, 6 of 24 gives 0.25, which is a 90-degree arc.
            mPercent = (float) progress / (float) mProgressMax;
        }
        L.i("setNewProgress: mCurrentProgress ->" + mCurrentProgress + ", mPercent ->" + mPercent);
        invalidate();
    }

    /**
     * 获取下进度最大
     *
     * @return
     */
    public int getProgressMax() {
        return mProgressMax;
    }

    /**
     * 动画设置
     *
     */
    public void startAnim(){
        if(!isEndAnim) {// 动画已启动
            return;
        }
        // Both guards are checked again inside the delayed runnable, since another start may
        // happen during the 200 ms wait.
        if(null != mProgressAnim && mProgressAnim.isRunning()) {// 动画已启动
           return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A snapshot is taken, so each frame's progress is this value plus the whole
                // seconds played.
                final int tempCurrentProgress = mCurrentProgress;
                // Nothing is animated once all turns are used, or while an earlier start's
                // animator runs.
                if(mCurrentTurnsNum < mMaxTurnsNum && (null == mProgressAnim || !mProgressAnim.isRunning())) {
                    if (mTempProgress == 0) {
                        mTempProgress = mRotatableProgress;
                    }

                    mProgressAnim = ValueAnimator.ofFloat(mPercent, 1f);
                    // A null interpolator gives linear timing, so the arc grows evenly in step
                    // with the one-unit-per-second count.
                    mProgressAnim.setInterpolator(null);
                    // The duration is the remaining units times 1000 ms. For example, max 24 and
                    // current 6 give 18000 ms, and the arc runs from 0.25 to 1.
                    mProgressAnim.setDuration((mProgressMax - mCurrentProgress) * 1000);
                    mProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            mPercent = (float) valueAnimator.getAnimatedValue();
                            long currentTime = valueAnimator.getCurrentPlayTime();
                            // For example, after 4500 ms played from a snapshot of 6, progress
                            // becomes 6 + 4 = 10.
                            mCurrentProgress = (int) (currentTime / 1000) + tempCurrentProgress;
                            // Only one save message is pending at a time; it reads the fields when
                            // it is delivered, about a second later.
                            if (!mHandler.hasMessages(HANDLER_WHAT_SAVE_PROGRESS)) {
                                mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_SAVE_PROGRESS, 1 * 1000);
                            }

                            invalidate();
                        }
                    });

                    mProgressAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            Log.i(TAG, "onAnimationStart: ");
                            isEndAnim = false;
                        }

                        @Override
                        public void onAnimationPause(Animator animation) {
                            super.onAnimationPause(animation);
                            Log.i(TAG, "onAnimationPause: ");
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            Log.i(TAG, "onAnimationEnd: ");
                            isEndAnim = true;
                            mCurrentTurnsNum++;
                            // The counter can only be 0 here if it was -1 before, for example when
                            // passed in by setNewProgress; it then skips to 1.
                            if (mCurrentTurnsNum == 0) {
                                mCurrentTurnsNum++;
                            }
                            if (mChangeListener != null) {
                                mChangeListener.onEndWholeCircle(mCurrentTurnsNum);
                            }
                            // On the last turn, progress is kept so the ring stays full. Otherwise
                            // posting defers clearing until after this callback; cancelAnim also
                            // nulls the animator, so a later startAnim builds a new one.
                            if(mCurrentTurnsNum < mMaxTurnsNum) {
                                // 进度清除
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cancelAnim();
                                    }
                                }, 10);
                            }
                        }
                    });
                    mProgressAnim.start();
                }
            }
        }, 200);
    }

    /**
     * 暂停后继续动画
     */
    public void continueAnim() {
        // The target is capped at the maximum. An existing animator is resumed only if it is
        // paused, and a running one is left alone.
        mTempProgress = mCurrentProgress + mRotatableProgress;
        if(mTempProgress >= mProgressMax) {
            mTempProgress = mProgressMax;
        }
        if(null != mProgressAnim) {
            if(mProgressAnim.isPaused()) {
                mProgressAnim.resume();
            }
        }else {
            startAnim();
        }
    }

    public boolean isEndAnim() {
        return isEndAnim;
    }

    /**
     * Goes from 0 to 1 during the hint animation; onDraw uses it to move the baseline from the
     * bottom to the centre.
     */
    private float mTextOffsetY = 0;
    private boolean isShowTextHint = false;
    private String mTextShow = "";
    public void showTextHint(String text) {
        mTextShow = text;
        mTextHintWidth = (int) mTextHintPaint.measureText(text);

        L.i("mCurrentTurnsNum ->" + mCurrentTurnsNum);

        // Once every turn is used, the text appears without motion and the big-turn counter
        // advances. Otherwise it slides in over one second.
        if(mCurrentTurnsNum >= mMaxTurnsNum) {
            isShowTextHint = true;
            mCurrentBigTurnsNum++;
            invalidate();
        }else {
            ValueAnimator textAnim = ValueAnimator.ofFloat(0, 1);
            textAnim.setDuration(1000);
            textAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    mTextOffsetY = (float) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
            textAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isShowTextHint = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    textAnim.removeAllUpdateListeners();
                    textAnim.removeAllListeners();

                    // After a one-second hold, the hint is cleared and the next turn starts;
                    // startAnim's guards keep it from starting twice.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTextOffsetY = 0;
                            isShowTextHint = false;
                            mTextShow = "";
                            invalidate();
                            startAnim();
                        }
                    }, 1000);
                }
            });
            textAnim.start();
        }
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.mChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mCircleProgressRectF = new RectF(mProgressWidth >> 1, mProgressWidth >> 1, getWidth() - (mProgressWidth >> 1),
                getHeight() - (mProgressWidth >> 1));

        // Each half-size is the minimum size / 2.5, so the icon box is 0.8 of that size and
        // centred. For example, a 100 px drawable gets an 80 px box.
        Rect rect = new Rect((getWidth() >> 1) - (int)(mRedPacketDraw.getMinimumWidth() / 2.5),
                (getHeight() >> 1) - (int)(mRedPacketDraw.getMinimumHeight() / 2.5),
                (getWidth() >> 1) + (int)(mRedPacketDraw.getMinimumWidth() / 2.5),
                (getHeight() >> 1) + (int)(mRedPacketDraw.getMinimumHeight() / 2.5));
        mRedPacketDraw.setBounds(rect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Taking the radius from the width relies on onMeasure keeping the view square.
        final int radius = getWidth() >> 1;

        canvas.drawCircle(radius, radius, radius, mBgPaint);
        mRedPacketDraw.draw(canvas);
        // 画圆环
        canvas.drawArc(mCircleProgressRectF, -90, mPercent * 360, false, mProgressPaint);

        // 画文字提示
        if(mCurrentTurnsNum > 0 && isShowTextHint) {
            if(mCurrentTurnsNum >= mMaxTurnsNum) {
                Paint.FontMetrics fontMetrics = mTextHintPaint.getFontMetrics();
                float baseLineY = (getMeasuredHeight() >> 1) + (Math.abs(fontMetrics.ascent) - fontMetrics.descent);
                canvas.drawText(mTextShow, (getMeasuredWidth() >> 1) - (mTextHintWidth >> 1), baseLineY, mTextHintPaint);
            }else {
                Paint.FontMetrics fontMetrics = mTextHintPaint.getFontMetrics();
                // Offset 0 puts the baseline at the bottom and offset 1 at the centre, plus the
                // font term. For example, with height 200 it moves from 200 through 150 to 100.
                float baseLineY = (getMeasuredHeight() >> 1) * (2 - mTextOffsetY) + (Math.abs(fontMetrics.ascent) - fontMetrics.descent);
                canvas.drawText(mTextShow, (getMeasuredWidth() >> 1) - (mTextHintWidth >> 1), baseLineY, mTextHintPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both sides use the smaller size, so 300×200 measures as 200×200.
        setMeasuredDimension(Math.min(width, height), Math.min(width, height));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator, clears progress and drops the pending start, save and hint.
        resetData();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * onProgressCircle receives the throttled progress reports; onEndWholeCircle is called once
     * per finished arc with the updated turn count.
     */
    public interface OnProgressChangeListener {
        void onProgressCircle(int progress, int turnsNum, int bigTurnsNum);
        void onEndWholeCircle(int turnsNum);
    }
}
