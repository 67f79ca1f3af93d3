package com.quaterio.lib_network.bean.mine;

/**
 * This is empty. The listed feed_cover key has no field here.
 */
public class SetFeedCover {
    /*
    {
            "action": "setFeedCover 设置朋友圈封面",
    "params": {
        "feed_cover": "头像"
    }
    }
    *
    * */

}
