/*
 * Carries a friend's profile fields between Android components by flattening them into a Parcel
 * and rebuilding them through CREATOR. writeToParcel and createFromParcel must handle the fields
 * in the same order. Any added field needs a matching write and read at the same position.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

@AnalyticsModel
data class FriendUserDTO(
    val tagSex: Int? = null,
    val targetUserName: String? = null,
    val relationship: String? = null,
    val tagImageUrl: String? = null,
    val combineChartId: String? = null,
    val questionStr: String? = null,
    val hasCombineChart: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the nullable sex value
        if (tagSex == null) {
            // A 0 marks null, and createFromParcel checks this flag before deciding whether to
            // read a second int.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tagSex)
        }
        out.writeString(targetUserName)
        out.writeString(relationship)
        out.writeString(tagImageUrl)
        out.writeString(combineChartId)
        out.writeString(questionStr)
        // writeValue stores a type tag with the value, so a null hasCombineChart comes back as
        // null from readValue.
        out.writeValue(hasCombineChart)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FriendUserDTO> {
            override fun createFromParcel(parcel: Parcel) = FriendUserDTO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
            override fun newArray(size: Int) = arrayOfNulls<FriendUserDTO>(size)
        }
    }
}
