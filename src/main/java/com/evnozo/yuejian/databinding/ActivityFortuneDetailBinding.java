/*
 * Binds the activity_fortune_detail layout, whose root is a ConstraintLayout, to ten typed views,
 * including a nested ConstraintLayout, a LottieAnimationView, a toolbar, text views and a
 * ViewPager. inflate creates the tree and passes its root to bind. bind looks up each view in
 * field order and stops at the first null result, so a binding exists only when all ten were
 * found. Otherwise it throws a NullPointerException naming the missing resource.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class ActivityFortuneDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * ivBirthDisc, ivStarSign and line are all declared as RoundFrameLayout, and bind casts each
     * to that type. The layout must use that element for these three IDs, or bind fails with a
     * ClassCastException rather than a missing-view error.
     */
    public final RoundFrameLayout ivBirthDisc;

    public final RoundFrameLayout ivStarSign;

    public final RoundFrameLayout line;

    /**
     * loadingContainer is a ConstraintLayout nested inside the ConstraintLayout root. It and
     * lottieView, tvLoading and tvWeekLuckTitle come from IDs whose names differ from the field
     * names, as the lookups in bind show.
     */
    public final ConstraintLayout loadingContainer;

    public final LottieAnimationView lottieView;

    public final Toolbar toolbar;

    public final AppCompatTextView tvDayLuckTitle;

    public final AppCompatTextView tvLoading;

    public final AppCompatTextView tvWeekLuckTitle;

    public final ViewPager viewPage;

    /**
     * Private and called only from bind once every lookup has succeeded. The parameter order must
     * stay in step with the fields and with bind's argument list; several neighbours share a type,
     * so a swap would compile silently.
     */
    private ActivityFortuneDetailBinding(ConstraintLayout rootView,
            RoundFrameLayout ivBirthDisc, RoundFrameLayout ivStarSign, RoundFrameLayout line,
            ConstraintLayout loadingContainer, LottieAnimationView lottieView, Toolbar toolbar,
            AppCompatTextView tvDayLuckTitle, AppCompatTextView tvLoading,
            AppCompatTextView tvWeekLuckTitle, ViewPager viewPage) {
        this.rootView = rootView;
        this.ivBirthDisc = ivBirthDisc;
        this.ivStarSign = ivStarSign;
        this.line = line;
        this.loadingContainer = loadingContainer;
        this.lottieView = lottieView;
        this.toolbar = toolbar;
        this.tvDayLuckTitle = tvDayLuckTitle;
        this.tvLoading = tvLoading;
        this.tvWeekLuckTitle = tvWeekLuckTitle;
        this.viewPage = viewPage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFortuneDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false gives the root layout params from parent without
     * adding it. The manual addView needs a non-null parent whenever attachToParent is true.
     */
    public static ActivityFortuneDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fortune_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFortuneDetailBinding bind(View rootView) {
        // On a missing view, id holds the ID named in the exception.
        int id;
        // id is set before each lookup, so a break leaves it naming the view just looked up. The
        // return at the end of the block is the only way out that avoids the throw.
        missingId: {
            id = R.id.ivBirthDisc;
            RoundFrameLayout ivBirthDisc = (RoundFrameLayout) ViewFinder.findChild(rootView, R.id.ivBirthDisc);
            if (ivBirthDisc == null) {
                break missingId;
            }

            id = R.id.ivStarSign;
            RoundFrameLayout ivStarSign = (RoundFrameLayout) ViewFinder.findChild(rootView, R.id.ivStarSign);
            if (ivStarSign == null) {
                break missingId;
            }

            id = R.id.line;
            RoundFrameLayout line = (RoundFrameLayout) ViewFinder.findChild(rootView, R.id.line);
            if (line == null) {
                break missingId;
            }

            // The resource IDs loading_container, lottie_view and tv_loading use underscores. An
            // error message shows these resource names, such as id/lottie_view, not the field
            // names.
            id = R.id.loading_container;
            ConstraintLayout loadingContainer = (ConstraintLayout) ViewFinder.findChild(rootView, R.id.loading_container);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            // LottieAnimationView comes from the Lottie library, so the layout must declare that
            // exact view class for this cast to succeed.
            LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChild(rootView, R.id.lottie_view);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChild(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDayLuckTitle;
            AppCompatTextView tvDayLuckTitle = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.tvDayLuckTitle);
            if (tvDayLuckTitle == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            AppCompatTextView tvLoading = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.tv_loading);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tvWeekLuckTitle;
            AppCompatTextView tvWeekLuckTitle = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.tvWeekLuckTitle);
            if (tvWeekLuckTitle == null) {
                break missingId;
            }

            id = R.id.viewPage;
            // This is the last lookup. If both tvDayLuckTitle and viewPage were missing, the
            // message would name tvDayLuckTitle, since the earlier break skips this step.
            ViewPager viewPage = (ViewPager) ViewFinder.findChild(rootView, R.id.viewPage);
            if (viewPage == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all ten lookups pass, so a
            // root of another type fails with a ClassCastException and no missing-view message.
            return new ActivityFortuneDetailBinding((ConstraintLayout) rootView, ivBirthDisc,
                    ivStarSign, line, loadingContainer, lottieView, toolbar, tvDayLuckTitle,
                    tvLoading, tvWeekLuckTitle, viewPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. A caller gets either a complete binding or this exception, with
        // the resource name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
