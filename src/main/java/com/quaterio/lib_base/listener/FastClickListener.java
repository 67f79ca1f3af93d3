/*
 * Calls onFastClick only when more than 1000 ms have passed since the last click on any instance,
 * so quick repeats are dropped.
 */
package com.quaterio.lib_base.listener;

import android.view.View;

public abstract class FastClickListener implements View.OnClickListener {

    private static long lastClickTime;
    private static final long DOUBLE_TIME = 1000;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();

        long nowTime = currentTimeMillis - lastClickTime;
        if (nowTime > DOUBLE_TIME) {
            onFastClick(v);
        }

        // Updated even for dropped clicks, so clicking steadily faster than once a second keeps
        // dropping every click.
        lastClickTime = currentTimeMillis;
    }

    protected abstract void onFastClick(View v);
}
