/*
 * Binds the account-detail layout's tab layout and view pager, inflating without attaching,
 * optionally adding the view to a parent, and throwing when either view is absent.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.synonor.tablayout.CommonTabLayout4;
import com.evnozo.yuejian.R;

public final class ActivityAccountDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CommonTabLayout4 tabLayout;
    public final ViewPager viewPager;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityAccountDetailBinding(ConstraintLayout rootView, CommonTabLayout4 tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static ActivityAccountDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccountDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountDetailBinding bind(View rootView) {
        // Tracks the id being looked up, so the exception names the tab layout if it is the view
        // that is missing.
        int id = R.id.tabLayout;
        CommonTabLayout4 tabLayout = (CommonTabLayout4) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        if (tabLayout != null) {
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return new ActivityAccountDetailBinding((ConstraintLayout) rootView, tabLayout, viewPager);
            }
        }
        // Reached only when a lookup returned null, and id then names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
