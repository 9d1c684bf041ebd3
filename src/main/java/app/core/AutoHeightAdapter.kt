package app.core

import android.view.View

/**
 * A pager adapter that hands out the view of a page, so the pager can take that page's height.
 */
interface AutoHeightAdapter {
    fun getItemView(position: Int): View?
}
