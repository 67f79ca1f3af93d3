package com.quaterio.lib_network.bean.nearyby;

/**
 * 被邀请入群用户同意或拒绝加入邀请群聊(待处理列表)
 */
public class UserHandleGroupInvitation {
}
