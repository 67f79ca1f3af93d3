/*
 * Holds one shared QR scan configuration and opens ScanQrCodeActivity with it once the camera,
 * storage and location permission groups are granted. Callers may set the configuration through
 * init, which returns the manager for chaining; otherwise a default is built on the first scan.
 * The scan result comes back to the calling activity's onActivityResult under CODE_SCAN_QR.
 */
package com.solrenix.android.manager;

import android.app.Activity;
import android.content.Intent;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.utils.PermissionUtils;

import com.solrenix.android.module_chat.common.ScanQrCodeActivity;

import java.util.List;

public class QrControlManager {

    public static final int CODE_SCAN_QR = 1234;

    private static QrControlManager instance;
    private QrConfig options;


    public static synchronized QrControlManager getInstance() {
        if (instance == null) {
            instance = new QrControlManager();
        }
        return instance;
    }

    public QrControlManager init(QrConfig config) {

        options = config;

        return this;

    }


    public void startScan(Activity activity) {
        startScan(activity, false, "");
    }

    public void startScan(final Activity activity, boolean onlyResult, String redirect_uri) {

        // Builds a default only when init was never called; it is then kept for later scans.
        if (options == null)
            options = new QrConfig.Builder().create();

        PermissionUtils.permission(activity, "android.permission-group.CAMERA", "android.permission-group.STORAGE", "android.permission-group.LOCATION").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // Answers every rationale prompt by asking again; if permission is still denied,
                // onDenied does nothing and no scan starts.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {

                // onlyResult and redirect_uri travel as extras for ScanQrCodeActivity; the
                // one-argument overload passes false and an empty string.
                Intent intent = new Intent(activity, ScanQrCodeActivity.class);
                intent.putExtra("extra_this_config", options);
                intent.putExtra("onlyResult", onlyResult);
                intent.putExtra("redirect_uri", redirect_uri);
                activity.startActivityForResult(intent, CODE_SCAN_QR);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

            }
        }).request();
    }

}
