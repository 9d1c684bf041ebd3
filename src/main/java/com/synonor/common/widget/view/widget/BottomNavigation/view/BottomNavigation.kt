/*
 * Joins a ViewPager2 of fragment pages to a bar of equal-width tabs built in code. The setters
 * only store settings. build() then makes the pager adapter from the fragment list and one tab per
 * NavigationIconInfo, and shows the default page. Page changes, by swipe or by code, go through
 * tabOf to selectTab, which repaints every tab. Tab clicks go through the listener and then pageOf
 * to setCurrentTab. When there are more tabs than pages, pageOf and tabOf move the page at the
 * middle index onto the last tab.
 */
package com.synonor.common.widget.view.widget.BottomNavigation.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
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
import com.synonor.common.R
import com.synonor.common.widget.view.widget.BottomNavigation.bean.NavigationIconInfo

/**
 * The main screen's pages with a tab bar under them. Set up with the setters, then [build]: one
 * tab per NavigationIconInfo (icon, title, red dot); tab i shows page i of the fragment list. A
 * tab click goes to the click listener first, which may consume it; a tab without a page does
 * nothing more.
 */
class BottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val viewPager = ViewPager2(context)
    /**
     * Public so callers can reach the tab bar directly; build() clears its children and refills
     * it.
     */
    val navigationLayout = LinearLayout(context)

    private var iconInfos: List<NavigationIconInfo> = emptyList()
    private var fragments: List<Fragment?> = emptyList()
    private var lifecycle: Lifecycle? = null
    private var fragmentManager: FragmentManager? = null
    private var defaultIndex = 0
    private var smoothScroll = false
    private var animation: TabAnimation? = null
    /**
     * Returns true when it consumes the click, and the tab then does not change the page.
     */
    private var onTabClick: ((View, Int) -> Boolean)? = null
    private val tabs = mutableListOf<Tab>()
    private var selectColor = 0xFF6A4CFF.toInt()
    private var normalColor = 0xFF999999.toInt()
    /**
     * 11sp is turned into pixels here, and the tabs' setTextSize uses COMPLEX_UNIT_PX with it.
     */
    private var tabTextSize = 11f * resources.displayMetrics.scaledDensity
    private var navigationHeight = (56 * density).toInt()

    private class Tab(val root: View, val icon: ImageView, val title: TextView, val dot: View)

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigation, defStyleAttr, 0)
        selectColor = a.getColor(R.styleable.BottomNavigation_Easy_tabSelectColor, selectColor)
        normalColor = a.getColor(R.styleable.BottomNavigation_Easy_tabNormalColor, normalColor)
        tabTextSize = a.getDimension(R.styleable.BottomNavigation_Easy_tabTextSize, tabTextSize)
        navigationHeight = a.getDimensionPixelSize(R.styleable.BottomNavigation_Easy_navigationHeight, navigationHeight)
        navigationLayout.setBackgroundColor(a.getColor(R.styleable.BottomNavigation_Easy_navigationBackground, Color.WHITE))
        a.recycle()
        // Gives the pager an id at run time, since it is made in code.
        viewPager.id = View.generateViewId()
        // Height 0 with weight 1 makes the pager take all height the bar leaves over.
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        navigationLayout.orientation = HORIZONTAL
        addView(navigationLayout, LayoutParams(LayoutParams.MATCH_PARENT, navigationHeight))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs for swipes and for setCurrentItem calls alike, so the highlighted tab follows
            // the page however it changed.
            override fun onPageSelected(position: Int) = selectTab(tabOf(position))
        })
    }

    fun setIconInfoList(list: List<NavigationIconInfo>) = apply { iconInfos = list }
    fun setFragmentList(list: List<Fragment?>) = apply { fragments = list }
    fun setLifecycle(lifecycle: Lifecycle) = apply { this.lifecycle = lifecycle }
    fun setFragmentManager(fragmentManager: FragmentManager) = apply { this.fragmentManager = fragmentManager }

    /** Icons are the NavigationIconInfo drawables in every mode. */
    fun setIconMode(@Suppress("UNUSED_PARAMETER") mode: Int) = this
    fun setDefaultIndex(index: Int) = apply { defaultIndex = index }
    fun setCanScroll(canScroll: Boolean) = apply { viewPager.isUserInputEnabled = canScroll }
    fun setSmoothScroll(smooth: Boolean) = apply { smoothScroll = smooth }
    fun setOffscreenLimit(limit: Int) = apply { viewPager.offscreenPageLimit = limit }
    fun setAnimation(animation: TabAnimation) = apply { this.animation = animation }

    /** (tab view, tab index) -> true when the click is handled and the tab must not switch. */
    fun setOnTabClickListener(listener: (View, Int) -> Boolean) = apply { onTabClick = listener }

    fun build(): BottomNavigation {
        val fm = requireNotNull(fragmentManager) { "setFragmentManager first" }
        // The list is captured here, so a later setFragmentList reaches the pager only after
        // another build().
        val pages = fragments
        // Without setLifecycle, the view's context must be a LifecycleOwner, or the cast throws.
        viewPager.adapter = object : FragmentStateAdapter(fm, lifecycle ?: (context as androidx.lifecycle.LifecycleOwner).lifecycle) {
            override fun getItemCount() = pages.size
            // A null entry in the list gives an empty Fragment for that page.
            override fun createFragment(position: Int) = pages[position] ?: Fragment()
        }
        // Clearing the bar and the tab list first lets build() run again without adding tabs
        // twice.
        navigationLayout.removeAllViews()
        tabs.clear()
        iconInfos.forEachIndexed { index, info -> tabs += createTab(index, info) }
        // Jumps to the default page without animation, then colours the tab bar at once through
        // the same page-to-tab mapping.
        viewPager.setCurrentItem(defaultIndex, false)
        selectTab(tabOf(defaultIndex))
        return this
    }

    private fun createTab(index: Int, info: NavigationIconInfo): Tab {
        val root = FrameLayout(context)
        val column = LinearLayout(context).apply { orientation = VERTICAL; gravity = Gravity.CENTER }
        val icon = ImageView(context)
        // Every icon is 24dp square.
        val size = (24 * density).toInt()
        column.addView(icon, LayoutParams(size, size))
        val title = TextView(context).apply {
            text = info.title
            setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
            gravity = Gravity.CENTER
            // GONE takes the title out of the layout, so the column centres the icon alone.
            visibility = if (info.textViewVisible) View.VISIBLE else View.GONE
        }
        column.addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        root.addView(column, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val dotSize = (8 * density).toInt()
        val dot = View(context).apply {
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.RED) }
            visibility = View.GONE
        }
        // CENTER_HORIZONTAL plus a 14dp left margin puts the 8dp dot right of the tab's centre
        // line, 6dp below its top.
        root.addView(dot, FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
            topMargin = (6 * density).toInt()
            leftMargin = (14 * density).toInt()
        })
        root.setOnClickListener { v ->
            if (onTabClick?.invoke(v, index) == true) return@setOnClickListener
            // The index is the tab's, so pageOf turns it into a page first.
            setCurrentTab(pageOf(index))
        }
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        navigationLayout.addView(root, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        return Tab(root, icon, title, dot)
    }

    private fun selectTab(selected: Int) {
        tabs.forEachIndexed { index, tab ->
            val info = iconInfos[index]
            val on = index == selected
            val res = if (on) info.selectIcon else info.normalIcon
            // A null resource clears the icon rather than keeping the previous one.
            if (res != null) tab.icon.setImageResource(res) else tab.icon.setImageDrawable(null)
            tab.title.setTextColor(if (on) selectColor else normalColor)
            // The selected icon grows from 0.8 to full size in 200ms. This happens on every
            // selection, even when the same tab is selected again.
            if (on && animation == TabAnimation.ZoomIn) {
                tab.icon.scaleX = 0.8f
                tab.icon.scaleY = 0.8f
                tab.icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
            }
        }
    }

    /**
     * Tabs and pages share indices, but one more tab than pages means a centre button (its click is
     * handled by the listener): the page at the centre's index is shown by the tab past the last page.
     */
    private fun pageOf(tab: Int): Int = if (tab >= fragments.size && iconInfos.size > fragments.size) iconInfos.size / 2 else tab

    /**
     * The reverse of pageOf. With 5 tabs and 4 pages, page 2 lights tab 4 and every other page
     * lights its own index. With no more tabs than pages, the index stays as it is.
     */
    private fun tabOf(page: Int): Int = if (page == iconInfos.size / 2 && iconInfos.size > fragments.size) iconInfos.size - 1 else page

    /** The pager under the tabs. */
    fun getmViewPager(): ViewPager2 = viewPager

    /** Shows page [index] (a tab without a page is left as it is). */
    fun setCurrentTab(index: Int) {
        // An index with no page is ignored. smoothScroll decides whether the pager animates.
        if (index in fragments.indices) viewPager.setCurrentItem(index, smoothScroll)
    }

    fun showRedDot(index: Int, show: Boolean) {
        // getOrNull makes an index with no tab, including any call before build(), do nothing.
        tabs.getOrNull(index)?.dot?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideRedDot(index: Int) = showRedDot(index, false)
}
