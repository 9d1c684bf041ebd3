/*
 * Passes a hot question and tool type between Android components by writing both nullable strings
 * to a Parcel and reading them back.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.BeanMarker

@BeanMarker//更换问题的bean
data class QuestionBean(
    val hotQuestion: String?,
    val toolType: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, so hotQuestion comes first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotQuestion)
        parcel.writeString(toolType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable runtime rebuilds instances through this object named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<QuestionBean> {
        override fun createFromParcel(parcel: Parcel): QuestionBean {
            return QuestionBean(parcel)
        }

        override fun newArray(size: Int): Array<QuestionBean?> {
            return arrayOfNulls(size)
        }
    }
}
