/*
 * Carries a nullable title and content across a Parcel: writeToParcel writes title then content,
 * and Creator reads them back in that order.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

@AnalyticsModel
data class ItemContentBean(
    val title: String?,
    val content: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemContentBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(content)
    }

    class Creator : Parcelable.Creator<ItemContentBean> {
        override fun createFromParcel(parcel: Parcel): ItemContentBean {
            // Reads must match the write order, or content would land in title.
            return ItemContentBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ItemContentBean?> {
            return arrayOfNulls(size)
        }
    }
}
