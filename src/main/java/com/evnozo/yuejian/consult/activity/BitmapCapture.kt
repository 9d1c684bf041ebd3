/*
 * Draws the part of an EdgeFadeRecyclerView lying between two adapter positions into a new bitmap.
 * invoke scrolls to the top and measures the list at the given width with unbounded height. It
 * then lays the list out at left and top, and uses the decorated top of the lastPosition view and
 * the decorated bottom of the firstPosition view to size the bitmap and shift the drawing. The
 * bitmap is stored in ref before it is drawn.
 */
package com.evnozo.yuejian.consult.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnozo.yuejian.utils.EdgeFadeRecyclerView
import kotlin.jvm.internal.Ref

// 将 RecyclerView 中两个位置之间的区域绘制为 Bitmap
class BitmapCapture(
    private val layoutManager: RecyclerView.LayoutManager,
    private val view: EdgeFadeRecyclerView,
    private val width: Int,
    private val left: Int,
    private val top: Int,
    private val firstPosition: Int,
    private val lastPosition: Int,
    private val ref: Ref.ObjectRef<Bitmap?>,
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        layoutManager.scrollToPosition(0)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = view.getMeasuredHeight()
        // If measuring gives no height there is nothing to draw, so null is returned before
        // layout.
        if (height <= 0) return null
        view.layout(left, top, left + width, top + height)
        // A position with no view after layout ends the capture with null.
        val firstView = layoutManager.findViewByPosition(firstPosition) ?: return null
        // The clamps keep the bitmap at least 1 pixel high. A firstPosition bottom of 300 and a
        // lastPosition top of 120 give height 180, while a lastPosition top of 350 is clamped to
        // 299 and gives height 1.
        val topAdj = layoutManager.getDecoratedBottom(firstView).coerceIn(1, height)
        val lastView = layoutManager.findViewByPosition(lastPosition) ?: return null
        val bottomAdj = layoutManager.getDecoratedTop(lastView).coerceIn(0, topAdj - 1)
        val bitmap = Bitmap.createBitmap(width, topAdj - bottomAdj, Bitmap.Config.ARGB_8888)
        ref.element = bitmap
        val canvas = Canvas(bitmap)
        // Shifting up by bottomAdj puts the lastPosition view's top at y 0 of the bitmap.
        canvas.translate(0f, (-bottomAdj).toFloat())
        view.draw(canvas)
        return bitmap
    }
}
