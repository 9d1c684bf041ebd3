package app.core

import android.view.View

/** A pager adapter that hands AutoHeightViewPager the view of a page, so the pager can measure it. */
interface AutoHeightAdapter {
    fun getPageView(position: Int): View?
}
