package com.quaterio.lib_network.bean.red;

// 设置支付密码
public class RedPacketPwdSet {

    /*    {
            "action": "setPayPwd 设置支付密码",
            "params": {
        "pay_pwd": "支付密码",
                "repeat_pay_pwd": "重复密码",
                "phone": "手机号",
                "code_type": "验证码类型(register:注册验证码,requestLogin:请求登录验证码,changePwd:重置密码验证码,forget:重置密码发送验证码,changePhone:重置手机号发送验证码,changeNum:变更手机号发送验证码,setPayPwd:",
                "code": "验证码token",
                "verification_code": "用户输入的验证码"
    }
    }*/
}
