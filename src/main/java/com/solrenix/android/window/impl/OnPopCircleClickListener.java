/*
 * Callbacks for the copy and delete popup and for its closing.
 */
package com.solrenix.android.window.impl;

public interface OnPopCircleClickListener {

    /**
     * copy
     */
    void copy();
    /**
     * delete
     */
    void delete();
    /**
     * 点击取消
     */
    void dismiss();
}
