/*
 * Every public method funnels into dispatch with a priority from android.util.Log, an optional tag
 * and an optional throwable. dispatch turns the message into text and calls log on each registered
 * callback in the order they were added. The overloads differ only in priority and in whether a
 * tag or throwable is passed; logError, logApiError and reportError all log at ERROR with no tag.
 * Callbacks are held in a CopyOnWriteArrayList, so addCallback may run on one thread while others
 * are logging.
 */
package log

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log facade. Messages go to the callbacks added with [addCallback]; with none, or
 * when no callback accepts a message, nothing is written.
 */
object Logger {

    /**
     * Callbacks are never removed, and adding the same one twice makes it handle each message
     * twice.
     */
    private val callbacks = CopyOnWriteArrayList<LogCallback>()

    @JvmStatic
    fun addCallback(callback: LogCallback) {
        callbacks.add(callback)
    }

    private fun dispatch(type: Int, tag: String?, message: Any?, throwable: Throwable? = null) {
        // A null message becomes the text "null", so it is still logged.
        val text = message?.toString() ?: "null"
        callbacks.forEach { it.log(type, tag, text, throwable) }
    }

    /** Logs under [tag] instead of the callbacks' own tag. */
    @JvmStatic
    fun tag(tag: String?): Tagged = Tagged(tag)

    /**
     * A null tag makes each callback fall back to its config's tag.
     */
    class Tagged internal constructor(private val tag: String?) {
        fun log(message: Any?) = dispatch(Log.DEBUG, tag, message)
        fun debug(message: Any?) = dispatch(Log.DEBUG, tag, message)
        fun error(message: Any?) = dispatch(Log.ERROR, tag, message)
    }

    @JvmStatic
    fun log(message: Any?) = dispatch(Log.DEBUG, null, message)

    /**
     * Two String arguments resolve to this overload rather than the format one, so log("%d", "x")
     * uses the first string as a tag and does no formatting.
     */
    @JvmStatic
    fun log(tag: String?, message: String?) = dispatch(Log.DEBUG, tag, message)

    /** [format] filled with [args] as String.format does. */
    @JvmStatic
    fun log(format: String, vararg args: Any?) = dispatch(Log.DEBUG, null, String.format(format, *args))

    @JvmStatic
    fun d(message: Any?) = dispatch(Log.DEBUG, null, message)

    @JvmStatic
    fun d(tag: String?, message: String?) = dispatch(Log.DEBUG, tag, message)

    @JvmStatic
    fun debug(message: Any?) = dispatch(Log.DEBUG, null, message)

    @JvmStatic
    fun i(message: Any?) = dispatch(Log.INFO, null, message)

    @JvmStatic
    fun info(message: Any?) = dispatch(Log.INFO, null, message)

    @JvmStatic
    fun info(tag: String?, message: String?) = dispatch(Log.INFO, tag, message)

    @JvmStatic
    fun w(message: Any?) = dispatch(Log.WARN, null, message)

    @JvmStatic
    fun warn(message: Any?) = dispatch(Log.WARN, null, message)

    @JvmStatic
    fun e(message: Any?) = dispatch(Log.ERROR, null, message)

    /**
     * Each accepting callback appends the throwable's stack trace after the message.
     */
    @JvmStatic
    fun e(throwable: Throwable?, message: String?) = dispatch(Log.ERROR, null, message, throwable)

    @JvmStatic
    fun error(message: Any?) = dispatch(Log.ERROR, null, message)

    @JvmStatic
    fun error(throwable: Throwable?, message: String?) = dispatch(Log.ERROR, null, message, throwable)

    @JvmStatic
    fun error(tag: String?, message: String?, throwable: Throwable?) = dispatch(Log.ERROR, tag, message, throwable)

    /**
     * Another name for the three-argument error.
     */
    @JvmStatic
    fun errorWithTag(tag: String?, message: String?, throwable: Throwable?) = error(tag, message, throwable)

    @JvmStatic
    fun logError(message: Any?) = error(message)

    @JvmStatic
    fun logApiError(message: Any?) = error(message)

    @JvmStatic
    fun reportError(message: Any?) = error(message)
}
