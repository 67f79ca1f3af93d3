/*
 * Static helpers with no state of their own. The device id and version name are kept in SPUtils
 * through put/get pairs, and Context overloads read the live values from the system; the SP-backed
 * getters return empty until the matching put method has run. The remaining methods wrap Android
 * calls for build info, opening links, truncating text, EditText filters, the process name,
 * clipboard copy and finding Glide's cached file for a URL.
 */
package com.quaterio.lib_base.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.signature.EmptySignature;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.helper.ClipHelper;

import java.io.File;
import java.util.List;

/**
 * 通用工具：设备信息、版本、链接、输入过滤、进程名、Glide 磁盘缓存文件等
 */
public class CommonUtils {

    /**
     * 本地保存的 Android ID（LibBaseLauncher 首次启动时写入）
     */
    public static String getAndroidID() {
        // Reads the stored copy and returns empty if putAndroidID has not stored one yet.
        return SPUtils.getInstance().getString(BaseConstants.SP_DEVICES_ID, "");
    }

    /**
     * 从系统读取 Android ID
     */
    public static String getAndroidID(Context context) {
        // Secure.getString can return null; that case is mapped to empty, so this method never
        // returns null.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * Stores the value that the no-argument getAndroidID later reads from the same SP key.
     */
    public static void putAndroidID(String androidId) {
        SPUtils.getInstance().putString(BaseConstants.SP_DEVICES_ID, androidId);
    }

    /**
     * 本地保存的版本名称
     */
    public static String getAppVersionName() {
        return SPUtils.getInstance().getString(BaseConstants.SP_VERSION_NAME, "");
    }

    /**
     * 从 PackageManager 读取版本名称
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Counterpart of the no-argument getAppVersionName, which reads this key.
     */
    public static void putAppVersionName(String versionName) {
        SPUtils.getInstance().putString(BaseConstants.SP_VERSION_NAME, versionName);
    }

    /**
     * 是否为网络地址（http 或 https）
     */
    public static boolean isNetUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 用系统浏览器打开链接，没有协议头时补 http://
     */
    public static void intentLink(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        String link = url.trim();
        if (!link.contains("://")) {
            link = "http://" + link;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.e("没有可打开链接的应用：" + link);
        }
    }

    /**
     * 设备型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 设备厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 系统版本号，如 10
     */
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 超过 length 个字符时截断并加省略号
     */
    public static String subStr(String str, int length) {
        if (str == null) {
            return "";
        }
        // Length counts UTF-16 chars and must not be negative. For example, subStr("abcdef", 4)
        // gives "abcd...", so the result can be up to length + 3 chars long.
        if (str.length() <= length) {
            return str;
        }
        return str.substring(0, length) + "...";
    }

    /**
     * 限制输入长度，isFilterEmoji 为 true 时同时禁止输入表情符号
     */
    public static void setEditTextInputFilter(boolean isFilterEmoji, EditText editText, int maxLength) {
        InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        if (isFilterEmoji) {
            // Returning "" drops the whole inserted chunk if any char in it is a surrogate (half
            // of a char beyond the BMP, where most emoji sit) or an other-symbol; returning null
            // keeps the input unchanged.
            InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            };
            // The emoji filter runs before the length filter. setFilters replaces any filters
            // already on the EditText, including one set from an xml maxLength.
            editText.setFilters(new InputFilter[]{emojiFilter, lengthFilter});
        } else {
            editText.setFilters(new InputFilter[]{lengthFilter});
        }
    }

    /**
     * 当前进程名，取不到时返回 null
     */
    public static String getProcessName(Context context) {
        // First looks for this pid in the running-process list. Only if that finds nothing does
        // API 28 and later fall back to Application.getProcessName; older releases then return
        // null.
        int pid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * Glide 磁盘缓存中该地址原图的文件，没有缓存时返回 null
     */
    public static File getGlideCachePath(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        DiskLruCache diskLruCache = null;
        try {
            // Builds a DataCacheKey from the URL with an empty signature and hashes it with
            // SafeKeyGenerator, so the lookup only finds entries stored under that same key.
            DataCacheKey dataCacheKey = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
            String safeKey = new SafeKeyGenerator().getSafeKey(dataCacheKey);
            File cacheDir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
            // Opens Glide's default cache directory with app version 1, one value per entry and
            // the default size limit; the finally block closes it whenever it was opened.
            diskLruCache = DiskLruCache.open(cacheDir, 1, 1, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
            DiskLruCache.Value value = diskLruCache.get(safeKey);
            if (value != null) {
                File file = value.getFile(0);
                // An entry whose file has gone missing is treated as not cached.
                if (file != null && file.exists()) {
                    return file;
                }
            }
        } catch (Exception e) {
            // Errors are logged, and the method then falls through to return null.
            L.e("读取Glide缓存失败：" + e.getMessage());
        } finally {
            if (diskLruCache != null) {
                try {
                    diskLruCache.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyStr(Context context, String str) {
        // A null string becomes empty before it is copied.
        ClipHelper.getInstance().copyText(context, str == null ? "" : str);
    }
}
