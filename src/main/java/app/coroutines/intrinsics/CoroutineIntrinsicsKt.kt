package app.coroutines.intrinsics

internal fun <T> N7.p_2<T, E7.d_2<Any?>, Any?>.createCoroutineUnintercepted(
    receiver: T,
    completion: E7.d_2<Any?>
): E7.d_2<Any?> {
    val probeCompletion = G7.h_2.a(completion)
    // Blocks of type G7.a_2 build the continuation themselves through a(); any other block is
    // wrapped in one of the runners below.
    return if (this is G7.a_2) {
        a(receiver, probeCompletion)
    } else {
        // The context is taken from probeCompletion, the value the runner is given, not from
        // completion.
        val context = probeCompletion.context
        // An empty context is not kept on the created continuation
        if (context == E7.h_2.a)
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

internal fun E7.d_2<Any?>.intercepted(): E7.d_2<Any?> =
    (this as? G7.d_2)?.o() ?: this

/**
 * Runs the block on its first resume and hands back the result on the second one.
 */
private class UnconfinedRunner<T>(
    completion: E7.d_2<Any?>,
    private val block: N7.p_2<T, E7.d_2<Any?>, Any?>,
    private val receiver: T
) : G7.j_2(completion) {
    private var label = 0

    override fun m(result: Any?): Any? {
        // The label moves on before block runs, so a resume that arrives during the call takes
        // branch 1; a third resume throws.
        when (label) {
            0 -> {
                label = 1
                A7.l_2.b(result)
                return block.j(receiver, this)
            }
            1 -> {
                label = 2
                A7.l_2.b(result)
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
    completion: E7.d_2<Any?>,
    context: E7.g_2,
    private val block: N7.p_2<T, E7.d_2<Any?>, Any?>,
    private val receiver: T
) :
    G7.d_2(completion, context) {
    private var label = 0

    override fun m(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                A7.l_2.b(result)
                return block.j(receiver, this)
            }
            1 -> {
                label = 2
                A7.l_2.b(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
