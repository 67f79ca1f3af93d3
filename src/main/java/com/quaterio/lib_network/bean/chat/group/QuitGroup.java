package com.quaterio.lib_network.bean.chat.group;

/**
 * 移除群成员的接口
 * 退出群接口
 */
public class QuitGroup {
}
