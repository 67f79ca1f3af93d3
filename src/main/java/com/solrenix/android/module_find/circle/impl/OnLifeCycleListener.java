package com.solrenix.android.module_find.circle.impl;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Activity 周期监听器
 */
public interface OnLifeCycleListener {
    /**
     * activity onWindowFocus 周期
     */
    void onWindowFocusChanged(boolean isFocused);

    /**
     * activity onCreate 周期
     */
    void onCreate(FragmentActivity fragmentActivity);

    /**
     * activity onStart 周期
     */
    void onStart(FragmentActivity fragmentActivity);

    /**
     * activity onResume 周期
     */
    void onResume();

    /**
     * activity onPause 周期
     */
    void onPause();

    /**
     * activity onStop 周期
     */
    void onStop();

    /**
     * activity onDestroy 周期
     */
    void onDestroy();

    /**
     * release 处理
     */
    void release();

    /**
     * activity onActivityResult 周期
     */
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
