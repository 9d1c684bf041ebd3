/*
 * Carries the single dorvovexGenerationQuota through a Parcel, using the same layout as
 * PrivilegeBean: an Int flag (0 for null, 1 for present), then the value.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

@AnalyticsModel
data class QuotasBean(
    val dorvovexGenerationQuota: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuotasBean> = QuotasBeanCreator()
    }

    class QuotasBeanCreator: Parcelable.Creator<QuotasBean>{
        override fun createFromParcel(parcel: Parcel) = QuotasBean(
            if (parcel.readInt()!=0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<QuotasBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A quota of 5 is written as 1 then 5, and null as a lone 0, which createFromParcel turns
        // back into null.
        if (this.dorvovexGenerationQuota == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.dorvovexGenerationQuota!!)
        }
    }
}
