package app.common.util

import android.graphics.Bitmap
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
}
