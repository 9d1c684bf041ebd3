/*
 * Uses reflection to reach ViewPager2's private mRecyclerView field and give it a
 * SlowLinearLayoutManager set to the given speed.
 */
package app.core

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evnozo.yuejian.utils.SlowLinearLayoutManager

/**
 * 将 ViewPager2 内部 RecyclerView 的布局管理器替换为可控速度的线性布局管理器。
 *
 * 注意：该 helper 依赖 AndroidX 内部实现。
 */
object ViewPagerSpeedHelper {
    fun setSlowScroll(context: Context, speed: Float) {
        try {
            // This depends on an internal AndroidX field name; if the field is renamed, the lookup
            // throws and is caught below.
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val recyclerView = field.get(this) as RecyclerView?
            val slowLayoutManager = SlowLinearLayoutManager(context).also {
                it.setSpeed(speed)
            }
            // If the read yields null, no layout manager is set.
            recyclerView?.layoutManager = slowLayoutManager
        } catch (e: Exception) {
            // Reflection and cast errors are printed and then ignored, so the caller gets no
            // failure signal.
            e.printStackTrace()
        }
    }
}
