/*
 * Shapes how views are clipped and how they cast outlines. The oval and round-rect helpers turn on
 * outline clipping and install a nested provider, which computes the outline from the view's size
 * whenever asked. The per-corner helper keeps outline clipping off and gives the outline a single
 * radius. On the first layout it builds a four-radius path that a replacement background clips the
 * canvas to.
 */
package app.common.util

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider

object OutlineHelper {

    fun View.clipToOval() {
        clipToOutline = true
        outlineProvider = OvalOutlineProvider()
    }

    fun View.clipToRoundRect(radius: Float) {
        clipToOutline = true
        outlineProvider = RoundRectOutlineProvider(radius)
    }

    /**
     * The path is sized on the first layout change, and the listener then removes itself, so later
     * resizes keep the first size; any existing background is replaced.
     */
    fun View.applyCornerRadii(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        // With radii 12, 0, 0, 0 the outline gets 12 on every corner, while the clip path rounds
        // only the top-left.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The outline uses the largest of the four radii
                val radius = listOf(topLeft, topRight, bottomRight, bottomLeft)
                    .maxOrNull() ?: 0f
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        clipToOutline = false
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                val path = Path()
                val view = this@applyCornerRadii
                // Path.addRoundRect reads x,y pairs in top-left, top-right, bottom-right,
                // bottom-left order, so each value appears twice for circular corners.
                val radii = floatArrayOf(
                    topLeft, topLeft,
                    topRight, topRight,
                    bottomRight, bottomRight,
                    bottomLeft, bottomLeft
                )
                path.addRoundRect(
                    RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()),
                    radii,
                    Path.Direction.CW
                )
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // The drawable paints nothing; draw only clips the canvas to the path.
                view.background = object : Drawable() {
                    override fun draw(canvas: Canvas) {
                        canvas.clipPath(path)
                    }

                    override fun setAlpha(alpha: Int) {}
                    override fun setColorFilter(colorFilter: ColorFilter?) {}
                    @Suppress("OVERRIDE_DEPRECATION")
                    override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
                }
                view.removeOnLayoutChangeListener(this)
            }
        })
    }

    class OvalOutlineProvider : ViewOutlineProvider() {

        // Square of the shorter side, centred on the longer side's middle
        fun toCenteredSquare(rect: Rect): Rect {
            val width = rect.right - rect.left
            val height = rect.bottom - rect.top
            // Integer halving drops an odd pixel: 301 by 200 gives Rect(50, 0, 250, 200), and 200
            // by 300 gives Rect(0, 50, 200, 250).
            val halfWidth = width / 2
            val halfHeight = height / 2
            if (width > height) {
                return Rect(halfWidth - halfHeight, 0, halfWidth + halfHeight, halfHeight * 2)
            }
            return Rect(0, halfHeight - halfWidth, halfWidth * 2, halfHeight + halfWidth)
        }

        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            // Only the visible rect's size is used, so a partly cut-off view gets a smaller oval.
            view.getGlobalVisibleRect(rect)
            outline.setOval(toCenteredSquare(rect))
        }
    }

    class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect(0, 0, view.width, view.height)
            outline.setRoundRect(rect, radius)
        }
    }
}
