/*
 * Binds the dialog_vip_center layout by resolving four required child views under its root. Those
 * views are a background image, a tab layout, a ViewPager2 and a top view. Both inflate overloads
 * end in bind, and bind throws if any of the four is absent. Instances are immutable and expose
 * the root through getRoot.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.tablayout.CommonTabLayout3;
import com.evnozo.yuejian.R;

public final class DialogVipCenterBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgView;

  @NonNull
  public final CommonTabLayout3 tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Reachable only from bind, after all four views have been found non-null.
   */
  private DialogVipCenterBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView bgView, @NonNull CommonTabLayout3 tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view passed to bind is always the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in the order shown. The first null result breaks out to the throw, and later
    // views are never looked up.
    missingId: {
      id = R.id.bg_view;
      AppCompatImageView bgView = ViewFinder.find(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout3 tabLayout = ViewFinder.find(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewFinder.find(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = ViewFinder.find(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new DialogVipCenterBinding((RoundConstraintLayout) rootView, bgView, tabLayout,
          viewPager, viewTop);
    }
    // id holds the constant of the failed lookup. For example, if bg_view and tab_layout resolve
    // but view_pager does not, id is R.id.view_pager and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
