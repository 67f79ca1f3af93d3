package com.quaterio.lib_network.bean.find.circle;

/**
 * @name：CommentReplyData
 * @desc：评论回复数据
 */
public class CommentReplyData {
}
