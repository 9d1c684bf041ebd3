/*
 * Moves nine nullable account strings between Android components by writing them to a Parcel and
 * rebuilding the object from one, with null fields coming back as null.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable

data class UserAccountDTO(
    val freeContent: String?,
    val numberContent: String?,
    val refreshContent: String?,
    val buttonContent: String?,
    val freeTimes : String?,
    val originalFree :String?,
    val totalNumber :String?,
    val caldelioName :String?,
    val caldelioNumber :String?,
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them; a Parcel stores no field
     * names, so reordering either side would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(

        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(freeContent)
        parcel.writeString(numberContent)
        parcel.writeString(refreshContent)
        parcel.writeString(buttonContent)
        parcel.writeString(freeTimes)
        parcel.writeString(originalFree)
        parcel.writeString(totalNumber)
        parcel.writeString(caldelioName)
        parcel.writeString(caldelioNumber)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR name when it unparcels instances.
     */
    companion object CREATOR : Parcelable.Creator<UserAccountDTO> {
        override fun createFromParcel(parcel: Parcel): UserAccountDTO {
            return UserAccountDTO(parcel)
        }

        /**
         * Every slot starts as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<UserAccountDTO?> {
            return arrayOfNulls(size)
        }
    }
}
