/*
 * Opens the hot-question dialog for a ToolsFragment. It reads the friend list from the parent
 * fragment when that parent is an ExploreFragment. A missing or empty list shows a toast and
 * stops. Otherwise the list is passed to HotProblemListDialog, shown in the tools fragment's child
 * fragment manager. ToolsFragment passes an instance to the login check, which decides when invoke
 * runs.
 */
package app.comment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.HotProblemListDialog;
import app.common.util.ToastUtils;

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.main.fragment.ExploreFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 热门问题
 */
public final class HotQuestionAction extends Lambda implements Function0 {

    public final ToolsFragment fragment;

    public HotQuestionAction(ToolsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void invokeImpl() {
        ArrayList friendList = null;
        Fragment requireParentFragment = fragment.getParentFragment();
        // A parent of any other type, or no parent, leaves friendList null and so ends in the
        // toast branch below.
        if (!(requireParentFragment instanceof ExploreFragment)) {
            requireParentFragment = null;
        }
        if (requireParentFragment != null) {
            ExploreFragment exploreFragment = (ExploreFragment) requireParentFragment;
            friendList = exploreFragment.getFriendList();
        }
        if (friendList == null || friendList.isEmpty()) {
            ToastUtils.show(fragment.getString(R.string.hot_problem_have_not_lifegame));
            return;
        }
        final HotProblemListDialog.Companion companion = HotProblemListDialog.Companion;
        final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        // Throws NullPointerException with this message if the child fragment manager is null.
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        companion.show(childFragmentManager, friendList);
    }

    @Override
    public Object invoke() {
        invokeImpl();
        return Unit.INSTANCE;
    }

}
