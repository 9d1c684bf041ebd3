package app.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Writes bitmaps to files. */
object BitmapFileSaver {
    /** Saves the bitmap as a JPEG at path, making its folder; null when it cannot be written. */
    @JvmStatic
    fun save(bitmap: Bitmap, path: String): File? = runCatching {
        File(path).apply {
            parentFile?.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }.getOrNull()

    /** The image at path, read at a power-of-two reduction that keeps it at least maxWidth x maxHeight; null when unreadable. */
    @JvmStatic
    fun decode(path: String, maxWidth: Int, maxHeight: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** The app's cache folder. */
    @JvmStatic
    fun cacheDirPath(context: Context): String = context.cacheDir.absolutePath
}
