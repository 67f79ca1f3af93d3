/*
 * Lazily created singleton whose init passes the context and package name to DataBaseManager to
 * set up the Room database.
 */
package com.quaterio.lib_db;

import android.content.Context;

import com.quaterio.lib_db.db.DataBaseManager;

public class LibDbLauncher {

    private volatile static LibDbLauncher mInstance = null;

    private LibDbLauncher() {

    }

    public static LibDbLauncher getInstance() {
        // Double-checked locking: volatile makes the unlocked read see a fully built instance, and
        // the inner check stops two racing threads from each creating one.
        if (mInstance == null) {
            synchronized (LibDbLauncher.class) {
                if (mInstance == null) {
                    mInstance = new LibDbLauncher();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化方法
     */
    public void init(Context context, String packageName) {
        // 初始化room
        DataBaseManager.getInstance().init(context, packageName);
    }

}
