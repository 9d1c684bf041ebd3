package logger

/**
 * 日志格式配置。
 */
class LogConfig private constructor(
    val showStackTrace: Boolean,
    val methodCount: Int,
    val methodOffset: Int,
    val tag: String?
) {
    class Builder {
        private var showStackTrace = true
        private var methodCount = 2
        private var methodOffset = 0
        private var tag: String? = null

        fun setStackTrace(show: Boolean) = apply { showStackTrace = show }

        fun setMethodCount(count: Int) = apply { methodCount = count }

        fun setMethodOffset(offset: Int) = apply { methodOffset = offset }

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun build() = LogConfig(showStackTrace, methodCount, methodOffset, tag)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
