/*
 * Carries the archive list's selection settings between screens as a Parcelable, writing and
 * reading its three fields in one fixed order.
 */
package com.evnozo.yuejian.caldelio

import android.os.Parcel
import android.os.Parcelable

/**
 * 档案列表的「选择档案」模式：需选 [requiredCount] 份，[selectMode] 限定可选范围，[preSelectedIds] 为预选档案。
 */
data class ArchiveSelectConfig(
    val requiredCount: Int,
    val selectMode: SelectMode,
    val preSelectedIds: List<String> = emptyList(),
) : Parcelable {

    /** ALL: 自己与好友都可选；SELF_REQUIRED: 自己必选，其余从好友中选；FRIEND_ONLY: 只选好友。 */
    enum class SelectMode { ALL, SELF_REQUIRED, FRIEND_ONLY }

    override fun describeContents(): Int = 0

    /**
     * The order here (count, then mode name, then id list) must match the reads in
     * createFromParcel; the enum travels as its name string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requiredCount)
        dest.writeString(selectMode.name)
        dest.writeStringList(preSelectedIds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArchiveSelectConfig> {
            // valueOf throws on a name that matches no SelectMode; a list that reads back null
            // becomes empty.
            override fun createFromParcel(parcel: Parcel) = ArchiveSelectConfig(
                parcel.readInt(),
                SelectMode.valueOf(parcel.readString()!!),
                parcel.createStringArrayList().orEmpty(),
            )

            override fun newArray(size: Int): Array<ArchiveSelectConfig?> = arrayOfNulls(size)
        }
    }
}
