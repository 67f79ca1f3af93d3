/*
 * Orders ChatExpressionFileData entries by file name with String.compareTo, so sorting is
 * ascending and case-sensitive.
 */
package com.solrenix.android.module_chat.ui.file.compare;

import com.quaterio.lib_db.data.ChatExpressionFileData;

import java.util.Comparator;

public class FileCompare implements Comparator<ChatExpressionFileData> {
    @Override
    public int compare(ChatExpressionFileData data, ChatExpressionFileData t1) {
        return data.getFileName().compareTo(t1.getFileName()); // 按名称排列,升序
    }
}
