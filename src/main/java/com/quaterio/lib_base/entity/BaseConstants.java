/*
 * Shared constants: string keys for stored settings, keys for passing values between screens, int
 * codes that tag events, and a few mutable static flags that act as process-wide state. There is
 * no behaviour; other code only reads these fields or, for the non-final ones, writes them. Every
 * `static final` field with a literal value is a compile-time constant, so the compiler copies its
 * value into each class that reads it, and changing one needs those classes rebuilt. The fields
 * without `final` are read at run time, so whatever value a caller last assigned is what every
 * reader sees.
 */
package com.quaterio.lib_base.entity;

/**
 * Only static members are declared, so nothing here depends on creating an instance.
 */
public class BaseConstants {
    /**
     * The `SP_` strings below are keys, not store names; the string value, not the constant's
     * name, is what gets saved and looked up.
     */
    public static final String SP_NAME = "YaoChatConfig";      //本地偏好地址
    public static final String SP_ACTION_TYPE = "sp_action_type";
    public static final String SP_USER_FEEDBACK_DETAILS = "sp_user_feedback_details";
    public static final String SP_REAL_NAME_STATE = "sp_real_name_state";
    public static final String SP_USER_PHONE = "SP_USER_PHONE";
    public static final String SP_PHONE_CODE = "SP_PHONE_CODE";
    public static final String SP_KEY_SIGN_TINE = "SP_KEY_SIGN_TINE";
    /**
     * Unlike its neighbours this key is not `final`, so any code can reassign it at run time, and
     * readers then see the new string rather than a copied literal.
     */
    public static String SP_FIRST_OPEN_RED_ACTIVE = "SP_FIRST_OPEN_RED_ACTIVE";
    /**
     * An int among the string keys; 20000 lies outside the 9970 to 9999 run of `TYPE_` codes
     * below, so it cannot equal any of them.
     */
    public static final int LOGOUT = 20000;
    public static final String SP_AGREEMENT_URL = "sp_agreement_url";
    public static final String SP_USER = "sp_user";
    public static final String SP_PRIVACY_URL = "sp_privacy_url";
    public static final String SP_COMPLAINT_URL = "sp_complaint_url";
    public static final String SP_GROUP_COMPLAINT_URL = "sp_group_complaint_url";
    public static final String SP_ASSETS_URL = "sp_assets_url";
    public static final String SP_HELP_URL = "sp_help_url";
    public static final String SP_INVITATION_URL = "sp_invitation_url";
    public static final String SP_RANGER_URL = "sp_ranger_url";
    public static final String SP_SERVICE_URL = "sp_service_url";
    public static final String SP_CIRCLE_RED_PACKET = "sp_circle_red_packet";
    /**
     * The four `SP_HIDDEN_` keys map to strings with a shorter `sp_hide_` prefix, e.g.
     * `SP_HIDDEN_AD` is stored as `sp_hide_ad`. Searching saved data by the constant's name would
     * miss them.
     */
    public static final String SP_HIDDEN_AD = "sp_hide_ad";
    public static final String SP_HIDDEN_INTEGRAL = "sp_hide_integral";
    public static final String SP_HIDDEN_KNIGHT = "sp_hide_knight";
    public static final String SP_HIDDEN_TMG = "sp_hide_tmg";
    public static final String SP_HIDDEN_AD_TIME = "sp_hide_ad_time";
    public static final String SP_SHARE_URL = "sp_share_url";
    public static final String SP_BANNER = "sp_banner";
    public static final String SP_TOKEN = "sp_token";
    public static final String SP_HIDDEN_TASK_CENTER = "sp_hidden_task_center";
    public static final String SP_USER_ID = "sp_user_id";
    public static final String SP_DEVICES_ID = "sp_devices_id";
    /**
     * The spelling in the name and in its value is the stored key as it stands; correcting it in
     * the string would stop earlier saved entries from matching.
     */
    public static final String SP_FRIST_SHOW_SESSION = "sp_frist_show_session";
    public static final String SP_VERSION_NAME = "sp_version_name";
    public static final String SP_LOGIN_CALLBACK_URL = "sp_login_callback_url";
    public static final String SHOW_SENSITIVEFREEZE = "SENSITIVEFREEZE";
    public static final String SP_QUESTIONNAIRE_LINK = "questionnaire_link";
    /**
     * These two values use camel case with no `sp_` prefix and differ from their constant names,
     * so look up the string itself when tracing stored data.
     */
    public static final String SP_HIDE_GAME_CENTER = "spGameCenter";
    public static final String SP_LOOK_LOOK = "spLookLook";
    /**
     * From here the values drop the `sp_` prefix entirely, e.g. `SP_JACKPOT` is just `jackpot`.
     */
    public static final String SP_HIDDEN_ID_ATTESTATION = "hidden_id_attestation";
    public static final String SP_HIDDEN_CHAT_MULTIMEDIA = "hidden_chat_multimedia";
    public static final String SP_JACKPOT = "jackpot";
    public static final String SP_LANGUAGE = "sp_language";

