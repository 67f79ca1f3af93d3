/*
 * Collects shared string keys and integer codes used across the app, plus three helpers for the
 * signed-in user. setUser and getUser work as a pair. setUser turns a UserInfo into JSON and
 * stores it with its user_id through the user repository, and getUser reads that JSON back into a
 * UserInfo. logoutClear deletes three login keys from the SPUtils store but leaves the repository
 * record alone.
 */
package com.solrenix.android.entity;

import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.UserData;
import com.quaterio.lib_network.bean.mine.UserInfo;

public class AppConstant {

    /**
     * These keys are not final, so any code can reassign them at runtime and every later reader
     * sees the new value. The string, not the field name, is what gets passed around, so editing a
     * value breaks anything still using the old text.
     */
    public static String USERDATA = "USERDATA";
    /**
     * The value is "FRIEND_ID", not the field name, so anything that reads it must use this exact
     * string.
     */
    public static String SINGLECHAT_FRIENDID = "FRIEND_ID";
    public static String GROUPCHAT_ID = "GROUPCHAT_ID";
    public static String GRP_NEIGHBOUR = "GRP_NEIGHBOUR";
    public static String SCHEME_USER_ID = "";
    public static String EXTRA_INTENT_USER_ID = "EXTRA_INTENT_USER_ID";
    public static String EXTRA_INTENT_SELECT_CONTACTS_NAME = "EXTRA_INTENT_SELECT_CONTACTS_NAME";
    public static String EXTRA_INTENT_SELECT_CONTACTS_NUMBER = "EXTRA_INTENT_SELECT_CONTACTS_NUMBER";
    public static String EXTRA_BUNDLE = "EXTRA_BUNDLE";
    public static String EXTRA_INTENT_STRANGER_SAY_HELLO = "EXTRA_INTENT_STRANGER_SAY_HELLO";
    public static String EXTRA_INTENT_IS_BIND = "EXTRA_INTENT_IS_BIND";
    public static String EXTRA_INTENT_BEAN = "EXTRA_INTENT_BEAN";
    public static String EXTRA_INTENT_LABEL_SIMPLE_INFO = "EXTRA_INTENT_LABEL_SIMPLE_INFO";
    public static String EXTRA_INTENT_IN_CONTACT_ADD_FRIEND = "EXTRA_INTENT_IN_CONTACT_ADD_FRIEND";
    public static String EXTRA_ARGS_LABEL_NAME = "LABEL_NAME";
    public static String EXTRA_ARGS_LABEL_CONTACTS_ARRAY = "LABEL_CONTACTS_ARRAY";
    public static String EXTRA_ARGS_LABEL_ID = "LABEL_ID";
    public static String EXTRA_ARGS_LABEL_IS_CREATE = "LABEL_IS_CREATE";
    public static String EXTRA_INTENT_REMARK_NAME = "EXTRA_INTENT_REMARK_NAME";
    public static String EXTRA_INTENT_SELECT_LABELS = "EXTRA_INTENT_SELECT_LABELS";
    public static String EXTRA_INTENT_CONTENT = "EXTRA_INTENT_CONTENT";
    public static String EXTRA_INTENT_IN_SHAKE_HISTORY = "EXTRA_INTENT_IN_SHAKE_HISTORY";
    public static String EXTRA_INTENT_APPLY_TYPE = "EXTRA_INTENT_APPLY_TYPE";
    public static String EXTRA_INTENT_FRIEND_ID = "EXTRA_INTENT_FRIEND_ID";
    public static String EXTRA_DEFAULT_CONTENT = "EXTRA_DEFAULT_CONTENT";
    public static String EXTRA_DATA_SELECTOR = "EXTRA_DATA_SELECTOR";
    public static String EXTRA_DATA_SELECTOR_SEND = "EXTRA_DATA_SELECTOR_SEND";
    public static String EXTRA_WEB_TITLE_KEY = "EXTRA_WEB_TITLE";
    public static String EXTRA_WEB_TYPE_KEY = "EXTRA_WEB_TYPE";
    public static String EXTRA_IS_SHOW_KEY = "EXTRA_IS_SHOW";
    public static String EXTRA_IS_ALERT_NICK_NAME = "EXTRA_IS_ALERT_NICK_NAME";
    public static String EXTRA_CODE_EXT_KEY = "EXTRA_CODE_EXT";
    public static String EXTRA_IS_REAL_NAME_KEY = "EXTRA_IS_REAL_NAME";
    public static String EXTRA_USER_INFO_DETAILS = "EXTRA_USER_INFO_DETAILS";
    public static String EXTRA_INTENT_PLACE = "EXTRA_INTENT_PLACE";
    public static String EXTRA_INTENT_URL = "EXTRA_INTENT_URL";
    public static String EXTRA_INTENT_ALERT_PWD_APPROACH = "EXTRA_INTENT_ALERT_PWD_APPROACH";
    /**
     * Unlike the keys above, these are static final Strings with constant initializers, so Java
     * inlines them into the classes that use them. A changed value only reaches callers once they
     * are recompiled.
     */
    public static final String CHAT_SESSION_NICKNAME = "CHAT_SESSION_NICKNAME";
    public static final String CHAT_SESSION_ID = "CHAT_SESSION_ID";
    public static final String CHAT_SESSION_TYPE = "CHAT_SESSION_TYPE";
    public static final String CHAT_SESSION_ONE_MSG = "CHAT_SESSION_ONE_MSG";
    public static final String CHAT_SESSION_UNREAD_NUM = "CHAT_SESSION_UNREAD_NUM";

