package com.quaterio.lib_network.bean.friend;

/**
 * @name：FriendApplicationStatusChange
 * @desc：好友请求状态变更
 */
public class FriendApplicationStatusChange {
}
