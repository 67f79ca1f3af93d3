/*
 * Hosts the view held by the CircleHelper singleton instead of inflating its own layout. The
 * fragment's lifecycle is forwarded to that helper: onStart passes the host activity, and
 * onDestroy asks the helper to remove all of its views.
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

import com.solrenix.android.module_find.circle.helper.CircleHelper;

public class CircleFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return CircleHelper.getInstance().getRootView();
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.i("CircleFragment", "onStart: ");
        // The helper is started only while the fragment is attached, because it needs the
        // activity. DynamicFragment also starts the same helper from its own onStart.
        if (getActivity() != null) {
            CircleHelper.getInstance().onStart(getActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("CircleFragment", "onStop: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CircleHelper.getInstance().removeAllView();
    }
}
