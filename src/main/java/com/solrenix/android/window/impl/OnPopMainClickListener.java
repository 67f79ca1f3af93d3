/*
 * Callbacks for the main popup menu; PopWindowManager hides the menu right after each call.
 */
package com.solrenix.android.window.impl;

public interface OnPopMainClickListener {
    /**
     * 创建群聊
     */
    void onCreateGroup();

    /**
     * 添加好友
     */
    void onAddFriend();

    /**
     * 扫一扫
     */
    void onQrScan();

    /**
     * 附近群聊
     */
    void onCreateNearbyGroup();
}
