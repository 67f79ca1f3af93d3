/*
 * Reports a clicked item's position, its model and the clicked view.
 */
package com.quaterio.lib_base.listener;

import android.view.View;

public interface OnCommAdapterItemClickListener<T> {

    void onItemClick(int position, T model, View view);
}
