package com.quaterio.lib_network.bean.mine;

/**
 * This has no fields. The keys listed below are not mapped.
 */
public class UpdatePhone {
    /*
                {
                    "phone": "手机号",
                    "type": "验证码token 类型(register|login|forget|changePwd|changePhone|changeNum)",
                    "code": "验证码",
                "verification_code": "验证码"
        }
        *
        * */

}
