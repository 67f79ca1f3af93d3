/*
 * Butter Knife binding: the constructor finds the required SwipeRecyclerView with id
 * mLocalListView in the inflated view and stores it on the fragment, and unbind clears it again.
 */
package com.solrenix.android.module_chat.ui.file.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class LocalFileFragment_ViewBinding implements Unbinder {
    private LocalFileFragment target;

    public LocalFileFragment_ViewBinding(LocalFileFragment target, View source) {
        this.target = target;

        target.mLocalListView = Utils.findRequiredViewAsType(source, R.id.mLocalListView, "field 'mLocalListView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        LocalFileFragment target = this.target;
        // Calling unbind a second time throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocalListView = null;
    }
}
