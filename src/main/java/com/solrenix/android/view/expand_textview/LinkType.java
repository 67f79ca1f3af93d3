package com.solrenix.android.view.expand_textview;

/**
 * Link属性
 */

public enum LinkType {

    /**
     * 需要处理的@人或者其他的
     */
    LINK_TYPE,
    /**
     * 关注某人
     */
    MENTION_TYPE,

    /**
     * 单纯只表示本身
     */
    SELF

}
