/*
 * Describes one entry in the shake greeting list and travels between Android components as a
 * Parcelable. writeToParcel writes all thirteen fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same sequence. Because type and
 * title are in the parcel too, they survive the trip along with the received fields.
 */
package com.quaterio.lib_network.bean.find.shake;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 摇一摇打招呼列表项；type 与 title 只在本地使用（0 时间标题，1 内容）
 */
public class GetAllShakeSayHelloList implements Parcelable {
    private String user_id;
    private String nickname;
    private String avatar;
    private String gender;
    private String personalized_signature;
    private double distance;
    private String area;
    private String message;
    /**
     * status and created_at have no setters, so they come only from construction or the Parcel
     * constructor.
     */
    private int status;
    private int is_active;
    private String created_at;
    /**
     * Defaults to 0, so an entry that is never given setType reads as the 0 kind described above.
     */
    private int type;
    private String title;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPersonalized_signature() {
        return personalized_signature;
    }

    public void setPersonalized_signature(String personalized_signature) {
        this.personalized_signature = personalized_signature;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared because the Parcel constructor would otherwise remove Java's implicit no-argument
     * constructor. It leaves Strings null and numbers 0.
     */
    public GetAllShakeSayHelloList() {
    }

    // Passed to AdjectiveUserDetailsActivity as a Parcelable extra (EXTRA_INTENT_BEAN).
    protected GetAllShakeSayHelloList(Parcel in) {
        user_id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        gender = in.readString();
        personalized_signature = in.readString();
        distance = in.readDouble();
        area = in.readString();
        message = in.readString();
        status = in.readInt();
        is_active = in.readInt();
        created_at = in.readString();
        type = in.readInt();
        title = in.readString();
    }

    /**
     * A Parcel stores values by position, so this order must equal the read order in the Parcel
     * constructor field for field. Any new field must be added at the same position in both
     * methods, or every later field is read shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(gender);
        dest.writeString(personalized_signature);
        dest.writeDouble(distance);
        dest.writeString(area);
        dest.writeString(message);
        dest.writeInt(status);
        dest.writeInt(is_active);
        dest.writeString(created_at);
        dest.writeInt(type);
        dest.writeString(title);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling. newArray returns a
     * null-filled array of the given size.
     */
    public static final Creator<GetAllShakeSayHelloList> CREATOR = new Creator<GetAllShakeSayHelloList>() {
        @Override
        public GetAllShakeSayHelloList createFromParcel(Parcel in) {
            return new GetAllShakeSayHelloList(in);
        }

        @Override
        public GetAllShakeSayHelloList[] newArray(int size) {
            return new GetAllShakeSayHelloList[size];
        }
    };
}
