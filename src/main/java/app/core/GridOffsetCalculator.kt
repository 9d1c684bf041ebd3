package app.core

import android.graphics.Rect

/**
 * Offsets of one cell of an evenly spaced grid: each column gets the same share of the horizontal
 * spacing, and every row but the first is pushed down by the vertical spacing.
 */
object GridOffsetCalculator {
    fun calculate(position: Int, spanCount: Int, horizontalSpacing: Int, verticalSpacing: Int): Rect {
        val column = position % spanCount
        val left = column * horizontalSpacing / spanCount
        val right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        val top = if (position >= spanCount) verticalSpacing else 0
        return Rect(left, top, right, 0)
    }
}
