package app.fragment

import app.rx.transformer.LifecycleProvider

/**
 * A screen that hands out the stream of its lifecycle events.
 */
interface LifecycleProviderHost {
    fun provideLifecycleProvider(): LifecycleProvider<*>
}
