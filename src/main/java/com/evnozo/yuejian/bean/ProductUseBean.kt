/*
 * Carries product usage counts and implements Parcelable by hand. Each nullable field is written
 * as a presence int, 1 or 0, followed by the value only when present. The creator reads the fields
 * back in the same order, so writeToParcel and createFromParcel must change together.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

/**
 * 产品使用次数
 */
@AnalyticsModel
data class ProductUseBean(
    //可用总次数
    val totalNumber: Int?,
    //免费使用次数
    val freeTimes: Int?,
    //塔罗会员状态
    val tarotStatus: Int?,
    val useTime: Long?
) : Parcelable {
    class ProductUseCreator : Parcelable.Creator<ProductUseBean> {
        /**
         * Named arguments are evaluated in the order written, so the reads follow the write order
         * of the fields.
         */
        override fun createFromParcel(parcel: Parcel): ProductUseBean =
            ProductUseBean(
                totalNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                freeTimes = if (parcel.readInt() == 0) null else parcel.readInt(),
                tarotStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                useTime = if (parcel.readInt() == 0) null else parcel.readLong()
            )

        override fun newArray(size: Int): Array<ProductUseBean?> = arrayOfNulls(size)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        totalNumber?.let {
            out.writeInt(1)
            out.writeInt(totalNumber)
        } ?: out.writeInt(0)
        freeTimes?.let {
            out.writeInt(1)
            out.writeInt(freeTimes)
        } ?: out.writeInt(0)
        tarotStatus?.let {
            out.writeInt(1)
            out.writeInt(tarotStatus)
        } ?: out.writeInt(0)
        // useTime is written with writeLong, so its slot must be read with readLong. A null value
        // writes only the single 0 flag.
        useTime?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form Android's Parcelable
         * lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductUseBean> = ProductUseCreator()
    }
}
