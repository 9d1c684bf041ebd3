package com.synonor.common.widget.view.widget.BottomNavigation.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import anim.TabAnimation
import com.airbnb.lottie.LottieAnimationView
import com.synonor.common.widget.view.widget.BottomNavigation.bean.NavigationIconInfo

/**
 * Pages in a ViewPager2 above a row of tabs. Tab i shows page i; there is one tab per page, so
 * icon entries beyond the page count are not shown. A click listener that returns true consumes the
 * tap and the tab is not selected.
 */
class BottomNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val viewPager = ViewPager2(context)
    val navigationLayout = LinearLayout(context)
    private var iconInfoList: List<NavigationIconInfo> = emptyList()
    private var fragmentList: List<Fragment?> = emptyList()
    private var lifecycle: Lifecycle? = null
    private var fragmentManager: FragmentManager? = null
    // 1: the tabs show the drawable icons; otherwise each plays its Lottie asset.
    private var iconMode = 0
    private var defaultIndex = 0
    private var smoothScroll = true
    private var animation: TabAnimation? = null
    private var onTabClickListener: ((View, Int) -> Boolean)? = null
    private val tabs = ArrayList<Tab>()

    private class Tab(val root: View, val icon: ImageView, val title: TextView, val dot: View)

    init {
        orientation = VERTICAL
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        navigationLayout.orientation = HORIZONTAL
        addView(navigationLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getmViewPager(): ViewPager2 = viewPager

    fun setIconInfoList(list: List<NavigationIconInfo>) = apply { iconInfoList = list }
    fun setFragmentList(list: List<Fragment?>) = apply { fragmentList = list }
    fun setLifecycle(lifecycle: Lifecycle) = apply { this.lifecycle = lifecycle }
    fun setFragmentManager(manager: FragmentManager) = apply { fragmentManager = manager }
    fun setIconMode(mode: Int) = apply { iconMode = mode }
    fun setDefaultIndex(index: Int) = apply { defaultIndex = index }
    fun setCanScroll(canScroll: Boolean) = apply { viewPager.isUserInputEnabled = canScroll }
    fun setSmoothScroll(smooth: Boolean) = apply { smoothScroll = smooth }
    fun setOffscreenLimit(limit: Int) = apply { viewPager.offscreenPageLimit = limit }
    fun setAnimation(animation: TabAnimation) = apply { this.animation = animation }
    fun setOnTabClickListener(listener: (View, Int) -> Boolean) = apply { onTabClickListener = listener }

    fun build(): BottomNavigation {
        val pages = fragmentList
        viewPager.adapter = object : FragmentStateAdapter(fragmentManager!!, lifecycle!!) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment = pages[position]!!
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        navigationLayout.removeAllViews()
        tabs.clear()
        iconInfoList.take(pages.size).forEachIndexed { index, info -> addTab(index, info) }
        viewPager.setCurrentItem(defaultIndex, false)
        selectTab(defaultIndex)
        return this
    }

    private fun addTab(index: Int, info: NavigationIconInfo) {
        val density = resources.displayMetrics.density
        val icon: ImageView = if (iconMode != 1 && info.lottieAnimationData != null) {
            LottieAnimationView(context).apply { setAnimation(info.lottieAnimationData) }
        } else {
            ImageView(context)
        }
        val title = TextView(context).apply {
            text = info.title
            gravity = Gravity.CENTER
            textSize = 11f
            visibility = if (info.textViewVisible) VISIBLE else GONE
        }
        val dot = View(context).apply {
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.RED) }
            visibility = GONE
        }
        val column = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val size = (24 * density).toInt()
            addView(icon, LayoutParams(size, size))
            addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        val root = FrameLayout(context).apply {
            val pad = (6 * density).toInt()
            setPadding(0, pad, 0, pad)
            addView(column, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            val dotSize = (8 * density).toInt()
            addView(dot, FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply { leftMargin = (14 * density).toInt() })
            setOnClickListener { view ->
                if (onTabClickListener?.invoke(view, index) != true) setCurrentTab(index)
            }
        }
        navigationLayout.addView(root, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        tabs.add(Tab(root, icon, title, dot))
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab ->
            val info = iconInfoList[index]
            val selected = index == position
            tab.root.isSelected = selected
            tab.title.setTextColor(if (selected) Color.BLACK else Color.GRAY)
            if (tab.icon is LottieAnimationView) {
                if (selected) tab.icon.playAnimation() else tab.icon.progress = 0f
            } else {
                (if (selected) info.selectIcon else info.normalIcon)?.let { tab.icon.setImageResource(it) }
            }
            if (selected) animation?.play(tab.icon)
        }
    }

    /** Selects the tab and shows its page; a position without a tab does nothing. */
    fun setCurrentTab(position: Int) {
        if (position !in tabs.indices) return
        viewPager.setCurrentItem(position, smoothScroll)
        selectTab(position)
    }

    fun showRedDot(position: Int, show: Boolean) {
        tabs.getOrNull(position)?.dot?.visibility = if (show) VISIBLE else GONE
    }

    fun hideRedDot(position: Int) = showRedDot(position, false)
}
