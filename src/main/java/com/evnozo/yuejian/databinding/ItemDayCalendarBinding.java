/*
 * Gives typed access to the views of the day-calendar item layout: an inner rounded container, a
 * spacer, and the day and week text views. Inflate builds the tree without attaching it, adds it
 * to the parent only on request, then calls bind. Bind looks up each required child and either
 * builds the binding or throws, naming the first missing ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemDayCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvWeek;

  private ItemDayCalendarBinding(@NonNull LinearLayout rootView_,
      @NonNull RoundConstraintLayout rootView, @NonNull Space spacer,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvWeek) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.spacer = spacer;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemDayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; attachment happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_day_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a failed lookup breaks out with id naming that
    // view; if tv_day is absent, the exception reports the resource name of R.id.tv_day.
    missingId: {
      id = R.id.root_view;
      RoundConstraintLayout rootView0 = (RoundConstraintLayout) ViewFinder.findChildView(rootView, R.id.root_view);
      if (rootView0 == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewFinder.findChildView(rootView, R.id.spacer);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = (AppCompatTextView) ViewFinder.findChildView(rootView, R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = (AppCompatTextView) ViewFinder.findChildView(rootView, R.id.tv_week);
      if (tvWeek == null) {
        break missingId;
      }

      // The view passed to bind must itself be a LinearLayout, or this cast throws.
      return new ItemDayCalendarBinding((LinearLayout) rootView, rootView0, spacer, tvDay, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
