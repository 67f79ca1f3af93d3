/*
 * Extracts one video frame as a Bitmap with MediaMetadataRetriever from an http(s) URL, a local
 * path, or an asset or raw descriptor. It can optionally re-encode the frame as JPEG at falling
 * quality until it is at most about 100 KB.
 */
package com.quaterio.lib_media.utils;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Objects;

/**
 * Description: 图片工具类
 */
public class ImageUtils {

    /**
     * 获取视频缩略图
     *
     * @param videoUrl    视频url
     * @param compress    是否质量压缩
     * @param afd         AssetFileDescriptor
     * @param videoTime   视频时间 获取当前某一时间图 传入 0 代表取第一帧
     * @return bitmap
     */
    public static Bitmap obtainVideoThumbnail(String videoUrl, AssetFileDescriptor afd, Boolean compress,
                                              Long videoTime) {

        // videoUrl itself must be non-null. An empty URL means the frame comes from afd, which
        // must then be given.
        if (videoUrl.isEmpty()) {
            Objects.requireNonNull(afd, "video source can't null");
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitMap = null;
        try {
            if (!TextUtils.isEmpty(videoUrl)) {
                //如果是网络路径
                if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
                    HashMap<String, String> headers = new HashMap<>();
                    // Network sources use the overload that takes request headers. Here it is
                    // passed an empty map.
                    retriever.setDataSource(videoUrl, headers);
                } else {
                    //如果是本地路径
                    retriever.setDataSource(videoUrl);
                }
            } else {
                //assets or raw视频
                retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
            // videoTime is in microseconds. OPTION_CLOSEST_SYNC returns the nearest sync frame, so
            // the frame may differ slightly from the time asked for. Any failure leaves bitMap
            // null.
            bitMap = retriever.getFrameAtTime(videoTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (compress) {
            bitMap = compressBitmap(bitMap);
        }
        return bitMap;
    }

    private static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            // 重置baos即清空baos
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        // 把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // 把ByteArrayInputStream数据生成图片
        return BitmapFactory.decodeStream(isBm);
    }
}
