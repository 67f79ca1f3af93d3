package com.quaterio.lib_network.bean.mine;

/**
 * 绑定邀请人
 */
public class BindInviter {
}
