package app.rx.lifecycle

import app.rx.transformer.LifecycleProvider
import io.reactivex.rxjava3.subjects.BehaviorSubject

object RxLifecycleHelper {
    /** A provider over the events an activity pushes into [subject]. */
    @JvmStatic
    fun bindActivity(subject: BehaviorSubject<ActivityEvent>): LifecycleProvider<ActivityEvent> =
        object : LifecycleProvider<ActivityEvent> {
            override fun lifecycle() = subject.hide()
        }
}
