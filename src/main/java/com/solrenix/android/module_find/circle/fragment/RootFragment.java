/*
 * Fragment that shows a prebuilt View instead of inflating a layout: onCreateView returns whatever
 * View was given to the constructor.
 */
package com.solrenix.android.module_find.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 直接返回传入View的fragment
 */
public class RootFragment extends Fragment {
    private View mRootView;

    /**
     * When the framework recreates the fragment through this constructor, mRootView stays null, so
     * onCreateView returns null and the fragment has no UI.
     */
    public RootFragment() {
    }

    public RootFragment(View mRootView) {
        this.mRootView = mRootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mRootView;
    }
}
