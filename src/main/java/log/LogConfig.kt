package log

/**
 * How a [LogCallback] writes: the tag used when a message has none, and whether the caller's
 * stack frames are added (methodCount frames, skipping methodOffset).
 */
class LogConfig private constructor(
    val tag: String,
    val stackTrace: Boolean,
    val methodCount: Int,
    val methodOffset: Int,
) {
    class Builder {
        private var tag = "Logger"
        private var stackTrace = true
        private var methodCount = 2
        private var methodOffset = 0

        fun setTag(tag: String) = apply { this.tag = tag }
        fun setStackTrace(stackTrace: Boolean) = apply { this.stackTrace = stackTrace }
        fun setMethodCount(methodCount: Int) = apply { this.methodCount = methodCount }
        fun setMethodOffset(methodOffset: Int) = apply { this.methodOffset = methodOffset }
        fun build() = LogConfig(tag, stackTrace, methodCount, methodOffset)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
