package com.quaterio.lib_network.bean.red;

/**
 * 朋友圈领取红包 model
 */
public class CircleRedPack {
}
