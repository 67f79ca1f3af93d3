/*
 * Takes only the first char of the name and returns an uppercase index letter, or "#" as the
 * catch-all.
 */
package com.quaterio.lib_base.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 取名字的索引字母：英文字母取其大写，汉字取拼音首字母大写，其余为 "#"
 */
public class FirstLetterUtil {

    public static String getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char first = name.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        // Non-Chinese chars give null here and fall through to "#"; for a char with several
        // readings, only the first reading is used.
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyins != null && pinyins.length > 0 && !TextUtils.isEmpty(pinyins[0])) {
            char letter = Character.toUpperCase(pinyins[0].charAt(0));
            // Guards against a reading that does not start with A-Z.
            if (letter >= 'A' && letter <= 'Z') {
                return String.valueOf(letter);
            }
        }
        return "#";
    }
}
