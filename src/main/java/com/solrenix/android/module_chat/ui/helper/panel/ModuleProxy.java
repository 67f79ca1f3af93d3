/*
 * Lets the chat input panel hand events back to its host: sending a message, reporting that the
 * panel expanded, signalling collapse, and delivering a finished recording's path and length.
 */
package com.solrenix.android.module_chat.ui.helper.panel;

import com.quaterio.lib_base.socket.bean.ContentBean;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;

public interface ModuleProxy {

    // 发送消息
    boolean sendMessage(SessionTypeEnum sessionTypeEnum, MsgTypeEnum msgTypeEnum, ContentBean contentBean);

    // 输入面板展开
    void onInputPanelExpand();

    // 输入面板是否应该隐藏？
    void shouldCollapseInputPanel();

    // 录音完成，回调音频路径和时长
    void audioSuccess(String audioPath,int audioTimeLength);

}
