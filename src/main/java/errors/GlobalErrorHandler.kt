/*
 * setHandler replaces whatever handler each RxJava plugin held before, and the one function then
 * receives errors from both.
 */
package errors

/**
 * 全局 Rx 错误处理：无人接收的错误交给 handler，而不是让进程崩溃。RxJava 2 与 3 都在使用，两者都设置。
 */
object GlobalErrorHandler {
    fun setHandler(handler: (Throwable) -> Unit) {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { handler(it) }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { handler(it) }
    }
}
