/*
 * Asks the server whether a newer app version exists and, depending on the reply, shows an update
 * prompt, a "latest version" notice, or posts AppConstant.SHOW_MASK_EVENT. Accepting an update
 * runs a fixed chain: request storage permission, download the APK into the cache directory with a
 * progress dialog, then install it. Before installing, the APK must have the same package name and
 * the same set of signatures as the installed app. Network failures, a missing payload and a
 * declined update all end by posting the same mask event.
 */
package com.solrenix.android.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.config.CheckVersion;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.helper.DownloadHelper;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.obnovia.retrofit.LifecycleProvider;
import com.solrenix.android.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import com.solrenix.android.entity.AppConstant;

/**
 * @Description: 检测更新相关类
 */
public class CheckUpdate {

    /**
     * Lazily created by getInstance; the class keeps no other state, so every call works only on
     * the activity and data passed in.
     */
    private static CheckUpdate update;

    public static CheckUpdate getInstance() {
        if (update == null) {
            update = new CheckUpdate();
        }
        return update;
    }

    /**
     * 检测是否需要下载
     *
     * @param mActivity
     * @param provider
     * @param showDialog 是否显示：此版本为最新版本的dialog
     */
    public void checkVersion(FragmentActivity mActivity, LifecycleProvider provider, boolean showDialog) {
        // Sends the running app's version name to the server. The callback receives the activity
        // only when showDialog is true and null otherwise.
        HttpManager.getInstance().
                checkVersion(provider, AppUtils.getAppVersionName(),
                        new OnHttpCallBack<BaseData<CheckVersion>>(showDialog ? mActivity : null) {
                            @Override
                            public void onSuccess(BaseData<CheckVersion> data, int code) {
                                // A reply with no payload is treated like "no update": the mask
                                // event is posted and no dialog is shown.
                                if (data.payload != null) {
                                    compareVersion(mActivity, showDialog, data.payload);
                                } else {
                                    EventManager.post(AppConstant.SHOW_MASK_EVENT);
                                }
                            }

                            @Override
                            public void onFail(HttpError e) {
                                // A failed request ends the same way as an empty reply, with only
                                // the mask event posted.
                                EventManager.post(AppConstant.SHOW_MASK_EVENT);
                            }
                        });
    }

    /**
     * 比对版本号
     */
    public void compareVersion(FragmentActivity activity, boolean showDialog, CheckVersion version) {
        // Dialogs are not shown on an activity that is gone or finishing. In that case nothing is
        // posted either.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 发现新版本并显示更新弹窗
        if (version.is_new_version == 1) {
            // 弹窗
            PublicAlertDialog.showDialog(activity, version.description, version.enforce == 1 ? "" : activity.getResources().getString(R.string.text_cancel), activity.getResources().getString(R.string.text_confirm), false
                    , (dialog, which) -> {
                        // Cancel branch: the update was declined, so the mask event is posted
                        // before the dialog closes. When enforce is 1, the cancel label passed
                        // above is empty.
                        EventManager.post(AppConstant.SHOW_MASK_EVENT);
                        dialog.dismiss();
                    }, (dialog, which) -> {
                        dialog.cancel();
                        // Confirm branch: the download URL goes through the permission step first,
                        // and downloading starts only when that step succeeds.
                        requestPermission(activity, version.download_url);
                    });
        } else {
            // No new version. A manual check (showDialog true) shows a confirm-only "latest
            // version" notice and posts nothing. Otherwise the mask event is posted.
            if (showDialog) {
                PublicAlertDialog.showDialog(activity, activity.getResources().getString(R.string.text_mine_latest_version), "",
                        activity.getResources().getString(R.string.text_confirm), false, null,
                        (dialog, which) -> dialog.cancel());
            } else {
                EventManager.post(AppConstant.SHOW_MASK_EVENT);
            }
        }

    }

    /**
     * 申请存储权限后下载
     */
    public void requestPermission(FragmentActivity mActivity, String url) {
        // Permission granted starts the download. Permission refused finishes the calling
        // activity.
        PermissionsUtils.request(mActivity, new PermissionsUtils.OnPermissionResultListener() {
            @Override
            public void onRequestSuccess() {
                downLoadApk(mActivity, url);
            }

            @Override
            public void onRequestFail() {
                // 关闭当前页面
                mActivity.finish();
            }

        }, PermissionsUtils.mStoragePermission);
    }

    /**
     * 下载
     *
     * @param url
     */
    private void downLoadApk(Activity mActivity, String url) {
        // The progress dialog is created first because every download callback below updates or
        // closes it. It cannot be dismissed by touch or the back key, so only the success or
        // failure paths close it.
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setOnCancelListener(dialog -> {
            dialog.cancel();
        });
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // The timestamp in the file name gives each download its own file in getCacheDir().
        DownloadHelper.getInstance().download(url, new File(mActivity.getCacheDir(), "yaochat" + System.currentTimeMillis() + ".apk").getAbsolutePath(),
                new DownloadHelper.OnDownloadResultListener() {

                    @Override
                    public void OnDownloadSucceed(File file) {
                        // The APK is checked before installing. On a mismatch the file is deleted
                        // and the failure path runs with a SecurityException, so the user sees the
                        // same failure dialog as for a network error.
                        if (isSignedLikeApp(mActivity, file)) {
                            progressDialog.dismiss();
                            AppUtils.installApp(file);
                        } else {
                            file.delete();
                            OnDownloadFail(new SecurityException());
                        }
                    }

                    @Override
                    public void OnDownloadProgress(int progress) {
                        // The progress value is passed straight through to the horizontal bar.
                        progressDialog.setProgress(progress);
                    }

                    @Override
                    public void OnDownloadFail(Exception e) {
                        // The failure dialog's confirm button closes both this dialog and the
                        // progress dialog, which stays on screen until then.
                        PublicAlertDialog.showDialog(mActivity, mActivity.getResources().getString(R.string.text_mine_apk_download_fail), "", mActivity.getResources().getString(R.string.text_confirm), true, null,
                                (dialog, which) -> {
                                    dialog.cancel();
                                    progressDialog.cancel();
                                });
                    }
                });
        // The dialog is shown after the download is started; the callbacks above hold the same
        // instance.
        progressDialog.show();
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isSignedLikeApp(Context context, File file) {
        // Returns true only if the archive parses, has at least one signature, carries this app's
        // package name, and its signature set equals the installed app's signature set. Comparison
        // uses HashSets, so order is ignored: archive {A,B} against installed {B,A} passes, while
        // {A} against {A,B} fails. A NameNotFoundException also yields false.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
