package app.camera

import android.view.View
import androidx.lifecycle.LifecycleOwner
import java.util.IdentityHashMap

/**
 * 曝光追踪器。
 *
 * 追踪器用 view identity + targetKey 复用同一个 view 的曝光代理；同一个 view 换数据时
 * targetKey 不同，会重新上报；已上报的 key 不会重复上报。
 */
class ExposureTracker<T, V : Any>(
    private val targetKey: (T) -> String,
    private val onExposed: (T) -> Unit,
    private val reportedKeys: MutableSet<String>,
    private val trackerFactory: (V, () -> Unit) -> ExposureHandle
) {
    private val runningTrackers = LinkedHashMap<String, RunningTracker<T, V>>()
    private val keysByView = IdentityHashMap<V, String>()

    /**
     * @param target  追踪目标；复用 view 换数据时靠 targetKey 区分
     * @param view    被追踪的 view
     */
    fun bindViewKey(target: T, view: V) {
        val key = targetKey(target)
        val oldKey = keysByView[view]
        // A reused view now showing a different target drops the old target's tracker before the
        // view is re-keyed.
        if (oldKey != null && oldKey != key) {
            stopTracking(oldKey)
        }
        keysByView[view] = key

        // A reported key is never tracked again, and any tracker still running under it is
        // stopped, even one bound to another view.
        if (key in reportedKeys) {
            stopTracking(key)
            return
        }

        val existing = runningTrackers[key]
        // 同一个 key + 同一个 view 的重复 bind 直接跳过，避免重复创建追踪器。
        if (existing?.view === view) return

        // key 相同但 view 变了：先停掉旧 tracker，再绑定新 view。
        if (existing != null) stopTracking(key)

        val tracker = trackerFactory(view) {
            val running = runningTrackers[key]
            // Fires only if this view still owns the key, so a stale tracker is ignored.
            // reportedKeys.add returning false blocks a second report, including through a shared
            // set.
            if (running?.view === view && reportedKeys.add(key)) {
                runningTrackers.remove(key)
                // The view may already be bound to another key, so only a matching entry is
                // removed.
                if (keysByView[view] == key) keysByView.remove(view)
                onExposed(target)
            }
        }

        runningTrackers[key] = RunningTracker(view, target, tracker)
        tracker.start()
    }

    /**
     * view 被回收时调用，停止该 view 对应的追踪。
     */
    fun unbindView(view: V) {
        // The mapping is removed first, so stopTracking finds no entry left to clear.
        val key = keysByView.remove(view) ?: return
        stopTracking(key)
    }

    /**
     * 停止并清空所有追踪器。
     */
    fun clear() {
        runningTrackers.values.forEach { it.handle.stop() }
        runningTrackers.clear()
        keysByView.clear()
    }

    fun stopTracking(key: String) {
        val tracker = runningTrackers.remove(key) ?: return
        tracker.handle.stop()
        if (keysByView[tracker.view] == key) keysByView.remove(tracker.view)
    }

    @ConsistentCopyVisibility
    private data class RunningTracker<T, V : Any>(
        val view: V,
        val target: T,
        val handle: ExposureHandle
    )

    companion object {
        /**
         * @param lifecycleOwner 绑定的生命周期所有者
         * @param targetKey 目标到稳定唯一 key 的映射
         * @param onExposed 曝光回调
         * @param reportedKeys 已上报 key 集合，可传入共享集合以便跨列表刷新去重
         */
        fun <T> create(
            lifecycleOwner: LifecycleOwner,
            targetKey: (T) -> String,
            onExposed: (T) -> Unit,
            reportedKeys: MutableSet<String> = mutableSetOf()
        ): ExposureTracker<T, View> {
            return ExposureTracker(targetKey, onExposed, reportedKeys) { view: View, onViewExposed ->
                TrackerLifecycle(ViewExposureTracker(view, lifecycleOwner, onViewExposed))
            }
        }
    }
}
