/*
 * A single shared instance receives the Application's activity callbacks once register is called.
 * Creation appends an activity and destruction removes it, and every lookup reads that list from
 * its end, so the most recently created live match is returned. Before register, nothing is
 * recorded and the list stays empty.
 */
package app.common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 应用内 Activity 栈：register 后记录每个已创建、未销毁的 Activity，末尾为最新打开的。
 */
class AppActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * A copy-on-write list lets the finish loops and lookups iterate over a snapshot while the
     * callbacks add or remove entries.
     */
    private val activities = CopyOnWriteArrayList<Activity>()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 栈顶 Activity；栈为空时抛出 NoSuchElementException。
     */
    fun currentActivity(): Activity = activities.last()

    fun getTopActivity(): Activity? = activities.lastOrNull()

    /**
     * Matches the exact class, so an instance of a subclass is not found.
     */
    fun findActivity(cls: Class<*>): Activity? = activities.lastOrNull { it.javaClass == cls }

    fun getActivity(cls: Class<*>): Activity? = findActivity(cls)

    fun finishActivity(cls: Class<*>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    /** Leaves the app: every open activity finishes. */
    fun exit() = activities.forEach { it.finish() }

    /**
     * The list is kept in creation order, not focus order, so the last entry is not always the
     * activity in the foreground.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val stack = AppActivityStack()

        @JvmStatic
        fun getInstance(): AppActivityStack = stack

        @JvmStatic
        fun instance(): AppActivityStack = stack

        /**
         * 当前存活的 Activity 数。
         */
        @JvmStatic
        val activityCount: Int
            get() = stack.activities.size
    }
}
