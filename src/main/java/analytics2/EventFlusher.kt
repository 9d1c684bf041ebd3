/*
 * Uploads stored events per scope on an executor, keeping at most one drain loop running at a
 * time. scheduleFlush adds the scope to a pending set that is shared under the lock, and the drain
 * keeps taking snapshots of that set until it is empty. Each scope's events are batched, uploaded
 * in order, and removed from the store only after a Success.
 */
package analytics2

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 事件发送器
 */
class EventFlusher(
    private val eventStore: EventStore,
    private val batchPolicy: BatchPolicy,
    private val retryPolicy: RetryPolicy,
    private val transport: EventSink,
    private val logger: Logger = Logger.noOpLogger,
    private val executor: Executor = flushExecutor,
) {

    private val lock = Any()

    /**
     * Insertion-ordered and deduplicated, so scheduling the same scope twice before a drain picks
     * it up flushes it once.
     */
    private val pendingScopes = linkedSetOf<String>()

    private var flushing = false

    /**
     * 计划一次 flush
     */
    fun scheduleFlush(scopeKey: String) {
        val shouldStart = synchronized(lock) {
            pendingScopes.add(scopeKey)
            if (flushing) {
                logger.log("flush queued while another flush is running: $scopeKey")
                return@synchronized false
            }
            flushing = true
            true
        }
        if (shouldStart) {
            executor.execute {
                drainQueue()
            }
        }
    }

    private fun drainQueue() {
        while (true) {
            val scopes = synchronized(lock) {
                if (pendingScopes.isEmpty()) {
                    // Cleared in the same locked block that sees the set empty, so a concurrent
                    // scheduleFlush either lands in this loop's next snapshot or starts a new
                    // drain.
                    flushing = false
                    return
                }
                pendingScopes.toList().also { pendingScopes.clear() }
            }

            scopes.forEach { flushScope(it) }
        }
    }

    private fun flushScope(scopeKey: String) {
        for (batch in batchPolicy.selectBatch(eventStore.getEvents(scopeKey))) {
            val result = transport.upload(batch)
            if (result is SendResult.Success) {
                eventStore.removeEvents(
                    scopeKey = scopeKey,
                    eventIds = batch.mapTo(LinkedHashSet()) { event -> event.id },
                )
                continue
            }
            // When the policy rejects the result, this scope's remaining batches are skipped and
            // the failed batch's events stay stored.
            if (!retryPolicy.isSuccess(result)) {
                break
            }
        }
    }

    companion object {
        private val flushExecutor: Executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "acme-analytics-flush").apply { isDaemon = true }
        }
    }
}
