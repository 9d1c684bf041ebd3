/*
 * Maps a moon phase and its angle to a drawable resource id. The angle is folded into 0..180 and
 * turned into a whole percent; the new, quarter and full phases ignore it, while crescent and
 * gibbous phases pick one of five icons by ten-point band. When the percent lies outside a phase's
 * bands, the first icon of that phase is used.
 */
package app.core

import androidx.annotation.DrawableRes
import app.renrolor.MoonPhase
import com.evnozo.yuejian.R
import kotlin.math.floor

object MoonPhaseIcons {
    @DrawableRes
    fun moonPhaseIconRes(phase: MoonPhase, waxingWaningAngle: Double): Int {
        // Progress through the current half cycle, in percent.
        val newWaxingWaningAngle = if (waxingWaningAngle < 180) waxingWaningAngle else 360 - waxingWaningAngle
        // Example: angle 250 folds to 110, and 110/180*100 = 61.1 floors to 61. Angles are not
        // clamped, so values below 0 or above 360 can give progress below 0 or above 100, which
        // lands in the else branches.
        val progress: Int = floor(newWaxingWaningAngle.div(180) * 100).toInt()
        return when (phase) {
            MoonPhase.NEW -> R.drawable.ic_moon_phase_24_new_moon
            // Waxing crescent bands start at 1, so progress 0 shares the else icon with
            // out-of-band values; for example, 37 picks the _40 icon.
            MoonPhase.WAXING_CRESCENT -> when (progress) {
                in 1..9 -> R.drawable.ic_moon_phase_16_waxing_crescent_10
                in 10..19 -> R.drawable.ic_moon_phase_16_waxing_crescent_20
                in 20..29 -> R.drawable.ic_moon_phase_16_waxing_crescent_30
                in 30..39 -> R.drawable.ic_moon_phase_16_waxing_crescent_40
                in 40..49 -> R.drawable.ic_moon_phase_16_waxing_crescent_50
                else -> R.drawable.ic_moon_phase_16_waxing_crescent_10
            }
            MoonPhase.FIRST_QUARTER -> R.drawable.ic_moon_phase_24_first_quarter_moon
            // Gibbous bands cover 51..99; progress of 50 or less, or of 100, gets the _50 icon.
            MoonPhase.WAXING_GIBBOUS -> when (progress) {
                in 51..59 -> R.drawable.ic_moon_phase_16_waxing_gibbous_50
                in 60..69 -> R.drawable.ic_moon_phase_16_waxing_gibbous_60
                in 70..79 -> R.drawable.ic_moon_phase_16_waxing_gibbous_70
                in 80..89 -> R.drawable.ic_moon_phase_16_waxing_gibbous_80
                in 90..99 -> R.drawable.ic_moon_phase_16_waxing_gibbous_90
                else -> R.drawable.ic_moon_phase_16_waxing_gibbous_50
            }
            MoonPhase.FULL -> R.drawable.ic_moon_phase_24_full_moon
            MoonPhase.WANING_GIBBOUS -> when (progress) {
                in 51..59 -> R.drawable.ic_moon_phase_16_waning_gibbous_50
                in 60..69 -> R.drawable.ic_moon_phase_16_waning_gibbous_60
                in 70..79 -> R.drawable.ic_moon_phase_16_waning_gibbous_70
                in 80..89 -> R.drawable.ic_moon_phase_16_waning_gibbous_80
                in 90..99 -> R.drawable.ic_moon_phase_16_waning_gibbous_90
                else -> R.drawable.ic_moon_phase_16_waning_gibbous_50
            }
            MoonPhase.LAST_QUARTER -> R.drawable.ic_moon_phase_24_last_quarter_moon
            // Unlike waxing crescent, this band starts at 0.
            MoonPhase.WANING_CRESCENT -> when (progress) {
                in 0..9 -> R.drawable.ic_moon_phase_16_waning_crescent_10
                in 10..19 -> R.drawable.ic_moon_phase_16_waning_crescent_20
                in 20..29 -> R.drawable.ic_moon_phase_16_waning_crescent_30
                in 30..39 -> R.drawable.ic_moon_phase_16_waning_crescent_40
                in 40..49 -> R.drawable.ic_moon_phase_16_waning_crescent_50
                else -> R.drawable.ic_moon_phase_16_waning_crescent_10
            }
        }
    }
}
