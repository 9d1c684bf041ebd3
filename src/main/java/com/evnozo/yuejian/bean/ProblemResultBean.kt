/*
 * Carries the result of a question response (session, user, question and answer text, status and
 * usage counters, nested DTOs, card images and chart content) and lets it travel through Android
 * Parcels. writeToParcel and the Parcel constructor must handle fields in the same order and
 * format. Strings are written directly, while each nullable Int, nested DTO and the card list is
 * preceded by a 0/1 presence flag. CREATOR rebuilds instances by delegating to the Parcel
 * constructor, and the var fields are written with whatever value they hold at that moment.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable
import com.synonor.common.bean.ItemTarotCard

/**
 * @description 问题回应结果bean
 */
data class ProblemResultBean(
    val sessionId: String? = null,
    val conversationId: String? = null,
    val userId: String? = null,
    val toolType: String? = null,
    var spread: String? = null,          //牌阵
    val question: String? = null,
    val answer: String? = null,
    val status: Int? = null,    //状态
    var useNumber: Int? = null,
    val freeTimes: Int? = null,
    val mindUserDTO: MindUserDTO? = null,
    val friendUserDTO: FriendUserDTO? = null,
    val mindTarotDTO: ExtraInfo? = null,
    val picture: String? = null,
    val chartDetailsDTO: ExtraInfo? = null,
    val svg: String? = null,
    val stockStatusDTO: ProductUseBean? = null,
    var imageDTOList: List<ItemTarotCard>? = null,
    val result: Int? = null,
    val combineChartId: String? = null,
    val chartContentList: ArrayList<String>? = null,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a presence flag of 0 gives
     * null, and any other value means the payload follows. Example: status 5 is stored as 1 then 5
     * and read back as 5, while a null status is stored as a single 0, so the next read moves
     * straight on to useNumber's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else MindUserDTO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FriendUserDTO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExtraInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ExtraInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProductUseBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<ItemTarotCard>().apply {
            // The count written before the cards sets how many entries are read; a count of zero
            // yields an empty list, not null.
            repeat(parcel.readInt()) {
                // Each card is read with this class's class loader; the !! throws if an entry
                // comes back null.
                add(parcel.readParcelable<ItemTarotCard>(ProblemResultBean::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(conversationId)
        parcel.writeString(userId)
        parcel.writeString(toolType)
        parcel.writeString(spread)
        parcel.writeString(question)
        parcel.writeString(answer)
        if (status == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(status) }
        // useNumber is a var, so Kotlin will not smart cast it after the null check and the !! is
        // required.
        if (useNumber == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(useNumber!!) }
        if (freeTimes == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(freeTimes) }
        if (mindUserDTO == null) parcel.writeInt(0) else { parcel.writeInt(1); mindUserDTO.writeToParcel(parcel, flags) }
        if (friendUserDTO == null) parcel.writeInt(0) else { parcel.writeInt(1); friendUserDTO.writeToParcel(parcel, flags) }
        if (mindTarotDTO == null) parcel.writeInt(0) else { parcel.writeInt(1); mindTarotDTO.writeToParcel(parcel, flags) }
        parcel.writeString(picture)
        if (chartDetailsDTO == null) parcel.writeInt(0) else { parcel.writeInt(1); chartDetailsDTO.writeToParcel(parcel, flags) }
        parcel.writeString(svg)
        if (stockStatusDTO == null) parcel.writeInt(0) else { parcel.writeInt(1); stockStatusDTO.writeToParcel(parcel, flags) }
        // The list goes out as a flag, then its size, then each card, matching the read loop in
        // the constructor.
        if (imageDTOList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageDTOList!!.size)
            imageDTOList!!.forEach { parcel.writeParcelable(it, flags) }
        }
        if (result == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(result) }
        parcel.writeString(combineChartId)
        // writeStringList handles null itself, so chartContentList needs no presence flag;
        // createStringArrayList restores either null or the list.
        parcel.writeStringList(chartContentList)
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the flattened content.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion must be named CREATOR for Android to find it; newArray returns an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ProblemResultBean> {
        override fun createFromParcel(parcel: Parcel): ProblemResultBean = ProblemResultBean(parcel)
        override fun newArray(size: Int): Array<ProblemResultBean?> = arrayOfNulls(size)
    }
}
