package com.quaterio.lib_network.bean.find.circle;

/**
 * @name：DisfavourFeed
 * @desc：不喜欢动态
 */
public class DisfavourFeed {
}
