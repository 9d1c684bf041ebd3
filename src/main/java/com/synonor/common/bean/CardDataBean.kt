/*
 * Parcelable holder for a version record and a list of tarot cards, written and read by hand. Each
 * nullable value is preceded by an int flag, 0 for null and 1 for present. createFromParcel must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

@AnalyticsModel
data class CardDataBean(
    // 版本信息
    val versionInfo: ImageVersionBean?,
    // 卡牌数据列表
    val data: List<ItemTarotCard?>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (versionInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                versionInfo.writeToParcel(this, flags)
            }

            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count follows the list's presence flag; for example, [card, null] writes 1,
                // 2, 1, the card's fields, then 0.
                writeInt(data.size)
                data.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    /**
     * The platform finds this as the class's static CREATOR field when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<CardDataBean> {
        override fun createFromParcel(parcel: Parcel): CardDataBean {
            val versionInfo = if (parcel.readInt() == 0) null else ImageVersionBean.CREATOR.createFromParcel(parcel)
            var data: ArrayList<ItemTarotCard?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ItemTarotCard?>(size)
                repeat(size) {
                    list.add(if (parcel.readInt() == 0) null else ItemTarotCard.CREATOR.createFromParcel(parcel))
                }
                data = list
            }
            return CardDataBean(versionInfo, data)
        }

        override fun newArray(size: Int): Array<CardDataBean?> {
            return arrayOfNulls(size)
        }
    }

}
