/*
 * Creates a continuation that starts a suspending block with a receiver without going through an
 * interceptor, and returns an intercepted form of a continuation where one is available. Creation
 * first passes the completion through the debug probes. If the block is a BaseContinuationImpl it
 * builds the continuation itself. Otherwise it is wrapped in one of two private runners, picked by
 * whether the completion's context equals EmptyCoroutineContext.a. Each runner is a small state
 * machine: the first resume calls the block with the runner as its continuation, and the second
 * resume returns the value it receives.
 */
package app.coroutines.intrinsics

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

import kotlin.coroutines.jvm.internal.DebugProbesKt

import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

import kotlin.coroutines.EmptyCoroutineContext

import kotlin.coroutines.CoroutineContext

import kotlin.coroutines.Continuation

import kotlin.jvm.functions.Function2

import kotlin.ResultKt

internal fun <T> Function2<T, Continuation<Any?>, Any?>.createCoroutineUnintercepted(
    receiver: T,
    completion: Continuation<Any?>
): Continuation<Any?> {
    // The probed completion, not the original one, is what every branch below passes on.
    val probeCompletion = DebugProbesKt.probeCoroutineCreated(completion)
    // Blocks of type BaseContinuationImpl build the continuation themselves through a(); any other block is
    // wrapped in one of the runners below.
    return if (this is BaseContinuationImpl) {
        a(receiver, probeCompletion)
    } else {
        val context = probeCompletion.context
        // An empty context is not kept on the created continuation
        if (context == EmptyCoroutineContext.a)
            UnconfinedRunner(
                probeCompletion,
                this,
                receiver
            )
        else ContextRunner(
            probeCompletion,
            context,
            this,
            receiver
        )
    }
}

/**
 * Anything that is not a ContinuationImpl, or whose o() gives null, is returned unchanged.
 */
internal fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? ContinuationImpl)?.o() ?: this

/**
 * Runs the block on its first resume and hands back the result on the second one.
 */
private class UnconfinedRunner<T>(
    completion: Continuation<Any?>,
    private val block: Function2<T, Continuation<Any?>, Any?>,
    private val receiver: T
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 means not started, 1 means the block was called and its result is awaited, and 2 means
     * finished; any resume after that throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failed result delivered on the first resume is rethrown here, so the block
                // never runs.
                ResultKt.throwOnFailure(result)
                return block.j(receiver, this)
            }
            1 -> {
                label = 2
                ResultKt.throwOnFailure(result)
                // Reaching this branch means the block's result arrived through resume, and it
                // becomes the runner's final value.
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

/**
 * Same as [UnconfinedRunner], but keeps the given context.
 */
private class ContextRunner<T>(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<T, Continuation<Any?>, Any?>,
    private val receiver: T
) :
    ContinuationImpl(completion, context) {
    /**
     * Holds the same three states as UnconfinedRunner.label.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                ResultKt.throwOnFailure(result)
                return block.j(receiver, this)
            }
            1 -> {
                label = 2
                ResultKt.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
