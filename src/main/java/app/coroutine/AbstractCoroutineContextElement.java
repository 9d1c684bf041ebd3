package app.coroutine;

import kotlin.jvm.functions.Function2;

/**
 * Element base whose context operations all delegate to the Element default implementations. Only
 * the key is stored.
 */
public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {

    /**
     * Fixed at construction; getKey returns it unchanged.
     */
    public final CoroutineContext.CoroutineContextKey key;

    public AbstractCoroutineContextElement(CoroutineContext.CoroutineContextKey key) {
        this.key = key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.CoroutineContextKey key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.CoroutineContextKey key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext.CoroutineContextKey getKey() {
        return this.key;
    }
}
