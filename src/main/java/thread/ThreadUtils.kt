package thread

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread; `executor.main()` is the main thread's handler. */
object ThreadUtils {
    val executor = Executors()

    class Executors {
        private val main by lazy { Handler(Looper.getMainLooper()) }

        fun main(): Handler = main
    }

    /** Runs at once when called on the main thread, else posts it there. */
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else executor.main().post(runnable)
    }
}
