/*
 * Runs a self-built camera screen on the legacy android.hardware.Camera API. The camera opens only
 * once both onResume and surfaceCreated have happened. It closes on onPause or surfaceDestroyed.
 * Touches on the round button go through onCaptureTouch. A short tap leads to takePicture. A press
 * held past the long-press delay leads to startRecord, and lifting the finger or reaching the time
 * limit leads to stopRecord. A finished photo or video moves the view to the result state, shown
 * by showResult. From there retake returns to preview, and confirm hands the result to the
 * listener. All UI, timers and camera callbacks run on the main thread.
 */
package com.quaterio.lib_media.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ErrorListener;

import java.io.File;
import java.util.List;

/**
 * 拍照/录像界面：全屏预览，底部圆形按钮轻触拍照、按住录像（松开或到时长结束），
 * 拍完后预览结果，可“重拍”或“确定”；“确定”后把照片或视频交给 OnNewJCameraListener。
 * <p>
 * uiType 4、5 为拍身份证人像面、国徽面，预览上加取景框。
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    /** 只能拍照 */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    /** 只能录像 */
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    /** 拍照和录像 */
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * These two values show the card frame and a card-specific tip; refreshTip checks them before
     * mFeatures.
     */
    public static final int UI_TYPE_ID_CARD_FRONT = 4;
    public static final int UI_TYPE_ID_CARD_BACK = 5;

    /**
     * In BOTH mode, a press held this long starts recording; a shorter tap takes a photo.
     */
    private static final long LONG_PRESS_TIME = 500L;
    /**
     * stopRecord deletes any recording shorter than this. For example, releasing after 700 ms
     * gives 700 < 1000, so the file is removed.
     */
    private static final long MIN_RECORD_TIME = 1000L;

    /**
     * Main-looper handler for the long-press and timeout tasks, so startRecord and stopRecord
     * always run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private SurfaceView mSurfaceView;
    private ImageView mPhotoView;
    private View mCardFrame;
    private TextView mTipView;
    private TextView mCaptureButton;
    private TextView mBackButton;
    private LinearLayout mConfirmLayout;

    private Camera mCamera;
    /**
     * mSurfaceReady and mResumed together decide when openCamera may run. Each flag is set on one
     * side of the lifecycle, and the camera opens on whichever event arrives second.
     */
    private boolean mSurfaceReady;
    private boolean mResumed;
    private MediaRecorder mMediaRecorder;

    private String mSaveVideoPath;
    /**
     * The default bitrate of 1,600,000 bit/s is 1.6 Mbit/s; setMediaQuality can override it.
     */
    private int mMediaQuality = 1600000;
    private int mFeatures = BUTTON_STATE_BOTH;
    private int mUiType;
    private int mDurationSeconds = 10;

    private boolean mPressing;
    /**
     * Set to true as soon as startRecord runs, even if recording then fails, so lifting the finger
     * afterwards does not fall back to a photo.
     */
    private boolean mLongPressed;
    private boolean mRecording;
    private long mRecordStartTime;
    private String mVideoPath;

    /**
     * A non-null value marks the current result as a photo. confirm and retake use it to tell a
     * photo from a video.
     */
    private Bitmap mCaptureBitmap;
    private Bitmap mFirstFrame;
    private long mRecordDuration;

    private ErrorListener mErrorListener;
    private OnNewJCameraListener mJCameraListener;
    private ClickListener mLeftClickListener;

    /**
     * Each task is one fixed Runnable instance, because removeCallbacks only cancels the exact
     * instance that was posted.
     */
    private final Runnable mLongPressTask = this::startRecord;
    private final Runnable mRecordTimeoutTask = this::stopRecord;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        initView(context);
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to the nearest pixel. For example, at density 2.75,
        // dp(8) = 8 × 2.75 + 0.5 = 22.5, which truncates to 22.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Children are added from bottom to top: preview surface, result image, card frame, tip,
     * capture button, back button, then the confirm row. Later views draw above earlier ones.
     */
    private void initView(Context context) {
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPhotoView = new ImageView(context);
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPhotoView.setBackgroundColor(Color.BLACK);
        mPhotoView.setVisibility(GONE);
        addView(mPhotoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 身份证取景框
        mCardFrame = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(8));
        frame.setStroke(dp(2), Color.WHITE);
        mCardFrame.setBackground(frame);
        mCardFrame.setVisibility(GONE);
        // The frame fills the width minus 30 dp on each side and is 200 dp tall, centred over the
        // preview.
        LayoutParams frameLp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(200), Gravity.CENTER);
        frameLp.leftMargin = dp(30);
        frameLp.rightMargin = dp(30);
        addView(mCardFrame, frameLp);

        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setTextSize(14);
        LayoutParams tipLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipLp.bottomMargin = dp(150);
        addView(mTipView, tipLp);

        mCaptureButton = new TextView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        circle.setStroke(dp(6), Color.parseColor("#99FFFFFF"));
        mCaptureButton.setBackground(circle);
        LayoutParams captureLp = new LayoutParams(dp(76), dp(76), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureLp.bottomMargin = dp(50);
        addView(mCaptureButton, captureLp);
        mCaptureButton.setOnTouchListener((v, event) -> onCaptureTouch(event));

        mBackButton = new TextView(context);
        mBackButton.setText("返回");
        mBackButton.setTextColor(Color.WHITE);
        mBackButton.setTextSize(16);
        mBackButton.setPadding(dp(16), dp(16), dp(16), dp(16));
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        backLp.leftMargin = dp(30);
        backLp.bottomMargin = dp(64);
        addView(mBackButton, backLp);
        mBackButton.setOnClickListener(v -> {
            if (mLeftClickListener != null) {
                mLeftClickListener.onClick();
            }
        });

        mConfirmLayout = new LinearLayout(context);
        mConfirmLayout.setOrientation(LinearLayout.HORIZONTAL);
        mConfirmLayout.setGravity(Gravity.CENTER);
        mConfirmLayout.setVisibility(GONE);
        TextView retake = createRoundButton(context, "重拍", Color.parseColor("#666666"));
        TextView confirm = createRoundButton(context, "确定", Color.parseColor("#07C160"));
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(dp(72), dp(72));
        itemLp.leftMargin = dp(40);
        itemLp.rightMargin = dp(40);
        mConfirmLayout.addView(retake, itemLp);
        // Copies itemLp so that each button owns its own LayoutParams instance.
        mConfirmLayout.addView(confirm, new LinearLayout.LayoutParams(itemLp));
        LayoutParams confirmLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        confirmLp.bottomMargin = dp(52);
        addView(mConfirmLayout, confirmLp);
        retake.setOnClickListener(v -> retake());
        confirm.setOnClickListener(v -> confirm());

        // Sets the initial tip for the default mode, BOTH, before any setter is called.
        refreshTip();
    }

    private TextView createRoundButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(color);
        button.setBackground(bg);
        return button;
    }

    private void refreshTip() {
        // The card frame is visible only for uiType 4 or 5. The tip follows from uiType first,
        // then from mFeatures.
        mCardFrame.setVisibility(mUiType == UI_TYPE_ID_CARD_FRONT || mUiType == UI_TYPE_ID_CARD_BACK ? VISIBLE : GONE);
        if (mUiType == UI_TYPE_ID_CARD_FRONT) {
            mTipView.setText("请将身份证人像面放入框内，轻触拍照");
        } else if (mUiType == UI_TYPE_ID_CARD_BACK) {
            mTipView.setText("请将身份证国徽面放入框内，轻触拍照");
        } else if (mFeatures == BUTTON_STATE_ONLY_CAPTURE) {
            mTipView.setText("轻触拍照");
        } else if (mFeatures == BUTTON_STATE_ONLY_RECORDER) {
            mTipView.setText("按住摄像");
        } else {
            mTipView.setText("轻触拍照，按住摄像");
        }
    }

    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
        // Creates the directory right away; startRecord checks again and falls back to the app
        // cache directory when no path has been set.
        new File(path).mkdirs();
    }

    /**
     * 录像码率（bit/s）
     */
    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    /**
     * BUTTON_STATE_ONLY_CAPTURE / BUTTON_STATE_ONLY_RECORDER / BUTTON_STATE_BOTH
     */
    public void setFeatures(int features) {
        mFeatures = features;
        refreshTip();
    }

    public void setUiType(int uiType) {
        mUiType = uiType;
        refreshTip();
    }

    /**
     * 最长录像时间（秒）
     */
    public void setDurationTime(int seconds) {
        // The value is used in seconds, both for MediaRecorder's maximum duration and for the
        // timeout task. For example, 10 becomes 10000 ms.
        mDurationSeconds = seconds;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    public void setOnNewJCameraListener(OnNewJCameraListener listener) {
        mJCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    /**
     * Opens the camera only if the surface already exists; otherwise surfaceCreated opens it
     * later.
     */
    public void onResume() {
        mResumed = true;
        if (mSurfaceReady) {
            openCamera();
        }
    }

    public void onPause() {
        mResumed = false;
        // Stops any recording first, so the recorder is released and the camera relocked before
        // releaseCamera frees the camera.
        if (mRecording) {
            stopRecord();
        }
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mResumed) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview target is gone, so the camera is released; surfaceCreated reopens it if the
        // view is still resumed.
        mSurfaceReady = false;
        releaseCamera();
    }

    private void openCamera() {
        // Returns early if a camera is already open, so repeated calls from onResume and
        // surfaceCreated do not open a second one.
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open() returns null when the device has no back-facing camera. That case is
            // turned into an exception so it takes the same error path as other failures.
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new RuntimeException("no back camera");
            }
            // Rotates the preview 90 degrees for portrait; takePicture and setOrientationHint
            // apply the same rotation to their output.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is applied only when the device lists it; otherwise the
            // camera keeps its default focus mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            // Releases a partly opened camera, so a later openCamera call starts fresh instead of
            // returning early on a broken instance.
            releaseCamera();
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                // A failure in stopPreview is ignored so that release still runs and mCamera is
                // cleared.
                mCamera.stopPreview();
            } catch (Exception ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Returns true for every event so the button keeps receiving the whole gesture. Example in
     * BOTH mode: pressing down posts startRecord 500 ms later. Lifting at 300 ms cancels it and
     * takes a photo. Lifting at 800 ms finds mRecording true and calls stopRecord. In
     * ONLY_RECORDER mode the task is posted with no delay, and in ONLY_CAPTURE mode it is not
     * posted at all.
     */
    private boolean onCaptureTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPressing = true;
                mLongPressed = false;
                if (mFeatures != BUTTON_STATE_ONLY_CAPTURE) {
                    mHandler.postDelayed(mLongPressTask, mFeatures == BUTTON_STATE_ONLY_RECORDER ? 0 : LONG_PRESS_TIME);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPressing = false;
                // Cancels a pending long press, so a quick tap never starts recording.
                mHandler.removeCallbacks(mLongPressTask);
                if (mRecording) {
                    stopRecord();
                } else if (!mLongPressed && mFeatures != BUTTON_STATE_ONLY_RECORDER && event.getAction() == MotionEvent.ACTION_UP) {
                    takePicture();
                }
                return true;
            default:
                return true;
        }
    }

    private void takePicture() {
        if (mCamera == null) {
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
            return;
        }
        // Disables the button until the JPEG callback runs, so a second tap cannot start another
        // takePicture while one is pending.
        mCaptureButton.setEnabled(false);
        mCamera.takePicture(null, null, (data, camera) -> {
            // decodeByteArray returns null for undecodable data. In that case the button is
            // re-enabled and the view stays in capture mode.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                // 预览旋转了 90 度，照片也转成竖直
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // Rotating 90 degrees swaps the dimensions; for example, a 4000×3000 frame becomes
                // 3000×4000.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            mCaptureButton.setEnabled(true);
            if (bitmap == null) {
                return;
            }
            mCaptureBitmap = bitmap;
            mPhotoView.setImageBitmap(bitmap);
            showResult(true);
        });
    }

    /**
     * Posted by the long-press timer. It returns without recording if the finger has already been
     * lifted or no camera is open.
     */
    private void startRecord() {
        mLongPressed = true;
        if (!mPressing || mCamera == null) {
            return;
        }
        File dir = new File(mSaveVideoPath == null ? getContext().getCacheDir().getAbsolutePath() : mSaveVideoPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A timestamped name gives each recording its own .mp4 file in the chosen directory.
        mVideoPath = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        try {
            // The camera must be unlocked before MediaRecorder can use it. The following setters
            // follow MediaRecorder's required order: sources, then output format, then size, rate
            // and encoders, then output file, then prepare and start.
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // The 480P profile supplies only the frame size and frame rate; the bitrate comes from
            // mMediaQuality.
            CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            mMediaRecorder.setVideoFrameRate(profile.videoFrameRate);
            mMediaRecorder.setVideoEncodingBitRate(mMediaQuality);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOrientationHint(90);
            mMediaRecorder.setMaxDuration(mDurationSeconds * 1000);
            mMediaRecorder.setOutputFile(mVideoPath);
            mMediaRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            // On any setup failure, releaseRecorder relocks the camera so preview and photos keep
            // working. The failure is then reported through AudioPermissionError.
            releaseRecorder();
            if (mErrorListener != null) {
                mErrorListener.AudioPermissionError();
            }
            return;
        }
        mRecording = true;
        mRecordStartTime = System.currentTimeMillis();
        mTipView.setText("松开结束，最长" + mDurationSeconds + "秒");
        // A main-thread timeout calls stopRecord when the time limit is reached, in case the
        // finger is still held down.
        mHandler.postDelayed(mRecordTimeoutTask, mDurationSeconds * 1000L);
    }

    private void stopRecord() {
        // Both finger-up and the timeout can call this method; the guard makes the second call do
        // nothing.
        if (!mRecording) {
            return;
        }
        mRecording = false;
        mHandler.removeCallbacks(mRecordTimeoutTask);
        // Duration is measured by wall clock from start to now, in milliseconds, and later passed
        // to recordSuccess.
        mRecordDuration = System.currentTimeMillis() - mRecordStartTime;
        boolean ok = true;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws a RuntimeException when no valid media was recorded, for
            // example when it is stopped just after starting. Such a clip is then treated like one
            // that is too short.
            ok = false;
        }
        releaseRecorder();
        // Restores the normal tip first; the too-short branch then replaces it with its own
        // message.
        refreshTip();
        if (!ok || mRecordDuration < MIN_RECORD_TIME) {
            new File(mVideoPath).delete();
            mTipView.setText("录制时间过短");
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            // Takes the sync frame nearest to 0 µs as the cover image for the result screen and
            // for recordSuccess.
            mFirstFrame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            mFirstFrame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Without a cover frame the result screen is not shown, and the view stays in capture
        // mode.
        if (mFirstFrame == null) {
            return;
        }
        mPhotoView.setImageBitmap(mFirstFrame);
        showResult(false);
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            // Calls reset before release, as the MediaRecorder lifecycle expects. Relocking then
            // returns the camera to this view after the recorder had it unlocked.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            try {
                mCamera.lock();
            } catch (Exception ignored) {
            }
        }
    }

    private void showResult(boolean isPhoto) {
        mPhotoView.setVisibility(VISIBLE);
        mCaptureButton.setVisibility(GONE);
        mBackButton.setVisibility(GONE);
        mTipView.setVisibility(GONE);
        mConfirmLayout.setVisibility(VISIBLE);
        // For a video, any earlier photo bitmap is cleared so that confirm and retake treat the
        // result as a video.
        if (!isPhoto) {
            mCaptureBitmap = null;
        }
    }

    private void retake() {
        // Deletes the file only when the result was a video; a photo exists only in memory.
        if (mCaptureBitmap == null && mVideoPath != null) {
            new File(mVideoPath).delete();
        }
        mCaptureBitmap = null;
        mFirstFrame = null;
        mVideoPath = null;
        mPhotoView.setImageBitmap(null);
        mPhotoView.setVisibility(GONE);
        mConfirmLayout.setVisibility(GONE);
        mCaptureButton.setVisibility(VISIBLE);
        mBackButton.setVisibility(VISIBLE);
        mTipView.setVisibility(VISIBLE);
        refreshTip();
        if (mCamera != null) {
            // The legacy Camera API stops the preview after takePicture, so the preview must be
            // restarted here to capture again.
            mCamera.startPreview();
        }
    }

    private void confirm() {
        if (mJCameraListener == null) {
            return;
        }
        // A photo takes precedence. A video is delivered only when both its path and its cover
        // frame exist, and nothing is delivered without a listener.
        if (mCaptureBitmap != null) {
            mJCameraListener.captureSuccess(mCaptureBitmap);
        } else if (mVideoPath != null && mFirstFrame != null) {
            mJCameraListener.recordSuccess(mVideoPath, mFirstFrame, mRecordDuration);
        }
    }

    /**
     * 拍照或录像完成并点了“确定”
     */
    public interface OnNewJCameraListener {
        void captureSuccess(Bitmap bitmap);

        /**
         * @param duration 录像时长（毫秒）
         */
        void recordSuccess(String url, Bitmap firstFrame, long duration);
    }

    /**
     * 左下角“返回”的点击
     */
    public interface ClickListener {
        void onClick();
    }
}
