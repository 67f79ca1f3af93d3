/*
 * Stores and returns a StatusType, expanded or contracted, on the implementing object.
 */
package com.solrenix.android.view.expand_textview;

/**
 * 固定操作状态接口，接入列表中将该方法的实现添加到Javabean中，并将ExpandTextView控件同item关联起来
 */

public interface ExpandableStatusFix {

    void setStatus(StatusType statusType);

    StatusType getStatus();
}
