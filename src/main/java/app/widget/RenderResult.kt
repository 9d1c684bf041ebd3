/*
 * Holds a rendered widget bitmap together with its width and height.
 */
package app.widget

import android.graphics.Bitmap

data class RenderResult(
    val bitmap: Bitmap,
    val bitmapWidth: Int,
    val bitmapHeight: Int
)
