/*
 * Callbacks, one per action, from PopWindowManager's chat message menu. addEmoji receives the
 * parsed gif data, which may be null.
 */
package com.solrenix.android.window.impl;

import com.quaterio.lib_base.socket.bean.ContentBean;

public interface OnPopChatMsgLongClickListener {

    /**
     * copy
     */
    void copy();
    /**
     * delete
     */
    void delete();
    /**
     * share
     */
    void share();
    /**
     * withdraw
     */
    void withdraw();
    /**
     * earpiece
     */
    void earpiece();
    /**
     * speaker
     */
    void speaker();

    /**
     * addEmoji
     */
    void addEmoji(ContentBean.GifBean gifBean);
}
