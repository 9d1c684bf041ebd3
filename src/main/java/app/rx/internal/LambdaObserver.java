/*
 * Turns the four consumers into an observer that also acts as its own Disposable. The
 * AtomicReference value holds the upstream until a terminal signal or dispose replaces it with
 * DISPOSED, and every callback checks that first. Consumer failures are routed into onError, and
 * onError failures go to RxPlugins.
 */
package app.rx.internal;

import io.reactivex.rxjava3.disposables.Disposable;
import exceptions.CompositeException;
import exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import helper.DisposableHelper;
import io.reactivex.rxjava3.core.Observer;
import plugins.RxPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaObserver extends AtomicReference implements Observer, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    public final Action onCompleteAction;
    public final Consumer onErrorConsumer;
    public final Consumer onNextConsumer;
    public final Consumer onSubscribeConsumer;

    public LambdaObserver(Consumer onNextConsumer, Consumer onErrorConsumer, Action onCompleteAction, Consumer onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce decides whether this upstream is accepted, and the consumer runs only then.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                disposable.dispose();
                onError(th);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onNext(Object obj) {
        if (isDisposed()) {
            return;
        }
        try {
            this.onNextConsumer.accept(obj);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            ((Disposable) get()).dispose();
            onError(th);
        }
    }

    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (isDisposed()) {
            return;
        }
        // The state is marked DISPOSED before the action runs, so a later onNext or onComplete is
        // ignored and a later onError goes to RxPlugins.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onCompleteAction.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            RxPlugins.onError(th);
        }
    }

    @Override
    public void onError(Throwable th) {
        if (isDisposed()) {
            RxPlugins.onError(th);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            // Both the original error and the consumer's failure are kept together in one
            // CompositeException.
            RxPlugins.onError(new CompositeException(th, th2));
        }
    }
}