    /**
     * 广播Action
     */
    public static final int HIDE_INVITE = 100002;
    public static final int HIDE_MASK_EVENT = 100001;
    public static final int SHOW_MASK_EVENT = 100004;

    /**
     * 刷新用户信息广播
     */
    public static final int REFRESHUSERINFO = 10001;

    /**
     * utils中广播
     */
    public static final String HIDE_MASK = "HIDE_MASK";
    public static final String HIDE_MASK_CHAT = "HIDE_MASK_CHAT";

    /**
     * 刷新通讯录广播
     */
    public static final int REFRESHCONTACTS = 10002;
    public static final int TYPE_UPDATE_REAL_NAME_STATUS_VERIFY = 100005;
    public static final int TYPE_UPDATE_REAL_NAME_STATUS = 100006;
    public static final int REAL_NAME_NUM = 100003;
    public static final String REAL_NAME_ID_FRONT = "REAL_NAME_ID_FRONT";
    public static final String REAL_NAME_ID_BACK = "REAL_NAME_ID_BACK";
    public static final String REAL_NAME_STATE_ERROR = "REAL_NAME_STATE_ERROR";

    /**
     * 时间设置参数
     */
    public static final String SP_LAUNCHER_TIME = "sp_launcher_time";
    /**
     * The values differ from the field names, for example TASK_NAME_LOGIN carries "open_app", and
     * the value is what other code sees.
     */
    public static final String TASK_NAME_LOGIN = "open_app";
    public static final String TASK_NAME_SIGN_IN = "signin";
    public static final String TASK_NAME_REAL_NAME = "authentication";
    public static final String TASK_NAME_FEED = "feed";
    public static final String TASK_NAME_QUESTION = "questionnaire";
    public static final String TASK_NAME_READ = "read";
    public static final String TASK_PERFECT_DATA = "perfect_data";
    public static final String TASK_BIND_OFFICIAL_ACCOUNTS = "bind_wechat";
    public static final String TASK_INVITE_FRIEND = "invitation";
    public static final String TASK_APPLET_LOGIN = "login_applet";
    /**
     * The value is non-final, so the default of 60 can be changed at runtime for every later
     * reader.
     */
    public static int SMS_RETRY_SECOND = 60;
    public static final String CERTIFICATION_TIMES = "certification_times";


    /**
     * 刷新朋友圈关注
     */
    public static final int REFRESH_ARRLY = 10004;

    /**
     * Both values are non-final, so the defaults of 20 and 192 hold only until some code assigns
     * new ones.
     */
    public static int CACHE_SIZE = 20;
    public static int maxHW = 192;
    /**
     * 绑定时间
     */
    public static final int BINDER_TIME = 10008;
    /**
     * 调用接口
     */
    public static final int INTENT_REQUEST_AUTHENTICATION_CODE = 10001;
    public static final int INTENT_REQUEST_TIME_LOGIN_CODE = 10002;
    public static final int INTENT_REQUEST_SELECT_LABEL_MEMBER_CODE = 10003;

    public static final int GETFRIENDSLIST = 10006;
    public static final int KEYBOARD_INPUT = 10007;

    /**
     * 结果响应吗
     */
    public static final int CODE_CIRCLE_INFO_RESULT = 9900;
    public static final int CODE_PUSH_RESULT = 9901;
    public static final int CODE_SELECTOR_RESULT = 9902;
    public static final int CODE_SELECTOR_RESULT_AIT = 9903;
    public static final int CODE_SAY_HELLO_APPLY_FRIEND_RESULT = 9904;
    public static final int CODE_SAY_HELLO_MESSAGE_RESULT = 9905;
    public static final int CODE_DETAILS_SET_REMARK_LABEL = 9906;
    public static final int CODE_SELECTOR_SEARCH_RESULT = 9907;

