/*
 * Applies grid spacing to RecyclerView items, taking left, top and right offsets for each adapter
 * position from GridOffsetCalculator.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    init {
        // Zero spans or negative spacing are rejected when the object is built, not during layout.
        require(spanCount > 0) { "spanCount must be greater than 0" }
        require(horizontalSpacing >= 0) { "horizontalSpacing must not be negative" }
        require(verticalSpacing >= 0) { "verticalSpacing must not be negative" }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, keep outRect unchanged.
        if (position == RecyclerView.NO_POSITION) return

        val offsets = GridOffsetCalculator.calculate(
            position,
            spanCount,
            horizontalSpacing,
            verticalSpacing
        )
        // The bottom offset is always 0, so vertical gaps come only from the top offsets.
        outRect.set(offsets.left, offsets.top, offsets.right, 0)
    }
}
