/*
 * Runs a receiver block as a coroutine whose context may hold an interceptor, as a two-step state
 * machine. The first resume runs the block, a second resume delivers the block's suspended result,
 * and any later resume throws.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InterceptedCoroutine<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    private val block: (R, Continuation<T>) -> Any?,
    private val receiver: R,
) : ContinuationImpl(
    completion as Continuation<Any?>,
    context,
) {
    /**
     * 0 means not started, 1 means the block is running or suspended, 2 means finished.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // A failure passed to the first resume is rethrown before the block ever runs.
                result.getOrThrow()
                block.invoke(receiver, this)
            }

            1 -> {
                label = 2
                result.getOrThrow()
            }

            else -> error("This coroutine had already completed")
        }
    }
}
