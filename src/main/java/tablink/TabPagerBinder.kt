package tablink

import androidx.viewpager.widget.ViewPager
import com.synonor.tablayout.CommonTabLayout4
import com.synonor.tablayout.listener.OnTabSelectListener

/** Keeps a tab row and a pager on the same page: a tab tap turns the page, a swipe moves the tab. */
object TabPagerBinder {
    @JvmStatic
    fun bind(tabLayout: CommonTabLayout4, viewPager: ViewPager) {
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                tabLayout.updateIndicatorOffset(position, offset)
            }

            override fun onPageSelected(position: Int) {
                tabLayout.currentTab = position
            }
        })
    }
}
