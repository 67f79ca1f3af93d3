/*
 * Holds only the int reply_id; it is 0 until assigned.
 */
package com.quaterio.lib_network.bean.find.circle;

/**
 * @name：FeedReply
 * @desc：回复评论
 */
public class FeedReply {
    public int reply_id;
}
