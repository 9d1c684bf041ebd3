/*
 * Binds the dialog_widget_add_guide layout by resolving six required views under a
 * RoundConstraintLayout root. Those views are a Banner, a RectangleIndicator, a rounded button,
 * two text views and a rounded top view. inflate creates the tree and delegates to bind, which
 * checks each view in turn and throws on the first one it cannot resolve. The resulting instance
 * keeps final references to all six plus the root.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.RectangleIndicator;
import com.youth.banner.Banner;

public final class DialogWidgetAddGuideBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final Banner bannerGuide;

  @NonNull
  public final RoundTextView btAdd;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final AppCompatTextView tvQA;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Only bind calls this, and only with six non-null views.
   */
  private DialogWidgetAddGuideBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Banner bannerGuide, @NonNull RoundTextView btAdd,
      @NonNull RectangleIndicator indicatorBanner, @NonNull AppCompatTextView tvQA,
      @NonNull AppCompatTextView tvTitle, @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.bannerGuide = bannerGuide;
    this.btAdd = btAdd;
    this.indicatorBanner = indicatorBanner;
    this.tvQA = tvQA;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWidgetAddGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWidgetAddGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of LayoutInflater so this call returns the inflated root. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_widget_add_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWidgetAddGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break from any step skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.banner_guide;
      Banner bannerGuide = ViewFinder.find(rootView, id);
      if (bannerGuide == null) {
        break missingId;
      }

      id = R.id.bt_add;
      RoundTextView btAdd = ViewFinder.find(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      // The indicator's type is the app's own RectangleIndicator class, so the view with this ID
      // in the layout must be of that type for the result to be used as one.
      id = R.id.indicator_banner;
      RectangleIndicator indicatorBanner = ViewFinder.find(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      // This lookup is required, and a miss is reported by resource name like the others.
      id = R.id.tvQA;
      AppCompatTextView tvQA = ViewFinder.find(rootView, id);
      if (tvQA == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = ViewFinder.find(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or the cast throws ClassCastException.
      return new DialogWidgetAddGuideBinding((RoundConstraintLayout) rootView, bannerGuide, btAdd,
          indicatorBanner, tvQA, tvTitle, viewTop);
    }
    // If bt_add is the first missing view, id is R.id.bt_add here, and its resource name appears
    // in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
