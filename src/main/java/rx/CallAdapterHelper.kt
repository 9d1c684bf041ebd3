package rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The transformer every gateway call is composed with: the call runs on the IO scheduler, its result
 * arrives on the main thread, and when the owner is a LifecycleOwner the stream ends with the
 * owner's ON_DESTROY.
 */
object CallAdapterHelper {

    @JvmStatic
    @JvmOverloads
    fun <T : Any> bindLifecycle(owner: Any? = null): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        val scheduled = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val lifecycle = (owner as? LifecycleOwner)?.lifecycle
        if (lifecycle == null) scheduled else scheduled.takeUntil(destroyed(lifecycle))
    }

    @JvmStatic
    fun ioScheduler(): Scheduler = Schedulers.io()

    private fun destroyed(lifecycle: Lifecycle): Observable<Unit> = Observable.create<Unit> { emitter ->
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            emitter.onNext(Unit)
            return@create
        }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
        }
        lifecycle.addObserver(observer)
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }.subscribeOn(AndroidSchedulers.mainThread())
}
