package app.common.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import kotlin.math.roundToInt

/**
 * Sets padding and sizes of views: padding in pixels, and a size from one known side and a
 * height/width ratio.
 */
object ViewPaddingUtils {

    @JvmStatic
    fun setPadding(view: View?, paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int) {
        view?.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    /** The same padding on all four sides. */
    @JvmStatic
    fun setPadding(view: View?, padding: Int) = setPadding(view, padding, padding, padding, padding)

    @JvmStatic
    fun applyPadding(view: View?, left: Int, top: Int, right: Int, bottom: Int) =
        setPadding(view, left, top, right, bottom)

    @JvmStatic
    fun applyPadding(view: View?, padding: Int) = setPadding(view, padding)

    @JvmStatic
    fun setViewPadding(view: View?, left: Int, top: Int, right: Int, bottom: Int) =
        setPadding(view, left, top, right, bottom)

    @JvmStatic
    fun padding(view: View?, left: Int, top: Int, right: Int, bottom: Int) =
        setPadding(view, left, top, right, bottom)

    /**
     * Sets the view's size from a width and a height/width ratio: with a width of 0 the height
     * is given and the width follows from it; with a ratio of 0 both sides are taken as given;
     * otherwise the width is given and the height follows.
     */
    @JvmStatic
    fun setSizeWithRatio(view: View?, width: Int, ratio: Float, height: Int) {
        val params = view?.layoutParams ?: return
        when {
            ratio == 0f -> {
                params.width = width
                params.height = height
            }
            width > 0 -> {
                params.width = width
                params.height = (width * ratio).roundToInt()
            }
            else -> {
                params.height = height
                params.width = (height / ratio).roundToInt()
            }
        }
        view.layoutParams = params
    }

    @JvmStatic
    fun setAspectRatio(view: View?, width: Int, ratio: Float, height: Int) =
        setSizeWithRatio(view, width, ratio, height)

    @JvmStatic
    fun applyAspectRatio(view: View?, width: Int, ratio: Float, height: Int) =
        setSizeWithRatio(view, width, ratio, height)

    @JvmStatic
    fun setViewDimensions(view: View?, width: Int, ratio: Float, height: Int) =
        setSizeWithRatio(view, width, ratio, height)

    /** A picture in landscape: the given height fixes the width through the width/height ratio. */
    @JvmStatic
    fun applyLandscapeSize(view: View?, width: Int, ratio: Float, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        params.width = if (width > 0) width else (height * ratio).roundToInt()
        view.layoutParams = params
    }

    /** A picture in portrait: the given width fixes the height through the height/width ratio. */
    @JvmStatic
    fun applyPortraitSize(view: View?, width: Int, ratio: Float, height: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        params.height = if (height > 0) height else (width / ratio).roundToInt()
        view.layoutParams = params
    }

    /** Widens the view's touch area by [extra] pixels on each side, through its parent. */
    @JvmStatic
    fun expandTouchArea(view: View?, extra: Int) {
        val parent = view?.parent as? View ?: return
        parent.post {
            val bounds = Rect()
            view.getHitRect(bounds)
            bounds.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(bounds, view)
        }
    }
}

/** [ViewPaddingUtils.setSizeWithRatio] on this view, the sizes given in pixels. */
fun View.setLayoutSize(width: Int, ratio: Float, height: Int) =
    ViewPaddingUtils.setSizeWithRatio(this, width, ratio, height)
