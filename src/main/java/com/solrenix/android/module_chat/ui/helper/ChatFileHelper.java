/*
 * Builds database index records for chat files and checks whether a file is already indexed. It
 * also picks download names that do not clash with files in the public Downloads folder.
 * getChatExpressionFileData fills a record from the file on disk and the message content,
 * saveChatFile stores it, and existFile queries the same repository by name and by MD5. The two
 * naming methods differ. setFileReleaseNames lists the folder once and counts up from 2, while
 * chooseUniqueFilename checks the disk name by name with random, growing steps.
 */
package com.solrenix.android.module_chat.ui.helper;

import android.os.Environment;
import android.os.SystemClock;

import com.quaterio.lib_base.helper.FileHelper;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ChatExpressionFileData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public class ChatFileHelper {
    private static final String TAG = "ChatFileHelper==";

    /**
     * Minute-precision pattern used for both the create time and the update time of a record.
     */
    private static SimpleDateFormat mFileDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);

    public static ChatExpressionFileData getChatExpressionFileData(String path, ContentBean contentBean) {
        File file = new File(path);
        if (!file.exists()) {
            L.e("文件不存在");
        }
        ChatExpressionFileData fileIndexData = new ChatExpressionFileData();
        fileIndexData.setFileCreateTime(mFileDateFormat.format(System.currentTimeMillis()));
        fileIndexData.setFileId("");
        fileIndexData.setFileLocalAddress(file.getAbsolutePath());
        fileIndexData.setFileRemoteAddress(contentBean.getFileBean().getUrl());
        fileIndexData.setFileName(file.getName());
        fileIndexData.setFileMd5(FileHelper.getFileMD5(path));
        // Only names with exactly one dot pass: "a.png" gives suffix "png", while "a" or
        // "a.tar.gz" return null after the MD5 has already been computed.
        String[] names = file.getName().split("\\.");
        if (names.length != 2) {
            return null;
        }
        // Both type fields get the fixed value 2 for every record built here.
        fileIndexData.setFileType(2);
        fileIndexData.setSceneType(2);
        fileIndexData.setFileSuffix(names[1]);
        fileIndexData.setFileUpdateTime(mFileDateFormat.format(System.currentTimeMillis()));
        fileIndexData.setFileSize(FileHelper.getFileSize(file));
        return fileIndexData;
    }

    public static void saveChatFile(ChatExpressionFileData fileData) {
        RepositoryProvider.providerChatExpressionFileRepository().putExpressionFile(fileData);
    }

    public static boolean existFile(String fileName, String md5) {
        // The name and MD5 lookups are separate, so a true result needs a record with this name
        // and some record with this MD5, not necessarily the same one.
        boolean isBaseExistFile = RepositoryProvider.providerChatExpressionFileRepository().isHasExpressionFile(fileName);
        ChatExpressionFileData chatExpressionFileData = RepositoryProvider.providerChatExpressionFileRepository().getExpressionIndexFileInMd5(md5);
        if (isBaseExistFile && chatExpressionFileData != null) {
            L.e("就是同个文件");
            return true;
        }
        // A name match without an MD5 match and no match at all both return false; only the log
        // text differs.
        if (isBaseExistFile) {
            L.e("名字一样不同文件");
            return false;
        }
        L.e("不同文件");
        return false;
    }

    /**
     * Returns a name not yet used by a file in the Downloads folder,
     * adding "(n)" before the extension where needed.
     */
    public static String setFileReleaseNames(String rawFilename) {
        int sequence = 1; // first sequence number to try
        String filename = rawFilename;
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (path.exists()) {
            File[] files = path.listFiles();
            Set<String> set = new HashSet<>();
            // listFiles can return null, which is treated as an empty folder.
            for (File file : files != null ? files : new File[0]) {
                // Only regular file names are collected, so directory names never block a
                // candidate.
                if (file.isFile()) {
                    set.add(file.getName());
                }
            }
            // Ends because the set is finite: with "a.txt" and "a(2).txt" present, tries 1 and 2
            // fail and "a(3).txt" is returned.
            for (;;) {
                // The raw name is tried first. After that, "a.txt" becomes "a(2).txt", "a(3).txt"
                // and so on, with the number placed before the last dot.
                if (sequence != 1) {
                    int dot = rawFilename.lastIndexOf('.');
                    filename = dot < 0 ? rawFilename + "(" + sequence + ")"
                            : rawFilename.substring(0, dot) + "(" + sequence + ")" + rawFilename.substring(dot);
                }
                if (set.contains(filename) == false) {
                    return filename;
                }
                ++sequence;
            }
        } else {
            // With no Downloads folder, the raw name is returned unchanged.
            return rawFilename;
        }
    }

    /**
     * 如果设备上已有相应文件，选择要为文件使用的名称。
     */
    public static String chooseUniqueFilename(String rawFilename) {
        // The extension starts at the last dot; a name without a dot has no extension.
        int dot = rawFilename.lastIndexOf('.');
        String filename = rawFilename;
        String extension = dot < 0 ? "" : rawFilename.substring(dot);
        String base = dot < 0 ? rawFilename : rawFilename.substring(0, dot);
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(path, rawFilename);
        if (file.exists()) {
            // Unlike setFileReleaseNames, the first numbered name tried here is "(1)".
            int sequence = 1; // first sequence number to try
            // Magnitude runs 1, 10, and so on up to 100000000, giving 9 rounds of 9 tries, 81 in
            // all. Each step is random in 1..magnitude, so the first round tries (1) through (9)
            // in order and later rounds jump further. The largest possible sequence stays below
            // 10^9, within int range.
            for (int magnitude = 1; magnitude < 1000000000; magnitude *= 10) {
                for (int iteration = 0; iteration < 9; ++iteration) {
                    filename = base + "(" + sequence + ")" + extension;
                    file = new File(path, filename);
                    if (file.exists() == false) {
                        return filename;
                    } else {
                        L.e("file with sequence number " + sequence
                                + " exists");
                    }
                    sequence += sRandom.nextInt(magnitude) + 1;
                }
            }
        } else {
            return filename;
        }
        // If all 81 tried names exist, the last name tried is returned.
        return filename;
    }

    private static final String FILENAME_SEQUENCE_SEPARATOR = "-";
    /**
     * Seeded from uptime; only chooseUniqueFilename draws from it.
     */
    private static Random sRandom = new Random(SystemClock.uptimeMillis());
}
