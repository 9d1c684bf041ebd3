/*
 * Moves an optional caldelioKeyStock integer through an Android Parcel, using the same
 * flag-then-value layout for writing and for reading back through CREATOR.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable

data class StocksBean(
    val caldelioKeyStock: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        caldelioKeyStock = if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes a lone 0; a value writes 1 then itself, and the reading constructor must
        // consume the ints in this same order.
        if (caldelioKeyStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(caldelioKeyStock)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StocksBean> {
            override fun createFromParcel(parcel: Parcel) = StocksBean(parcel)

            override fun newArray(size: Int) = arrayOfNulls<StocksBean>(size)
        }
    }
}
