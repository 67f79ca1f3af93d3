/*
 * Callback for text added to or deleted from the mention input, by offset and count.
 */
package com.solrenix.android.module_chat.ui.helper.ait;

public interface AitTextChangeListener {
    void onTextAdd(String sequence, int start, int count);

    void onTextDelete(int start, int count);
}
