package thread

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object ThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs at once when called on the main thread, else posts it there. */
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }
}
