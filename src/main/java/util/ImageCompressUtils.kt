package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Scales a photo down before upload and writes it as a JPEG. */
object ImageCompressUtils {

    /** Decodes the file at [path] at the largest power-of-two step that still covers [maxWidth] x [maxHeight]. */
    fun compress(path: String, maxWidth: Int, maxHeight: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun getCacheDirPath(context: Context): String = context.cacheDir.absolutePath

    /** Writes [bitmap] to [path] (parent folders made as needed); null when there is no bitmap. */
    fun saveBitmap(bitmap: Bitmap?, path: String): File? {
        if (bitmap == null) return null
        val file = File(path)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file
    }
}
