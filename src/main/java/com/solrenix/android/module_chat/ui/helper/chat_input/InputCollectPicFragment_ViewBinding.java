/*
 * Binds the fragment's RecyclerView: the constructor finds R.id.recyclerView in the source view
 * and assigns it to mRecycler, failing if the view is missing or of another type, and unbind
 * clears that field.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class InputCollectPicFragment_ViewBinding implements Unbinder {
    private InputCollectPicFragment target;

    public InputCollectPicFragment_ViewBinding(InputCollectPicFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InputCollectPicFragment target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
