/*
 * A plain holder for a video's playback address and its cover image with the cover's pixel size.
 */
package com.quaterio.lib_base.bean;

/**
 * desc ：视频展示
 */
public class VideoBean {
    public String video_url;  //视频播放地址
    public String cover_image;  //封面地址
    public int cover_width;  //封面宽度
    public int cover_height;  //封面高度

    @Override
    public String toString() {
        // Prints every field, which helps when logging parsed video data.
        return "VideoBean{" +
                "video_url='" + video_url + '\'' +
                ", cover_image='" + cover_image + '\'' +
                ", cover_width=" + cover_width +
                ", cover_height=" + cover_height +
                '}';
    }
}
