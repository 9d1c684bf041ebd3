/*
 * Serves fragments to a pager from a caller-supplied list. The list is stored by reference, not
 * copied, so getItem and getCount read its current contents.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class ChatPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Fragment> fragments;

    public ChatPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size-1 makes ArrayList.get throw IndexOutOfBoundsException.
        Object o = fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(o, "get(...)");
        return (Fragment) o;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
