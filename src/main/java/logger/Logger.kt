package logger

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 保存已注册的日志回调。
 */
object Logger {
    private val callbacks = CopyOnWriteArrayList<LogCallback>()

    @JvmStatic
    fun addCallback(callback: LogCallback) {
        callbacks.add(callback)
    }
}
