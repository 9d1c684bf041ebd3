package rx

import app.ui.activity.ProgressActivity
import io.reactivex.rxjava3.core.ObservableTransformer

/** Gateway calls bound to a screen: see CallAdapterHelper. */
object RxHelper {
    fun <T : Any> bind(activity: ProgressActivity): ObservableTransformer<T, T> =
        CallAdapterHelper.bindLifecycle(activity)

    /** As [bind], with the screen's loading state shown from subscription until the call ends. */
    fun <T : Any> bindWithLoading(activity: ProgressActivity): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.compose(bind<T>(activity))
                .doOnSubscribe { activity.showLoading() }
                .doFinally { activity.hideLoading() }
        }
}
