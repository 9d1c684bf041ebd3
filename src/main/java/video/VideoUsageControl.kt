/*
 * Holds a thread-safe usage count that starts at zero, which callers can read or reset to zero,
 * and each reset is logged.
 */
package video

import log.Logger
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Video usage counter.
 */
internal class VideoUsageControl(val executor: Executor) {

    private val videoUsage = AtomicInteger(0)

    fun getVideoUsage(): Int {
        return videoUsage.get()
    }

    fun resetDirectly() {
        videoUsage.set(0)
        Logger.d("VideoUsageControl", "resetDirectly: mVideoUsage reset!")
    }
}
