package com.quaterio.lib_network.bean.red;

/**
 * 活动赛-红包(发送红包) model
 */
public class RedPacketActiveSend {
}
