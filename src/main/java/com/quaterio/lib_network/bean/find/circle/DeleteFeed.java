package com.quaterio.lib_network.bean.find.circle;

/**
 * @name：DeleteFeed
 * @desc：删除动态
 */
public class DeleteFeed {
}
