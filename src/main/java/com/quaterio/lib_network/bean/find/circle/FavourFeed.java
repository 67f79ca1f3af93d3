package com.quaterio.lib_network.bean.find.circle;

/**
 * @name：FavourFeed
 * @desc：喜欢动态
 */
public class FavourFeed {
}
