// Stand-in for the fulldose ad wrapper's BaseTools: list builders for the init config and its log.
package com.liuguilin.fulldose.base;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseTools {

    public static List<String> listIds(String... ids) {
        return new ArrayList<>(Arrays.asList(ids));
    }

    public static List<Integer> listPlatforms(int... platforms) {
        List<Integer> list = new ArrayList<>();
        for (int platform : platforms) {
            list.add(platform);
        }
        return list;
    }

    public static void logI(String text) {
        Log.i("FullDose", text);
    }
}
