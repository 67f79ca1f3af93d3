package com.quaterio.lib_network.bean.nearyby;

/**
 * Only group_id is mapped back. The request keys listed are not fields.
 */
public class NeighbourCreate {
    /*
            "longitude": "经度",
            "latitude": "纬度",
    "voice_length": "语音长度",
            "voice": "语音base64编码",
    "group_name": "群名称(不传默认 id群 取4位用户id生成群名字,例如:1234群)",
            "group_notice": "群公告(默认:群主很懒,什么都没写~)",
            "code": "验证码token",
            "phone": "手机号",
            "verification_code": "验证码",
    * */

    public String group_id;
}
