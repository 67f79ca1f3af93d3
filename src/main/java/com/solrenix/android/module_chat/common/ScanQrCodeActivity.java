/*
 * Camera scanning screen that reads QR codes and barcodes from the live preview or from an album
 * image, then resolves the decoded text through a server check. initView takes a QrConfig, or a
 * default one, plus the onlyResult and redirect_uri extras. initParams then copies the config into
 * static Symbol settings, prepares the sound and scan-frame style, and optionally the light
 * sensor. onResume starts the preview and sensor listener, onPause stops them, and onDestroy turns
 * the flash off and releases the handler and sound pool. Live results go through resultCallback,
 * while album images go through recognitionLocation on a worker thread. analyzeQrResult then opens
 * a user page, joins a group, opens a link or shows text; any failure shows a short error banner.
 */
package com.solrenix.android.module_chat.common;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.Qr.Symbol;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.ScanCallback;
import cn.bertsir.zbar.utils.QRUtils;
import cn.bertsir.zbar.view.ScanView;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.QrCodeJoinGroup;
import com.quaterio.lib_network.bean.mine.CheckScan;
import com.quaterio.lib_network.bean.mine.CheckScans;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_mine.ui.QrCodeActivity;

import java.util.ArrayList;

/**
 * 扫码识别二维码 或者图片中的二维码
 */
