/*
 * Moves an optional isVip integer through an Android Parcel: writeToParcel writes a presence flag
 * then the value, and CREATOR's constructor reads them back in that order.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable

data class RightsBean(
    val isVip: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        isVip = if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isVip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isVip)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RightsBean> {
            override fun createFromParcel(parcel: Parcel) = RightsBean(parcel)

            override fun newArray(size: Int) = arrayOfNulls<RightsBean>(size)
        }
    }
}
