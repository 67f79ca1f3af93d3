package com.quaterio.lib_base.listener;

import android.text.Editable;

/**
 * Callback when the TEXT changes
 */
public interface OnTextWatcherListener {

    /**
     * Callback after the text changes
     */
    void afterTextChanged(Editable editable);
}
