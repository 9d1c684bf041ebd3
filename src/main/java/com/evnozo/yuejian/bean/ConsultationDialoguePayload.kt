/*
 * Flattens a consultation dialogue's settings into an Android Parcel and rebuilds them from it.
 * writeToParcel writes the fields in a fixed order, and PayloadCreator.createFromParcel reads them
 * back in exactly that order. CREATOR exposes the creator as the static field the Parcelable
 * contract requires. The nullable card list, the Long and the chart source each get an int
 * presence flag, 0 for absent and 1 for present, ahead of their data.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import android.os.Parcel
import android.os.Parcelable
import com.synonor.common.bean.ItemTarotCard
import com.evnozo.yuejian.caldelio.chart.ConsultChartSource

@AnalyticsModel
data class ConsultationDialoguePayload(
    val chatRoomType: Int,
    val dialogueType: Int,
    val conversationId: String?,
    val toolType: String? = null,
    val question: String? = null,
    val tarotSpread: String? = null,
    val tarotCards: ArrayList<ItemTarotCard>? = null,
    val picture: String? = null,
    val caldelioSvg: String? = null,
    val caldelioTitle: String? = null,
    val firstAnswers: ArrayList<String>? = null,
    val useTimeMinutes: Long? = null,
    val chartSource: ConsultChartSource? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This field order is the wire format. Any change must be mirrored in createFromParcel, or
     * every later read shifts and yields wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chatRoomType)
        dest.writeInt(dialogueType)
        dest.writeString(conversationId)
        dest.writeString(toolType)
        dest.writeString(question)
        dest.writeString(tarotSpread)
        // A 0 flag marks a null list, which differs from an empty list: an empty list writes 1 and
        // then a size of 0.
        if (tarotCards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tarotCards.size)
            // writeParcelable writes each card's class name with it, so the reader needs a class
            // loader that can find that class.
            tarotCards.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeString(picture)
        dest.writeString(caldelioSvg)
        dest.writeString(caldelioTitle)
        // writeStringList encodes null without a separate flag, and createStringArrayList on the
        // reading side restores it as null.
        dest.writeStringList(firstAnswers)
        if (useTimeMinutes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(useTimeMinutes)
        }
        if (chartSource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The chart source writes its fields inline with no class name, so the reader must
            // call ConsultChartSource.CREATOR directly instead of readParcelable.
            chartSource.writeToParcel(dest, flags)
        }
    }

    class PayloadCreator : Parcelable.Creator<ConsultationDialoguePayload> {
        override fun createFromParcel(parcel: Parcel): ConsultationDialoguePayload {
            val chatRoomType = parcel.readInt()
            val dialogueType = parcel.readInt()
            val conversationId = parcel.readString()
            val toolType = parcel.readString()
            val question = parcel.readString()
            val tarotSpread = parcel.readString()
            // For example, a null list was written as the single int 0, so only that int is
            // consumed. A two-card list reads 1, then 2, then two parcelables.
            val tarotCards = if (parcel.readInt() == 0) {
                null
            } else {
                val n = parcel.readInt()
                // Entries read as null are kept as they are.
                @Suppress("UNCHECKED_CAST")
                ArrayList<ItemTarotCard?>(n).apply {
                    repeat(n) {
                        add(
                            parcel.readParcelable(
                                ConsultationDialoguePayload::class.java.classLoader,
                            )
                        )
                    }
                } as ArrayList<ItemTarotCard>
            }
            val picture = parcel.readString()
            val caldelioSvg = parcel.readString()
            val caldelioTitle = parcel.readString()
            val firstAnswers = parcel.createStringArrayList()
            // Flag 1 means a Long follows. Flag 0 means nothing follows, so no Long is read.
            val useTimeMinutes = if (parcel.readInt() == 0) null else parcel.readLong()
            val chartSource = if (parcel.readInt() == 0) {
                null
            } else {
                ConsultChartSource.CREATOR.createFromParcel(parcel)
            }
            return ConsultationDialoguePayload(
                chatRoomType = chatRoomType,
                dialogueType = dialogueType,
                conversationId = conversationId,
                toolType = toolType,
                question = question,
                tarotSpread = tarotSpread,
                tarotCards = tarotCards,
                picture = picture,
                caldelioSvg = caldelioSvg,
                caldelioTitle = caldelioTitle,
                firstAnswers = firstAnswers,
                useTimeMinutes = useTimeMinutes,
                chartSource = chartSource,
            )
        }

        override fun newArray(size: Int): Array<ConsultationDialoguePayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultationDialoguePayload> = PayloadCreator()
    }
}
