/*
 * Carries one int, feed_id, and nothing else; it stays 0 until assigned.
 */
package com.quaterio.lib_network.bean.find.circle;

/**
 * @name：AddFeed
 * @desc：发布动态
 */
public class AddFeed {
    public int feed_id;
}
