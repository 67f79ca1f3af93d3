package com.quaterio.lib_network.bean.mine;

/**
 * This has no fields. None of the keys listed below is mapped.
 */
public class SetUserInfo {
    //    {
//        "phone": "手机号",
//        "type": "行为类型(register|requestLogin|forget|changeNum)",
//        "code": "验证码",
//        "is_show": "是否开启手机可见版本，1（开启显示），0（关闭窗口显示,默认）"
//    }

}
