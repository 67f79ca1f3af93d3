package com.quaterio.lib_network.bean.nearyby;

/**
 * 群主同意或拒绝申请人加入群聊(待处理列表)
 */
public class OwnerHandleGroupApply {
}
