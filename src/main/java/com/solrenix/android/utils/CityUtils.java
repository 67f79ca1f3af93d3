/*
 * Parses the bundled assets file city.json into a BaseData<List<AreaList>> on a background
 * executor and keeps the result in memory. getCityData returns null until init has finished
 * parsing, and also when the file is empty or cannot be read.
 */
package com.solrenix.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.AreaList;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

/**
 * 城市树
 */
public class CityUtils {

    /**
     * Double-checked locking; volatile makes a fully built instance visible to other threads.
     */
    private volatile static CityUtils mInstance;
    /**
     * Volatile because init's worker thread writes it and callers on other threads read it.
     */
    private volatile BaseData<List<AreaList>> mCityData;

    private CityUtils() {
    }

    public static CityUtils getInstance() {
        if (mInstance == null) {
            synchronized (CityUtils.class) {
                if (mInstance == null) {
                    mInstance = new CityUtils();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        ExecutorManager.getInstance().executeCore(() -> {
            try {
                // Runs on the executor thread. Each call to init reads and parses the file again,
                // replacing the previous result.
                String data = convertStreamToString(context.getAssets().open("city.json"));
                if (!TextUtils.isEmpty(data)) {
                    mCityData = GsonUtils.getInstance().getGson().fromJson(data, new TypeToken<BaseData<List<AreaList>>>() {
                    }.getType());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * 读取文件数据
     */
    private String convertStreamToString(InputStream is) {
        String s = null;
        try {
            // The "\A" delimiter matches only at the input start, so the whole stream comes back
            // as one token. An empty file gives no token and s stays null.
            Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
            if (scanner.hasNext()) {
                s = scanner.next();
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Can be null; callers must handle the case where loading has not completed or failed.
     */
    public BaseData<List<AreaList>> getCityData() {
        return mCityData;
    }
}
