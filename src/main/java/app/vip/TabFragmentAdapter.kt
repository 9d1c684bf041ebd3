/*
 * Supplies a ViewPager2 with fragments from a list the caller passes in, hosted by either an
 * activity or a parent fragment. The same list is kept and read at each position and count
 * request.
 */
package app.vip

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter : FragmentStateAdapter {

    private val fragments: ArrayList<Fragment>

    constructor(fragmentActivity: FragmentActivity, listFragment: ArrayList<Fragment>) : super(fragmentActivity) {
        fragments = listFragment
    }

    constructor(fragment: Fragment, listFragment: ArrayList<Fragment>) : super(fragment) {
        fragments = listFragment
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }


}
