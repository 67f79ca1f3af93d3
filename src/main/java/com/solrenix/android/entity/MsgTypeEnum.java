/*
 * Lists chat message kinds. Each pairs a value and a direction flag (0 on to_ entries, 1 on from_
 * and system entries) with a unique item type, a preview tip and a row layout. The static helpers
 * scan values() in declaration order, return the first match and fall back to undef. So a message
 * maps from value and direction to an item type, and from item type to a layout. Every item type
 * and every value and direction pair is unique, so getMsgTypeByItem(getMsgItemType(v, m)) returns
 * the matching constant.
 */
package com.solrenix.android.entity;

import com.solrenix.android.R;

public enum MsgTypeEnum {

    /**
     * This is the fallback for unmatched lookups. Its value -1, direction 3 and item type -1 match
     * no other entry, and its tip asks the user to upgrade.
     */
    undef(-1, 3, -1, "[您的爻信暂不支持该消息，请升级至最新版本]", R.layout.layout_msg_text_from_list_item),

    to_text(10, 0, 1, "", R.layout.layout_msg_text_to_list_item),
    from_text(10, 1, 2, "", R.layout.layout_msg_text_from_list_item),

    to_image(20, 0, 3, "[图片]", R.layout.layout_msg_image_to_list_item),
    from_image(20, 1, 4, "[图片]", R.layout.layout_msg_image_from_list_item),

    to_voice(30, 0, 6, "[语音消息]", R.layout.layout_msg_voice_to_list_item),
    from_voice(30, 1, 7, "[语音消息]", R.layout.layout_msg_voice_from_list_item),

    to_video(50, 0, 21, "[视频]", R.layout.layout_msg_video_msg_to_list_item),
    from_video(50, 1, 22,"[视频]", R.layout.layout_msg_video_msg_from_list_item),

    to_audio_call(60, 0, 8, "[语音通话]", R.layout.layout_msg_audio_to_list_item),
    from_audio_call(60, 1, 9, "[语音通话]", R.layout.layout_msg_audio_from_list_item),

    to_video_call(70, 0, 10, "[视频通话]", R.layout.layout_msg_video_to_list_item),
    from_video_call(70, 1, 11, "[视频通话]", R.layout.layout_msg_video_from_list_item),

    to_recall_txt_mag(80, 0, 12, "[撤回一条消息]", R.layout.layout_msg_recall_text),
    from_recall_txt_mag(80, 1, 13, "[撤回一条消息]", R.layout.layout_msg_text_state),

    to_recall_mag(90, 0, 14, "[撤回一条消息]", R.layout.layout_msg_text_state),
    from_recall_mag(90, 1, 15, "[撤回一条消息]", R.layout.layout_msg_text_state),

    to_app(300, 0, 16, "[应用号消息]", R.layout.layout_msg_app_to_item),
    from_app(300, 1, 17, "[应用号消息]", R.layout.layout_msg_app_from_item),

    to_redPacket(100, 0, 18, "[贡献值红包]", R.layout.layout_msg_redpacket_to_item), //單聊
    from_redPacket(100, 1, 19, "[贡献值红包]", R.layout.layout_msg_redpacket_from_item),

    /**
     * Only a from version exists, so a lookup with value 110 and direction 0 finds nothing and
     * yields undef.
     */
    redPacket_recive(110,1, 20, "[贡献值红包]", R.layout.layout_msg_text_state),

    to_redPacket_activity(150, 0, 29, "[贡献值红包]", R.layout.layout_msg_redpacket_to_item), //群聊
    from_redPacket_activity(150, 1, 30, "[贡献值红包]", R.layout.layout_msg_redpacket_from_item),

    to_business_card(130, 0, 23, "[个人名片]", R.layout.layout_msg_card_to_item),
    from_business_card(130, 1, 24, "[个人名片]", R.layout.layout_msg_card_from_item),

    to_emoji(140, 0, 25, "[动画表情]", R.layout.layout_msg_emoji_to_list_item),
    from_emoji(140, 1, 26, "[动画表情]", R.layout.layout_msg_emoji_from_list_item),


    to_file(120, 0, 27, "[文件]", R.layout.layout_msg_file_to_item),
    from_file(120, 1, 28,"[文件]", R.layout.layout_msg_file_from_item),


    system(40, 1, 5, "[系统消息]", R.layout.layout_msg_text_state),//系統消息單聊通知
    system_not_friend(101, 1, 101, "单聊非好友系统消息", R.layout.layout_msg_text_state),
    system_group_invite(102, 1, 102, "[邀请进群消息通知]", R.layout.layout_msg_text_state),
    system_notice(200, 1, 200, "[系统通知]", R.layout.layout_msg_system_notice_item);


    private final int value;
    private final String sendMessageTip;
    private int layout;
    private int itemType;
    private int isMe;

    /**
     * The from argument is stored in isMe: 0 on to_ entries, 1 on from_ and system entries, and 3
     * on undef.
     */
    MsgTypeEnum(int value, int from, int itemType, String sendMessageTip, int layout) {
        this.value = value;
        this.isMe = from;
        this.itemType = itemType;
        this.sendMessageTip = sendMessageTip;
        this.layout = layout;
    }

    public final int getValue() {
        return value;
    }

    public final String getSendMessageTip() {
        return sendMessageTip;
    }

    public int getLayout() {
        return layout;
    }

    public int getItemType() {
        return itemType;
    }


    public int getIsMe() {
        return isMe;
    }

    /**
     * It matches on value alone. Each to_ and from_ pair shares one tip, so the first match (the
     * to_ entry) gives the same text either would. An unmatched value returns "", while -1 returns
     * undef's tip.
     */
    public static String getMessageTip(int value) {
        for (MsgTypeEnum msgTypeEnum : values()) {
            if (msgTypeEnum.getValue() == value) {
                return msgTypeEnum.getSendMessageTip();
            }
        }
        return "";
    }

    /**
     * It matches on value and direction, not on item type. For example, (20, 1) returns
     * from_image, and (110, 0) returns undef.
     */
    public static MsgTypeEnum getValueByItemType(int value, int isMe) {
        for (MsgTypeEnum msgTypeEnum : values()) {
            if (msgTypeEnum.getIsMe() == isMe && msgTypeEnum.getValue() == value) {
                return msgTypeEnum;
            }
        }
        return undef;
    }

    /**
     * This is the reverse of getMsgItemType: item type 4 returns from_image, and an unmatched type
     * returns undef.
     */
    public static MsgTypeEnum getMsgTypeByItem(int itemType) {
        for (MsgTypeEnum msgTypeEnum : values()) {
            if (msgTypeEnum.getItemType() == itemType) {
                return msgTypeEnum;
            }
        }
        return undef;
    }

    /**
     * It uses the same scan as getMsgTypeByItem but returns the layout. An unmatched item type
     * gets undef's layout, so every row still gets a layout.
     */
    public static int getMsgLayoutByItemType(int itemType) {
        for (MsgTypeEnum msgTypeEnum : values()) {
            if (msgTypeEnum.getItemType() == itemType) {
                return msgTypeEnum.getLayout();
            }
        }
        return undef.getLayout();
    }

    /**
     * It is used together with getMsgLayoutByItemType. For example, (20, 1) gives item type 4,
     * which gives layout_msg_image_from_list_item. No match gives -1.
     */
    public static int getMsgItemType(int value, int isMe) {
        for (MsgTypeEnum msgTypeEnum : values()) {
            if (msgTypeEnum.getIsMe() == isMe && msgTypeEnum.getValue() == value) {
                return msgTypeEnum.getItemType();
            }
        }
        return undef.getItemType();
    }
}
