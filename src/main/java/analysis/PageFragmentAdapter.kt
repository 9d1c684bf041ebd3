/*
 * Feeds a fixed list of already-built fragments to a ViewPager2. The page count is the list size,
 * and each position returns the fragment instance stored at that index.
 */
package analysis

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager2 的基础 Fragment 适配器。
 */
class PageFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
