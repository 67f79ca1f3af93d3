/*
 * Carries what one call needs to connect: who the local and remote users are and how to show them,
 * the server-issued credentials (app id, nonce, token, timestamp, server address list, channel
 * id), and the conversation and media kind. Gson annotations map two fields to snake_case JSON
 * keys, and Parcelable lets the object pass between Android components. writeToParcel, the Parcel
 * constructor and readFromParcel all use one field sequence, which is what keeps a round trip
 * intact. A new field must go into all three at the same position.
 */
package com.quaterio.lib_media.communicate.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * @Description: 加密后的服务端的token信息
 */
public class AuthorizeInfoBean implements Parcelable {
    //当前登录成功后的用户id
    private String localUserId;
    //本人昵称
    private String localUserName;
    //对方姓名
    private String userRemoteName;
    //对方头像
    private String userRemoteHead;
    //对方id
    private String userRemoteId;

    /**
     * 应用ID，由服务端返回
     */
    private String appId;
    /**
     * 随机字符串，由服务端返回
     */
    private String nonce;
    /**
     * 服务器地址配置
     */
    private String[] gslb;
    /**
     * 当前时间戳
     */
    private long timestamp;
    /**
     * 服务器生成Token
     */
    private String token;
    /**
     * 频道号扩展id（群聊场景）
     */
    private String channelId;

    /**
     * 连接类型（1私聊2群聊）
     */
    @SerializedName("conversation_type")
    private String conversationType;

    /**
     * 连接类型（1语音2视频）
     */
    @SerializedName("media_type")
    private String mediaType;

    /**
     * Leaves every field at its default, meaning null strings and array and a zero timestamp, so
     * the values must be filled in through the setters.
     */
    public AuthorizeInfoBean() {

    }

    /**
     * Parameter order is not the field or parcel order: remote name comes before remote id, and
     * remote head after it, so positional callers must follow this signature. The gslb array is
     * stored as passed, so the caller's later changes to that array show up here.
     */
    public AuthorizeInfoBean(String localUserId, String localUserName, String userRemoteName, String userRemoteId, String userRemoteHead, String appId, String nonce, String[] gslb, long timestamp, String token, String channelId, String conversationType, String mediaType) {
        this.userRemoteName = userRemoteName;
        this.userRemoteHead = userRemoteHead;
        this.userRemoteId = userRemoteId;
        this.appId = appId;
        this.nonce = nonce;
        this.gslb = gslb;
        this.timestamp = timestamp;
        this.token = token;
        this.channelId = channelId;
        this.localUserId = localUserId;
        this.localUserName = localUserName;
        this.conversationType = conversationType;
        this.mediaType = mediaType;
    }

    public String getLocalUserName() {
        return localUserName;
    }

    public void setLocalUserName(String localUserName) {
        this.localUserName = localUserName;
    }

    public String getUserRemoteName() {
        return userRemoteName;
    }

    public void setUserRemoteName(String userRemoteName) {
        this.userRemoteName = userRemoteName;
    }

    public String getUserRemoteHead() {
        return userRemoteHead;
    }

    public void setUserRemoteHead(String userRemoteHead) {
        this.userRemoteHead = userRemoteHead;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object.
     */
    public String[] getGslb() {
        return gslb;
    }

    public void setGslb(String[] gslb) {
        this.gslb = gslb;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getLocalUserId() {
        return localUserId;
    }

    public void setLocalUserId(String localUserId) {
        this.localUserId = localUserId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getUserRemoteId() {
        return userRemoteId;
    }

    public void setUserRemoteId(String userRemoteId) {
        this.userRemoteId = userRemoteId;
    }

    /**
     * gslb goes through Arrays.toString so that the address entries print as elements; a null
     * array prints as null.
     */
    @Override
    public String toString() {
        return "AuthorizeInfoBean{" +
                "localUserId='" + localUserId + '\'' +
                ", localUserName='" + localUserName + '\'' +
                ", userRemoteName='" + userRemoteName + '\'' +
                ", userRemoteHead='" + userRemoteHead + '\'' +
                ", userRemoteId='" + userRemoteId + '\'' +
                ", appId='" + appId + '\'' +
                ", nonce='" + nonce + '\'' +
                ", gslb=" + Arrays.toString(gslb) +
                ", timestamp=" + timestamp +
                ", token='" + token + '\'' +
                ", channelId='" + channelId + '\'' +
                ", conversationType='" + conversationType + '\'' +
                ", mediaType='" + mediaType + '\'' +
                '}';
    }

    /**
     * Android's Parcelable contract requires a public static field named CREATOR; the framework
     * uses it to rebuild single instances and typed arrays.
     */
    public static final Creator<AuthorizeInfoBean> CREATOR = new Creator<AuthorizeInfoBean>() {
        @Override
        public AuthorizeInfoBean createFromParcel(Parcel in) {
            return new AuthorizeInfoBean(in);
        }

        @Override
        public AuthorizeInfoBean[] newArray(int size) {
            return new AuthorizeInfoBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: five user strings, app id and nonce, the
     * array, the long timestamp, token, channel id, then the two type strings. Swapping any two
     * reads shifts every later value into the wrong field.
     */
    protected AuthorizeInfoBean(Parcel in) {
        localUserId = in.readString();
        localUserName = in.readString();
        userRemoteName = in.readString();
        userRemoteHead = in.readString();
        userRemoteId = in.readString();

        appId = in.readString();
        nonce = in.readString();

        // createStringArray gives back null when a null array was written, so a null gslb stays
        // null across a round trip.
        gslb = in.createStringArray();

        timestamp = in.readLong();
        token = in.readString();
        channelId = in.readString();

        conversationType = in.readString();
        mediaType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localUserId);
        dest.writeString(localUserName);
        dest.writeString(userRemoteName);
        dest.writeString(userRemoteHead);
        dest.writeString(userRemoteId);

        dest.writeString(appId);
        dest.writeString(nonce);

        // writeStringArray records the length before the items, which is how the reading side
        // knows how many strings to take back.
        dest.writeStringArray(gslb);

        dest.writeLong(timestamp);
        dest.writeString(token);
        dest.writeString(channelId);

        dest.writeString(conversationType);
        dest.writeString(mediaType);
    }

    /**
     * Follows the same sequence as the Parcel constructor, but overwrites the fields of an
     * existing instance instead of creating a new one.
     */
    public void readFromParcel(Parcel source) {
        localUserId = source.readString();
        localUserName = source.readString();
        userRemoteName = source.readString();
        userRemoteHead = source.readString();
        userRemoteId = source.readString();

        appId = source.readString();
        nonce = source.readString();

        gslb = source.createStringArray();

        timestamp = source.readLong();
        token = source.readString();
        channelId = source.readString();

        conversationType = source.readString();
        mediaType = source.readString();
    }

    /**
     * Nothing written here is a file descriptor, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
