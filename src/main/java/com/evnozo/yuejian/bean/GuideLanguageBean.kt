/*
 * Moves a guide-language record (id, theme, prompt and question list) between Android components
 * through a Parcel. writeToParcel and the nested creator must handle the fields in the same order.
 * The companion CREATOR exposes that creator so the platform can rebuild instances.
 */
package com.evnozo.yuejian.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * 引导语
 */
data class GuideLanguageBean(
    val id: String?,
    val theme: String?,
    val prompt: String?,
    val question: ArrayList<String?>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(theme)
        parcel.writeString(prompt)
        parcel.writeStringList(question)
    }

    class GuideLanguageBeanCreator : Parcelable.Creator<GuideLanguageBean> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
         * shifts every field.
         */
        override fun createFromParcel(parcel: Parcel): GuideLanguageBean {
            return GuideLanguageBean(
                parcel.readString(), // id
                parcel.readString(), // theme
                parcel.readString(), // prompt
                parcel.createStringArrayList() // question
            )
        }

        override fun newArray(size: Int): Array<GuideLanguageBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuideLanguageBean> = GuideLanguageBeanCreator()
    }
}
