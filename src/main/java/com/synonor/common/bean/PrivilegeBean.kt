/*
 * Holds a user's membership plan, its expiry and several consulting and generation quotas as an
 * immutable value that can be written to an Android Parcel. writeToParcel and
 * PrivilegeBeanCreator.createFromParcel share one fixed layout: each nullable number comes after
 * an Int flag, 0 for null and 1 for a value. The hint string is third and has no flag. Any change
 * to field order or type must be made on both sides.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

@AnalyticsModel
data class PrivilegeBean(
    val membershipPlan: Int? = null,
    val membershipPlanExpiredAt: Long? = null,
    val giftConsultingQuotaHint: String? = null,
    // 赠送的咨询次数
    val giftedConsultingQuota: Int? = null,
    // 当天赠送的咨询次数
    val dailyGiftedConsultingQuota: Int? = null,
    // 购买的咨询次数
    val purchasedConsultingKey: Int? = null,
    // 灵魂伴侣生成次数
    val dorvovexGenerationQuota: Int? = null,
    val vipYearGiftedStarNote: Int? = null,
    val sVipYearGiftedStarNote: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivilegeBean> = PrivilegeBeanCreator()
    }

    class PrivilegeBeanCreator: Parcelable.Creator<PrivilegeBean>{
        /**
         * Arguments are read in constructor order, which matches the write order. Any nonzero flag
         * counts as present, although the writer only emits 1.
         */
        override fun createFromParcel(parcel: Parcel) = PrivilegeBean(
            if (parcel.readInt()!=0) parcel.readInt() else null,
            if (parcel.readInt()!=0) parcel.readLong() else null,
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readInt() else null,
            if (parcel.readInt()!=0) parcel.readInt() else null,
            if (parcel.readInt()!=0) parcel.readInt() else null,
            if (parcel.readInt()!=0) parcel.readInt() else null,
            if (parcel.readInt()!=0) parcel.readInt() else null,
            if (parcel.readInt()!=0) parcel.readInt() else null,
        )

        override fun newArray(size: Int): Array<PrivilegeBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: membershipPlan = 2 writes the ints 1 then 2, while null writes a single 0 and
        // no value, so the reader must check the flag before it reads the value.
        if (this.membershipPlan==null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.membershipPlan!!)
        }
        if (this.membershipPlanExpiredAt==null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            // The expiry goes out as a Long after an Int flag, so the reader must use readLong at
            // this position, not readInt.
            parcel.writeLong(this.membershipPlanExpiredAt!!)
        }
        // No flag is needed here, because writeString encodes null itself and readString returns
        // it as null.
        parcel.writeString(this.giftConsultingQuotaHint)
        if (this.giftedConsultingQuota == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.giftedConsultingQuota!!)
        }
        if (this.dailyGiftedConsultingQuota == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.dailyGiftedConsultingQuota!!)
        }
        if (this.purchasedConsultingKey == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.purchasedConsultingKey!!)
        }
        if (this.dorvovexGenerationQuota == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.dorvovexGenerationQuota!!)
        }
        if (this.vipYearGiftedStarNote == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.vipYearGiftedStarNote!!)
        }
        if (this.sVipYearGiftedStarNote == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.sVipYearGiftedStarNote!!)
        }
    }
}
