/*
 * Holds eighteen optional text fields and makes them Parcelable so an ExtraInfo can cross an
 * Android Parcel. writeToParcel writes every field as a string in declaration order. CREATOR
 * rebuilds the object by reading the same number of strings back by position, so the two lists
 * must stay in step. Summary is the only field that can change after construction.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

@AnalyticsModel
data class ExtraInfo(
    val result: String? = null,
    val answer: String? = null,
    val card_array: String? = null,
    val recommend: String? = null,
    val domain: String? = null,
    val intent: String? = null,
    val Position3: String? = null,
    val Position4: String? = null,
    var Summary: String? = null,
    val Position1: String? = null,
    val Position2: String? = null,
    val Conclusion: String? = null,
    val keyHouse: String? = null,
    val keyPlanet: String? = null,
    val aspect: String? = null,
    val analysis: String? = null,
    val advice: String? = null,
    val guide: String? = null
) : Parcelable {

    /**
     * Null fields are written as null strings, so absent values survive the round trip. Adding,
     * removing or reordering a field here without the same change in createFromParcel shifts every
     * later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        parcel.writeString(answer)
        parcel.writeString(card_array)
        parcel.writeString(recommend)
        parcel.writeString(domain)
        parcel.writeString(intent)
        parcel.writeString(Position3)
        parcel.writeString(Position4)
        parcel.writeString(Summary)
        parcel.writeString(Position1)
        parcel.writeString(Position2)
        parcel.writeString(Conclusion)
        parcel.writeString(keyHouse)
        parcel.writeString(keyPlanet)
        parcel.writeString(aspect)
        parcel.writeString(analysis)
        parcel.writeString(advice)
        parcel.writeString(guide)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because Android finds a static field of that name when it unmarshals a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ExtraInfo> {
        override fun createFromParcel(parcel: Parcel): ExtraInfo {
            // Arguments are positional, so the nth readString fills the nth constructor parameter,
            // matching the write order above.
            return ExtraInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
