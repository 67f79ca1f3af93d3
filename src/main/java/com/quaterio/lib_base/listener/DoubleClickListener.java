/*
 * Calls onDoubleClick when a click arrives less than 1000 ms after the previous click recorded by
 * any instance.
 */
package com.quaterio.lib_base.listener;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {

    /**
     * Static, so all instances share it; starting at 0 keeps the first click from counting as a
     * double.
     */
    private static long lastClickTime;
    private static final long DOUBLE_TIME = 1000;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();

        long nowTime = currentTimeMillis - lastClickTime;
        if (nowTime < DOUBLE_TIME) {
            onDoubleClick(v);
        }

        lastClickTime = currentTimeMillis;
    }

    protected abstract void onDoubleClick(View v);
}
