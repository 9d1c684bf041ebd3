package app.analytics

/**
 * Hooks a callback to the app coming to the foreground.
 */
internal interface LifecycleRegistrar {
    fun register(onEnterForeground: () -> Unit): LifecycleHandle
}

/**
 * Undoes one registration.
 */
internal fun interface LifecycleHandle {
    fun unregister()
}
