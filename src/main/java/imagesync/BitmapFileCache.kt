/*
 * Saves bitmaps as PNG files in the app's private files directory and checks whether a file holds
 * a decodable image. saveBitmap writes to a sibling name.tmp file, moves it onto the target name,
 * and then re-reads the header through isValidImage, deleting the target if that check fails.
 * deleteCachedFile clears both names. Failures come back as false.
 */
package imagesync

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object BitmapFileCache {
    fun isValidImage(file: File): Boolean {
        return readImageSize(file) != null
    }

    fun deleteCachedFile(context: Context, fileName: String) {
        File(context.filesDir, fileName).delete()
        File(context.filesDir, "$fileName.tmp").delete()
    }

    fun readImageSize(file: File): Pair<Int, Int>? {
        if (!file.exists() || file.length() <= 0L) {
            return null
        }
        val options = BitmapFactory.Options().apply {
            // Only the bounds are decoded, so the size is read without allocating pixels.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.path, options)
        // BitmapFactory leaves outWidth and outHeight at -1 when the header can't be read, which
        // gives null here.
        return if (options.outWidth > 0 && options.outHeight > 0) {
            options.outWidth to options.outHeight
        } else {
            null
        }
    }

    fun saveBitmap(context: Context, bitmap: Bitmap?, fileName: String): Boolean {
        val targetFile = File(context.filesDir, fileName)
        val tempFile = File(context.filesDir, "$fileName.tmp")
        // A null or recycled bitmap also removes any earlier file under this name, so no stale
        // image stays behind.
        if (bitmap == null || bitmap.isRecycled) {
            targetFile.delete()
            tempFile.delete()
            return false
        }
        return try {
            if (tempFile.exists()) {
                tempFile.delete()
            }
            // Compress into the temp file first, then move it over the target
            val compressed = FileOutputStream(tempFile).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream).also {
                    stream.flush()
                }
            }
            if (!compressed || tempFile.length() <= 0L) {
                targetFile.delete()
                tempFile.delete()
                return false
            }
            // If an old target can't be removed, the save stops and keeps the old file as it was.
            if (targetFile.exists() && !targetFile.delete()) {
                tempFile.delete()
                return false
            }
            // When renameTo fails, copying the temp file and then deleting it reaches the same end
            // state.
            if (!tempFile.renameTo(targetFile)) {
                tempFile.copyTo(targetFile, overwrite = true)
                tempFile.delete()
            }
            isValidImage(targetFile).also { valid ->
                if (!valid) {
                    targetFile.delete()
                }
            }
        } catch (e: Exception) {
            targetFile.delete()
            tempFile.delete()
            false
        }
    }
}
