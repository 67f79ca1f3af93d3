package com.quaterio.lib_network.bean.mine;

/**
 * 我的贡献值
 */
public class MyContribution {
}
