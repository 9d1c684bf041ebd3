/*
 * Provides a context element base that stores only its key. It forwards plus, fold, get and
 * minusKey to the shared element defaults, passing itself as the element. Subclasses add their own
 * data and supply the key through the constructor; getKey returns that key.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

/**
 * Element base whose context operations all delegate to the Element defaults (ElementDefaults). Only
 * the key is stored.
 */
public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {

    /**
     * Fixed at construction and returned by getKey as this element's identity.
     */
    public final CoroutineContext.CoroutineContextKey key;

    public AbstractCoroutineContextElement(CoroutineContext.CoroutineContextKey key) {
        this.key = key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.ElementDefaults.Companion.plus(this, context);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.ElementDefaults.Companion.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.CoroutineContextKey key) {
        return CoroutineContext.Element.ElementDefaults.Companion.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.CoroutineContextKey key) {
        return CoroutineContext.Element.ElementDefaults.Companion.minusKey(this, key);
    }

    @Override
    public CoroutineContext.CoroutineContextKey getKey() {
        return this.key;
    }
}
