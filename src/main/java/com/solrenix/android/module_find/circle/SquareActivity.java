/*
 * 圈子 screen that hosts a single RootFragment and forwards its window focus, lifecycle and
 * activity-result callbacks to the shared SquareHelper singleton. The activity calls super first
 * in each callback and then SquareHelper, so the helper always sees a state the framework has
 * already applied. The fragment is built around the root view that SquareHelper supplies.
 */
package com.solrenix.android.module_find.circle;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaterio.lib_base.base.BaseActivity;
import com.solrenix.android.R;
import com.solrenix.android.module_find.circle.fragment.RootFragment;
import com.solrenix.android.module_find.circle.helper.SquareHelper;

/**
 * 圈子页面
 */
public class SquareActivity extends BaseActivity {

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SquareHelper.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // When the activity is recreated, the fragment manager restores the fragment already in
        // mRootLayout; returning here keeps a second RootFragment from being stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.mRootLayout) != null) {
            return;
        }
        // The root view comes from the singleton, so the same helper instance also receives every
        // lifecycle call below.
        RootFragment fragment = new RootFragment(SquareHelper.getInstance().getRootView());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.mRootLayout, fragment);
        transaction.show(fragment);
        // Unlike commit(), this does not throw if the activity's state has already been saved; the
        // transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        SquareHelper.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SquareHelper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SquareHelper.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SquareHelper.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SquareHelper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SquareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
