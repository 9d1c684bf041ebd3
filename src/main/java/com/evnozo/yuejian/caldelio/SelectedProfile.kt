/*
 * Carries a chosen profile between Android components as a Parcelable. writeToParcel writes the
 * six fields in declaration order, and CREATOR reads them back in that same order, so the two must
 * be changed together.
 */
package com.evnozo.yuejian.caldelio

import annotation.AnalyticsModel
import android.os.Parcel
import android.os.Parcelable

@AnalyticsModel
data class SelectedProfile(
    val profileId: String,
    val profileType: String,
    val nickname: String?,
    val avatarUrl: String?,
    val gender: Int?,
    val relationship: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(profileId)
        dest.writeString(profileType)
        dest.writeString(nickname)
        dest.writeString(avatarUrl)
        // 先写是否存在的标记，再写值
        if (gender == null) {
            dest.writeInt(0)
        } else {
            // A flag of 1 is followed by the value, for example gender 2 is written as 1 then 2,
            // and createFromParcel reads the second int only when the flag isn't 0.
            dest.writeInt(1)
            dest.writeInt(gender)
        }
        dest.writeString(relationship)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectedProfile> {
            // profileId and profileType are read with !!, so a parcel whose first two strings are
            // null throws here.
            override fun createFromParcel(by: Parcel) = SelectedProfile(
                by.readString()!!, by.readString()!!, by.readString(), by.readString(),
                if (by.readInt() == 0) null else by.readInt(), by.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectedProfile>(size)
        }
    }
}
