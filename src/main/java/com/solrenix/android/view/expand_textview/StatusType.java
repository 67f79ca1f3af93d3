package com.solrenix.android.view.expand_textview;

/**
 * Expand 收缩状态
 */

public enum StatusType {
    //扩张
    STATUS_EXPAND,
    //收缩
    STATUS_CONTRACT

}
