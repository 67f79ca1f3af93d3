/*
 * Picks a user's display name and shortens long titles. Neither static helper ever returns null: a
 * null input comes back as an empty string.
 */
package com.solrenix.android.utils;

import android.text.TextUtils;

/**
 * 用户显示名
 */
public class UserNameUtil {

    /**
     * 标题最多显示的字数，超出部分用 ... 代替
     */
    private static final int TITLE_MAX_LENGTH = 10;

    private UserNameUtil() {
    }

    /**
     * 有备注显示备注，没有备注显示昵称
     */
    public static String userName(String memoName, String nickName) {
        // TextUtils.isEmpty treats both a null memo and a zero-length memo as absent, so the
        // nickname is used in either case.
        if (!TextUtils.isEmpty(memoName)) {
            return memoName;
        }
        return nickName == null ? "" : nickName;
    }

    /**
     * 过长的标题截断，例如 "一二三四五六七八九十十一" 显示为 "一二三四五六七八九十..."
     */
    public static String titleSub(String title) {
        if (title == null) {
            return "";
        }
        // Counts UTF-16 chars. A 12-char title keeps its first 10 and gains "...", giving 13
        // chars. A title of exactly 10 chars is returned unchanged.
        if (title.length() > TITLE_MAX_LENGTH) {
            return title.substring(0, TITLE_MAX_LENGTH) + "...";
        }
        return title;
    }
}
