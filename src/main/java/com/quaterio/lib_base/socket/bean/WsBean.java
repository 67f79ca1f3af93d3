/*
 * Plain Gson data classes for WebSocket message bodies, grouped as static nested classes of one
 * holder. Most mirror the payload of one SYSTEM action, and several class names repeat that action
 * string; SystemBean supplies the envelope (type, id, action, to, is_offline) and one of these
 * classes fills its payload. Fields are public and named after the JSON keys, so Gson binds them
 * by name unless a SerializedName says otherwise. Only ConfirmMessageBean has any code: its
 * constructor pre-fills id and action.
 */
package com.quaterio.lib_base.socket.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Only a namespace: each nested class stands alone as a Gson target, and no instance of WsBean
 * itself is needed.
 */
public final class WsBean {

    /**
     * Carries the type key; Type3Bean and ConfirmMessageBean extend it, and SystemBean extends it
     * through Type3Bean.
     */
    public static class BaseBean {
        public String type;
    }

    /**
     * Envelope fields shared by SystemBean; conversation_type and action hold the same values
     * SystemMessageHelper switches on.
     */
    public static class Type3Bean extends BaseBean {
        public String id;
        public String action;
        public String conversation_type;
        public String deviceNumber;
    }

    /**
     * A new instance already has a random UUID id and the action confirmMessage; only type and
     * payload remain for the caller to set.
     */
    public static class ConfirmMessageBean extends BaseBean {
        public String id;
        public String action;
        public PayLoad payload;

        public ConfirmMessageBean() {
            // Gson also runs this no-argument constructor when parsing, so the id and action set
            // here are replaced by any values present in the JSON.
            this.id = UUID.randomUUID().toString();
            this.action = "confirmMessage";
        }

        public static class PayLoad {
            public String request_id;
            /**
             * An int here, while SystemBean keeps is_offline as a String and the helper compares
             * it with "1".
             */
            public int is_offline;
        }
    }

    public static class FriendApplication {
        public String from;
        public String to;
    }

    public static class FriendPass {
        public String from;
        public String to;
        public String nickname;
        public int apply_type;
    }

    public static class NotFriend {
        public String friend_id;
        public String request_id;
    }

    public static class BlackNotice {
        public String friend_id;
        public String request_id;
    }

    public static class GroupTip {
        public String group_id;
    }

    public static class NotInGroup {
        public String group_id;
        public String request_id;
    }

    public static class RecallMessage {
        public String conversation_type;
        public String from;
        public String message_id;
    }

    /**
     * Unlike reduceGroupNotice and joinGroupNotice, friends has no initializer, so it stays null
     * when the key is missing.
     */
    public static class FriendAllPass {
        public String to;
        public List<String> friends;
    }

    public static class RedPacketBean {
        public String nickname;
        public String user_id;
        public String group_id;
        public String red_pack_id;
    }

    public static class MoveRedPacketBean {
        public String source_user_id;
        public String greeting;
        public String value;
    }


    /**
     * Same keys as MediaEndBean plus nickname; answer_user_ids is null when the key is absent.
     */
    public static class MediaCreatedBean {
        public String conversation_type;
        public String application_time;
        public String group_id;
        public String media_type;
        public String scheme;
        public String channel_id;
        public String nickname;
        public String application_user_id;
        public List<String> answer_user_ids;
    }

    /**
     * Matches MediaCreatedBean without nickname, so the two classes cannot be swapped without
     * losing that key.
     */
    public static class MediaEndBean {
        public String conversation_type;
        public String application_time;
        public String group_id;
        public String media_type;
        public String scheme;
        public String channel_id;
        public String application_user_id;
        public List<String> answer_user_ids;
    }

    public static class CancellationMessage {


        /**
         * user_id : 1234254
         * behavior_at : 1613373086
         * assets : 122334
         * text : 你在{{behavior_at,MM月DD日}}注销账号拥有的资金{{assets}}元将在天内消失
         */

