/*
 * Describes one user in the nearby greeting list and moves between Android components as a
 * Parcelable. writeToParcel writes the nine fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. Every field except
 * status can also be changed through a setter.
 */
package com.quaterio.lib_network.bean.find.nearby;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附近的人打招呼列表项
 */
public class GetAllNearByPeopleSayHelloList implements Parcelable {
    private String user_id;
    private String nickname;
    private String avatar;
    private String gender;
    private String personalized_signature;
    private double distance;
    private String area;
    private String message;
    /**
     * Has no setter, so apart from the Parcel constructor it can only be filled by reflection; it
     * reads 0 until then.
     */
    private int status;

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

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument one. It leaves every String null, distance 0.0 and status 0.
     */
    public GetAllNearByPeopleSayHelloList() {
    }

    // Passed to AdjectiveUserDetailsActivity as a Parcelable extra (EXTRA_INTENT_BEAN).
    protected GetAllNearByPeopleSayHelloList(Parcel in) {
        user_id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        gender = in.readString();
        personalized_signature = in.readString();
        distance = in.readDouble();
        area = in.readString();
        message = in.readString();
        status = in.readInt();
    }

    /**
     * A Parcel stores values by position, not by name, so this write order must match the reads in
     * the Parcel constructor exactly. For example, swapping area and message here without swapping
     * the reads would show each value in the other's place.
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
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object. newArray
     * gives a null-filled array of the requested size.
     */
    public static final Creator<GetAllNearByPeopleSayHelloList> CREATOR = new Creator<GetAllNearByPeopleSayHelloList>() {
        @Override
        public GetAllNearByPeopleSayHelloList createFromParcel(Parcel in) {
            return new GetAllNearByPeopleSayHelloList(in);
        }

        @Override
        public GetAllNearByPeopleSayHelloList[] newArray(int size) {
            return new GetAllNearByPeopleSayHelloList[size];
        }
    };
}
