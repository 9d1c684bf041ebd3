/*
 * Bundles a tarot reading's header data (cards, picture, spread, question, user info, dialogue
 * type) so it can pass through a Parcel. writeToParcel and the private Parcel constructor must use
 * the same order: card list, three strings, user info, dialogue type. An int flag comes before
 * each nullable non-string field: 1 when present, 0 when null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import android.os.Parcel
import android.os.Parcelable
import com.synonor.common.bean.ItemTarotCard
import java.util.ArrayList

@AnalyticsModel
data class TopData(
    val imageDTOList: List<ItemTarotCard>? = null,
    val picture: String? = null,
    val spread: String? = null,
    var problemStr: String? = null,
    var chartUserInfoDTO: ChartUserInfoDTO? = null,
    var dialogueType: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TopData> {
        override fun createFromParcel(parcel: Parcel): TopData = TopData(parcel)

        override fun newArray(size: Int): Array<TopData?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            // the presence flag is followed by the element count
            val size = parcel.readInt()
            ArrayList<ItemTarotCard>(size).apply {
                repeat(size) {
                    add(parcel.readParcelable<ItemTarotCard>(TopData::class.java.classLoader)!!)
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // User info is read inline with its own CREATOR to match the direct writeToParcel call
            // on the write side.
            ChartUserInfoDTO.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt()
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        imageDTOList?.let {
            out.writeInt(1)
            out.writeInt(imageDTOList!!.size)
            imageDTOList!!.forEach { itemTarotCard ->
                out.writeParcelable(itemTarotCard, flags)
            }
        } ?: out.writeInt(0)
        out.writeString(picture)
        out.writeString(spread)
        out.writeString(problemStr)
        chartUserInfoDTO?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // For example, dialogueType 3 writes 1 then 3, while null writes only 0, which the reader
        // turns back into null.
        dialogueType?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

    }

}
