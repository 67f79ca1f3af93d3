/*
 * Carries the caller's call request to the call screen across a Parcel. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order: sessionId, scheme,
 * conversationType, mediaType, groupId, answerUserIds, userNickName, userHead. Values are set once
 * through the public constructor and exposed only through getters.
 */
package com.quaterio.lib_media.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主叫发起音视频通话时带给通话页的信息：会话、方案、会话类型（C2C/GROUP）、媒体类型（"1" 语音）、
 * 群 id、被叫用户 id 列表，以及对方的昵称和头像。
 */
public class MediaLocalRequestBean implements Parcelable {

    private String sessionId;
    private int scheme;
    private String conversationType;
    private String mediaType;
    private String groupId;
    /**
     * The array reference is stored and returned as given, so a caller who changes the array also
     * changes this object's contents.
     */
    private String[] answerUserIds;
    private String userNickName;
    private String userHead;

    public MediaLocalRequestBean(String sessionId, int scheme, String conversationType, String mediaType,
                                 String groupId, String[] answerUserIds, String userNickName, String userHead) {
        this.sessionId = sessionId;
        this.scheme = scheme;
        this.conversationType = conversationType;
        this.mediaType = mediaType;
        this.groupId = groupId;
        this.answerUserIds = answerUserIds;
        this.userNickName = userNickName;
        this.userHead = userHead;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any reordering shifts every
     * later value into the wrong field.
     */
    protected MediaLocalRequestBean(Parcel in) {
        sessionId = in.readString();
        scheme = in.readInt();
        conversationType = in.readString();
        mediaType = in.readString();
        groupId = in.readString();
        // createStringArray returns null when a null array was written, so a null list of callee
        // ids survives the round trip.
        answerUserIds = in.createStringArray();
        userNickName = in.readString();
        userHead = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeInt(scheme);
        dest.writeString(conversationType);
        dest.writeString(mediaType);
        dest.writeString(groupId);
        // writeStringArray accepts null and records it, so answerUserIds may be null here.
        dest.writeStringArray(answerUserIds);
        dest.writeString(userNickName);
        dest.writeString(userHead);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; the framework uses it to rebuild single objects and
     * typed arrays from a Parcel.
     */
    public static final Creator<MediaLocalRequestBean> CREATOR = new Creator<MediaLocalRequestBean>() {
        @Override
        public MediaLocalRequestBean createFromParcel(Parcel in) {
            return new MediaLocalRequestBean(in);
        }

        @Override
        public MediaLocalRequestBean[] newArray(int size) {
            return new MediaLocalRequestBean[size];
        }
    };

    public String getSessionId() {
        return sessionId;
    }

    public int getScheme() {
        return scheme;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String[] getAnswerUserIds() {
        return answerUserIds;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserHead() {
        return userHead;
    }
}
