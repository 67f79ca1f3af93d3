/*
 * Base for helpers that follow an activity's lifecycle and own one inflated root view. The first
 * onCreate binds mActivity and inflates getLayoutId(); later onCreate calls change nothing until
 * release clears mActivity. onStart sets and onDestroy clears mCurrentActivity, which the launch
 * methods use, so those methods only work between the two calls. isTaskTop is true from onResume
 * until onPause.
 */
package com.solrenix.android.module_find.circle.helper.base;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quaterio.lib_base.utils.L;
import com.solrenix.android.module_find.circle.impl.OnLifeCycleListener;

public abstract class BaseHelper implements OnLifeCycleListener {

    private View mRootView;
    protected static final String TAG = BaseHelper.class.getSimpleName();
    /**
     * True between onResume and onPause.
     */
    public boolean isTaskTop = false;

    /**
     * mActivity is the activity from the first onCreate and the one that inflated the root;
     * mCurrentActivity is the one from the latest onStart.
     */
    public FragmentActivity mActivity;
    public FragmentActivity mCurrentActivity;

    @Override
    public void onWindowFocusChanged(boolean isFocused) {
        L.i(TAG, "===================onWindowFocusChanged===================");
    }

    @Override
    public void onCreate(FragmentActivity fragmentActivity) {
        L.i(TAG, "===================onCreate===================");
        // Skips re-inflation while an activity is still bound, so the same root view survives
        // repeated onCreate calls.
        if (mActivity == null) {
            mActivity = fragmentActivity;
            // Before a new inflate, the old root's parent has all of its children removed, not
            // only the old root.
            if (mRootView != null
                    && mRootView.getParent() != null
                    && mRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRootView.getParent()).removeAllViews();
            }
            mRootView = null;
            mRootView = View.inflate(fragmentActivity, getLayoutId(), null);
        }
    }

    //获取布局
    protected abstract int getLayoutId();

    @Override
    public void onStart(FragmentActivity fragmentActivity) {
        L.i(TAG, "===================onStart===================");
        mCurrentActivity = fragmentActivity;
    }

    @Override
    public void onResume() {
        L.i(TAG, "===================onResume===================");
        isTaskTop = true;
    }

    @Override
    public void onPause() {
        isTaskTop = false;
        L.i(TAG, "===================onPause===================");
    }

    @Override
    public void onStop() {
        L.i(TAG, "===================onStop===================");
    }

    @Override
    public void onDestroy() {
        mCurrentActivity = null;
        L.i(TAG, "===================onDestroy===================");
    }

    @Override
    public void release() {
        L.i(TAG, "===================release===================");
        mActivity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        L.i(TAG, "===================onActivityResult===================");
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Only drops the reference; the view stays in whatever parent holds it.
     */
    public void removeAllView() {
        if (mRootView != null) {
            mRootView = null;
        }
    }

    /**
     * Uses mCurrentActivity, so calling before onStart or after onDestroy throws a
     * NullPointerException.
     */
    protected void launcherActivity(Class clazz) {
        Intent intent = new Intent(mCurrentActivity, clazz);
        mCurrentActivity.startActivity(intent);
    }

    protected void launcherActivity(Class clazz, int requestCode) {
        Intent intent = new Intent(mCurrentActivity, clazz);
        mCurrentActivity.startActivityForResult(intent, requestCode);
    }

}
