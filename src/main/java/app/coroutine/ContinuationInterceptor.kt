/*
 * Declares an interceptor element that wraps continuations and releases them, and that is looked
 * up under its companion Key. It also holds helper functions that a concrete interceptor can
 * delegate to for get and minusKey. Both helpers treat a CoroutineKeyFilter key by checking the
 * interceptor's own key and attempting a cast. Any other key matches only when it is the very same
 * object as Key.
 */
package app.coroutine

public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The key of the context interceptor.
     */
    companion object Key : CoroutineContext.CoroutineContextKey

    /**
     * Returns a continuation that wraps the given [continuation].
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Called with a [continuation] that was wrapped by this interceptor.
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    object ContinuationInterceptorDefaults {
        fun getElementByKey(
            continuationInterceptor: ContinuationInterceptor,
            key: CoroutineContext.CoroutineContextKey,
        ): CoroutineContext.Element? {
            // A filter key matches only when it accepts the interceptor's own key, and the result
            // is whatever tryCast returns, so a failed cast also yields null.
            if (key is CoroutineKeyFilter) {
                return if (key.isKeyOf(continuationInterceptor.key))
                    key.tryCast(continuationInterceptor) else null
            }

            return if (Key === key) continuationInterceptor else null
        }

        fun minusKeyOf(
            continuationInterceptor: ContinuationInterceptor,
            key: CoroutineContext.CoroutineContextKey,
        ): CoroutineContext {
            return if (key is app.coroutine.CoroutineKeyFilter) {
                // Removal needs both the key match and a successful cast; if either fails, the
                // interceptor is returned unchanged as the whole context.
                if (key.isKeyOf(continuationInterceptor.key)
                    && key.tryCast(continuationInterceptor) != null
                ) {
                    EmptyCoroutineContext
                } else {
                    continuationInterceptor
                }
            } else {
                // Identity comparison, so only the Key object itself removes the interceptor.
                return if (Key === key) EmptyCoroutineContext else continuationInterceptor
            }
        }
    }
}
