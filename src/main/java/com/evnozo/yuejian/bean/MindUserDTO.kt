/*
 * Carries a nullable user name and constellation and implements Parcelable by hand so an instance
 * can be written to a Parcel and rebuilt from it.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

@AnalyticsModel
data class MindUserDTO(
    val userName: String? = null,
    val constellation: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes userName and then constellation; createFromParcel reads them in the same order, so
     * both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userName)
        out.writeString(constellation)
    }
    class ParcelCreator : Parcelable.Creator<MindUserDTO> {
        override fun createFromParcel(parcel: Parcel) = MindUserDTO(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<MindUserDTO?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MindUserDTO> = ParcelCreator()
    }
}
