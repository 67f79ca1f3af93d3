package com.quaterio.lib_network.bean.mine;

/**
 * 用户缓存实体
 */
public class UserInfo {

    /**
     * Strings default to empty, so a missing key gives "" rather than null. An explicit JSON null
     * still yields null.
     */
    public String token = "";
    public String action_type = "";
    public String user_id = "";
    public String username = "";
    public String nickname = "";
    public String name = "";
    public String gender = "";
    public String phone = "";
    public String avatar = "";
    public String feed_cover = "";

    public String personalized_signature = "";
    public String last_login_time = "";
    public String allow_type = "";

    public int set_pwd; // 1-设置了密码  0-没有设置密码

    public int is_dream_guard;
    public int dream_guard_amount;
    public String admin_forbid_type = "";
    // 安全行为(0=普通,1=盾卫)
    public int role;

    public String code = "";
    public String created_at = "";
    public String updated_at = "";
    public int is_show_phone;

    public String realname = "";
    public String idcard_number = "";
    public String certification_date = "";
    public String real_name_valid_time = "";
    public int certification_times;
    /**
     * is_knight : 1
     * is_real_name : 1
     * is_bind_taimugu : 1
     */


    public int is_knight;
    public int is_real_name;     //是否实名 0-未实名  1-已实名
    public int is_bind_taimugu;  //是否绑定Taimugu 0-未绑定  1-已绑定
    public int is_tai_real_name;  //是否Taimugu实名 0-未实名  1-已实名

    public int notification_tone;  //是否开启声音提示及振动
    /**
     * The default 0 matches neither 1 nor 2 from the note, so an absent key means neither state.
     */
    public int chat_tone;  //是否开启聊天声音 1为开启 2为关闭

    public int set_pay_pwd;

    //私密配置 使用书籍 1=个人信息可见,2=对好友可见,3=对自己可见',
    public String show_area = "";
    // 所在地区 省/市/区 id
    public int area_first_id;
    public int area_second_id;
    public int area_third_id;

    public int message_setting;  //其他人可以通过手机号、TG，ID将你加为好友

    public int is_bind_parent;


    // 当前等级
    public int level;
    public int red_pack_ban;   //禁止抢 或 发红包  // 0 不能抢也不能发  1只能抢不能发  2 可以抢 可以发
    public int is_replaced_device; // 是否顶号登录
    public String pay_password = "";  //支付密码 用于判断是不是有支付密码


}
