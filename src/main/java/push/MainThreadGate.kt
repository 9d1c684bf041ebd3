/*
 * Runs an action on the main thread, waiting up to one second. A shared flag lets a late action
 * and a timed-out caller agree on one outcome.
 */
package push

import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class MainThreadGate(
    private val onMain: () -> Boolean,
    private val post: (FutureTask<Boolean>) -> Unit
) {
    fun executeOnMain(action: (() -> Boolean) -> Boolean): Boolean {
        if (onMain()) return action { true }
        val decision = AtomicInteger(0)
        val task = FutureTask { action { decision.compareAndSet(0, 1) } }
        post(task)
        return try { task.get(1, TimeUnit.SECONDS) } catch (_: Exception) {
            // Setting 2 first makes any later claim by the action fail. If the action had already
            // claimed 1, that claim wins and the call returns true.
            if (!decision.compareAndSet(0, 2)) decision.get() == 1 else false
        }
    }
}
