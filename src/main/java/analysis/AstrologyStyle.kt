package analysis

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** The look of one element (fire, water, air, earth) on the chart pages: icon, bar colours and tag colours. */
data class AstrologyStyle(
    @param:DrawableRes val iconRes: Int,
    @param:ColorRes val strokeColorRes: Int,
    @param:ArrayRes val gradientColorsRes: Int,
    @param:ColorRes val backgroundColorRes: Int,
    @param:ColorRes val textColorRes: Int,
)
