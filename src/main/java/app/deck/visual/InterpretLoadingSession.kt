/*
 * Holds one interpret-loading run: its seed, phase, active times, the pending-result flag, the
 * arrival glow, mote and copy values, and the reduced-motion flag. It moves this snapshot through
 * an Android Parcel. writeToParcel and SessionCreator.createFromParcel must keep the same field
 * order and types, because the parcel stores no field names.
 */
package app.deck.visual

import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable state token for one interpret-loading experience, parcelable so it
 * can be saved and restored.
 */
data class InterpretLoadingSession(
    val seed: Long,
    val phase: InterpretPhase,
    val totalActiveMs: Long,
    val phaseActiveMs: Long,
    val resultPending: Boolean,
    val arrivalBreathPhase: Float,
    val arrivalGlowScale: Float,
    val arrivalGlowOpacity: Float,
    val arrivalGlowFocus: Float,
    val arrivalGlowDrift: Float,
    val arrivalMoteVisibility: Float,
    val arrivalPrimaryCopyIndex: Int,
    val arrivalPrimaryCopyAlpha: Float,
    val arrivalSecondaryCopyIndex: Int,
    val arrivalSecondaryCopyAlpha: Float,
    val reducedMotion: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The phase is written as its enum name and booleans as 1 or 0 ints. A name with no matching
     * InterpretPhase constant makes valueOf throw on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(seed); writeString(phase.name); writeLong(totalActiveMs); writeLong(phaseActiveMs)
        writeInt(if (resultPending) 1 else 0); writeFloat(arrivalBreathPhase); writeFloat(arrivalGlowScale)
        writeFloat(arrivalGlowOpacity)
        writeFloat(arrivalGlowFocus); writeFloat(arrivalGlowDrift); writeFloat(arrivalMoteVisibility)
        writeInt(arrivalPrimaryCopyIndex); writeFloat(arrivalPrimaryCopyAlpha)
        writeInt(arrivalSecondaryCopyIndex); writeFloat(arrivalSecondaryCopyAlpha)
        writeInt(if (reducedMotion) 1 else 0)
    }

    class SessionCreator : Parcelable.Creator<InterpretLoadingSession> {
        /**
         * Values are read in write order and passed positionally to the constructor, so each Int
         * copy index comes before its alpha float. A null phase string throws here.
         */
        override fun createFromParcel(parcel: Parcel): InterpretLoadingSession = InterpretLoadingSession(
            parcel.readLong(), InterpretPhase.valueOf(parcel.readString()!!), parcel.readLong(), parcel.readLong(),
            parcel.readInt() != 0, parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
            parcel.readFloat(), parcel.readFloat(),
            parcel.readInt(), parcel.readFloat(), parcel.readInt(), parcel.readFloat(), parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<InterpretLoadingSession?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InterpretLoadingSession> = SessionCreator()
    }
}
