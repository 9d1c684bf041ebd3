package thread

import android.os.Handler
import android.os.Looper

/** Runs work on the app's threads; `executor.main()` is the main thread's handler. */
object ThreadUtils {
    val executor = Executors()

    class Executors {
        private val main by lazy { Handler(Looper.getMainLooper()) }

        fun main(): Handler = main
    }
}
