package binder

import androidx.viewpager.widget.ViewPager
import com.synonor.tablayout.CommonTabLayout4
import com.synonor.tablayout.listener.OnTabSelectListener

/** Keeps a tab strip and a pager in step both ways: a tab tap turns the page, a page turn moves the tab. */
object TabBinder {

    @JvmStatic
    fun bind(tabLayout: CommonTabLayout4, viewPager: ViewPager) {
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) = Unit
        })
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabLayout.updateIndicatorOffset(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                tabLayout.currentTab = position
            }
        })
    }
}
