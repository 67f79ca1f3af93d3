/*
 * Keeps one shared wrapper around a single SharedPreferences file and its editor, so callers store
 * and read ints, strings, booleans and longs by key. initSp must run before any other method,
 * because every getter reads sp and every writer goes through editor, and both stay null until
 * then. Each write commits at once. String lists are flattened into one size entry plus one entry
 * per index, and the list methods read that size entry through the same shared instance.
 */
package com.quaterio.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class SPUtils {

    private static volatile SPUtils mInstance = null;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (mInstance == null) {
            //添加线程锁，线程安全
            synchronized (SPUtils.class) {
                if (mInstance == null) {
                    mInstance = new SPUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Opens the named private preferences file and keeps one editor for all later writes; calling
     * it again switches every later call to the new file.
     */
    public void initSp(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }


    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void deleteKey(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * For key "tags" and list [a, b] this writes tags_size=2, tags0=a and tags1=b; entries past
     * the new size from an earlier, longer list stay stored but are not read back.
     */
    public void putStringList(String key, List<String> list) {
        putInt(key + "_size", list.size());
        for (int i = 0; i < list.size(); i++) {
            deleteKey(key + i);
            putString(key + i, list.get(i));
        }
    }

    public void removeStringList(String key) {
        int size = getInstance().getInt(key + "_size", 0);
        for (int i = 0; i < size; i++) {
            deleteKey(key + i);
        }
        deleteKey(key + "_size");
    }

    public List<String> getStringList(String key) {
        int size = getInstance().getInt(key + "_size", 0);
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String item = getString(key + i, "");
            stringList.add(item);
        }
        return stringList;
    }
}
