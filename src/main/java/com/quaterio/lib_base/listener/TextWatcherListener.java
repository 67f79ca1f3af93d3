/*
 * Wraps an OnTextWatcherListener as a TextWatcher that can be added to a text field; only the
 * after-change callback reaches the listener.
 */
package com.quaterio.lib_base.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的简化：只把 afterTextChanged 转给 OnTextWatcherListener，其余方法可按需重写。
 */
public class TextWatcherListener implements TextWatcher {

    private OnTextWatcherListener mListener;

    public TextWatcherListener(OnTextWatcherListener listener) {
        this.mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null listener is allowed, and edits are then ignored.
        if (mListener != null) {
            mListener.afterTextChanged(s);
        }
    }
}
