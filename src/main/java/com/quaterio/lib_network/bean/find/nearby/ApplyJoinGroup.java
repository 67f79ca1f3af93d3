package com.quaterio.lib_network.bean.find.nearby;

/**
 * @name：ApplyJoinGroup
 * @desc：申请加入群,第三方申请加群
 */
public class ApplyJoinGroup {
}
