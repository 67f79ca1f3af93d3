/*
 * Describes one member shown in a group call: identity strings; flags for mute, camera, speaking
 * highlight and large display; and live UI and RTC objects such as a speaking animation, a volume
 * image, a camera surface and a video track. Only the five strings and four flags go through a
 * Parcel. The animation, image view, surface view and track are skipped, so a copy rebuilt from a
 * Parcel has them null and must be wired up again. Equality and hashing use only user id and group
 * id, so two beans for the same member and group count as one in sets and map keys, even when
 * their flags differ.
 */
package com.quaterio.lib_media.communicate.bean;

import android.graphics.drawable.AnimationDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.alivc.rtc.AliRtcEngine;

import java.util.Objects;

import org.webrtc.sdk.SophonSurfaceView;

/**
 * The empty-string defaults on the fields below last only until a constructor runs, because both
 * constructors assign the passed values, null included.
 */
public class CommunicateGroupUserBean implements Parcelable {
    //用户id
    private String userId = "";
    //群组id
    private String groupId = "";
    //用户头像
    private String userAvatar = "";
    //用户昵称
    private String userName = "";
    //频道id
    private String channelId = "";
    //是否静音
    private boolean isMute = false;
    //是否开启自己的摄像头
    private boolean isTurnOn;
    //是否展示说话中（绿圈）
    private boolean isShowSpeak;
    //说话动画实体类
    private AnimationDrawable tempAnimDraw;
    //说话时的动画
    private ImageView ivVolumeSize;
    //摄像头画面
    private SophonSurfaceView mCameraSurfaceView;
    //视频轨道
    private AliRtcEngine.AliRtcVideoTrack videoTrack;
    //是否大屏展示自己
    private boolean isBig = false;

    /**
     * Leaves the camera flag false; the six-argument constructor sets it at creation.
     */
    public CommunicateGroupUserBean(String userId, String groupId, String userAvatar, String userName, String channelId) {
        this.userId = userId;
        this.groupId = groupId;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.channelId = channelId;
    }

    public CommunicateGroupUserBean(String userId, String groupId, String userAvatar, String userName, String channelId, boolean isTurnOn) {
        this.userId = userId;
        this.groupId = groupId;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.isTurnOn = isTurnOn;
        this.channelId = channelId;
    }

    /**
     * Reads the five strings, then four bytes, in the same order writeToParcel writes them; each
     * byte becomes true when it is non-zero.
     */
    protected CommunicateGroupUserBean(Parcel in) {
        userId = in.readString();
        groupId = in.readString();
        userAvatar = in.readString();
        userName = in.readString();
        channelId = in.readString();
        isMute = in.readByte() != 0;
        isTurnOn = in.readByte() != 0;
        isShowSpeak = in.readByte() != 0;
        isBig = in.readByte() != 0;
    }

    public static final Creator<CommunicateGroupUserBean> CREATOR = new Creator<CommunicateGroupUserBean>() {
        @Override
        public CommunicateGroupUserBean createFromParcel(Parcel in) {
            return new CommunicateGroupUserBean(in);
        }

        @Override
        public CommunicateGroupUserBean[] newArray(int size) {
            return new CommunicateGroupUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as a single byte, 1 for true and 0 for false, after the strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(groupId);
        dest.writeString(userAvatar);
        dest.writeString(userName);
        dest.writeString(channelId);
        dest.writeByte((byte) (isMute ? 1 : 0));
        dest.writeByte((byte) (isTurnOn ? 1 : 0));
        dest.writeByte((byte) (isShowSpeak ? 1 : 0));
        dest.writeByte((byte) (isBig ? 1 : 0));
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isTurnOn() {
        return isTurnOn;
    }

    public void setTurnOn(boolean turnOn) {
        isTurnOn = turnOn;
    }

    public AnimationDrawable getTempAnimDraw() {
        return tempAnimDraw;
    }

    public void setTempAnimDraw(AnimationDrawable tempAnimDraw) {
        this.tempAnimDraw = tempAnimDraw;
    }

    public boolean isShowSpeak() {
        return isShowSpeak;
    }

    public void setShowSpeak(boolean showSpeak) {
        isShowSpeak = showSpeak;
    }

    public void setIvVolumeSize(ImageView ivVolumeSize) {
        this.ivVolumeSize = ivVolumeSize;
    }

    public ImageView getIvVolumeSize() {
        return ivVolumeSize;
    }

    public SophonSurfaceView getCameraSurfaceView() {
        return mCameraSurfaceView;
    }

    public void setCameraSurfaceView(SophonSurfaceView cameraSurfaceView) {
        mCameraSurfaceView = cameraSurfaceView;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public AliRtcEngine.AliRtcVideoTrack getVideoTrack() {
        return videoTrack;
    }

    public void setVideoTrack(AliRtcEngine.AliRtcVideoTrack videoTrack) {
        this.videoTrack = videoTrack;
    }

    /**
     * The animation, image view and surface view print through their own toString; the video track
     * is left out.
     */
    @Override
    public String toString() {
        return "CommunicateGroupUserBean{" +
                "userId='" + userId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", userName='" + userName + '\'' +
                ", channelId='" + channelId + '\'' +
                ", isMute=" + isMute +
                ", isTurnOn=" + isTurnOn +
                ", isShowSpeak=" + isShowSpeak +
                ", tempAnimDraw=" + tempAnimDraw +
                ", ivVolumeSize=" + ivVolumeSize +
                ", mCameraSurfaceView=" + mCameraSurfaceView +
                ", isBig=" + isBig +
                '}';
    }

    /**
     * Comparing getClass rather than using instanceof means a subclass instance never equals a
     * plain one. Objects.equals lets null ids match each other. Example: user "a" in group "g"
     * with mute on equals user "a" in group "g" with mute off.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommunicateGroupUserBean that = (CommunicateGroupUserBean) o;
        return Objects.equals(userId, that.userId) &&
                Objects.equals(groupId, that.groupId);
    }

    /**
     * Hashes the same two fields that equals compares, so equal beans share a hash code. Changing
     * the user or group id after putting a bean into a HashSet leaves its entry under the old
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userId, groupId);
    }

}
