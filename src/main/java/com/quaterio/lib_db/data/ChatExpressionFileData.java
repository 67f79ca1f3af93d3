/*
 * Describes one file by its ID, name, create and update times, size, local and remote locations,
 * type code, suffix, MD5, scene code and fileWh text. The three constructors chain: the
 * no-argument one supplies empty strings and fixed codes, the eleven-argument one adds fileWh as
 * "-1", and only the twelve-argument one assigns the fields. The nested annotation types hold the
 * int codes meant for fileType and sceneType, but the fields are plain ints and nothing checks
 * that a stored value is one of them. Public fields such as isSelect and fileChildCount are never
 * set by a constructor and start at their declared defaults.
 */
package com.quaterio.lib_db.data;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatExpressionFileData implements Serializable{
    /**
     * No constructor sets this, so it stays 0 until a caller assigns it.
     */
    public int fileIcon;
    private String fileId;
    private String fileName;
    private String fileCreateTime;
    private String fileUpdateTime;
    private long fileSize;
    private String fileLocalAddress;
    private String fileRemoteAddress;
    private int fileType;   // {@link FileType}
    private String fileSuffix;
    private String fileMd5;
    private int sceneType;  // {@link SceneType}
    /**
     * Ends up as "-1" when the object is built through the eleven-argument or no-argument
     * constructor.
     */
    private String fileWh;
    /**
     * isDirectory, isSelect, fileChildCount and fileFormatSize are outside every constructor but
     * are not transient, so default Java serialization still writes them; isDirectory starts
     * false.
     */
    public boolean isDirectory;
    public boolean isSelect = false;
    public int fileChildCount = 0;
    public String fileFormatSize = "";

    /**
     * Delegates to the full constructor with fileWh fixed at "-1", so that value is what marks
     * objects built without one.
     */
    public ChatExpressionFileData( String fileId, String fileName, String fileCreateTime, String fileUpdateTime, long fileSize, String fileLocalAddress, String fileRemoteAddress, int fileType, String fileSuffix, String fileMd5, int sceneType) {
        this(fileId, fileName, fileCreateTime, fileUpdateTime, fileSize, fileLocalAddress, fileRemoteAddress, fileType, fileSuffix, fileMd5, sceneType, "-1");
    }

    public ChatExpressionFileData(String fileId, String fileName, String fileCreateTime, String fileUpdateTime, long fileSize, String fileLocalAddress, String fileRemoteAddress, int fileType, String fileSuffix, String fileMd5, int sceneType, String fileWh) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileCreateTime = fileCreateTime;
        this.fileUpdateTime = fileUpdateTime;
        this.fileSize = fileSize;
        this.fileLocalAddress = fileLocalAddress;
        this.fileRemoteAddress = fileRemoteAddress;
        this.fileType = fileType;
        this.fileSuffix = fileSuffix;
        this.fileMd5 = fileMd5;
        this.sceneType = sceneType;
        this.fileWh = fileWh;
    }

    /**
     * Uses empty strings rather than nulls for every text field, size 0, fileType 4
     * (FileType.FILE) and sceneType 0 (SceneType.OTHER); fileWh becomes "-1" through the chained
     * constructor.
     */
    public ChatExpressionFileData() {
        this("", "", "", "", 0L, "", "", 4, "", "", 0);
    }

    /**
     * CLASS retention keeps the annotation in the class file but hides it from reflection at
     * runtime; its members are implicitly public static final ints, read as SceneType.OSS and so
     * on.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface SceneType {
        int OTHER = 0;//其他
        int OSS = 1; // 阿里云
        int FRIEND = 2; // 朋友圈
        int EMOTICON = 3; // 表情
    }

    /**
     * Same pattern as SceneType; setFileType accepts any int, so a value outside 0 to 4 is stored
     * as given.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FileType {
        int UNKNOWN = 0;//其他
        int VIDEO = 1; // 视频
        int AUDIO = 2; // 音频
        int IMAGE = 3; // 图象
        int FILE = 4; // 文件
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileCreateTime() {
        return fileCreateTime;
    }

    public void setFileCreateTime(String fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }

    public String getFileUpdateTime() {
        return fileUpdateTime;
    }

    public void setFileUpdateTime(String fileUpdateTime) {
        this.fileUpdateTime = fileUpdateTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileLocalAddress() {
        return fileLocalAddress;
    }

    public void setFileLocalAddress(String fileLocalAddress) {
        this.fileLocalAddress = fileLocalAddress;
    }

    public String getFileRemoteAddress() {
        return fileRemoteAddress;
    }

    public void setFileRemoteAddress(String fileRemoteAddress) {
        this.fileRemoteAddress = fileRemoteAddress;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public String getFileWh() {
        return fileWh;
    }

    public void setFileWh(String fileWh) {
        this.fileWh = fileWh;
    }
}
