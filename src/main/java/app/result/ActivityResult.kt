/*
 * Wraps an activity's result code and optional Intent so they can travel through a Parcel and
 * print readably. writeToParcel and the Parcel constructor must write and read the fields in the
 * same order: code, then a null flag, then the Intent.
 */
package app.result

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Encapsulates a result from an Activity.
 */
class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.resultCode)
        // A 0/1 flag comes before the Intent so the reader knows whether an Intent body follows; a
        // null data writes only the flag.
        dest.writeInt(if (this.data == null) 0 else 1)
        this.data?.writeToParcel(dest, flags)
    }

    constructor(parcelIn: Parcel) : this(
        parcelIn.readInt(),
        if (parcelIn.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcelIn)
    )

    override fun toString() = "ActivityResult{resultCode=${toName(resultCode)}, data=${this.data}}"

    companion object ResultCodeNames {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = object : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcelIn: Parcel): ActivityResult = ActivityResult(parcelIn)

            override fun newArray(size: Int): Array<ActivityResult?> = arrayOfNulls(size)
        }

        /**
         * Maps the two standard codes to their constant names; any other code, such as 5, prints
         * as "5".
         */
        fun toName(resultCode: Int): String {
            return when (resultCode) {
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                Activity.RESULT_OK -> "RESULT_OK"
                else -> resultCode.toString()
            }
        }
    }
}
