/*
 * Receives the outcome of a suspended computation through resumeWith and exposes the context it
 * runs in.
 */
package app.coroutine;

public interface Continuation<T> {

     CoroutineContext getContext();

    void resumeWith(Object result);

}
