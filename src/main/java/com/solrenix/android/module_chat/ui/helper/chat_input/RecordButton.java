/*
 * Hold-to-talk button that records microphone audio with MediaRecorder while pressed. A press
 * creates a timestamped file in app storage, starts the recorder, a polling thread and a countdown
 * timer, and shows a dialog whose image follows the input level. Sliding more than 100dp above the
 * button switches to cancel mode; release then either reports the file and its whole seconds to
 * OnFinishedRecordListener or deletes it. The recorder, the polling thread and the volume handler
 * are shared across threads under this button's monitor, and onBindLifecycle ties the timer and
 * the cleanup in onDestory to the activity lifecycle.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.quaterio.lib_base.helper.CountDownTimerHelper;
import com.quaterio.lib_base.manager.PlayerModeManager;
import com.quaterio.lib_base.utils.L;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

import java.io.File;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Des: 录音按钮
 */
public class RecordButton extends AppCompatButton implements LifecycleObserver {

    private Dialog recordDialog;
    private ObtainDecibelThread mThread;
    private MediaRecorder mRecorder;
    /**
     * Releases earlier than this are treated as too short: the file is deleted and nothing is
     * reported.
     */
    private final int MIN_INTERVAL_TIME = 1000;// 录音最短时间
    /**
     * Releases later than this take the cancel path in onTouchEvent.
     */
    private final int MAX_INTERVAL_TIME = 60000;// 录音最长时间
    /**
     * Slide distance in pixels above the button's top edge that switches the dialog to cancel
     * mode.
     */
    private int scrollMaxY = AutoSizeUtils.dp2px(getContext(), 100);

