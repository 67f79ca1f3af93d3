/*
 * Static helpers for group @-mentions. They build the "[有人@我]" alert prefix, which
 * replaceAitForeground later colors red at offset 0. They also detect mention-all, either from a
 * "-1" entry in the mention list or from "@所有人 " / "@all " in the text. The rest read, clear and
 * persist the session's isAitMe flag.
 */
package com.solrenix.android.module_chat.ui.helper.ait;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.ChatListData;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AitHelper {
    /**
     * 获取AIT 消息提醒文案
     */
    public static String getAitAlertString(String message) {
        String mContent = "[有人@我]";
        return mContent + " " + message;
    }

    /**
     * 判断是否@所有人
     */
    public static boolean isContainsAll(String content, List<String> aitMessageSubStr, List<String> aitList) {
        // A "-1" entry means everyone is mentioned. aitList must not be null.
        if (aitList.contains("-1")) {
            return true;
        }
        //判断消息中时候有®所有人™字样
        if (!StringUtils.isEmpty(content)
                && !aitMessageSubStr.contains("@所有人 ")
                && !aitMessageSubStr.contains("@all ")) {
            // Both markers need a trailing space, and only "@all" is case-insensitive, so "@ALL
            // hi" matches but "@all" at the very end does not.
            if (content.contains("@所有人 ") || content.toLowerCase().contains("@all ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断消息文案中是否包含 “@所有人”
     */
    public static boolean isContainsAllMsg(String content) {
        //判断消息中时候有®所有人™字样
        if (!StringUtils.isEmpty(content)) {
            if (content.contains("@所有人 ") || content.toLowerCase().contains("@all ")) {
                return true;
            }
        }
        return false;
    }


    /**
     * 设置高亮
     */
    public static void replaceAitForeground(String content, SpannableString spannableString) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(spannableString)) return;
        String regex = "(\\[有人@我\\])";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            // Only a prefix at index 0, as getAitAlertString produces, is colored; any later
            // occurrence is skipped. Offsets come from content, so spannableString must share its
            // leading text.
            if (start != 0) {
                continue;
            }
            int end = matcher.end();
            // For "[有人@我] hi" the span covers 0..6. EXCLUSIVE_INCLUSIVE also colors text inserted
            // at the span's end.
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }




    /**
     * 判断是否包含@我的消息
     */

    public static boolean isAitMessage(ChatDetailsData chatListData) {
        if (chatListData == null || StringUtils.isEmpty(chatListData.getPersonId())) return false;
        // A null or empty personId counts as no mention, whatever isAitMe holds.
        return chatListData.getIsAitMe() == 1;

    }

    /**
     * 是否包含@我
     */
    public static boolean isAitMessage(ContentBean content) {
        if (content == null ) return false;
        // This is true when the current user's id or the mention-all marker "-1" is listed.
        return (content.getAitList() != null && (content.getAitList().contains(DbConstant.getUserId()) || content.getAitList().contains("-1")));
    }

    /**
     * 判断会话列表是否包含@我的消息
     */
    public static boolean hasAitChatList(ChatListData chatListData) {
        if (chatListData == null ) return false;
        boolean hasAit = "GROUP".equals(chatListData.getChatType())
                && 1 == chatListData.getIsAitMe();
        return hasAit;
    }

    /**
     * 清理会话列表@ 提醒状态
     */
    public static void clearChatListAited(ChatListData chatListData) {
        if (chatListData == null ) return;
        // Only GROUP sessions are reset and saved through ChatListHelper.updateSession; other chat
        // types stay unchanged.
        boolean aitFlag = "GROUP".equals(chatListData.getChatType());
        if (aitFlag) {
            chatListData.setIsAitMe(0);
            ChatListHelper.updateSession(chatListData);
        }
    }
}
