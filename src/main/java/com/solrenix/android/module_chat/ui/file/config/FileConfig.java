/*
 * Holds shared constants for the file picker: the accepted audio suffixes, the back-row label, the
 * browsing root and the selection limits.
 */
package com.solrenix.android.module_chat.ui.file.config;

import com.quaterio.lib_base.helper.FileHelper;

public class FileConfig {

    /**
     * Both fragments read this array by index 0–4 to pick each row's icon, so reordering it
     * changes which icon a suffix gets.
     */
    public static final String[] mInputFormat = {"mp3", "wma", "wav", "amr", "m4a"};
    /**
     * 返回上一页
     */
    public static final String BACK_TEXT = "\u8fd4\u56de\u4e0a\u4e00\u9875";
    public static final String ROOT_PATH = FileHelper.getRootFiles();
    public static final boolean IS_SHOW_HIDDEN_FOLDER = false;
    // 最大文件数
    public static final int MAX_FILE_COUNT = 3;
    // 最大单个文件大小
    public static final int MAX_FILE_SIZE = 1024 * 1024 * 100;
}
