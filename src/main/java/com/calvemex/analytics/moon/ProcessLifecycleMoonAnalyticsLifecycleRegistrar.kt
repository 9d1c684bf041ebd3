/*
 * Runs a callback each time the whole process's lifecycle reaches started, and returns a handle
 * that detaches it.
 */
package com.calvemex.analytics.moon

import app.analytics.LifecycleHandle
import app.analytics.LifecycleRegistrar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

internal object ProcessLifecycleMoonAnalyticsLifecycleRegistrar : LifecycleRegistrar {
    override fun register(onEnterForeground: () -> Unit): LifecycleHandle {
        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                onEnterForeground()
            }
        }
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // If the process is already started, the lifecycle replays onStart to the new observer, so
        // the callback may run at once.
        lifecycle.addObserver(observer)
        return LifecycleHandle {
            // This removes the same observer from the same lifecycle, so later foregrounds no
            // longer call back.
            lifecycle.removeObserver(observer)
        }
    }
}
