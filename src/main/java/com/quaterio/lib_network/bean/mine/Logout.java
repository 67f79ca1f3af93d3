package com.quaterio.lib_network.bean.mine;

/**
 * This has no fields. The keys in the comment below are not mapped.
 */
public class Logout {
    /*
            "phone": "手机号",
            "type": "行为类型(register|requestLogin|forget|changeNum)",
    "code": "验证码",
    * */

}
