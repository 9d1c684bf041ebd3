/*
 * Immutable Parcelable record of one detail entry. It holds eleven nullable strings (ids, user
 * name and images, roles, content, emotion, time fields) and a list of image strings.
 * writeToParcel and ParcelCreator form one round trip, and both must keep the same field order.
 * The no-argument and masked constructors fill in nulls for any fields that were not given.
 */
package com.evnozo.yuejian.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ItemRecordDetailBean implements Parcelable {
    private final String id;
    private final String sessionId;
    private final String userId;
    private final String userName;
    private final String imageUrl;
    private final String userImage;
    private final String roles;
    private final String content;
    private final String emotion;
    private final String timeId;
    private final String createSecond;
    private final ArrayList<String> timeImageList;
    public final static Creator<ItemRecordDetailBean> CREATOR = new ParcelCreator();


    public ItemRecordDetailBean() {
        // 4095 is 0xFFF, all twelve low bits set, so the masked constructor replaces every one of
        // the twelve arguments with null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public ItemRecordDetailBean(String id, String sessionId, String userId, String userName, String imageUrl, String userImage, String roles, String content, String emotion, String timeId, String createSecond, ArrayList<String> timeImageList) {
        this.id = id;
        this.sessionId = sessionId;
        this.userId = userId;
        this.userName = userName;
        this.imageUrl = imageUrl;
        this.userImage = userImage;
        this.roles = roles;
        this.content = content;
        this.emotion = emotion;
        this.timeId = timeId;
        this.createSecond = createSecond;
        this.timeImageList = timeImageList;
    }

    /**
     * Bit k of i, counted from the first parameter at bit 0, swaps that argument for null. For
     * example, i = 2048 (bit 11) keeps the eleven strings and sets the list to null, and i = 3
     * nulls only id and sessionId.
     */
    public ItemRecordDetailBean(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, ArrayList arrayList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, (i & 32) != 0 ? null : str6, (i & 64) != 0 ? null : str7, (i & 128) != 0 ? null : str8, (i & 256) != 0 ? null : str9, (i & 512) != 0 ? null : str10, (i & 1024) != 0 ? null : str11, (i & 2048) != 0 ? null : arrayList);
    }

    public final String getId() {
        return this.id;
    }


    public final String getSessionId() {
        return this.sessionId;
    }


    public final String getUserId() {
        return this.userId;
    }


    public final String getUserName() {
        return this.userName;
    }


    public final String getImageUrl() {
        return this.imageUrl;
    }


    public final String getUserImage() {
        return this.userImage;
    }


    public final String getRoles() {
        return this.roles;
    }


    public final String getContent() {
        return this.content;
    }


    public final String getEmotion() {
        return this.emotion;
    }


    public final String getTimeId() {
        return this.timeId;
    }


    public final String getCreateSecond() {
        return this.createSecond;
    }


    public final ArrayList<String> getTimeImageList() {
        // Returns the stored list itself, so changes made through it show up in this bean and in
        // anything else holding the list.
        return this.timeImageList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Eleven strings are written, then the list; createFromParcel reads in exactly this order,
        // so adding or moving a field means changing both places together.
        out.writeString(this.id);
        out.writeString(this.sessionId);
        out.writeString(this.userId);
        out.writeString(this.userName);
        out.writeString(this.imageUrl);
        out.writeString(this.userImage);
        out.writeString(this.roles);
        out.writeString(this.content);
        out.writeString(this.emotion);
        out.writeString(this.timeId);
        out.writeString(this.createSecond);
        // A null list is written as a null marker, and createStringArrayList then reads it back as
        // null, not as an empty list.
        out.writeStringList(this.timeImageList);
    }

    public static final class ParcelCreator implements Creator<ItemRecordDetailBean> {
        @Override
        public final ItemRecordDetailBean createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each read lines up with its constructor
            // position: id first, the image list last.
            return new ItemRecordDetailBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public final ItemRecordDetailBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new ItemRecordDetailBean[size];
        }
    }
}
