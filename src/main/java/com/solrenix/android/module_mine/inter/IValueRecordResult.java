/*
 * Callback pair: one method triggers a data load, the other applies an int filter value with a
 * recycle flag.
 */
package com.solrenix.android.module_mine.inter;

public interface IValueRecordResult {
    void onLoadData();

    void onFiltrationParams(int value, boolean recycle);
}
