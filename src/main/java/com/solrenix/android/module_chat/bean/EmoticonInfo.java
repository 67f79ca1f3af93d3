/*
 * Plain data holder for an image entry (name, remote URL, local path, width, height, size, ids,
 * sort order, timestamps and imageMd5) that can be passed between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so the two must always be changed together. Equality and hashing look only at remoteUrl
 * and imageMd5. Entries that differ in any other field still count as the same item in sets, maps
 * and list lookups.
 */
package com.solrenix.android.module_chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class EmoticonInfo implements Parcelable {
    public String name;
    public String remoteUrl;
    public String localPath;
    public int width;
    public int height;
    public long size;
    public String id;
    public String userId;
    public int sort;
    public String createAt;
    public String updateAt;
    public String imageMd5;

    /**
     * Leaves every reference field null and every number at zero; callers fill the public fields
     * directly.
     */
    public EmoticonInfo() {

    }

    /**
     * Leaves id, userId, createAt and updateAt null and sort at zero.
     */
    public EmoticonInfo(String name, String remoteUrl, String localPath, int width, int height, long size, String imageMd5) {
        this.name = name;
        this.remoteUrl = remoteUrl;
        this.localPath = localPath;
        this.width = width;
        this.height = height;
        this.size = size;
        this.imageMd5 = imageMd5;
    }

    public EmoticonInfo(String name, String remoteUrl, String localPath,
                        int width, int height, long size, String id, String userId,
                        int sort, String createAt, String updateAt, String imageMd5) {
        this.name = name;
        this.remoteUrl = remoteUrl;
        this.localPath = localPath;
        this.width = width;
        this.height = height;
        this.size = size;
        this.id = id;
        this.userId = userId;
        this.sort = sort;
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.imageMd5 = imageMd5;
    }

    /**
     * Must mirror writeToParcel field for field and type for type. Adding a field to only one side
     * shifts every later read and corrupts the object.
     */
    protected EmoticonInfo(Parcel in) {
        name = in.readString();
        remoteUrl = in.readString();
        localPath = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        id = in.readString();
        userId = in.readString();
        sort = in.readInt();
        createAt = in.readString();
        updateAt = in.readString();
        imageMd5 = in.readString();
    }

    /**
     * Used for logging; it prints every field except imageMd5.
     */
    @Override
    public String toString() {
        return "EmoticonInfo{" +
                "name='" + name + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                ", localPath='" + localPath + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", sort=" + sort +
                ", createAt='" + createAt + '\'' +
                ", updateAt='" + updateAt + '\'' +
                '}';
    }

    /**
     * Parcelable requires this static field so the framework can rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<EmoticonInfo> CREATOR = new Creator<EmoticonInfo>() {
        @Override
        public EmoticonInfo createFromParcel(Parcel in) {
            return new EmoticonInfo(in);
        }

        @Override
        public EmoticonInfo[] newArray(int size) {
            return new EmoticonInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(remoteUrl);
        parcel.writeString(localPath);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeLong(size);
        parcel.writeString(id);
        parcel.writeString(userId);
        parcel.writeInt(sort);
        parcel.writeString(createAt);
        parcel.writeString(updateAt);
        parcel.writeString(imageMd5);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmoticonInfo that = (EmoticonInfo) o;
        return Objects.equals(remoteUrl, that.remoteUrl) && Objects.equals(imageMd5, that.imageMd5);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal entries always land in the
        // same hash bucket.
        return Objects.hash(remoteUrl,  imageMd5);
    }
}
