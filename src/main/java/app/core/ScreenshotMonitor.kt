/*
 * Reports new screen captures while a page is open. start registers one ContentObserver on images,
 * and also on videos when recordings are wanted. Each change makes latestCapture read the newest
 * row of the changed collection. A row counts only if it was added at or after start and, unless
 * observeManagedQuery is set, its name looks like a capture. Repeats of the last reported uri are
 * dropped, because one capture can fire several changes. start always calls stop first.
 */
package app.core

import android.app.Activity
import android.content.ContentUris
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast

/**
 * Watches the media store while a page is open and reports each new screenshot (or, when asked,
 * each finished screen recording) that lands in it, by its content uri.
 */
class ScreenshotMonitor {

    private var observer: ContentObserver? = null

    fun start(
        activity: Activity,
        includeRecordingCompletion: Boolean = false,
        observeManagedQuery: Boolean = false,
        enableToast: Boolean = false,
        onScreenshotDetected: (Uri?) -> Unit
    ) {
        stop(activity)
        // DATE_ADDED is stored in seconds, so the start time is cut to seconds before comparing. A
        // capture added in the same second as start still passes.
        val startedAt = System.currentTimeMillis() / 1000
        val watched = buildList {
            add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            if (includeRecordingCompletion) add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        }
        val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            private var lastReported: Uri? = null
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                val capture = latestCapture(activity, uri, startedAt, observeManagedQuery)?.takeIf { it != lastReported } ?: return
                lastReported = capture
                if (enableToast) Toast.makeText(activity, "检测到截屏", Toast.LENGTH_SHORT).show()
                onScreenshotDetected(capture)
            }
        }
        watched.forEach { activity.contentResolver.registerContentObserver(it, true, contentObserver) }
        observer = contentObserver
    }

    fun stop(activity: Activity) {
        observer?.let { activity.contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    /** The newest item under the changed collection, when it was added after start and is a screen capture. */
    private fun latestCapture(activity: Activity, uri: Uri?, startedAt: Long, anyName: Boolean): Uri? {
        // The changed uri picks the collection: a uri under the video collection queries videos,
        // and anything else, null included, queries images.
        val collection = if (uri?.toString()?.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()) == true)
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED)
        // Any exception from the query or the cursor gives null, and nothing is reported.
        return runCatching {
            activity.contentResolver.query(collection, projection, null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC")?.use { c ->
                if (!c.moveToFirst()) return@use null
                val name = c.getString(1).orEmpty().lowercase()
                // The name is compared in lowercase. For example, "Screenshot_01.png" passes,
                // while "IMG_01.jpg" doesn't.
                val isCapture = anyName || name.contains("screenshot") || name.contains("screen") || name.contains("截屏")
                if (c.getLong(2) < startedAt || !isCapture) null else ContentUris.withAppendedId(collection, c.getLong(0))
            }
        }.getOrNull()
    }
}
