/*
 * Builds the main-thread dispatcher once, when the object is initialized, by wrapping an
 * asynchronous Handler on the main looper in a HandlerContext. asHandler chooses how to create
 * that handler by API level, using reflection. runCatching catches any exception thrown while
 * building it, so a failure leaves mainDispatcher null instead of breaking class initialization.
 */
package coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainDispatcherLoader {

    // Null when the main looper handler could not be created.
    @JvmField
    val mainDispatcher: AndroidMainDispatcher? = runCatching {
        HandlerContext(Looper.getMainLooper().asHandler(async = true))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun Looper.asHandler(async: Boolean): Handler {
        // On API 28 and above, this calls the static createAsync through reflection, so the
        // receiver passed is null. Reflection errors here propagate to the caller.
        if (async && Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return method(null, this) as Handler
        }
        // Below API 28, it tries the hidden constructor whose third argument marks the handler
        // asynchronous.
        if (async) {
            try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                return constructor.newInstance(this, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden async constructor is missing; fall back to a plain handler.
            }
        }
        return Handler(this)
    }
}
