/*
 * Reads the current user's id from shared preferences under the key sp_user_id.
 */
package com.quaterio.lib_db.constant;

import com.quaterio.lib_base.utils.SPUtils;

public class DbConstant {
    // 获取当前用户id
    public static String getUserId() {
        return SPUtils.getInstance().getString("sp_user_id");
    }
}
