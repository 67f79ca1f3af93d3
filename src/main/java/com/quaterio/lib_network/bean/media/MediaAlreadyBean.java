/*
 * Holds the count, media type and channel id of audio or video calls as private strings behind
 * getters and setters; nothing is parsed, so a count such as "2" must be converted before any
 * arithmetic.
 */
package com.quaterio.lib_network.bean.media;

/**
 * 获取音视频通话数量
 */
public class MediaAlreadyBean {

    /**
     * count : 2
     * media_type : audio
     * channel_id : 632934281524957191
     */

    private String count;
    private String media_type;
    private String channel_id;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    /**
     * Wraps each value in single quotes, so an empty string prints as '' and a null as 'null'.
     */
    @Override
    public String toString() {
        return "MediaAlreadyBean{" +
                "count='" + count + '\'' +
                ", media_type='" + media_type + '\'' +
                ", channel_id='" + channel_id + '\'' +
                '}';
    }
}
