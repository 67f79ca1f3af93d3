package com.quaterio.lib_network.bean.find.shake;

/**
 * @name：ShakeGetReward
 * @desc：摇奖
 */
public class ShakeGetReward {


}
