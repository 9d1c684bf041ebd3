/*
 * Base for queue-backed disposables whose offer must never be used and throws
 * UnsupportedOperationException.
 */
package app.rx.internal;

import queue.DisposableQueue;

public abstract class AbstractQueueBase implements DisposableQueue {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
