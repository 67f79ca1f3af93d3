package com.solrenix.android.module_contact.ui.selector;

/**
 * <pre>
 *     @file        : 选择Item回调
 * </pre>
 */
public interface OnSelectItemCallback {

    /**
     * Receives the adapter position of the tapped row.
     */
    void onSelectItem(int position);
}
