package com.quaterio.lib_network.bean.app;

/**
 * 获取用户授权状态
 */
public class GetUserAuthorityState {
}
