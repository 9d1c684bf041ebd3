/*
 * Binds the item_report_introduction_row layout, whose root is a ConstraintLayout, to five typed
 * child fields, including a ReportNumberView and a RoundTextView. Both inflate paths end in bind.
 * bind resolves each child by id in field order and either returns a fully populated instance or
 * throws; it never returns a partial one.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.insight.view.ReportNumberView;

public final class ItemReportIntroductionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final RoundFrameLayout divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ReportNumberView number;

  @NonNull
  public final RoundTextView question;

  private ItemReportIntroductionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView category, @NonNull RoundFrameLayout divider,
      @NonNull AppCompatImageView icon, @NonNull ReportNumberView number,
      @NonNull RoundTextView question) {
    this.rootView = rootView;
    this.category = category;
    this.divider = divider;
    this.icon = icon;
    this.number = number;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportIntroductionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places getRoot in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportIntroductionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row root rather than parent, so
    // bind receives the view it expects. The optional addView then attaches that root.
    View root = inflater.inflate(R.layout.item_report_introduction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportIntroductionRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go category, divider, icon, number, question. If, say, divider and number are both
    // absent, the message names divider, because it is the first miss.
    missingId: {
      id = R.id.category;
      AppCompatTextView category = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.divider;
      RoundFrameLayout divider = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.number;
      ReportNumberView number = (ReportNumberView) ViewFinder.find(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.question;
      RoundTextView question = (RoundTextView) ViewFinder.find(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind accepts only a root of that class. Another
      // root class raises ClassCastException here, even when every child was found.
      return new ItemReportIntroductionRowBinding((ConstraintLayout) rootView, category, divider,
          icon, number, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
