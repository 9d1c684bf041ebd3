/*
 * Lets an activity's window draw into the display cutout area, and does nothing below API 28.
 */
package almanac

import android.app.Activity
import android.os.Build
import android.view.WindowManager

// 让窗口内容延伸到刘海/挖孔区：API 30 起用 ALWAYS，API 28–29 用 SHORT_EDGES。
@Suppress("ObsoleteSdkInt")
internal fun Activity.applyCutoutMode() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Assigning the modified attributes back to window.attributes is what makes the window
        // apply the new mode.
        window.attributes = window.attributes.apply {
            layoutInDisplayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            else
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
