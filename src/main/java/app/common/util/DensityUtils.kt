package app.common.util

import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts between dp, sp and pixels with the display metrics of the app's Resources. Pixel
 * results are rounded to the nearest whole pixel.
 */
object DensityUtils {

    private val density: Float get() = AppContext.getResources().displayMetrics.density

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.getResources().displayMetrics)

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPxFloat(dp).roundToInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dp(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dp2pxInt(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dp2pxInt(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun toPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun toPx(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun px2dp(px: Float): Int = (px / density).roundToInt()

    @JvmStatic
    fun px2dp(px: Int): Int = px2dp(px.toFloat())

    @JvmStatic
    fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, AppContext.getResources().displayMetrics)

    /** Rounds a pixel size to the nearest whole pixel. */
    @JvmStatic
    fun round(px: Float): Int = px.roundToInt()
}