public class ScanQrCodeActivity extends BaseActivity implements SensorEventListener {
    private static final String TAG = QrCodeActivity.class.getSimpleName();
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mCameraPreview)
    CameraPreview mCameraPreview;
    @BindView(R.id.mScanView)
    ScanView mScanView;
    @BindView(R.id.tv_qr_error)
    TextView tvQrError;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.picture)
    TextView picture;
    @BindView(R.id.qr_code)
    TextView qrCode;
    @BindView(R.id.ll_light)
    LinearLayout ll_light;
    @BindView(R.id.tv_light_status)
    TextView tv_light_status;
    @BindView(R.id.iv_light_img)
    ImageView iv_light_img;


    private QrConfig options;
    /**
     * When true, live camera results are handed back to the calling screen through setResult
     * instead of being checked with the server. The album path never reads this flag.
     */
    private boolean onlyResult = false;
    /**
     * Read from the launch Intent and only echoed back unchanged by finishQrCodeSuccess.
     */
    private String redirect_uri;
    /**
     * Runs the delayed hide of the error banner; onDestroy removes all of its pending callbacks so
     * none runs after the screen is gone.
     */
    private Handler mHandler = new Handler();

    private SoundPool soundPool;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * Changed only by taps on ll_light. The light sensor, resultCallback and onDestroy switch the
     * flash without updating it.
     */
    private boolean isLightOpen = false;//默认手电筒是关闭状态

    /**
     * Compared with the light sensor's first value, which Android reports in lux. A reading of 8.0
     * with the preview running turns the flash on; 10.0 or more does nothing.
     */
    public final float AUTO_LIGHT = 10.0f;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(android.R.color.transparent).init();
        tv_light_status.setText(getText(R.string.text_qr_light_open));
        mTitleView.getBackIconView().setImageResource(R.drawable.img_back_white);
        mTitleView.setTitleColor(Color.WHITE);


        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            // The cast requires mTitleView to sit directly in a RelativeLayout. The top margin
            // equal to the status bar height keeps the title below the transparent bar.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(0,
                        statusBarHeight,
                        0, 0);
                mTitleView.setLayoutParams(layoutParams);
            }
        }

        // Either a missing extras bundle or a missing config key falls back to a default-built
        // QrConfig, so initParams never sees a null options.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            options = (QrConfig) extras.get("extra_this_config");
        }
        if (options == null) {
            options = new QrConfig.Builder().create();
        }

        onlyResult = getIntent().getBooleanExtra("onlyResult", false);
        redirect_uri = getIntent().getStringExtra("redirect_uri");
        L.i("onlyResult:" + onlyResult);
        //给这些参数附上初始值
        initParams();

    }

    @OnClick({R.id.picture, R.id.qr_code, R.id.ll_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.picture:
                byAlbum();
                break;
            case R.id.qr_code:
                launcherActivity(QrCodeActivity.class);
                break;
            case R.id.ll_light:
                isLightOpen = !isLightOpen;
                if (null != mCameraPreview) {
                    mCameraPreview.setFlash();
                }
                tv_light_status.setText(getText(isLightOpen ? R.string.text_qr_light_open : R.string.text_qr_light_close));
                iv_light_img.setImageResource(isLightOpen ? R.drawable.img_light_open : R.drawable.img_light_close);
                break;
        }
    }

    //初始化参数
    private void initParams() {
        // Codes 1, 2 and 3 select portrait, landscape and sensor-driven orientation; any other
        // value leaves the orientation request untouched.
        switch (options.getSCREEN_ORIENTATION()) {
            case 1:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 2:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 3:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
        }

        //设置扫描的类型
        Symbol.scanType = options.getScan_type();
        //自定义规则
        Symbol.scanFormat = options.getCustombarcodeformat();

        Symbol.is_only_scan_center = options.isOnly_center();
        Symbol.is_auto_zoom = options.isAuto_zoom();
        Symbol.doubleEngine = options.isDouble_engine();

        Symbol.looperScan = options.isLoop_scan();
        Symbol.looperWaitTime = options.getLoop_wait_time();

        Symbol.screenWidth = QRUtils.getInstance().getScreenWidth(this);
        Symbol.screenHeight = QRUtils.getInstance().getScreenHeight(this);


        // sensorManager stays null unless auto light is enabled. In that case onResume and onPause
        // skip registering the sensor listener.
        if (options.isAuto_light()) {
            getSensorManager();
        }


        // The sound is loaded once here, played by resultCallback when play_sound is set, and
        // released in onDestroy.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, QrConfig.getDing_path(), 1);

        //按着规则设置属性
        mScanView.setType(options.getScan_view_type());
        mScanView.setCornerColor(options.getCORNER_COLOR());
        mScanView.setLineSpeed(options.getLine_speed());
        mScanView.setLineColor(options.getLINE_COLOR());
        mScanView.setScanLineStyle(options.getLine_style());


    }

    /**
     * getDefaultSensor returns null on devices without a light sensor.
     */
    public void getSensorManager() {
        //注册光线传感器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mCameraPreview) {
            // The callback is attached before start on every resume, so results after returning to
            // the screen still reach resultCallback.
            mCameraPreview.setScanCallback(resultCallback);
            mCameraPreview.start();
        }
        if (sensorManager != null)
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (null != mCameraPreview) {
            // Stops the preview and the sensor listener while the screen is not in the foreground;
            // onResume starts both again.
            mCameraPreview.stop();
        }
        if (sensorManager != null)
            sensorManager.unregisterListener(this, sensor);
    }


    /**
     * Single-image pick. Only the first photo's path is decoded; an empty selection or an empty
     * path does nothing.
     */
    private void byAlbum() {
        L.i(TAG, "相册选择");
        ImageSwitcherHelper.getInstance().byAlbumSingleSelect(ScanQrCodeActivity.this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                if (!photos.isEmpty()) {
                    String path = photos.get(0).path;
                    if (!TextUtils.isEmpty(path)) {
                        L.i(TAG, "得到地址:" + path);
                        recognitionLocation(path);
                    }
                }
            }
        });

    }


    //扫码结果回调
    private ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onScanResult(ScanResult scanResult) {
            // Sound and vibration run first, then the flash is switched off, and only then is the
            // result routed.
            if (options.isPlay_sound()) {
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
            if (options.isShow_vibrator()) {
                QRUtils.getInstance().getVibrator(getApplicationContext());
            }

            if (mCameraPreview != null)
                mCameraPreview.setFlash(false);

            L.i("==================================:result");
            // In onlyResult mode the raw text goes back to the caller and the screen finishes
            // without any server check.
            if (onlyResult) {//仅仅将结果返回到上一个页面
                finishQrCodeSuccess(scanResult.content);
            } else {
                L.i("==================================:stop");
                scanSuccess(scanResult);
            }


        }
    };

    /**
     * The caller receives the decoded text under "result" and the untouched redirect_uri, with
     * RESULT_OK.
     */
    private void finishQrCodeSuccess(String scanResult) {
        Intent intent = new Intent();
        intent.putExtra("result", scanResult);
        intent.putExtra("redirect_uri", redirect_uri);
        this.setResult(RESULT_OK, intent);
        L.i("==================================:将结果：" + scanResult);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);

        if (mCameraPreview != null) {
            mCameraPreview.setFlash(false);
            mCameraPreview.stop();
        }

        soundPool.release();
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Fires at most once per screen instance: after turning the flash on, it unregisters and
        // nulls the sensor fields. From then on onResume and onPause skip the sensor entirely.
        if (event.values[0] < AUTO_LIGHT && mCameraPreview.isPreviewStart()) {
            mCameraPreview.setFlash(true);


            sensorManager.unregisterListener(this, sensor);
            sensor = null;
            sensorManager = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * Tries decodeQRcode first, decodeQRcodeByZxing only if that yields nothing, and decodeBarcode
     * only if both yield nothing, so at most one non-empty result drives the UI. Example: an image
     * holding only a one-dimensional barcode gives empty result and result2, then barcode text
     * with type 2.
     */
    private void recognitionLocation(String path) {
        // All decoders run off the main thread. Their results are handled inside runOnUiThread.
        Thread thread = new Thread(() -> {
            try {
                final String result = QRUtils.getInstance().decodeQRcode(path);
                final String result2 = TextUtils.isEmpty(result) ? QRUtils.getInstance().decodeQRcodeByZxing(path) : null;
                String barcode = null;
                if (TextUtils.isEmpty(result) && TextUtils.isEmpty(result2)) {
                    // A barcode decoder exception is swallowed, leaving result3 null, so the UI
                    // step shows the failure tip.
                    try {
                        barcode = QRUtils.getInstance().decodeBarcode(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A final copy is needed so the runOnUiThread lambda can capture the possibly
                // reassigned barcode value.
                final String result3 = barcode;
                runOnUiThread(() -> {
                    ScanResult scanResult = new ScanResult();
                    if (!TextUtils.isEmpty(result)) {
                        //二维码识别成功
                        scanResult.setContent(result);
                        scanResult.setType(1);
                        scanSuccess(scanResult);
                    } else {
                        //zxing识别
                        if (!TextUtils.isEmpty(result2)) {
                            scanResult.setContent(result2);
                            scanResult.setType(1);
                            scanSuccess(scanResult);

                        } else {
                            //一维码识别
                            try {
                                if (!TextUtils.isEmpty(result3)) {
                                    scanResult.setContent(result3);
                                    scanResult.setType(2);
                                    scanSuccess(scanResult);

                                } else {
                                    scanFail();
                                }
                            } catch (Exception e) {
                                scanFail();
                                e.printStackTrace();
                            }


                        }
                    }
                });

            } catch (Exception e) {
                // Any exception from the first two decoders shows the same failure tip, again on
                // the UI thread because it touches views.
                runOnUiThread(() -> scanFail());
            }

        });
        thread.start();

    }

    /**
     * An empty content shows the no-info tip; anything else is sent to the server. The type set by
     * the callers is not read here.
     */
    private void scanSuccess(ScanResult mResult) {

        L.i(TAG, "result:" + mResult.content);
        if (!TextUtils.isEmpty(mResult.content)) {
            analyzeQrResult(mResult.content);
        } else {
            showErrorTips(getString(R.string.text_scan_qr_no_info));
        }

    }

    /**
     * Only flag 0 is processed; other flags and network failures show the no-info tip.
     */
    private void analyzeQrResult(String qrUrl) {
        L.i(TAG, "二维码：" + qrUrl);
        HttpManager.getInstance().checkScan(qrUrl, new OnHttpCallBack<BaseData<CheckScan>>() {
            @Override
            public void onSuccess(BaseData<CheckScan> data, int flag) {
                if (flag == 0) {
                    try {
                        // Actions not listed here, a null action or null params throw and fall
                        // through to the CheckScans path below.
                        switch (data.payload.action) {
                            case "userCard":
                            case "addFriend":

                                // userCard and addFriend both open the user details screen for the
                                // code's user_id and close the scanner.
                                UserDetailsActivity.startActivity(ScanQrCodeActivity.this, 3, data.payload.params.user_id);
                                finish();
                                break;
                            case "groupCard":
                                // The scanner is not finished here; addGroupChat finishes it only
                                // when the join request succeeds.
                                addGroupChat(data.payload.params.group_id, data.payload.params.user_id);
                                break;
                            default:
                                throw new IllegalStateException(data.payload.action);
                        }

                    } catch (Exception e) {
                        // Converts the same response to JSON and re-reads it as CheckScans to get
                        // the action. The openUrl and showText branches then use the original
                        // scanned text, not any server field.
                        String response = GsonUtils.getInstance().getGson().toJson(data);
                        CheckScans info = GsonUtils.getInstance().getGson().fromJson(response, CheckScans.class);
                        switch (info.getPayload().getAction()) {
                            case "openUrl":
                                CommonUtils.intentLink(ScanQrCodeActivity.this, qrUrl);
                                // With loop scanning on, the scanner stays open behind the opened
                                // link or text screen.
                                if (!Symbol.looperScan) {
                                    finish();
                                }
                                break;
                            case "showText":
                                QrCodeResultActivity.launcherActivity(ScanQrCodeActivity.this,qrUrl);
                                if (!Symbol.looperScan) {
                                    finish();
                                }
                                break;
                            default:
                                showErrorTips(getString(R.string.text_scan_qr_no_info));
                        }

                    }
                } else {
                    showErrorTips(getString(R.string.text_scan_qr_no_info));
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                showErrorTips(getString(R.string.text_scan_qr_no_info));
            }
        });
    }


    private void scanFail() {
        showErrorTips(getString(R.string.text_scan_qr_no_info));
    }


    /**
     * 提示错误信息
     *
     * @param tips
     */
    private void showErrorTips(String tips) {
        // The tip is shown only while the banner is hidden, so messages that arrive within 2000 ms
        // of the last shown one are dropped. Example: errors at 0 s and 1 s show only the first,
        // and the banner hides at 2 s.
        if (llError.getVisibility() == View.GONE) {
            llError.setVisibility(View.VISIBLE);
            tvQrError.setText(tips);
            mHandler.postDelayed(() -> llError.setVisibility(View.GONE), 2000);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }


    private void addGroupChat(String groupId, String userId) {

        // Sends the group id and user id taken from the code, plus the logged-in user's id from
        // AppConstant.
        HttpManager.getInstance().qrCodeJoinGroup(groupId, userId, AppConstant.getUser().user_id, new OnHttpCallBack<BaseData<QrCodeJoinGroup>>() {
            @Override
            public void onSuccess(BaseData<QrCodeJoinGroup> data, int flag) {
                // An is_in_group value of 1 shows the added message; any other value shows the
                // waiting message. Either way the group session opens and the scanner closes.
                if (data.payload.is_in_group == 1) {
                    Toast.makeText(ScanQrCodeActivity.this, getString(R.string.text_common_add_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ScanQrCodeActivity.this, getString(R.string.text_scan_qr_wait), Toast.LENGTH_SHORT).show();
                }
                SessionHelper.startGroupSession(ScanQrCodeActivity.this, groupId);
                finish();

            }

            @Override
            public void onFail(HttpError httpError) {
                // On failure only a toast is shown, and the scanner stays open.
                Toast.makeText(ScanQrCodeActivity.this, getString(R.string.text_common_add_fail), Toast.LENGTH_SHORT).show();

            }
        });

    }

}