    //服务条款
    public static String URL_SERVICE = "http://test.app.example:10080/h/rule/oc-service.html";
    //帮助中心
    public static String URL_HELP_CENTER = "https://api.app.example/help";
    //客服
    public static final String URL_CUSTOM = "https://www.app.example/custom.html";
    // 登录URL
    public static final String URL_TMG_LOGIN = "https://auth.example/authorize.html?app_id=YOUR_APP_ID&redirect_url=https://web.app.example/h/login";

    /* 本地流媒体通讯模式 */
    public static final String EXTRA_AUDIO_ONLY_MODE = "EXTRA_AUDIO_ONLY_MODE";
    /**
     * Each `EXTRA_` key's value equals its own constant name, so a key seen at run time maps
     * straight back to its constant.
     */
    public static final String EXTRA_BEAN = "EXTRA_BEAN";
    public static final String EXTRA_BEAN_SUB = "EXTRA_BEAN_SUB";
    public static final String EXTRA_SESSION_ID = "EXTRA_SESSION_ID";
    public static final String EXTRA_BEAN_ARRAY = "EXTRA_BEAN_ARRAY";
    public static final String EXTRA_SESSION_ARRAY_IDS = "EXTRA_SESSION_ARRAY_IDS";
    /* 区分媒体音视频状态  true 是客户端发起  false 是对端发起*/
    public static final String EXTRA_IS_ME_CALL= "EXTRA_IS_ME_CALL";
    /**
     * Two separate keys: one carries the communication state and the other the mode, so they must
     * not be swapped when values are put and read.
     */
    public static final String EXTRA_COMMUNICATE_STATE= "EXTRA_COMMUNICATE_STATE";
    public static final String EXTRA_COMMUNICATE_MODE= "EXTRA_COMMUNICATE_MODE";
    /* 本地流媒体信息 */
    public static final String EXTRA_LOCAL_AUTHORIZE_INFO_BEAN= "EXTRA_LOCAL_AUTHORIZE_INFO_BEAN";
    /* 远程流媒体信息 */
    public static final String EXTRA_REMOTE_INFO_BEAN= "EXTRA_REMOTE_INFO_BEAN";
    /* 流媒体界面来源 */
    public static final String EXTRA_IS_FROM_UI = "EXTRA_IS_FROM_UI";
    /* 中途进入 */
    public static final String EXTRA_IS_MIDWAY_ADD = "EXTRA_IS_MIDWAY_ADD";
    /* 中途主动加入 */
    public static final String EXTRA_IS_MIDWAY_INITIATIVE_JOIN = "EXTRA_IS_MIDWAY_INITIATIVE_JOIN";
    /* 直接打开网络通讯界面*/
    public static final String EXTRA_IS_START_IN_SERVICE = "EXTRA_IS_START_IN_SERVICE";
    /* 当前通信状态*/
    public static int MEDIA_COMMUNICATE_STATUS;

