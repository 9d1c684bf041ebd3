/*
 * Binds item_sub_unscramble_layout, whose ConstraintLayout root holds a RoundConstraintLayout
 * title background, a title icon, a Space, a title text view and a JustifyTextView body. inflate
 * builds the layout detached, attaches it only on request, then delegates to bind. bind looks up
 * the five children in a fixed order and builds the binding only when all are found. The root is
 * never looked up by ID; it is cast as the last step.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.JustifyTextView;

import views.ViewFinder;

public final class ItemSubUnscrambleLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); unlike the five child fields it is not found by
   * ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout bgTitle;

  @NonNull
  public final AppCompatImageView iconTitle;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvDetailReportTitle2;

  @NonNull
  public final JustifyTextView tvSubContent;

  private ItemSubUnscrambleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout bgTitle, @NonNull AppCompatImageView iconTitle,
      @NonNull Space spacer, @NonNull AppCompatTextView tvDetailReportTitle2,
      @NonNull JustifyTextView tvSubContent) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.iconTitle = iconTitle;
    this.spacer = spacer;
    this.tvDetailReportTitle2 = tvDetailReportTitle2;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubUnscrambleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubUnscrambleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the root gets layout params from it while staying detached; if
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.item_sub_unscramble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubUnscrambleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups go bg_title, icon_title, spacer, tv_detail_report_title_2, tv_sub_content; the
      // first null result stops the rest, so a layout missing icon_title and spacer reports only
      // icon_title.
      id = R.id.bg_title;
      RoundConstraintLayout bgTitle = ViewFinder.find(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.icon_title;
      AppCompatImageView iconTitle = ViewFinder.find(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewFinder.find(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_detail_report_title_2;
      AppCompatTextView tvDetailReportTitle2 = ViewFinder.find(rootView, id);
      if (tvDetailReportTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      // tvSubContent must be a JustifyTextView from the app's utils package; the result is only
      // null-checked before use.
      JustifyTextView tvSubContent = ViewFinder.find(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException only once every child was found.
      return new ItemSubUnscrambleLayoutBinding((ConstraintLayout) rootView, bgTitle, iconTitle,
          spacer, tvDetailReportTitle2, tvSubContent);
    }
    // id holds the last ID assigned before the break, which is the missing one; its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
