package log

import android.util.Log

/**
 * Receives what [Logger] is given. A message is written to android.util.Log only when
 * [shouldLog] accepts its priority (Log.VERBOSE .. Log.ERROR) and tag.
 */
abstract class LogCallback(val config: LogConfig) {

    abstract fun shouldLog(type: Int, tag: String): Boolean

    fun log(type: Int, tag: String?, message: String, throwable: Throwable?) {
        val logTag = tag ?: config.tag
        if (!shouldLog(type, logTag)) return
        val text = buildString {
            append(message)
            if (config.stackTrace && config.methodCount > 0) {
                Throwable().stackTrace
                    .dropWhile { it.className.startsWith("log.") }
                    .drop(config.methodOffset).take(config.methodCount)
                    .forEach { append("\n    at ").append(it) }
            }
            if (throwable != null) append('\n').append(Log.getStackTraceString(throwable))
        }
        Log.println(type, logTag, text)
    }
}
