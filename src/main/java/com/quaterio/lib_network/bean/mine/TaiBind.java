package com.quaterio.lib_network.bean.mine;

/**
 * 绑定phone和Id关系
 */
public class TaiBind {

}
