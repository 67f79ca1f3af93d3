package com.quaterio.lib_base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局共用一个 Gson 实例
 */
public class GsonUtils {

    private volatile static GsonUtils mInstance;

    /**
     * Gson instances are thread-safe, so this one can be shared by all callers.
     */
    private final Gson mGson;

    private GsonUtils() {
        mGson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public static GsonUtils getInstance() {
        if (mInstance == null) {
            synchronized (GsonUtils.class) {
                if (mInstance == null) {
                    mInstance = new GsonUtils();
                }
            }
        }
        return mInstance;
    }

    public Gson getGson() {
        return mGson;
    }
}
