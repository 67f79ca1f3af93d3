package com.quaterio.lib_network.bean.friend;

/**
 * @name：MoveOutBlacklist
 * @desc：删除黑名单
 */
public class MoveOutBlacklist {
}