    /**
     * Ten level frames; the polling thread sends message codes 0 to 9, which the handler uses as
     * indices here.
     */
    private static int[] res = {
            R.drawable.icon_recording_1, R.drawable.icon_recording_2, R.drawable.icon_recording_3,
            R.drawable.icon_recording_4, R.drawable.icon_recording_5, R.drawable.icon_recording_6,
            R.drawable.icon_recording_7, R.drawable.icon_recording_8, R.drawable.icon_recording_9,
            R.drawable.icon_recording_10,
    };
    private String mFile = "";
    private boolean isrecoding = false; // 是否开始录音
    /**
     * Set when the countdown finishes; move events are then ignored until the next press clears
     * it.
     */
    private boolean isStop = false; //高于60s时完成录音
    private boolean isCancel = false;
    /**
     * Press start time in milliseconds, used for the duration checks and the first-second silence
     * rule in the polling thread.
     */
    private long dowmTime = 0;
    private ImageView mImageView;
    private TextView mTitleTv;
    private CountDownTimerHelper countDownTimerHelper;
    private TextView mTvTime;
    private ComponentActivity activity;
    private OnFinishedRecordListener finishedListener;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Creates the countdown with a 1000 ms tick. When it finishes it stops recording and reports
     * the file with a fixed 60 seconds.
     */
    private void init() {
        (countDownTimerHelper = new CountDownTimerHelper(AppConstant.SMS_RETRY_SECOND * 1000, 1000, new CountDownTimerHelper.OnCountDownChangedListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // In the last 11 seconds the level image is swapped for the remaining whole
                // seconds, e.g. 9500 ms left shows "9".
                if (millisUntilFinished < 11000) {
                    mImageView.setVisibility(View.GONE);
                    mTvTime.setVisibility(VISIBLE);
                    mTvTime.setText(millisUntilFinished / 1000 + "");
                }
            }

            @Override
            public void onFinish() {
                L.e("====================onFinish");
                hintAudioDialog();
                finishedListener.onFinishedRecord(mFile, 60);
                setBackgroundResource(R.drawable.shape_record_button);
                setText(getContext().getString(R.string.hold_to_talk));
                isStop = true;
            }
        })).create();
        // Keeps the button text in the case given by the string resources.
        this.setAllCaps(false);
    }

    /**
     * Registers the timer and this button as observers so both see the activity's destroy event;
     * the stored activity is also what onTouchEvent passes to PlayerModeManager.
     */
    public void onBindLifecycle(ComponentActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(countDownTimerHelper);
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        L.e("====================释放资源");
        activity.getLifecycle().removeObserver(countDownTimerHelper);
        activity.getLifecycle().removeObserver(this);
        synchronized (this) {
            if (mThread != null) {
                mThread.exit();
            }
            volumeHandler.removeCallbacksAndMessages(null);
            volumeHandler = null;
        }
        mThread = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new file name per press, built from the current time, so recordings do not
                // overwrite each other.
                mFile = getContext().getFilesDir() + "/voice_" + System.currentTimeMillis() + ".mp3";
                isStop = false;
                // Recording starts before the dialog exists; the polling thread's messages run on
                // the handler's looper only after this touch event returns, by which time
                // initDialogAndStartRecord has set the dialog views.
                startRecording();
                countDownTimerHelper.startTimer();
                dowmTime = System.currentTimeMillis();
                initDialogAndStartRecord();
                PlayerModeManager.getInstance(activity).onPlay();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isStop) {
                    return true;
                }
                // getY is relative to the button, so a negative value means the finger is above
                // its top edge.
                if (event.getY() < -scrollMaxY) {
                    changeAudioDialogCancel(true);
                } else {
                    // Marking the press as recording here lets changeAudioDialogCancel restore the
                    // normal dialog when the finger slides back down from cancel mode.
                    isrecoding = true;
                    changeAudioDialogCancel(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setBackgroundResource(R.drawable.shape_record_button);
                setText(getContext().getString(R.string.hold_to_talk));
                // Only a press that is not in cancel mode and lasts at most MAX_INTERVAL_TIME is
                // finished; any other goes through cancelRecord, which deletes the file.
                if (!isCancel && (System.currentTimeMillis() - dowmTime) <= MAX_INTERVAL_TIME) {
                    L.e("结束录音:");
                    finishRecord();
                } else {
                    L.e("取消录音:");
                    cancelRecord();
                }
                PlayerModeManager.getInstance(activity).onStop();
                countDownTimerHelper.reSetTimer();
                // Cleared after every release so the next press starts outside cancel mode.
                isCancel = false;
                break;
        }
        return true;
    }

    /**
     * Stops the recorder and polling thread, then closes the dialog; used by the countdown's
     * finish, a normal finish and the delayed too-short message.
     */
    private void hintAudioDialog() {
        stopRecording();
        recordDialog.dismiss();
    }


    /**
     * 上滑取消
     */
    private void changeAudioDialogCancel(boolean willCancel) {
        if (recordDialog != null && recordDialog.isShowing()) {
            if (willCancel) {
                isrecoding = false;
                isCancel = true;
                mImageView.setImageResource(R.drawable.icon_cancel);
                mTitleTv.setText(getContext().getString(R.string.want_to_cancle));
                mTitleTv.setBackgroundResource(R.drawable.shape_button_recording_cancel);
            } else {
                if (isrecoding && isCancel) {
                    isCancel = false;
                    mTitleTv.setText(getContext().getString(R.string.shouzhishanghua));
                    mTitleTv.setBackgroundResource(R.color.transparent);
                    mImageView.setImageResource(R.drawable.voice_animation);
                }
            }
        }
    }


    /**
     * Builds a new dialog on every press and keeps its image, title and time views in fields for
     * the handler, timer and cancel logic to update.
     */
    private void initDialogAndStartRecord() {
        recordDialog = new Dialog(getContext(), R.style.recordbutton_alert_dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recordbutton_dialog, null, false);
        mImageView = view.findViewById(R.id.dialog_imageview);
        mTitleTv = view.findViewById(R.id.dialog_title_tv);
        mTvTime = view.findViewById(R.id.tv_time);
        recordDialog.setContentView(view);
        mTitleTv.setText(getContext().getString(R.string.shouzhishanghua));
        setText(getContext().getString(R.string.record_release));
        setBackgroundResource(R.drawable.shape_record_button_bg);
        recordDialog.setOnDismissListener(onDismiss);
        recordDialog.show();
    }

    /**
     * Any way the dialog closes also stops recording; stopRecording is a no-op when the thread and
     * recorder are already null.
     */
    private DialogInterface.OnDismissListener onDismiss = dialog -> {
        stopRecording();
    };

    /**
     * 完成语音录制
     */
    private void finishRecord() {
        // Example: released at 700 ms, this takes the too-short branch; released at 2999 ms,
        // intervalTime / 1000 is long division giving 2, so 2 seconds are reported.
        long intervalTime = System.currentTimeMillis() - dowmTime;
        if (intervalTime < MIN_INTERVAL_TIME) {
            L.e("录音时间太短");
            // Stopping the polling thread first keeps level frames from replacing the too-short
            // image.
            if (mThread != null) {
                mThread.exit();
                mThread = null;
            }
            mImageView.setImageResource(R.drawable.time_short);
            mTitleTv.setText(getContext().getString(R.string.record_time_too_short));
            // Code -100 makes the handler call hintAudioDialog half a second later, so the
            // too-short message stays visible briefly while the recorder keeps running until then.
            volumeHandler.sendEmptyMessageDelayed(-100, 500);
            File file = new File(mFile);
            if (file.exists()) {
                file.delete();
            }
        } else {
            hintAudioDialog();
            if (isrecoding && finishedListener != null) {
                isrecoding = false;
                finishedListener.onFinishedRecord(mFile, Math.round(intervalTime / 1000));
                L.e("录音完成的路径:" + mFile);
            }

        }
    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        stopRecording();
        recordDialog.dismiss();
        File file = new File(mFile);
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * 开始录音
     */
    private void startRecording() {
        // Reuses a leftover recorder after reset, or creates one; the source, format and encoder
        // must then be set in this order before setOutputFile and prepare.
        if (mRecorder != null) {
            mRecorder.reset();
        } else {
            mRecorder = new MediaRecorder();
        }
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        File file = new File(mFile);
        L.e("创建文件的路径:" + mFile);
        L.e("文件创建成功:" + file.exists());
        try {
            mRecorder.setOutputFile(mFile);
            mRecorder.prepare();
            mRecorder.start();
            isrecoding = true;
        } catch (Exception e) {
            L.e("异常,重新开始录音:" + e.toString());
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            return;
        }
        mThread = new ObtainDecibelThread();
        mThread.start();
    }

    /**
     * 停止录音
     */
    private void stopRecording() {
        // The thread is told to exit before the recorder goes, and the lock below keeps the thread
        // from reading amplitude while the recorder is stopped and released.
        if (mThread != null) {
            mThread.exit();
            mThread = null;
        }
        if (mRecorder != null) {
            synchronized (this) {
            try {
                // MediaRecorder.stop can throw a RuntimeException, for example when stopped right
                // after start with no data; the finally block releases the recorder either way.
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mRecorder.reset();
                mRecorder.release();
                // Nulled before dismissing, so the dismiss listener's second stopRecording finds
                // nothing left to stop.
                mRecorder = null;
                if (recordDialog.isShowing()) {
                    recordDialog.dismiss();
                }
            }
            }
        }

    }


    /**
     * Polls the recorder's peak amplitude about every 200 ms and posts a level code 0 to 9 to
     * volumeHandler. running is volatile so exit from the UI thread is seen by this thread, and it
     * is checked again inside the lock because exit can happen while the thread sleeps.
     */
    private class ObtainDecibelThread extends Thread {

        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                synchronized (RecordButton.this) {
                if (!running || mRecorder == null || volumeHandler == null) {
                    break;
                }
                int x = mRecorder.getMaxAmplitude();
                // Buckets the peak by 600, e.g. an amplitude of 2000 gives 3 and shows res[3]; 9
                // or more maps to code 9, the last frame.
                int db = x / 600;
                // No level frames are posted in cancel mode, so the cancel icon stays in place.
                if (!isCancel) {
                    switch (db) {
                        case 0:
                            // A zero level is posted only after the first second of the press.
                            if (System.currentTimeMillis() - dowmTime > 1000) {
                                volumeHandler.sendEmptyMessage(0);
                            }
                            break;
                        case 1:
                            volumeHandler.sendEmptyMessage(1);
                            break;
                        case 2:
                            volumeHandler.sendEmptyMessage(2);
                            break;
                        case 3:
                            volumeHandler.sendEmptyMessage(3);
                            break;
                        case 4:
                            volumeHandler.sendEmptyMessage(4);
                            break;
                        case 5:
                            volumeHandler.sendEmptyMessage(5);
                            break;
                        case 6:
                            volumeHandler.sendEmptyMessage(6);
                            break;
                        case 7:
                            volumeHandler.sendEmptyMessage(7);
                            break;
                        case 8:
                            volumeHandler.sendEmptyMessage(8);
                            break;
                        default:
                            volumeHandler.sendEmptyMessage(9);
                            break;
                    }
                }
                }
                try {
                    sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Built with the looper of the thread that constructs the button. Code -100 closes the dialog
     * after a too-short press, -1 is ignored, and any other code selects a level frame from res.
     */
    private Handler volumeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == -100) {
                hintAudioDialog();
            } else if (msg.what != -1) mImageView.setImageResource(res[msg.what]);
            return false;
        }
    });


    /**
     * 完成回调
     */
    public interface OnFinishedRecordListener {
        /**
         * audioPath is the file written for this press; secs is the whole seconds computed in
         * finishRecord, or 60 when the countdown finishes.
         */
        void onFinishedRecord(String audioPath, int secs);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        finishedListener = listener;
    }
}
