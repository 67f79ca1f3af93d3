package com.quaterio.lib_network.bean.mine;

/**
 * 修改用户头像
 */
public class HeadImageModification {

    /*{
          "action": "setAvatar 修改用户头像",
          "params": {
        "avatar": "头像路径"
    }
    }
    *
    * */

}
