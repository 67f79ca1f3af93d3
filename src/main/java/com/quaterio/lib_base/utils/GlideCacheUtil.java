/*
 * Lazily created singleton that measures and clears Glide's default disk cache under the app cache
 * dir. The size comes from walking that directory recursively and formatting the byte total in
 * steps of 1024. Clearing is moved off the main thread, because Glide's clearDiskCache must not
 * run there.
 */
package com.quaterio.lib_base.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片磁盘缓存的大小与清理
 */
public class GlideCacheUtil {

    private volatile static GlideCacheUtil mInstance;

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        // Double-checked locking; volatile on mInstance makes the instance fully visible to other
        // threads once published.
        if (mInstance == null) {
            synchronized (GlideCacheUtil.class) {
                if (mInstance == null) {
                    mInstance = new GlideCacheUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 清除磁盘缓存（Glide 要求在子线程执行）
     */
    public void clearImageDiskCache(Context context) {
        Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs on a new bare thread, so the call returns before clearing finishes and gives no
            // signal when it is done.
            new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }

    /**
     * 磁盘缓存大小，如 "1.25MB"
     */
    public String getCacheSize(Context context) {
        File cacheDir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        return formatSize(getFolderSize(cacheDir));
    }

    private long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or on an I/O error; in that case the entry's own
        // length is counted.
        if (files == null) {
            return file.length();
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    private String formatSize(long size) {
        double kiloByte = size / 1024d;
        // Fewer than 1024 bytes shows "0KB". For example, 1310720 bytes is 1280 KB, which is 1.25
        // MB, giving "1.25MB", rounded half-up to two places.
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024d;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024d;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
