package theme

import com.evnozo.yuejian.R

/** The typeface of the relationship radar's labels and values. */
object RadarFont {
    fun fontName(): Int = R.font.harmonyos_sans_sc_regular
}
