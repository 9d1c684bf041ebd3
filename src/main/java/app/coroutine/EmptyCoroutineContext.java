/*
 * Represents the context with no elements: get gives null, fold returns the initial value
 * untouched, plus returns the added context and minusKey returns itself. readResolve makes
 * deserialization yield the shared instance rather than a new copy.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();
    private static final long serialVersionUID = 0L;

    private final Object readResolve() {
        return instance;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.CoroutineContextKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.CoroutineContextKey key) {
        return this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