        @SerializedName("user_id")
        public String userId;
        /**
         * A String even though the sample gives epoch seconds; Gson reads a JSON number into a
         * String field as its text, for example 1613373086 becomes "1613373086".
         */
        @SerializedName("behavior_at")
        public String behaviorAt;
        /**
         * An int: the sample 122334 fits, but a fractional amount such as 12.5 makes Gson throw
         * JsonSyntaxException.
         */
        public int assets;
        /**
         * The text holds {{key}} and {{key,format}} placeholders that name other fields; nothing
         * in this class fills them in.
         */
        public String text;
    }

    /**
     * SystemMessageHelper parses this as the SystemBean payload and posts only message, under code
     * 105.
     */
    public static class sensitiveFreeze {
        public String to;
        public String code;
        public String message;
        public String request_id;
    }

    public static class answer {
        public String request_id;
    }

    /**
     * Has no fields, so this action carries nothing beyond the envelope, and the helper posts
     * 80013 without a payload.
     */
    public static class imRefreshConfig {
    }

    public static class dissolveGroupNotice {


        /**
         * quit_uid : 1234
         * group_id : 3246646764
         * type : 2
         */

        public String quit_uid;
        public String group_id;
        /**
         * An int flag, unlike group_id and quit_uid, which stay Strings even when the JSON gives
         * numbers.
         */
        public int type;
    }

    /**
     * Same shape as chatRestrictionsForTo; the helper posts 103 and 104 for these actions without
     * parsing either.
     */
    public static class chatRestrictionsForFrom {
        public String to;
        public String request_id;
    }

    public static class chatRestrictionsForTo {
        public String to;
        public String request_id;
    }

    public static class applyJoinGroupNotice {

        /**
         * inviter_user_nickname : user00000000
         * inviter_user_id : 19739
         * user_id : ["377"]
         * group_id : 4631786552
         */

        public String inviter_user_nickname;
        public String inviter_user_id;
        public String group_id;
        /**
         * A list even for one user, as in the sample ["377"]; it is null when the key is missing.
         */
        public List<String> user_id;
    }

    public static class sysMsgRewardKnightDailyInvitation {
        /**
         * yesterday_count : 10
         * behavior_at : 1618468916
         * user_id : 19739
         * assets : 20
         */

        public int yesterday_count;
        public String behavior_at;
        public String user_id;
        public int assets;
    }

    public static class restrictedLogin {
        public String to;
        public String message;
    }

    public static class groupOwnerNotice {
        public String new_owner_uid;
        public String group_id;
    }

    public static class messageToNotDisturb {

        /**
         * from : 111256
         * to : 111258
         * status : 0
         */

        public String from;
        public String to;
        /**
         * An int status; the sample only shows 0.
         */
        public int status;
    }

    public static class reduceGroupNotice {

        /**
         * group_id : 1234567
         * reduce_uid : ["1234","1234"]
         */

        public String group_id;
        /**
         * Initialized so that a missing key leaves an empty list: Gson uses the implicit
         * no-argument constructor and skips absent keys.
         */
        public List<String> reduce_uid = new ArrayList<>();
    }

    /**
     * Has no fields; for this action the helper posts LOGOUT and never reads a payload.
     */
    public static class otherLogin {
    }

    public static class quitGroupNotice {


        /**
         * quit_uid : 1234
         * group_id : 3246646764
         */

        public String quit_uid;
        public String group_id;
    }

    public static class joinGroupNotice {


        /**
         * group_id : 1235
         * user_id : ["1","2"]
         */

        public String group_id;
        /**
         * Absent from the sample; it keeps its default 0 when the key is missing.
         */
        public int join_type;
        /**
         * Empty rather than null when the key is missing, for the same reason as reduce_uid.
         */
        public List<String> user_id = new ArrayList<>();
    }

    public static class updateGroupNotice {


        /**
         * introduction : 介绍
         * not_disturb : 0
         * group_id : 1234
         * is_top : 0
         * join_option : GROUP_JOIN_OPTION_DIRECT
         * group_name : 群名称
         */

        public String introduction;
        /**
         * not_disturb and is_top are int flags (0 in the sample); join_option is a string constant
         * and is not checked here.
         */
        public int not_disturb;
        public String group_id;
        public int is_top;
        public String join_option;
        public String group_name;
    }

    public static class createGroupNotice {


