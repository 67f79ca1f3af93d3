/*
 * Holds fixed integer request codes, one per more-panel action kind, each distinct and numbered 1
 * to 6, for telling activity results apart.
 */
package com.solrenix.android.module_chat.ui.helper.more_action;

public class MoreRequestCode {

    /**
     * 图片相册
     */
    public final static int GET_LOCAL_IMAGE = 1;

    /**
     * 拍照
     */
    public final static int CAPTURE_VIDEO = 2;

    /**
     * 语音通话
     */
    public final static int CALL_AUDIO = 3;

    /**
     * 视频通话
     */
    public final static int CALL_VIDEO = 4;

    /**
     * 视频相册
     */
    public final static int GET_LOCAL_VIDEO = 5;

    /**
     * 文件
     */
    public final static int GET_LOCAL_FILE = 6;
}
