/*
 * A RecyclerView item decoration that reserves space after each item in getItemOffsets and paints
 * that space in onDraw with one Paint of the configured colour. In linear lists the space goes
 * below an item, or to its right when the list is horizontal. An optional SizeProvider overrides
 * per-position sizes and a VisibilityProvider drops single dividers, both consulted through sizeAt
 * and hasAfter so offsets and drawing agree. Grids with more than one span get gaps from
 * getItemOffsets and no drawing. ItemDecorationBuilderStep gathers settings in pixels, and its
 * build() copies them into a new decoration.
 */
package divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers of one colour and size between the rows of a list (between the columns of a
 * horizontal list; rows and columns of a grid get gaps of that size). Made by
 * [ItemDecorationBuilderStep]: none before the first or after the last row unless asked for, none
 * at positions the visibility provider hides.
 */
class DividerDecorationBuilder private constructor(
    @ColorInt private val color: Int,
    private val size: Int,
    private val marginStart: Int,
    private val marginEnd: Int,
    private val showFirst: Boolean,
    private val showLast: Boolean,
    private val visibilityProvider: VisibilityProvider?,
    private val sizeProvider: SizeProvider?,
) : RecyclerView.ItemDecoration() {

    /** The size, in pixels, of the divider after the item at that position. */
    fun interface SizeProvider {
        fun dividerSize(position: Int, parent: RecyclerView): Int
    }

    /** true hides the divider after the item at that position. */
    fun interface VisibilityProvider {
        fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean
    }

    private val paint = Paint().apply { this.color = this@DividerDecorationBuilder.color }

    /**
     * Any layout manager that is not a horizontal LinearLayoutManager, including none, counts as
     * vertical.
     */
    private fun vertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    /**
     * The provider overrides the size only for the divider after an item; the optional first
     * divider always uses size.
     */
    private fun sizeAt(position: Int, parent: RecyclerView) = sizeProvider?.dividerSize(position, parent) ?: size

    private fun hasAfter(position: Int, count: Int, parent: RecyclerView): Boolean {
        // NO_POSITION covers views that have no adapter position, such as ones being removed.
        if (position == RecyclerView.NO_POSITION) return false
        // The last item gets a divider only with showLast, and the visibility provider can still
        // hide it then.
        if (position == count - 1 && !showLast) return false
        return visibilityProvider?.shouldHideDivider(position, parent) != true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val grid = parent.layoutManager as? GridLayoutManager
        // Grid gaps take each item as one cell, so position % span is its column: with span 3,
        // items 2, 5 and 8 end their rows and get no right gap. The providers and margins are not
        // consulted here.
        if (grid != null && grid.spanCount > 1) {
            val span = grid.spanCount
            if (position % span != span - 1) outRect.right = size
            // Bottom gap for each item with another item a full row below it; with 7 items and
            // span 3, positions 0 to 3 get it, and 4 to 6 only with showLast.
            if (position + span < count || showLast) outRect.bottom = size
            if (position < span && showFirst) outRect.top = size
            return
        }
        // With 5 items and showLast off, positions 0 to 3 get sizeAt(position) after them and
        // position 4 gets 0.
        val after = if (hasAfter(position, count, parent)) sizeAt(position, parent) else 0
        val before = if (position == 0 && showFirst) size else 0
        if (vertical(parent)) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Checked by type rather than span count, so a single-span grid gets linear offsets from
        // getItemOffsets but no drawn lines.
        if (parent.layoutManager is GridLayoutManager) return
        val count = parent.adapter?.itemCount ?: 0
        val vertical = vertical(parent)
        // Only attached children are visited, so each frame paints dividers just for items
        // currently laid out.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val after = sizeAt(position, parent)
            if (vertical) {
                // Margins shorten the line at both ends: on a 1080 px list with no padding and
                // inset() at density 3, left is 48 and right is 1032.
                val left = (parent.paddingLeft + marginStart).toFloat()
                val right = (parent.width - parent.paddingRight - marginEnd).toFloat()
                // The first divider fills the space above the first item that its top offset
                // reserved.
                if (position == 0 && showFirst) c.drawRect(left, (child.top - size).toFloat(), right, child.top.toFloat(), paint)
                if (hasAfter(position, count, parent)) c.drawRect(left, child.bottom.toFloat(), right, (child.bottom + after).toFloat(), paint)
            } else {
                val top = (parent.paddingTop + marginStart).toFloat()
                val bottom = (parent.height - parent.paddingBottom - marginEnd).toFloat()
                if (position == 0 && showFirst) c.drawRect((child.left - size).toFloat(), top, child.left.toFloat(), bottom, paint)
                if (hasAfter(position, count, parent)) c.drawRect(child.right.toFloat(), top, (child.right + after).toFloat(), bottom, paint)
            }
        }
    }

    class ItemDecorationBuilderStep(private val context: Context) {
        /**
         * Colour 0 is fully transparent, so a builder that never calls color() reserves the space
         * but paints nothing visible.
         */
        private var color = 0
        private var size = 0
        private var marginStart = 0
        private var marginEnd = 0
        private var showFirst = false
        private var showLast = false
        private var visibilityProvider: VisibilityProvider? = null
        private var sizeProvider: SizeProvider? = null

        fun color(@ColorInt color: Int) = apply { this.color = color }

        /** The divider's size from a dimension resource. */
        fun size(@DimenRes sizeRes: Int) = apply { size = context.resources.getDimensionPixelSize(sizeRes) }
        /**
         * Same as size(): both take a dimension resource id, not a pixel value.
         */
        fun sizeResId(@DimenRes sizeRes: Int) = size(sizeRes)

        /** Space left free at both ends of each divider, in pixels. */
        fun margin(start: Int, end: Int) = apply { marginStart = start; marginEnd = end }

        /** Dividers that stop 16dp short of both edges of the list. */
        fun inset() = apply {
            // Truncated to whole pixels: at density 2.625, 16dp gives 42.
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
            margin(px, px)
        }

        fun showFirstDivider() = apply { showFirst = true }
        fun showLastDivider() = apply { showLast = true }
        /**
         * These only undo showFirstDivider and showLastDivider, since both flags start false.
         */
        fun skipFirst() = apply { showFirst = false }
        fun skipLast() = apply { showLast = false }
        fun visibilityProvider(provider: VisibilityProvider) = apply { visibilityProvider = provider }

        fun sizeProvider(provider: SizeProvider) = apply { sizeProvider = provider }

        /**
         * Settings are passed by value here, so later changes to this builder do not affect
         * decorations already built.
         */
        fun build(): RecyclerView.ItemDecoration =
            DividerDecorationBuilder(color, size, marginStart, marginEnd, showFirst, showLast, visibilityProvider, sizeProvider)
    }
}
