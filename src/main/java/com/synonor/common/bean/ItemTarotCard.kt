/*
 * Holds one tarot card's fields and flattens them into an Android Parcel so the card can be passed
 * between components. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order, because a Parcel carries no field names, only a sequence of values. The nullable Int
 * imagesState is sent as a presence flag followed by its value.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

/**
 * 塔罗牌
 */
@AnalyticsModel
data class ItemTarotCard(
    val imagesId: String? = null,
    var aliasName: String? = null, // 名称
    var imagesState: Int? =null, // 是否点击了
    val tarotUrl: String? = null, // 图片
    val element: String? = null,  // 元素
    val energy: String? = null,  // 能量
    var positionName: String? = null // 位置名称
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagesId)
        dest.writeString(aliasName)
        // 先写入是否存在的标记，存在时再写入值
        val state = imagesState
        // A null state writes only a 0, while a state of 5 writes 1 and then 5, so the reader can
        // tell null apart from any real number.
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(state)
        }
        dest.writeString(tarotUrl)
        dest.writeString(element)
        dest.writeString(energy)
        dest.writeString(positionName)

    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<ItemTarotCard> {
        /**
         * Kotlin evaluates the arguments left to right, so each read lines up with the matching
         * write; imagesState reads its flag first and reads a second Int only when the flag is not
         * 0.
         */
        override fun createFromParcel(parcel: Parcel) = ItemTarotCard(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ItemTarotCard>(size)

    }
}
