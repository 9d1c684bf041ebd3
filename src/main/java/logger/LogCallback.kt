package logger

/**
 * 日志输出回调：shouldLog 决定某类型与标签的日志是否输出。
 */
abstract class LogCallback(val config: LogConfig) {
    abstract fun shouldLog(type: Int, tag: String): Boolean
}
