package com.quaterio.lib_network.bean.find.circle;

/**
 * @name：FeedSquareSlip
 * @desc：动态广场
 */
public class FeedSquareSlip {
}
