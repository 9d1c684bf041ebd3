/*
 * Supplies a fixed number of ViewPager2 pages, each a new ToolsFragment built with its page index.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.comment.ToolsFragment;

public final class HomeTabAdapter extends FragmentStateAdapter {
    public final int pageCount;

    public HomeTabAdapter(Fragment fragment, int i) {
        super(fragment);
        // The count is final, so the number of pages can't change after construction.
        this.pageCount = i;
    }

    @Override
    public Fragment createFragment(int i) {
        return new ToolsFragment(i);
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }
}
