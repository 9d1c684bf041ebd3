/*
 * Runs the same two-step state machine as InterceptedCoroutine, but on a restricted continuation
 * with no context of its own. It is used only when the completion's context is empty.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class UninterceptedCoroutine<R, T>(
    completion: Continuation<T>,
    private val block: (R, Continuation<T>) -> Any?,
    private val receiver: R,
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // Passing this as the continuation means a suspended block later resumes into
                // label 1.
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
