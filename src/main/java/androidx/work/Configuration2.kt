/*
 * Collects work-running settings on a mutable Builder and turns them into a Configuration2 whose
 * properties are read-only. Builder.build passes the builder itself to the constructor, whose init
 * block reads each field once, so reassigning builder fields afterwards does not change a
 * configuration that is already built. Null executors, factories, scheduler and clock are replaced
 * with defaults, while the tracers and process name stay nullable and the numeric settings are
 * copied without range checks.
 */
package androidx.work

import android.util.Log
import pool.Tracer
import scheduling.DefaultRunnableScheduler
import worker.Clock
import worker.DefaultClock
import worker.DefaultInputMergerFactory
import worker.InputMergerFactory
import worker.RunnableScheduler
import worker.WorkerFactory
import worker.createDefaultExecutor
import worker.getDefaultWorkerLimit
import java.util.concurrent.Executor

/**
 * Settings for running work, taken from a [Builder] with defaults for the values left unset.
 */
class Configuration2 constructor(builder: Builder) {

    /**
     * The [Builder] class for a [Configuration2].
     */
    class Builder {
        var workerExecutor: Executor? = null
        var taskExecutor: Executor? = null
        var workerFactory: WorkerFactory? = null
        /**
         * Evaluated when the Builder is constructed, not when build runs.
         */
        var workerLimit: Int = getDefaultWorkerLimit()
        var loggingLevel = Log.INFO
        var minJobSchedulerId: Int = 0
        /**
         * Together with the minimum of 0, this allows every non-negative Int as a scheduler id;
         * nothing checks that min is not above max.
         */
        var maxJobSchedulerId: Int = Int.MAX_VALUE
        var maxSchedulerLimit = 20
        var clock: Clock? = null
        var inputMergerFactory: InputMergerFactory? = null
        var runnableScheduler: RunnableScheduler? = null
        var dispatcherTracer: Tracer? = null
        var schedulerTracer: Tracer? = null
        var processName: String? = null

        /**
         * Gets a [Configuration2].
         *
         * @return The built [Configuration2].
         */
        fun build(): Configuration2 = Configuration2(this)
    }

    val workerExecutor: Executor
    /**
     * True only when the builder's task executor was left null, so the init block must read the
     * builder before it substitutes the default.
     */
    val isDefaultTaskExecutor: Boolean
    val taskExecutor: Executor
    val workerFactory: WorkerFactory
    val inputMergerFactory: InputMergerFactory
    val runnableScheduler: RunnableScheduler
    val clock: Clock
    val loggingLevel: Int
    val minJobSchedulerId: Int
    val maxJobSchedulerId: Int
    val maxSchedulerLimit: Int
    val workerLimit: Int
    /**
     * These tracers and processName have no default and stay null when unset.
     */
    val dispatcherTracer: Tracer?
    val schedulerTracer: Tracer?
    val processName: String?

    init {
        // The default worker executor uses createDefaultExecutor(false), while the default task
        // executor uses true.
        workerExecutor = builder.workerExecutor ?: createDefaultExecutor(false)
        isDefaultTaskExecutor = builder.taskExecutor == null
        taskExecutor = builder.taskExecutor ?: createDefaultExecutor(true)
        inputMergerFactory = builder.inputMergerFactory ?: DefaultInputMergerFactory
        workerFactory = builder.workerFactory ?: WorkerFactory.getDefaultWorkerFactory()
        runnableScheduler = builder.runnableScheduler ?: DefaultRunnableScheduler()
        clock = builder.clock ?: DefaultClock()
        loggingLevel = builder.loggingLevel
        minJobSchedulerId = builder.minJobSchedulerId
        maxJobSchedulerId = builder.maxJobSchedulerId
        maxSchedulerLimit = builder.maxSchedulerLimit
        workerLimit = builder.workerLimit
        dispatcherTracer = builder.dispatcherTracer
        schedulerTracer = builder.schedulerTracer
        processName = builder.processName
    }

    companion object
}
