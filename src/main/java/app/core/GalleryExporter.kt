/*
 * Copies a finished file into the shared DCIM/Camera video collection and returns the new content
 * Uri, doing all work on the IO dispatcher. saveToGallery first inserts the MediaStore row, then
 * streams the bytes into it, and on Android Q and later clears IS_PENDING so the item becomes
 * visible; before Q it records an explicit file path instead. Cancellation is checked before
 * starting, between buffer reads and before publishing. Any failure or cancellation after the row
 * exists deletes the row and the legacy file before the error propagates.
 */
package app.core

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object GalleryExporter {
    /**
     * mimeType and extension are used as given; the display name is a random UUID, so repeated
     * saves do not clash.
     */
    suspend fun saveToGallery(
        context: Context,
        source: File,
        mimeType: String,
        extension: String
    ): Uri = withContext(Dispatchers.IO) {
        currentCoroutineContext().ensureActive()
        val fileName = "solrato_${UUID.randomUUID()}.$extension"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // SIZE is read before copying; a missing source gives 0 here and then fails when
            // opened for reading, which triggers cleanup.
            put(MediaStore.MediaColumns.SIZE, source.length())
        }
        val resolver = context.contentResolver
        val legacyFile: File?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            legacyFile = null
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "${Environment.DIRECTORY_DCIM}/Camera"
            )
            // IS_PENDING=1 keeps the row hidden from other apps until the copy finishes and the
            // flag is cleared below.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        } else {
            // Before Q the directory must exist and DATA must name the exact target path, since
            // RELATIVE_PATH is only available from Q.
            val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
            if (!directory.isDirectory && !directory.mkdirs()) {
                throw IOException("Cannot create gallery directory")
            }
            val destination = File(directory, fileName)
            legacyFile = destination
            contentValues.put(MediaStore.MediaColumns.DATA, destination.absolutePath)
        }
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        // A null insert means no row was created, so this throws before the try and leaves nothing
        // to clean up.
        val outputUri = resolver.insert(collection, contentValues)
            ?: throw IOException("Cannot create gallery item")
        try {
            // A null output stream becomes an IOException through the elvis throw, handled by the
            // catch like any other failure.
            resolver.openOutputStream(outputUri)?.use { output ->
                FileInputStream(source).use { input ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        // Checking per chunk lets a cancelled coroutine stop mid-copy; its
                        // CancellationException goes through the same cleanup.
                        currentCoroutineContext().ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                }
            } ?: throw IOException("Cannot open gallery item")
            currentCoroutineContext().ensureActive()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val publishValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.IS_PENDING, 0)
                }
                // Exactly one updated row is required; any other count is treated as failure and
                // the entry is removed.
                if (resolver.update(outputUri, publishValues, null, null) != 1) {
                    throw IOException("Cannot publish gallery item")
                }
            }
            outputUri
        } catch (error: Throwable) {
            // Drop the unfinished gallery entry and any partly written legacy file.
            try {
                // The finally still deletes the legacy file if the row delete throws.
                resolver.delete(outputUri, null, null)
            } finally {
                legacyFile?.delete()
            }
            throw error
        }
    }
}
