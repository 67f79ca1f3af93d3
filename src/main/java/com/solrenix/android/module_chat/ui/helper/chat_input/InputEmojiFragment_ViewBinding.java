/*
 * Binds the emoji fragment's views. The constructor assigns grid and iv_delete from R.id.grid and
 * R.id.iv_delete, and fails if either view is missing or of another type. unbind nulls both fields
 * and can run only once.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class InputEmojiFragment_ViewBinding implements Unbinder {
    private InputEmojiFragment target;

    public InputEmojiFragment_ViewBinding(InputEmojiFragment target, View source) {
        this.target = target;

        target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        InputEmojiFragment target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grid = null;
        target.iv_delete = null;
    }
}
