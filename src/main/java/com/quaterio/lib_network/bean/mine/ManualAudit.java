package com.quaterio.lib_network.bean.mine;

/**
 * This has no fields, so phone and type below are not mapped.
 */
public class ManualAudit {
    /*
            "phone": "手机号",
            "type": "验证码token 类型(register|login|forget|changePwd|changePhone|changeNum)",
    * */

}
