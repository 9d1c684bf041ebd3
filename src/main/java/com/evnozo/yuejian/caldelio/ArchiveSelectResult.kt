/*
 * Carries the profiles chosen on the archive list across a Parcel, written by hand as a count
 * followed by each profile in order.
 */
package com.evnozo.yuejian.caldelio

import annotation.AnalyticsModel

/**
 * 档案选择结果，`selectedProfiles` 为选中的档案。
 */
@AnalyticsModel
data class ArchiveSelectResult(
    val selectedProfiles: List<SelectedProfile> = emptyList()
) : android.os.Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Layout: an int size, then each SelectedProfile's own parcel data; an empty list writes just
     * 0.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(selectedProfiles.size)
        selectedProfiles.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<ArchiveSelectResult> {
            override fun createFromParcel(parcel: android.os.Parcel): ArchiveSelectResult {
                // Reads the same layout back, so the profile format must match
                // SelectedProfile.CREATOR in both directions.
                val size = parcel.readInt()
                val profiles = ArrayList<SelectedProfile>(size)
                repeat(size) {
                    profiles.add(SelectedProfile.CREATOR.createFromParcel(parcel))
                }
                return ArchiveSelectResult(profiles)
            }

            override fun newArray(size: Int) = arrayOfNulls<ArchiveSelectResult>(size)
        }
    }
}
