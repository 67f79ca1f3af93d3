package com.quaterio.lib_network.bean.find.circle;

/**
 * @name：FeedFavourList
 * @desc：喜欢列表
 */
public class FeedFavourList {

}
