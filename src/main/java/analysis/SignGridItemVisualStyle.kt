/*
 * Holds the look of one zodiac grid cell: an optional stroke color array, a stroke width in dp and
 * a subtitle color.
 */
package analysis

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes

data class SignGridItemVisualStyle(
    @param:ArrayRes val strokeColorArrayRes: Int?,
    val strokeWidthDp: Float,
    @param:ColorRes val titleDescriptionColorRes: Int
)
