package app.common.util

import android.content.res.Resources

/**
 * Screen adaptation by xdpi: the screen's width (portrait) or height (landscape) is made to span
 * [design] pt, so a layout measured in pt fits every screen the same way.
 */
object ResourcesAdapter {
    @JvmStatic
    fun forPortrait(resources: Resources, design: Int): Resources =
        adapt(resources, resources.displayMetrics.widthPixels, design)

    /** [includeNavigationBar] false leaves the navigation bar out of the adapted height. */
    @JvmStatic
    fun forLandscape(resources: Resources, design: Int, includeNavigationBar: Boolean): Resources {
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navBar = if (includeNavigationBar && id != 0) resources.getDimensionPixelSize(id) else 0
        return adapt(resources, resources.displayMetrics.heightPixels + navBar, design)
    }

    private fun adapt(resources: Resources, pixels: Int, design: Int): Resources {
        resources.displayMetrics.xdpi = pixels * 72f / design
        return resources
    }
}
