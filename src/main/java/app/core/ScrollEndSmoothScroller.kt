/*
 * A smooth scroller that centres the target view and then runs onAnimationEnd when the scroll
 * stops.
 */
package app.core

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 居中滚动使用的平滑滚动器，并在滚动结束后回调业务逻辑。
 */
class ScrollEndSmoothScroller(
    context: Context,
    private val onAnimationEnd: () -> Unit
) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Centre of box minus centre of view. For example, box 0..1000 and view 100..300 give 500
        // - 200 = 300. snapPreference is ignored.
        return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // This gives about 200 ms per inch of travel.
        return 200f / displayMetrics.densityDpi
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when a scroll is interrupted, so the callback fires then as well.
        onAnimationEnd.invoke()
    }
}
