/*
 * Sits between an upstream Disposable and the actual observer. onSubscribe accepts the upstream
 * once, keeps it as a queue when it is one, and then lets subclasses veto or follow up on handing
 * itself downstream through beforeDownstream and afterDownstream. done makes sure actual gets at
 * most one terminal signal. dispose, clear and isEmpty act on the upstream and its queue.
 */
package app.rx.internal;

import io.reactivex.rxjava3.disposables.Disposable;
import exceptions.Exceptions;
import helper.DisposableHelper;
import io.reactivex.rxjava3.core.Observer;
import plugins.RxPlugins;
import queue.DisposableQueue;
import queue.FuseableQueue;

public abstract class BasicFuseableSubscriber implements Observer, DisposableQueue {
    public final Observer actual;
    public boolean done;
    public DisposableQueue queue;
    public int sourceMode;
    public Disposable upstream;

    public BasicFuseableSubscriber(Observer actual) {
        this.actual = actual;
    }

    public void afterDownstream() {
    }

    public boolean beforeDownstream() {
        return true;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            // queue stays null when the upstream is not a DisposableQueue, and then clear and
            // isEmpty have nothing to act on.
            if (disposable instanceof DisposableQueue) {
                this.queue = (DisposableQueue) disposable;
            }
            // When beforeDownstream returns false, actual is never subscribed and afterDownstream
            // is skipped.
            if (beforeDownstream()) {
                this.actual.onSubscribe(this);
                afterDownstream();
            }
        }
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    /**
     * Fatal errors are rethrown first. Otherwise the upstream is disposed before the error goes
     * through onError, so no more items arrive while it is reported.
     */
    public final void fail(Throwable th) {
        Exceptions.throwIfFatal(th);
        this.upstream.dispose();
        onError(th);
    }

    // Asks the upstream queue for a fusion mode unless the boundary flag (4) is set.
    public final int requestFusion(int i) {
        FuseableQueue fusedQueue = this.queue;
        if (fusedQueue == null || (i & 4) != 0) {
            return 0;
        }
        int mode = fusedQueue.requestFusionMode(i);
        // Only a granted mode is recorded, so a refusal (0) keeps the earlier sourceMode.
        if (mode != 0) {
            this.sourceMode = mode;
        }
        return mode;
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.actual.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        // A second terminal signal goes to RxPlugins instead of actual.
        if (this.done) {
            RxPlugins.onError(th);
        } else {
            this.done = true;
            this.actual.onError(th);
        }
    }
}
