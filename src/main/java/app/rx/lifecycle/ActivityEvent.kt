package app.rx.lifecycle

/** Lifecycle events an activity reports to its LifecycleProvider. */
enum class ActivityEvent {
    CREATE,
    DESTROY
}
