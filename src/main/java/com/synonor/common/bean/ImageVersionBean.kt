/*
 * Parcelable record of an image version with optional id, name, number and timestamps. The strings
 * go through writeString directly, while each nullable number gets a 0/1 flag int before its
 * value. Reads must follow the same order.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

@AnalyticsModel
data class ImageVersionBean(
    val id: String?,
    val versionName: String?,
    val versionNumber: Int?,
    val createTime: Long?,
    val updateTime: Long?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(versionName)
            // A null number writes only the flag, so versionNumber null followed by createTime 5
            // gives 0, then 1 and long 5.
            if (versionNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(versionNumber)
            }

            if (createTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(createTime)
            }

            if (updateTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(updateTime)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageVersionBean> {
        override fun createFromParcel(parcel: Parcel): ImageVersionBean {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value, matching the write order.
            return ImageVersionBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ImageVersionBean?> {
            return arrayOfNulls(size)
        }
    }

}
