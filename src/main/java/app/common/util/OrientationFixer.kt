package app.common.util

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Android 8.0 throws "Only fullscreen opaque activities can request orientation" for a
 * translucent or floating window with a fixed orientation. Such activities get an unspecified
 * orientation instead.
 */
object OrientationFixer {
    @JvmStatic
    fun needsFix(activity: Activity): Boolean {
        val a = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
        )
        val translucentOrFloating = a.getBoolean(0, false) || a.getBoolean(1, false)
        a.recycle()
        return translucentOrFloating
    }

    @JvmStatic
    fun fix(activity: Activity) {
        runCatching {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
