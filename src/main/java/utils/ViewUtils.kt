package utils

import android.view.View
import android.view.ViewGroup
import app.common.util.ViewPaddingUtils
import kotlin.math.roundToInt

/**
 * Sizes, margins and padding of views, in pixels.
 */
object ViewUtils {

    /** The width is given; the height is width × ratio (height/width), unless [height] is positive. */
    @JvmStatic
    fun setHeightByRatio(view: View?, width: Int, ratio: Float, height: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        params.height = if (height > 0) height else (width * ratio).roundToInt()
        view.layoutParams = params
    }

    /** The height is given; the width is height × ratio (width/height), unless [width] is positive. */
    @JvmStatic
    fun setWidthByRatio(view: View?, height: Int, ratio: Float, width: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        params.width = if (width > 0) width else (height * ratio).roundToInt()
        view.layoutParams = params
    }

    /** Sets the margins when the view sits in a layout that has margins. */
    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    @JvmStatic
    fun setPadding(view: View?, left: Int, top: Int, right: Int, bottom: Int) =
        ViewPaddingUtils.setPadding(view, left, top, right, bottom)

    @JvmStatic
    fun expandTouchArea(view: View?, extra: Int) = ViewPaddingUtils.expandTouchArea(view, extra)
}
