/*
 * Holds one record-detail entry, with ids, user data, content, emotion, time values and a list of
 * strings, and makes it Parcelable. writeToParcel writes eleven strings followed by the list, and
 * ItemRecordDetailCreator reads them back in that exact order. Unlike the data-class beans, this
 * is a plain class, so it gets no generated equals or copy.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable

class ItemRecordDetailBean(
    val id: String? = null,
    val sessionId: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val imageUrl: String? = null,
    val userImage: String? = null,
    val roles: String? = null,
    val content: String? = null,
    val emotion: String? = null,
    val timeId: String? = null,
    val createSecond: String? = null,
    val timeImageList: ArrayList<String>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemRecordDetailBean> = ItemRecordDetailCreator()
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(sessionId)
        out.writeString(userId)
        out.writeString(userName)
        out.writeString(imageUrl)
        out.writeString(userImage)
        out.writeString(roles)
        out.writeString(content)
        out.writeString(emotion)
        out.writeString(timeId)
        out.writeString(createSecond)
        // A null list is written as length -1, so createStringArrayList gives back null. An empty
        // list comes back as an empty ArrayList.
        out.writeStringList(timeImageList)
    }


    class ItemRecordDetailCreator : Parcelable.Creator<ItemRecordDetailBean> {
        /**
         * Each read must follow the write order in writeToParcel. A Parcel is read in sequence, so
         * an extra or missing read shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): ItemRecordDetailBean
            = ItemRecordDetailBean(
                id = parcel.readString(),
                sessionId = parcel.readString(),
                userId = parcel.readString(),
                userName = parcel.readString(),
                imageUrl = parcel.readString(),
                userImage = parcel.readString(),
                roles = parcel.readString(),
                content = parcel.readString(),
                emotion = parcel.readString(),
                timeId = parcel.readString(),
                createSecond = parcel.readString(),
                timeImageList = parcel.createStringArrayList(),
            )

        override fun newArray(size: Int): Array<ItemRecordDetailBean?> {
            return arrayOfNulls(size)
        }

    }
}
