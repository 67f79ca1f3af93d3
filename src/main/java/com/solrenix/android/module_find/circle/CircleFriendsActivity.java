/*
 * Hosts a screen whose whole content is a view supplied by the object returned by
 * CircleHelper.getInstance(), placed inside a RootFragment. Each lifecycle step, each window-focus
 * change and each activity result is passed on to that same helper after the activity's own
 * handling. The helper therefore carries the screen's state from onStart through onDestroy, and it
 * sees the callbacks in the order the system delivers them.
 */
package com.solrenix.android.module_find.circle;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.quaterio.lib_base.base.BaseActivity;
import com.solrenix.android.R;
import com.solrenix.android.module_find.circle.fragment.RootFragment;
import com.solrenix.android.module_find.circle.helper.CircleHelper;

/**
 * desc   :  朋友圈
 */

public class CircleFriendsActivity extends BaseActivity {

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The helper is told after the base class, so it sees the focus change once the window has
        // already handled it.
        CircleHelper.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragment only wraps the helper's root view, so the helper must be able to return
        // that view before any of its lifecycle calls arrive.
        RootFragment osFragment = new RootFragment(CircleHelper.getInstance().getRootView());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.mRootLayout, osFragment);
        transaction.show(osFragment);
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved, at the cost of the fragment not being restored from that state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_friends;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void onStart() {
        // An exception from the base onStart is printed instead of thrown, so the helper's onStart
        // below still runs.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        CircleHelper.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CircleHelper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CircleHelper.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CircleHelper.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CircleHelper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CircleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
