/*
 * Compresses a list of image paths with Luban and reports the output paths through a listener.
 * ignoreBy(50) tells Luban to leave files under 50 KB uncompressed. Each success is collected into
 * one shared list, and OnDone fires once that list is as long as the input.
 */
package com.quaterio.lib_base.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 鲁班压缩图片
 */
public class LuBanHelper {
    private static final String TAG = "LuBanHelper";

    public interface OnLuBanResultListener {
        void OnDone(List<String> list);

        void OnFail();
    }

    public static void compression(Context context, List<String> mList, OnLuBanResultListener luBanResultListener) {
        Log.i(TAG, "start compression");
        // A null context returns without calling either listener method.
        if (context == null) {
            Log.i(TAG, " compression  return");
            return;
        }
        // Shared by every callback of this batch, and filled in the order the success callbacks
        // arrive.
        List<String> mCompList = new ArrayList<>();
        Luban.with(context)
                .load(mList)
                .ignoreBy(50)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        mCompList.add(file.getAbsolutePath());
                        // Example: with three input paths, OnDone fires on the third success and
                        // receives all three paths.
                        if (mCompList.size() == mList.size()) {
                            if (luBanResultListener != null) {
                                luBanResultListener.OnDone(mCompList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed file is never added to mCompList, so after an error the count
                        // cannot reach the input size and OnDone does not fire.
                        if (luBanResultListener != null) {
                            luBanResultListener.OnFail();
                        }
                    }
                }).launch();
    }
}
