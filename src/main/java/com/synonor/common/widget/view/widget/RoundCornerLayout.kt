/*
 * Clips a FrameLayout's children to a rounded rectangle. Its shape is fixed once from styled
 * attributes into a radii array. On every draw, the clip path is rebuilt at the current size and
 * applied only while the children draw.
 */
package com.synonor.common.widget.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.synonor.common.R

/**
 * A frame that clips its children to rounded corners. Each corner takes its own radius
 * (topLeftRadius ...) or else cornerRadius, and is square when its flag (topLeftEnabled ...) or
 * its side's flag (topEnabled, bottomEnabled) is false.
 */
open class RoundCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Eight values: an x and a y radius for each corner, clockwise from top-left, as addRoundRect
     * expects.
     */
    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerLayout, defStyleAttr, 0)
        val radius = a.getDimension(R.styleable.RoundCornerLayout_cornerRadius, 0f)
        val top = a.getBoolean(R.styleable.RoundCornerLayout_topEnabled, true)
        val bottom = a.getBoolean(R.styleable.RoundCornerLayout_bottomEnabled, true)
        // A corner gets 0 when its side or its own flag is off. Otherwise it uses its own radius,
        // and cornerRadius when that is absent. For example, cornerRadius 8dp with bottomEnabled
        // false rounds only the top two corners.
        fun corner(enabled: Int, size: Int, side: Boolean) =
            if (side && a.getBoolean(enabled, true)) a.getDimension(size, radius) else 0f
        val tl = corner(R.styleable.RoundCornerLayout_topLeftEnabled, R.styleable.RoundCornerLayout_topLeftRadius, top)
        val tr = corner(R.styleable.RoundCornerLayout_topRightEnabled, R.styleable.RoundCornerLayout_topRightRadius, top)
        val br = corner(R.styleable.RoundCornerLayout_bottomRightEnabled, R.styleable.RoundCornerLayout_bottomRightRadius, bottom)
        val bl = corner(R.styleable.RoundCornerLayout_bottomLeftEnabled, R.styleable.RoundCornerLayout_bottomLeftRadius, bottom)
        a.recycle()
        floatArrayOf(tl, tl, tr, tr, br, br, bl, bl).copyInto(radii)
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        path.reset()
        // The path is rebuilt from the current size on each draw, so a resize needs no extra step.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radii, Path.Direction.CW)
        // Saving and restoring around the children limits the clip to them.
        val saved = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
