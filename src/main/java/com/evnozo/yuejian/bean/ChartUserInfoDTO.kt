/*
 * Sends a name and an svg string through a Parcel, writing svgName then svg and reading them back
 * in that order.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable

data class ChartUserInfoDTO(
    val svgName: String?,
    val svg: String?
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static field, as Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChartUserInfoDTO> = ParcelCreator()
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(svgName)
        out.writeString(svg)
    }

    class ParcelCreator : Parcelable.Creator<ChartUserInfoDTO> {
        override fun createFromParcel(parcel: Parcel): ChartUserInfoDTO {
            // Reads follow the write order; swapping them would swap the two fields.
            return ChartUserInfoDTO(parcel.readString(),parcel.readString())
        }
        override fun newArray(size: Int): Array<ChartUserInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
