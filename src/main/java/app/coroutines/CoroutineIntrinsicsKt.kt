/*
 * Builds the first continuation for a suspending block that takes a receiver. A compiled suspend
 * lambda creates its own continuation, and any other block is wrapped in one of two small state
 * machines, chosen by whether the completion's context is empty.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/*
 * Creates a coroutine for a block with a receiver without dispatching it through an interceptor.
 */

internal fun <R, T> ((R, Continuation<T>) -> Any?).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> {
    // The probe may hand back a different continuation, so every branch below uses its result and
    // never the raw completion.
    val safeCompletion = probeCoroutineCreated(completion)
    return if (this is BaseContinuationImpl) {
        create(receiver, safeCompletion)
    } else {
        val context = safeCompletion.context
        // An empty context holds no interceptor, so the lighter restricted continuation is enough.
        if (context === EmptyCoroutineContext) {
            UninterceptedCoroutine(safeCompletion, this, receiver)
        } else {
            InterceptedCoroutine(safeCompletion, context, this, receiver)
        }
    }
}

/**
 * Only a ContinuationImpl can ask its context's interceptor; any other continuation is returned
 * unchanged.
 */
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
