/*
 * Defines an immutable context made of keyed elements, in which a single element acts as a context
 * of size one. Helper companions give elements default fold, get, minusKey and plus behaviour.
 * Plus works by folding each element of the added context into the current one through
 * CombineContextsFold. That fold first removes any element with the same key, so the added side
 * wins on duplicates. It then re-attaches any interceptor so that it ends up outermost on the
 * right.
 */
package app.coroutine

public interface CoroutineContext {
    public operator fun plus(context: CoroutineContext): CoroutineContext
    public fun <R> fold(initial: R, operation: (R, Element) -> R): R
    public operator fun <E : Element> get(key: CoroutineContextKey): E?
    public fun minusKey(key: CoroutineContextKey): CoroutineContext

    public interface Element : CoroutineContext {

        public val key: CoroutineContextKey

        public override operator fun <E : Element> get(key: CoroutineContextKey): E?

        abstract class ElementDefaults {
            companion object {
                /**
                 * A lone element folds exactly once, applying the operation to the initial value
                 * and itself.
                 */
                fun <R> fold(element: Element, initial: R, operation: (R, Element) -> R): R =
                    operation(initial, element)


                /**
                 * Matching uses equals on the key; the cast is unchecked, so asking for the wrong
                 * E is only noticed where the returned value is used.
                 */
                fun <E : Element> get(element: Element, key: CoroutineContextKey): E? =
                    @Suppress("UNCHECKED_CAST")
                    if (element.key == key) element as E else null

                /**
                 * Removing a matching key leaves the empty context; any other key returns the
                 * element itself as the whole result.
                 */
                fun minusKey(element: Element, key: CoroutineContextKey): CoroutineContext =
                    if (element.key == key) EmptyCoroutineContext else element

                fun plus(element: Element, context: CoroutineContext): CoroutineContext =
                    CoroutineContextDefaults.plusContext(element, context)
            }
        }
    }
    public interface CoroutineContextKey

    /**
     * Default implementation of [plus]: folds the elements of the added context into the current one.
     */
    abstract class CoroutineContextDefaults {
        companion object {
            fun plusContext(current: CoroutineContext, context: CoroutineContext): CoroutineContext {
                // Adding the empty context returns the current context as is and skips the fold.
                if (context === EmptyCoroutineContext) return current
                return context.fold(current, CombineContextsFold)
            }

        }
        public object CombineContextsFold : (CoroutineContext, Element) -> CoroutineContext {
            /**
             * Adds [element] to [acc], dropping any element of [acc] with the same key
             * and keeping the interceptor as the last element.
             */
            override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
                val removed = acc.minusKey(element.key)
                // If acc held only an element with the same key, the new element replaces it
                // outright.
                if (removed === EmptyCoroutineContext) {
                    return element
                } else {
                    // keep the interceptor last in the context
                    val interceptor = removed.get<ContinuationInterceptor>(ContinuationInterceptor)
                    return if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // When the interceptor was all that remained, the element becomes its
                        // direct left neighbour.
                        if (left === EmptyCoroutineContext) CombinedContext(
                            element,
                            interceptor
                        ) else
                            CombinedContext(
                                CombinedContext(left, element),
                                interceptor
                            )
                    }
                }
            }
        }
    }
}
