/*
 * Hosts the view held by the SquareHelper singleton as its content, and on destroy it asks that
 * helper to remove all of its views. Its start and stop only write log lines. DynamicFragment is
 * what starts the square helper.
 */
package com.solrenix.android.module_dynamic;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrenix.android.module_find.circle.helper.SquareHelper;

public class SquareFragment extends Fragment {
    /**
     * The Fragment framework needs a public no-argument constructor so that it can recreate this
     * fragment after a state restore.
     */
    public SquareFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return SquareHelper.getInstance().getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("SquareFragment", "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("SquareFragment", "onStop: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SquareHelper.getInstance().removeAllView();
    }
}
