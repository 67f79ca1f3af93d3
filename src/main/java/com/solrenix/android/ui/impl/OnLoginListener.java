package com.solrenix.android.ui.impl;

public interface OnLoginListener {

    /**
     * @param phone    手机号
     * @param pwd      密码
     * @param loginway 登录方式
     */
    void onRequestLogin(String phone,String pwd, int loginway);

}
