/*
 * Binds the wallet screen layout: a tab strip, a paging view and a view found under the ID line,
 * all under a ConstraintLayout root. inflate builds the tree and calls bind, which checks the
 * three IDs in order and throws on the first one it cannot find. The pager here is the
 * androidx.viewpager ViewPager, not ViewPager2.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.synonor.tablayout.CommonTabLayout4;
import com.evnozo.yuejian.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CommonTabLayout4 tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, after all three views have been found non-null.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull CommonTabLayout4 tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; the view is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.line;
      // Because the target type is View, this step can fail only by absence, never by a class
      // mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The result is cast to CommonTabLayout4 on assignment, so a view of another class under
      // this ID throws ClassCastException instead of the missing-view error.
      CommonTabLayout4 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast last, after all children are found, so a wrong root type surfaces only
      // once the layout has every child.
      return new ActivityWalletBinding((ConstraintLayout) rootView, line, tabLayout, viewPager);
    }
    // Example: a layout without tabLayout breaks at the second step with id equal to
    // R.id.tabLayout, and the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
