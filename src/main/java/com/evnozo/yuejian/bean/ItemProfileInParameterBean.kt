/*
 * Carries a profile id and type as request parameters in a form Android can put into a Parcel.
 * writeToParcel writes the two strings and ItemProfileInParameterCreator reads them back in the
 * same order, so both sides must change together.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 请求参数的命主信息
 */
data class ItemProfileInParameterBean (
    val profileId: String?,
    val profileType: String?,
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemProfileInParameterBean> = ItemProfileInParameterCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order matters: writing profileType first would make createFromParcel swap the two
        // values, because a Parcel keeps no field names.
        out.writeString(profileId)
        out.writeString(profileType)
    }


    class ItemProfileInParameterCreator : Parcelable.Creator<ItemProfileInParameterBean> {
        override fun createFromParcel(parcel: Parcel): ItemProfileInParameterBean
            = ItemProfileInParameterBean(
                profileId = parcel.readString(),
                profileType = parcel.readString(),
            )

        override fun newArray(size: Int): Array<ItemProfileInParameterBean?> {
            return arrayOfNulls(size)
        }

    }
}
