package app.rx.transformer

import io.reactivex.rxjava3.core.Observable

/**
 * Gives the lifecycle events of a screen as they happen, the latest one first to a new observer.
 */
interface LifecycleProvider<E : Any> {
    fun lifecycle(): Observable<E>
}
