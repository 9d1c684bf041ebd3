/*
 * Base for queue-backed disposables that also need an atomic int of their own. Its offer refuses
 * elements by throwing UnsupportedOperationException.
 */
package app.rx.internal;

import queue.DisposableQueue;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicQueueBase extends AtomicInteger implements DisposableQueue {

    /**
     * Needed because AtomicInteger is Serializable.
     */
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
