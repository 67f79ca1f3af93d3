/*
 * Interface that receives the message once adding it to the database has succeeded.
 */
package com.solrenix.android.module_chat.ui.helper;

import com.quaterio.lib_base.socket.bean.MessageReqBean;

public interface SendMessageCallBack {

    /**
     * 添加到数据库成功
     * @param message 消息
     */
    void addDbSuccess(MessageReqBean message);

}
