/*
 * Wraps a downstream observer so that a consumer sees the upstream Disposable before downstream
 * does, and an action runs when this observer is disposed. The shared subscription field drives
 * all of it: DISPOSED there mutes onComplete and onError and sends late errors to RxPlugins. Items
 * pass straight through onNext.
 */
package app.rx.internal;

import io.reactivex.rxjava3.disposables.Disposable;
import exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import helper.DisposableHelper;
import helper.ErrorDisposable;
import io.reactivex.rxjava3.core.Observer;
import plugins.RxPlugins;

public final class ConsumerObserver implements Observer, Disposable {
    public final Action onCompleteAction;
    public final Consumer onSubscribeConsumer;
    public Disposable subscription;
    public final Observer downstream;

    public ConsumerObserver(Observer downstream, Consumer onSubscribeConsumer, Action onCompleteAction) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        try {
            this.onSubscribeConsumer.accept(disposable);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            disposable.dispose();
            this.subscription = DisposableHelper.DISPOSED;
            ErrorDisposable.error(th, this.downstream);
            return;
        }
        if (DisposableHelper.validate(this.subscription, disposable)) {
            this.subscription = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        Disposable d = this.subscription;
        if (d != DisposableHelper.DISPOSED) {
            // DISPOSED is stored before the action runs, so a second dispose does nothing. The
            // action held in onCompleteAction runs here, not on completion, and its failure goes
            // to RxPlugins while the upstream is still disposed.
            this.subscription = DisposableHelper.DISPOSED;
            try {
                this.onCompleteAction.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxPlugins.onError(th);
            }
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.subscription.isDisposed();
    }

    @Override
    public void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public void onComplete() {
        // After dispose, completion is dropped without a signal.
        if (this.subscription != DisposableHelper.DISPOSED) {
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable th) {
        if (this.subscription != DisposableHelper.DISPOSED) {
            this.downstream.onError(th);
        } else {
            RxPlugins.onError(th);
        }
    }
}
