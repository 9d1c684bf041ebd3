package app.support

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the shared image store (below Android 14, where there is no screenshot callback) and
 * hands each changed image's Uri to the listener on the main thread.
 */
class MediaStoreWatcher {
    private var observer: ContentObserver? = null

    fun register(context: Context, onChange: (Uri) -> Unit) {
        unregister(context)
        val watcher = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                if (uri != null) onChange(uri)
            }
        }
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, watcher)
        observer = watcher
    }

    fun unregister(context: Context) {
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
        observer = null
    }
}