    /**
     * The `TYPE_` codes use every value from 9970 to 9999 exactly once, 30 codes in all, so a new
     * code must fall outside this run or it will collide with an existing one.
     */
    public static final int TYPE_UPDATE_CIRCLE_BG = 9970;              //更新背景
    public static final int TYPE_SHOW_NOTICE = 9971;                 //通知
    public static final int TYPE_STOP_CIRCLE_RED_PACKET = 9972;              //刷新群聊红包背景
    public static final int TYPE_GROUP_MEDIA_JOIN = 9973;              //群音视频加入
    public static final int TYPE_GROUP_MEDIA_END = 9974;               //群音视频结束
    public static final int TYPE_GROUP_MEDIA_CREATE = 9975;            //群音视频创建中
    public static final int TYPE_RESET_LASTING_VIEW = 9976;            //群音视频切换全屏与小窗
    public static final int TYPE_REFRESH_GROUP_STATUS = 9977;            //刷新群音视频状态
    public static final int TYPE_SHAKE_HI = 9979;            //摇一摇
    public static final int TYPE_NEARBY_HI = 9980;            //附近的人
    public static final int TYPE_APPLY_YUN_COMMUNICATE_BEAN = 9981;            //远程音视频信息
    public static final int TYPE_APPLY_YUN_COMMUNICATE_HANG_UP_OFFLINE = 9982;            //远程音视频挂掉
    public static final int TYPE_ALI_RTC_BEAN = 9983;            //阿里云实时音视频初始化
    public static final int TYPE_MEDIA_VIDEO_SURFACE_VIEW = 9984;            //展示远端视频
    public static final int TYPE_MEDIA_SERVICE_START_ACTIVITY = 9985;            //在服务中启动界面
    public static final int TYPE_ALI_RTC_ENGINE = 9986;            //阿里云实时音视频引擎类
    public static final int TYPE_MESSAGE_RECALL = 9987;            //消息撤回
    public static final int TYPE_APPLY_YUN_COMMUNICATE_HANG_UP_FINISH = 9988;            //远程音视频关闭
    public static final int TYPE_APPLY_YUN_COMMUNICATE_HANG_UP = 9989;            //音视频关闭
    public static final int TYPE_APPLY_YUN_COMMUNICATE_REMOTE_INFO = 9990;            //音视频信息
    public static final int TYPE_APPLY_YUN_COMMUNICATE_INFO = 9991;            //通信信息
    public static final int TYPE_REFRESH_CONTACT_ADDRESS = 9992;            //ip地址刷新
    public static final int TYPE_SYSTEM_MSG_CANCELLATION_CHANGE = 9993;        //取消注销
    public static final int TYPE_CIRCLE_SYSTEM_MSG = 9994;        //朋友圈系统消息通知
    public static final int TYPE_LABEL_CONTACTS_REFRESH = 9995;        //标签联系人刷新
    public static final int TYPE_TOKEN_INVALID = 9996;                 //token失效
    public static final int TYPE_HTTP_ERROR = 9997;                   //接口请求异常
    public static final int TYPE_HTTP_FAIL = 9998;                    //接口请求失败
    /**
     * 9978 is declared out of numeric order here, between 9998 and 9999; check this line too when
     * looking for a free value.
     */
    public static final int TYPE_FRIEND_ALL_PASS= 9978;               //同意全部好友申请
    /**
     * 9999 closes the run, so the next free value above it is 10000.
     */
    public static final int TYPE_UPDATE_LANGUAGE = 9999;


    /**
     * These six are `final` compile-time constants, so their values are copied into every class
     * that reads them; editing one does not reach those classes until they are rebuilt.
     */
    public static final String LOAD_HTTP_HOST = "";
    public static final String LOAD_HTTPS_HOST = "";
    public static final String LOAD_HTTP_PORT = "";
    public static final String LOAD_HTTPS_PORT = "";
    public static final String LOAD_WS_HOST = "";
    public static final String LOAD_WS_PORT = "";

    /**
     * These flags start as `false` when the class loads and are shared by all code in the process;
     * any caller may set them, and readers see the last value written.
     */
    public static boolean isAppForeground = false;  //用来标记App是否处于前台
    public static boolean isShowAd = false;  //用来标记是否显示广告
    /**
     * Unlike the flags around it this one is `final`, so it cannot be changed at run time and
     * checks on it are fixed when the reading code is compiled.
     */
    public static final boolean isGroup=false;  //提供给appserve登录接口:false内部单聊  true-外部单聊
    public static boolean isShowTask = false;  //用来标记是否显示任务中心
    /**
     * As a plain static flag it holds a single value, so two lists scrolling at once share it.
     */
    public static boolean isListScroll = false;  //用来标记列表是否滑动


}
