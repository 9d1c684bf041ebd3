/*
 * Backs a FragmentPagerAdapter with a mutable list the caller owns, and also exposes each page's
 * root view through AutoHeightAdapter. instantiateItem writes the fragment the pager actually
 * attaches back into that list, so later getItem and getItemView calls see that same instance.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evnozo.yuejian.R
import app.core.AutoHeightAdapter

class TabFragmentPagerAdapter(
    @JvmField val context: Context,
    fm: FragmentManager,
    @JvmField val fragments: MutableList<Any?>
) : FragmentPagerAdapter(fm), AutoHeightAdapter {
    override fun getItemView(position: Int): View? {
        if (position < 0 || position >= fragments.size) {
            return null
        }
        // The cast gives null for a null entry but throws for a non-null entry that is not a
        // Fragment.
        val fragment = fragments.getOrNull(position) as Fragment?
        // Falls back to an inflated layout while the fragment has no view
        return fragment?.view ?: LayoutInflater.from(context)
            .inflate(R.layout.activity_question_search, null)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment !is Fragment || position < 0 || position >= fragments.size) {
            return fragment
        }
        // super.instantiateItem can return a fragment the FragmentManager already holds for this
        // position instead of the list's entry; storing it keeps the list in step with what is
        // shown.
        fragments[position] = fragment
        return fragment
    }

    /**
     * Unlike getItemView, this throws for an out-of-range position or a non-Fragment entry.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position] as Fragment
    }
}
