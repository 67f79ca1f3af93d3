/*
 * Shows a full-screen camera for taking a photo or recording a video and returns the captured file
 * under CODE_SHOOTING_RESULT. The launchers pass a photo-only flag, a UI type and optionally a
 * duration, and initCameraView applies them to the camera view. Both capture callbacks feed
 * finishActivityResult, which fills the result intent and closes the screen. The camera view is
 * resumed and paused along with the activity.
 */
package com.solrenix.android.module_find.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;

import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.FileHelper;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_media.camera.JCameraView;
import com.solrenix.android.R;

public class ShootingActivity extends BaseActivity {

    public static final int    CODE_SHOOTING_RESULT = 1001;
    private static final String TAG                  = ShootingActivity.class.getSimpleName();
    private static final String INTENT_ONLY_CAMERA   = "onlyCamera";
    private static final String INTENT_UI_TYPE       = "uiType";
    private static final String INTENT_TIME          = "time";
    /**
     * Default handed to setDurationTime when the launcher gives no time.
     */
    private static final int    record_time          = 10;
    @BindView(R.id.mJCameraView)
    JCameraView mJCameraView;

    public static void launcherActivity(Activity activity, boolean onlyCamera, int uiType, int time) {
        Intent intent = new Intent(activity, ShootingActivity.class);
        intent.putExtra(INTENT_ONLY_CAMERA, onlyCamera);
        intent.putExtra(INTENT_UI_TYPE, uiType);
        intent.putExtra(INTENT_TIME, time);
        activity.startActivityForResult(intent, CODE_SHOOTING_RESULT);
    }

    /**
     * Omits the time extra, so initCameraView falls back to record_time.
     */
    public static void launcherActivity(Activity activity, boolean onlyCamera, int uiType) {
        Intent intent = new Intent(activity, ShootingActivity.class);
        intent.putExtra(INTENT_ONLY_CAMERA, onlyCamera);
        intent.putExtra(INTENT_UI_TYPE, uiType);
        activity.startActivityForResult(intent, CODE_SHOOTING_RESULT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shooting;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initCameraView();
    }

    private void initCameraView() {
        //设置视频保存路径
        mJCameraView.setSaveVideoPath(FileHelper.getYaoChatRootFile());
        mJCameraView.setMediaQuality(2000000);

        boolean onlyCamera = getIntent().getBooleanExtra(INTENT_ONLY_CAMERA, false);
        // The feature value depends only on onlyCamera, which defaults to false when the extra is
        // missing.
        mJCameraView.setFeatures(onlyCamera ? 257 : 259);

        // UI type defaults to 3 when no extra was passed.
        int uiType = getIntent().getIntExtra(INTENT_UI_TYPE, 3);
        mJCameraView.setUiType(uiType);
        int time = getIntent().getIntExtra(INTENT_TIME, record_time);
        mJCameraView.setDurationTime(time);
        // Camera and audio permission errors are only logged; the screen stays open.
        mJCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                L.i(TAG, "open camera error");
            }

            @Override
            public void AudioPermissionError() {
                L.i(TAG, "AudioPermissionError");
            }
        });
        //JCameraView监听
        mJCameraView.setOnNewJCameraListener(new JCameraView.OnNewJCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                L.e(TAG, "拍照成功");
                // The photo bitmap is written to a file, and the result is type 1 with the
                // bitmap's own size and zero duration.
                String picPath = ConvertUtils.bitmap2File(bitmap);
                finishActivityResult(1, picPath, bitmap.getWidth(), bitmap.getHeight(), 0);
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame, long duration) {
                L.e(TAG, "录制成功" + url + "===时间==" + duration);
                // A recording returns type 2 with the file URL, the first frame's size and the
                // duration from the callback.
                finishActivityResult(2, url, firstFrame.getWidth(), firstFrame.getHeight(), duration);

            }
        });

        // The left control closes without setting a result, so the caller sees RESULT_CANCELED.
        mJCameraView.setLeftClickListener(this::finish);
    }

    /**
     * Callers read these exact extra keys, so renaming one breaks them. The screen closes right
     * after the result is set.
     */
    private void finishActivityResult(int type, String url, int width, int height, long time) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("path", url);
        intent.putExtra("bpWidth", width);
        intent.putExtra("bpHeight", height);
        intent.putExtra("time", time);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exceptions from the camera on resume and pause are caught and printed so they do not
        // crash the activity.
        try {
            mJCameraView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            mJCameraView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
