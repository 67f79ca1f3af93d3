/*
 * Holds the outcome of one ended voice or video call so it can be shown as a message. It records
 * who started the call, whether it was audio, a numeric call state, a long time value, the session
 * kind and id, and a hang-up reason from MediaHangUpType. writeToParcel and the Parcel constructor
 * handle the same eight values in the same order.
 */
package com.quaterio.lib_media.communicate.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaterio.lib_media.communicate.annon.MediaHangUpType;

/**
 * @Description: 音视频通话挂断后生成的消息内容
 */

public class MediaMessageModel implements Parcelable {

    //本人是否发起
    private boolean isSelf;
    //自己是否主动呼叫
    private boolean isMeCall;
    //是否是音频模式（语音，视频）
    private boolean isAudioModel;
    //通话状态
    private int callState;
    //通话时长
    private long timestamp;
    //会话类型（私聊，群聊）
    private String sessionType;
    //会话ID
    private String sessionId;
    //取消或者关闭类型（1用户主动发起，2对方忙线，3网络异常，无网络，弱网等）
    private String cancelOrCloseType = "";

    /**
     * The MediaHangUpType annotation lets lint flag reason strings other than its three constants,
     * but at run time any string, null included, is stored. Note that isMeCall is the second
     * parameter, while isAudioModel is the third.
     */
    public MediaMessageModel(boolean isSelf, boolean isMeCall, boolean isAudioModel, int callState, long timestamp, String sessionType, String sessionId, @MediaHangUpType String cancelOrCloseType) {
        this.isSelf = isSelf;
        this.isAudioModel = isAudioModel;
        this.callState = callState;
        this.timestamp = timestamp;
        this.sessionType = sessionType;
        this.sessionId = sessionId;
        this.isMeCall = isMeCall;
        this.cancelOrCloseType = cancelOrCloseType;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public boolean isAudioModel() {
        return isAudioModel;
    }

    public void setAudioModel(boolean audioModel) {
        isAudioModel = audioModel;
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isMeCall() {
        return isMeCall;
    }

    public void setMeCall(boolean meCall) {
        isMeCall = meCall;
    }

    public String getCancelOrCloseType() {
        return cancelOrCloseType;
    }

    public void setCancelOrCloseType(String cancelOrCloseType) {
        this.cancelOrCloseType = cancelOrCloseType;
    }

    /**
     * String fields are quoted in the output; the booleans and numbers are not.
     */
    @Override
    public String toString() {
        return "MediaMessageModel{" +
                "isSelf=" + isSelf +
                ", isMeCall=" + isMeCall +
                ", isAudioModel=" + isAudioModel +
                ", callState=" + callState +
                ", timestamp=" + timestamp +
                ", sessionType='" + sessionType + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", cancelOrCloseType='" + cancelOrCloseType + '\'' +
                '}';
    }

    /**
     * Restores the three flags from single bytes, where any non-zero byte means true, then the
     * int, the long and the three strings, matching writeToParcel value for value.
     */
    protected MediaMessageModel(Parcel in) {
        isSelf = in.readByte() != 0;
        isMeCall = in.readByte() != 0;
        isAudioModel = in.readByte() != 0;
        callState = in.readInt();
        timestamp = in.readLong();
        sessionType = in.readString();
        sessionId = in.readString();
        cancelOrCloseType = in.readString();
    }

    public static final Creator<MediaMessageModel> CREATOR = new Creator<MediaMessageModel>() {
        @Override
        public MediaMessageModel createFromParcel(Parcel in) {
            return new MediaMessageModel(in);
        }

        @Override
        public MediaMessageModel[] newArray(int size) {
            return new MediaMessageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three booleans as one byte each, then callState, timestamp and the three strings. A
     * new field must be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelf ? 1 : 0));
        dest.writeByte((byte) (isMeCall ? 1 : 0));
        dest.writeByte((byte) (isAudioModel ? 1 : 0));
        dest.writeInt(callState);
        dest.writeLong(timestamp);
        dest.writeString(sessionType);
        dest.writeString(sessionId);
        dest.writeString(cancelOrCloseType);
    }

    /**
     * Refills an existing instance in place instead of creating a new one.
     */
    public void readFromParcel(Parcel source) {
        isSelf = source.readInt() == 1;
        isMeCall = source.readInt() == 1;
        isAudioModel = source.readInt() == 1;
        callState = source.readInt();
        timestamp = source.readLong();
        sessionType = source.readString();
        sessionId = source.readString();
        cancelOrCloseType = source.readString();
    }
}
