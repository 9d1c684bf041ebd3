/*
 * Describes who a chart is drawn for: a conversation id, a required inner subject and an optional
 * outer subject, each with id, type and name. Both classes write themselves to a Parcel and read
 * back in the same field order, so writeToParcel and createFromParcel must change together.
 * fromProfiles builds a source from profile beans, taking one or two profiles by chart type and
 * returning null when any required slot can't be filled.
 */
package com.evnozo.yuejian.caldelio.chart

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel
import com.evnozo.yuejian.bean.ItemProfileBean

@AnalyticsModel
data class ConsultChartSource(
    val conversationId: String,
    val inner: Subject,
    val outer: Subject?,
) : Parcelable {
    @AnalyticsModel
    data class Subject(
        val id: String,
        val type: String,
        val name: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order id, type, name must match the three reads in createFromParcel, since
         * Parcel fields carry no names.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(type)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Subject> {
                // Each readString()!! throws if the parcel holds a null there; writeToParcel only
                // writes the non-null fields, so that only happens on a parcel written some other
                // way.
                override fun createFromParcel(parcel: Parcel): Subject {
                    return Subject(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Subject?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(conversationId)
        inner.writeToParcel(dest, flags)
        // Subject writes no null marker of its own, so an int flag (0 absent, 1 present) tells the
        // reader at the CREATOR whether an outer subject follows.
        if (outer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            outer.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultChartSource> =
            object : Parcelable.Creator<ConsultChartSource> {
            override fun createFromParcel(parcel: Parcel): ConsultChartSource {
                return ConsultChartSource(
                    parcel.readString()!!,
                    Subject.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Subject.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<ConsultChartSource?> = arrayOfNulls(size)
        }

        /**
         * Builds a chart source from the profiles of a conversation; returns null when the
         * conversation id, chart type or profiles don't fit a chart.
         */
        fun fromProfiles(
            conversationId: String?,
            chartType: String?,
            profiles: List<ItemProfileBean>?,
        ): ConsultChartSource? {
            // A null or blank id, such as "  ", ends the build with null.
            val conversation = conversationId?.takeIf { it.isNotBlank() } ?: return null
            val requiredSubjects = when (chartType) {
                "ASTROLOGY" -> 1
                "ALLERIA_CHART" -> 2
                else -> return null
            }
            // Extra profiles are ignored; too few give a short list that the size check below
            // rejects.
            val selectedProfiles = (profiles ?: emptyList()).take(requiredSubjects)

            val mappedSubjects = selectedProfiles.map { item ->
                val id = item.profileId?.trim()?.takeIf { it.isNotEmpty() } ?: return null
                val type = item.profileType?.trim()?.lowercase()
                // The type is trimmed and lowercased first, so " Friend " becomes "friend" and
                // passes.
                if (type != "user" && type != "friend") return null
                // A user subject is always named "你"; a friend uses its trimmed nickname, or an
                // empty string when none is set.
                Subject(
                    id = id,
                    type = type,
                    name = if (type == "user") "你" else item.nickname.orEmpty().trim(),
                )
            }
            // For example, ALLERIA_CHART with only one profile maps one subject, 1 != 2, so the
            // result is null.
            if (mappedSubjects.size != requiredSubjects) return null

            // ASTROLOGY yields one subject, so outer is null; ALLERIA_CHART puts the second
            // profile in outer.
            return ConsultChartSource(
                conversationId = conversation,
                inner = mappedSubjects.first(),
                outer = mappedSubjects.drop(1).firstOrNull(),
            )
        }
    }
}
