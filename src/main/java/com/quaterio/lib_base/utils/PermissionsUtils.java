/*
 * Defines permission groups as string arrays, with helpers to check them and to request them
 * through PermissionX. The three request overloads differ by listener type: plain, with an
 * explain-reason hook, or with a forward-to-settings hook. All three report success when every
 * permission is granted or when background location is the only one denied. forwardToSettingFace
 * opens this app's system details page.
 */
package com.quaterio.lib_base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.List;

public class PermissionsUtils {
    /**
     * Final outcome of one request: exactly one of these two methods is called.
     */
    public interface OnPermissionResultListener {
        void onRequestSuccess();

        void onRequestFail();
    }

    /**
     * Also receives the denied list whenever PermissionX decides to explain why the permissions
     * are needed.
     */
    public interface OnExplainPermissionResultListener extends OnPermissionResultListener {
        void onExplainResult(List<String> list);
    }

    /**
     * Also receives the list PermissionX sends to its forward-to-settings step.
     */
    public interface OnForwardPermissionResultListener extends OnPermissionResultListener {
        void onForwardToSettings(List<String> list);
    }

    //拍摄权限所需权限
    public static final String[] mCameraPermission=new String[]{
            Manifest.permission.CAMERA, // 相机权限
            Manifest.permission.READ_EXTERNAL_STORAGE,//文件读写
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};//麦克风
    //定位权限
    public static final String[] mLocationPermission=new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, //位置
            Manifest.permission.ACCESS_FINE_LOCATION, //位置
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};
    /**
     * The same entries as mLocationPermission, plus ACCESS_BACKGROUND_LOCATION.
     */
    public static final String[] mLocationPermissionQ=new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, //位置
            Manifest.permission.ACCESS_FINE_LOCATION, //位置
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};
    //高德权限
    public static final String[] mADPermission=new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] mStoragePermission=new String[]{
             "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static boolean checkPermissions(Activity activity, String permissions) {
        // Runtime permissions start at API 23 (M), so older devices always pass. The short-circuit
        // also avoids calling checkSelfPermission, which does not exist below that level.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkSelfPermission(permissions) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false at the first missing permission; an empty array returns true.
     */
    public static boolean checkArrayPermissions(Activity activity,String[] cameraPermissions) {
        for (String ps :
                cameraPermissions) {
            if (!checkPermissions(activity, ps)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Java picks the most specific overload from the listener's static type. A type implementing
     * both sub-interfaces makes the call ambiguous at compile time.
     */
    public static void request(FragmentActivity fragmentActivity, OnPermissionResultListener onPermissionResultListener, String... permissions) {
        PermissionX.init(fragmentActivity)
                .permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        onPermissionResultListener.onRequestSuccess();
                    } else if (deniedList.size() == 1 && deniedList.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        onPermissionResultListener.onRequestSuccess();
                    } else {
                        onPermissionResultListener.onRequestFail();
                    }
                });
    }

    public static void request(FragmentActivity fragmentActivity, OnExplainPermissionResultListener onPermissionResultListener, String... permissions) {
        PermissionX.init(fragmentActivity)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList) -> onPermissionResultListener.onExplainResult(deniedList))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        onPermissionResultListener.onRequestSuccess();
                    } else if (deniedList.size() == 1 && deniedList.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        onPermissionResultListener.onRequestSuccess();
                    } else {
                        onPermissionResultListener.onRequestFail();
                    }
                });
    }

    /**
     * 前往设置
     */
    public static void request(FragmentActivity fragmentActivity, OnForwardPermissionResultListener onPermissionResultListener, String... permissions) {
        PermissionX.init(fragmentActivity)
                .permissions(permissions)
                .onForwardToSettings((scope, deniedList) -> onPermissionResultListener.onForwardToSettings(deniedList))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        onPermissionResultListener.onRequestSuccess();
                    } else if (deniedList.size() == 1 && deniedList.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        onPermissionResultListener.onRequestSuccess();
                    } else {
                        onPermissionResultListener.onRequestFail();
                    }
                });
    }

    /**
     * 前往应用管理权限设置页面
     */
    public static void forwardToSettingFace(FragmentActivity fragmentActivity) {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen start as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's own package name selects its page in the system
        // settings.
        Uri uri = Uri.fromParts("package", fragmentActivity.getPackageName(), null);
        intent.setData(uri);
        fragmentActivity.startActivity(intent);
    }
}