    /**
     * 更新adapter
     */
    public static final int WEBSOCKET_REFRESH_MSG = 90002;
    public static final int TYPE_REFRES_ALL_CHAT = 90006;
    public static final int WEBSOCKET_ADD_MSG = 90005;
    public static final int CHAT_REFRESH_STATE = 90004;
    public static final int CHAT_REFRESH_ITEM = 90007;
    public static final int TYPE_REFRESH_ONE_SESSION = 90008;



    /**
     * The codes are declared out of numeric order; this class uses 115 to 123, 126 and 130.
     */
    public static final int TYPE_FIND_RED_UI = 120;
    public static final int TYPE_SHAKE_RED_UI = 121;
    public static final int TYPE_DELETE_FRIEND = 123;
    public static final int TYPE_REFRESH_TMG_HIDE = 122;
    public static final int TYPE_CLEAR_SINGLE = 126;
    public static final int TYPE_EXIT_GROUP = 130;
    public static final int TYPE_REFRESH_GROUP_JOIN_FUN = 115;
    public static final int TYPE_REFRESH_GROUP_INFO_EVENT = 116;
    public static final int TYPE_REFRESH_GROUP_CHAT_EVENT = 117;
    public static final int TYPE_REFRESH_GROUP_LIST_EVENT = 118; //刷新所有群聊
    public static final int TYPE_UPDATE_FRIEND = 119;

    /**
     * The codes fall into groups that share one place order (circle info, other circle, circle,
     * square). 1400 to 1403 delete a feed, 1404 likes, 1405 to 1408 reply and 1409 to 1412 delete
     * a reply. For example, a square reply is 1408 and deleting a square reply is 1412.
     */
    public static final int TYPE_CIRCLE_INFO_DELETE_FEED = 1400;
    public static final int TYPE_OTHER_CIRCLE_DELETE_FEED = 1401;
    public static final int TYPE_CIRCLE_DELETE_FEED = 1402;
    public static final int TYPE_SQUARE_DELETE_FEED = 1403;
    public static final int TYPE_CIRCLE_LIKE_FEED = 1404;
    public static final int TYPE_CIRCLE_INFO_REPLY_FEED = 1405;  //评论朋友圈
    public static final int TYPE_OTHER_CIRCLE_REPLY_FEED = 1406;  //评论朋友圈 回复他人
    public static final int TYPE_CIRCLE_REPLY_FEED = 1407;  //评论自己的朋友圈
    public static final int TYPE_SQUARE_REPLY_FEED = 1408;//评论广场 回复他人
    public static final int TYPE_CIRCLE_INFO_DELETE_REPLY = 1409;//回复自己的朋友圈/回复他人的朋友圈/删除
    public static final int TYPE_OTHER_CIRCLE_DELETE_REPLY = 1410;//回复他人的朋友圈/删除
    public static final int TYPE_CIRCLE_DELETE_REPLY = 1411;//回复自己的朋友圈/删除
    public static final int TYPE_SQUARE_DELETE_REPLY = 1412;//回复广场的评论/删除

    /**
     * Each call reads the stored user record again and parses its JSON, with no caching here. A
     * NullPointerException along the chain, such as from a missing record, is printed and replaced
     * by a fresh empty UserInfo. Any other exception is not caught and reaches the caller.
     */
    public static UserInfo getUser(){
        try {
            return ConvertUtils.convertJsonToBean(RepositoryProvider.providerUserRepository().getUserInfo().getUserBeanJson(), UserInfo.class);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return new UserInfo();
    }

    /**
     * The user must not be null, because user.user_id is read first. The whole bean is stored as
     * JSON under that id, which is the form getUser parses back.
     */
    public static void setUser(UserInfo user){
        RepositoryProvider.providerUserRepository().addNewUser(new UserData(user.user_id, ConvertUtils.convertBeanToJson(user)));
    }

    /**
     * Only the client id, token and user id keys go. The user record written by setUser stays in
     * the repository.
     */
    public static void logoutClear(){
        SPUtils.getInstance().deleteKey("sp_client_id");
        SPUtils.getInstance().deleteKey("sp_token");
        SPUtils.getInstance().deleteKey("sp_user_id");
    }
}
