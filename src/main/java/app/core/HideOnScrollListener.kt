package app.core

import androidx.recyclerview.widget.RecyclerView

/** Tells its listener to hide a floating view while the list scrolls down and to show it again on scrolling up. */
class HideOnScrollListener(private val listener: VisibilityListener) : RecyclerView.OnScrollListener() {

    interface VisibilityListener {
        fun onShow()
        fun onHide()
    }

    private var hidden = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !hidden) {
            hidden = true
            listener.onHide()
        } else if (dy < 0 && hidden) {
            hidden = false
            listener.onShow()
        }
    }
}
