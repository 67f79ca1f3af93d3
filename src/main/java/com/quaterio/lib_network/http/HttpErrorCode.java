/*
 * Names the integer result codes, with 0 for success and 1 for failure; the others are distinct
 * values not kept in numeric order.
 */
package com.quaterio.lib_network.http;

public class HttpErrorCode {

    public static final int CODE_REQUEST_SUCCESS = 0;
    public static final int CODE_REQUEST_FAIL = 1;
    /**
     * 操作失败
     */
    public static final int CODE_OPERATION_FAILED = 300;
    /**
     * 手机号格式不正确
     */
    public static final int CODE_PHONE_INVALID = 999;
    /**
     * token过期
     */
    public static final int CODE_TOKEN_INVALID = 1001;
    /**
     * 其他设备登录
     */
    public static final int CODE_TOKEN_OVERDUE = 706;
    /**
     * 还没注册
     */
    public static final int CODE_PRIVATE_REG = 9999;
    /**
     * 1002 follows the token code 1001 numerically; all twelve codes differ, so each can be its
     * own case in one int switch.
     */
    public static final int CODE_PARAMETER_INVALID = 1002;
    /**
     * 帐号冻结
     */
    public static final int CODE_PRIVATE_FREEZE = 9998;
    /**
     * TMG 消息
     */
    public static final int CODE_TMG_MSG = 901;
    /**
     * 当前位置相机没有开启推送
     */
    public static final int CODE_CIRCLE_NOT_PUSH = 707;
    public static final int CODE_FEED_NOT = 708;
}
