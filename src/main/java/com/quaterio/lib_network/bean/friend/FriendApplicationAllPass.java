package com.quaterio.lib_network.bean.friend;

/**
 * @name：FriendApplicationAllPass
 * @desc：好友请求全部通过
 */
public class FriendApplicationAllPass {
}
