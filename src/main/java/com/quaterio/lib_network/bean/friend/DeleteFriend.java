package com.quaterio.lib_network.bean.friend;

/**
 * @name：DeleteFriend
 * @desc：删除好友
 */
public class DeleteFriend {
}