        /**
         * group_id : 3246648445
         * user_id : ["1","2"]
         */

        public String group_id;
        /**
         * Declared as ArrayList rather than List and never initialized, so it is null when the key
         * is absent.
         */
        public ArrayList<String> user_id;
    }

    public static class getClientPhones {


        /**
         * data : [{"username":"dhhd1","nickname":"dhhd1","phone":"dhhd","name":"dh1","avatar":"","friend_user_id":"19973"},{"username":"dhhd2","nickname":"dhhd3","phone":"dhhd","name":"dhhd2","avatar":"","friend_user_id":"19974"}]
         * to : dhhd
         */

        public String to;
        /**
         * One row per contact, with each row bound to DataBean; empty rather than null when data
         * is absent.
         */
        public List<DataBean> data = new ArrayList<>();

        public static class DataBean {
            /**
             * username : dhhd1
             * nickname : dhhd1
             * phone : dhhd
             * name : dh1
             * avatar :
             * friend_user_id : 19973
             */

            public String username;
            public String nickname;
            public String phone;
            public String name;
            public String avatar;
            /**
             * Kept as a String like every other user id in these beans.
             */
            public String friend_user_id;
        }
    }

    public static class sysMsgRewardComment {


        /**
         * yesterday_count : 200
         * user_id : 1235
         * behavior_at : 123455
         * assets : 1000
         */

        public int yesterday_count;
        public String user_id;
        public String behavior_at;
        public int assets;
    }

    public static class sysMsgRewardFavour {


        /**
         * yestoday_count : 30
         * user_id : 12345
         * behavior_at : 123455
         * assets : 1000
         */

        public int yestoday_count;
        public String user_id;
        public String behavior_at;
        public int assets;
    }

    public static class sysMsgAddFeed {


        /**
         * user : {"user_id":"1234","avatar":"","nickname":"http://test.com"}
         * place : 了方法
         * system_message_id : 1234
         * type : 14
         * feed_id : 214
         */

        public UserBean user;
        public String place;
        public int system_message_id;
        public int type;
        /**
         * An int here, while the other feed classes keep feed_id as a String.
         */
        public int feed_id;

        public static class UserBean {
            /**
             * user_id : 1234
             * avatar :
             * nickname : http://test.com
             */

            public String user_id;
            public String avatar;
            public String nickname;
        }
    }

    /**
     * sysMsgFavourFeed, sysMsgReplyFeed and sysMsgCommentFeed share one shape, and the helper
     * posts all three under TYPE_CIRCLE_SYSTEM_MSG.
     */
    public static class sysMsgFavourFeed {


        /**
         * feed_id : 214
         * user : {"user_id":"1234","avatar":"","nickname":"http://test.com"}
         * place : 评论地点
         * system_message_id : 1234
         * type : 14
         */

        public String feed_id;
        public UserBean user;
        public String place;
        public int system_message_id;
        public int type;

        public static class UserBean {
            /**
             * user_id : 1234
             * avatar :
             * nickname : http://test.com
             */

            public String user_id;
            public String avatar;
            public String nickname;
        }
    }

    public static class sysMsgReplyFeed {


        /**
         * feed_id : 214
         * user : {"user_id":"1234","avatar":"","nickname":"http://test.com"}
         * place : 评论地点
         * system_message_id : 1234
         * type : 14
         */

        public String feed_id;
        public UserBean user;
        public String place;
        public int system_message_id;
        public int type;

        public static class UserBean {
            /**
             * user_id : 1234
             * avatar :
             * nickname : http://test.com
             */

            public String user_id;
            public String avatar;
            public String nickname;
        }
    }

    public static class sysMsgCommentFeed {


        /**
         * feed_id : 214
         * user : {"user_id":"1234","avatar":"","nickname":"http://test.com"}
         * place : 评论地点
         * system_message_id : 1234
         * type : 14
         */

        public String feed_id;
        public UserBean user;
        public String place;
        public int system_message_id;
        public int type;

        public static class UserBean {
            /**
             * user_id : 1234
             * avatar :
             * nickname : http://test.com
             */

            public String user_id;
            public String avatar;
            public String nickname;
        }
    }
}
