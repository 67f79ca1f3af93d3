/*
 * Reads the first sync frame of a video at a URL or local path, and wraps it with its pixel size
 * in a VideoModel.
 */
package com.quaterio.lib_media.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.quaterio.lib_media.bean.VideoModel;

import java.util.HashMap;

/**
 * Description: 视频工具类
 */
public class VideoUtils {

    public static VideoModel getFirstFrame(String url) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            // url must be non-null. Data-source errors are not caught here and reach the caller
            // after the retriever is released.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                HashMap<String, String> headers = new HashMap<>();
                retriever.setDataSource(url, headers);
            } else {
                retriever.setDataSource(url);
            }

            // Time 0 with OPTION_CLOSEST_SYNC gives the first sync frame.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        VideoModel videoModel = new VideoModel();
        // When no frame can be decoded, width and height keep their defaults and firstFrame is
        // null.
        if (bitmap != null) {
            videoModel.videoWidth = bitmap.getWidth();
            videoModel.videoHeight = bitmap.getHeight();
        }
        videoModel.firstFrame = bitmap;

        return videoModel;
    }

}
