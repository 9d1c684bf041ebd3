package app.renrolor

import android.graphics.Paint

/** Applies a soft dark drop shadow whose radius grows with [scale]. */
object ShadowPainter {
    /**
     * Zero offsets center the shadow, and scale 1 gives radius 9.
     */
    fun applyShadow(paint: Paint, scale: Float) =
        paint.setShadowLayer(9f * scale, 0f, 0f, 0xCC000000.toInt())
}
