package app.core

import android.app.Activity
import android.content.ContentUris
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store while started (below Android 14, where the platform screen capture
 * callback is missing) and reports each new image whose name or folder marks it as a screenshot,
 * and with [start]'s includeRecordingCompletion each new screen recording, by its content URI.
 */
class ScreenshotMonitor {
    private var observers = emptyList<ContentObserver>()

    fun start(
        activity: Activity,
        enableToast: Boolean = false,
        includeRecordingCompletion: Boolean = false,
        observeManagedQuery: Boolean = false,
        onScreenshotDetected: (Uri?) -> Unit,
    ) {
        stop(activity)
        val resolver = activity.contentResolver
        val collections = listOfNotNull(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.takeIf { includeRecordingCompletion },
        )
        val startedAt = System.currentTimeMillis() / 1000
        observers = collections.map { collection ->
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    onScreenshotDetected(newestCapture(activity, collection, startedAt) ?: return)
                }
            }.also { resolver.registerContentObserver(collection, true, it) }
        }
    }

    fun stop(activity: Activity) {
        observers.forEach { activity.contentResolver.unregisterContentObserver(it) }
        observers = emptyList()
    }

    /** The newest item added since [since] (seconds) whose name or folder says screenshot or screen recording. */
    private fun newestCapture(activity: Activity, collection: Uri, since: Long): Uri? {
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DATE_ADDED)
        activity.contentResolver.query(collection, projection, "${MediaStore.MediaColumns.DATE_ADDED} >= ?",
            arrayOf(since.toString()), "${MediaStore.MediaColumns.DATE_ADDED} DESC")?.use { c ->
            if (!c.moveToFirst()) return null
            val where = "${c.getString(1).orEmpty()} ${c.getString(2).orEmpty()}".lowercase()
            if (!where.contains("screenshot") && !where.contains("screen_record") && !where.contains("screenrecord")) return null
            return ContentUris.withAppendedId(collection, c.getLong(0))
        }
        return null
    }
}
