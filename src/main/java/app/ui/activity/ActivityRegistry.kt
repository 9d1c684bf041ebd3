package app.ui.activity

import android.app.Activity

/**
 * The activities that are started (between onStart and onStop), oldest first.
 */
object ActivityRegistry {
    private val started = mutableListOf<Activity>()

    @JvmStatic
    fun register(activity: Activity) {
        if (activity !in started) started.add(activity)
    }

    @JvmStatic
    fun unregister(activity: Activity) {
        started.remove(activity)
    }
}
