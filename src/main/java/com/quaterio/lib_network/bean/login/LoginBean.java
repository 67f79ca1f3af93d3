/*
 * Holds a login result as public fields named exactly like the keys in the comment below, so a
 * JSON mapper can fill them without annotations; every value is text except the device flag.
 */
package com.quaterio.lib_network.bean.login;

public class LoginBean {
    /*
     "token": "token令牌",
        "user_id": "用户id",
        "action_type": "行为类型(请求的控制器方法名后+_+注册类别)",
        "username": "用户名",
        "nickname": "昵称",
        "avatar": "头像",
        "is_replaced_device": "是否顶号(0：没有顶号，1：顶号)"*/

    public String token;
    public String user_id;
    public String action_type;
    public String username;
    public String nickname;
    public String avatar;
    /**
     * Kept as an int: 0 means no other device was pushed off, 1 means it was.
     */
    public int is_replaced_device;

    @Override
    public String toString() {
        return "LoginBean{" +
                "token='" + token + '\'' +
                ", user_id='" + user_id + '\'' +
                ", action_type='" + action_type + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", is_replaced_device=" + is_replaced_device +
                '}';
    }
}
