package app.insight.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import image.blur.BitmapBlur
import java.security.MessageDigest

/**
 * Draws the source, then a blurred copy over it that fades from opaque at the top to transparent
 * at the bottom.
 */
class CoverBlurTransformation(private val radius: Int) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the disk cache key. Changing the radius or the version string
        // keeps old cached bitmaps from being reused.
        messageDigest.update("F041CoverBlur.v1.$radius".toByteArray())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Both bitmaps take the source size. outWidth and outHeight are not used here.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val blurred = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.density = toTransform.density
        blurred.density = toTransform.density
        try {
            val blurCanvas = Canvas(blurred)
            blurCanvas.drawBitmap(toTransform, 0F, 0F, null)
            BitmapBlur.blur(blurred, radius, true)
            blurCanvas.drawRect(
                0F,
                0F,
                width.toFloat(),
                height.toFloat(),
                Paint().apply {
                    shader = LinearGradient(
                        0F,
                        0F,
                        0F,
                        height.toFloat(),
                        -1,
                        0,
                        Shader.TileMode.CLAMP
                    )
                    // DST_IN multiplies the blurred pixels' alpha by the gradient's alpha. -1 is
                    // opaque white at y=0 and 0 is fully transparent at the bottom.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }
            )
            Canvas(result).apply {
                drawBitmap(toTransform, 0F, 0F, null)
                drawBitmap(blurred, 0F, 0F, null)
            }
        } finally {
            // Only the scratch bitmap goes back to the pool, even on failure. result is returned
            // to the caller.
            pool.put(blurred)
        }
        return result
    }

    /**
     * equals and hashCode depend only on radius, so transforms with equal radii count as the same
     * for caching.
     */
    override fun equals(other: Any?): Boolean =
        other is CoverBlurTransformation && other.radius == radius

    override fun hashCode(): Int = radius.hashCode()

    override fun toString(): String = "F041CoverBlur(radius=$radius)"
}
