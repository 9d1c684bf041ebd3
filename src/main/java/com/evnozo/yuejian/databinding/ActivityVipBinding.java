/*
 * Holds the views of the membership screen layout: inflate creates the tree, and bind finds seven
 * children by ID before building the object around the ConstraintLayout root. The checks run in a
 * fixed order and stop at the first absent view, so the constructor only ever sees non-null
 * arguments. The tab strip, the ViewPager2 and the custom motion view are exposed together so
 * screen code can wire them to each other.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.tablayout.CommonTabLayout3;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.vip.view.MembershipSuccessMotionView;

/**
 * The private constructor leaves bind as the only way to get an instance, and the final fields
 * never point elsewhere afterwards.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgToolbar;

  @NonNull
  public final RoundFrameLayout bgToolbarBottom;

  @NonNull
  public final AppCompatImageView ivMembershipRecord;

  @NonNull
  public final MembershipSuccessMotionView membershipSuccessMotionView;

  @NonNull
  public final CommonTabLayout3 tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgToolbar, @NonNull RoundFrameLayout bgToolbarBottom,
      @NonNull AppCompatImageView ivMembershipRecord,
      @NonNull MembershipSuccessMotionView membershipSuccessMotionView,
      @NonNull CommonTabLayout3 tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgToolbar = bgToolbar;
    this.bgToolbarBottom = bgToolbarBottom;
    this.ivMembershipRecord = ivMembershipRecord;
    this.membershipSuccessMotionView = membershipSuccessMotionView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used for layout parameters during inflation but attached only afterwards and only on
   * request, so the returned binding always wraps the inflated root and not the parent.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, which lets the code after the block report
      // exactly the view that failed.
      id = R.id.bg_toolbar;
      AppCompatImageView bgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bgToolbar == null) {
        break missingId;
      }

      id = R.id.bg_toolbar_bottom;
      RoundFrameLayout bgToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgToolbarBottom == null) {
        break missingId;
      }

      id = R.id.iv_membership_record;
      AppCompatImageView ivMembershipRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipRecord == null) {
        break missingId;
      }

      id = R.id.membershipSuccessMotionView;
      // The lookup result is assigned to the declared class, so a view with this ID but of another
      // class fails with ClassCastException here rather than being reported as missing.
      MembershipSuccessMotionView membershipSuccessMotionView = ViewBindings.findChildViewById(rootView, id);
      if (membershipSuccessMotionView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout3 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven lookups have passed at this point; the root must be a ConstraintLayout or the
      // cast fails.
      return new ActivityVipBinding((ConstraintLayout) rootView, bgToolbar, bgToolbarBottom,
          ivMembershipRecord, membershipSuccessMotionView, tabLayout, toolbar, viewPager);
    }
    // Example: if viewPager is the only absent view, the six earlier lookups succeed, id holds
    // R.id.viewPager at the break, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
