/*
 * Defines a key that stands for a subtype of a base key, holding the topmost base key and a cast
 * function. isKeyOf accepts either this filter or that base key. tryCast applies the cast function
 * to an element.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;

public abstract class CoroutineKeyFilter implements CoroutineContext.CoroutineContextKey {
    public final Function1 safeCast;
    public final CoroutineContext.CoroutineContextKey topmostKey;

    public CoroutineKeyFilter(CoroutineContext.CoroutineContextKey baseKey,
                              Function1 safeCast) {
        this.safeCast = safeCast;
        // A filter built on another filter takes that filter's base, so every link in a chain
        // matches the same root key.
        this.topmostKey = (baseKey instanceof CoroutineKeyFilter) ? ((CoroutineKeyFilter) baseKey).topmostKey : baseKey;
    }

    public final boolean isKeyOf(CoroutineContext.CoroutineContextKey key) {
        return key == this || this.topmostKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
        return (CoroutineContext.Element) this.safeCast.invoke(element);
    }
}
