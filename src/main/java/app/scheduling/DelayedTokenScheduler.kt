/*
 * Keeps at most one pending delayed launch per token. Scheduling a token again replaces its entry
 * and cancels the earlier runnable, while cancel removes the entry and cancels the runnable. Only
 * the map is guarded by the lock; scheduler calls happen outside it.
 */
package app.scheduling

import androidx.work.RunnableScheduler
import f2.AstroPatternTexts
import f2.Launcher
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * 类用途：按延迟调度令牌，到时后交给启动器处理（纯动作）
 */
class DelayedTokenScheduler(
    private val scheduler: RunnableScheduler,
    private val launcher: Launcher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    /**
     * Maps each token to the runnable last scheduled for it, which is the handle the scheduler
     * needs to cancel it.
     */
    private val pendingTokens = LinkedHashMap<AstroPatternTexts, Runnable>()

    fun schedule(token: AstroPatternTexts) {
        // A new runnable per call lets the scheduler tell this schedule apart from an earlier one
        // for the same token.
        val runnable = Runnable { launchToken(token) }
        val previousRunnable = synchronized(lock) {
            pendingTokens.put(token, runnable)
        }
        previousRunnable?.let { scheduler.cancel(it) }
        scheduler.schedule(delayMillis, runnable)
    }

    fun cancel(token: AstroPatternTexts) {
        val scheduledRunnable = synchronized(lock) {
            pendingTokens.remove(token)
        }
        scheduledRunnable?.let { runnable ->
            scheduler.cancel(runnable)
        }
    }

    /**
     * The entry stays in pendingTokens after the launch runs, until the next schedule or cancel
     * for that token.
     */
    private fun launchToken(token: AstroPatternTexts) {
        launcher.launch(token, 3)
    }
}
