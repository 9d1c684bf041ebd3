/*
 * Binds item_home_time, a LinearLayout that contains a ConstraintLayout carrying the id rootView,
 * so the class keeps two roots: rootView_ for the outer view and the public rootView field for
 * that inner container. Both inflate overloads create the layout and hand its root to bind. bind
 * looks up all six children in a fixed order, stops at the first one absent, and otherwise builds
 * the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemHomeTimeBinding implements ViewBinding {
  /**
   * The outer LinearLayout; getRoot returns this one, not the public field named rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * A ConstraintLayout Group, whose visibility changes are applied to the views it references
   * rather than to a child of its own.
   */
  @NonNull
  public final Group groupDate;

  /**
   * Child container found by R.id.rootView inside the outer LinearLayout; it is not what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvToday;

  @NonNull
  public final AppCompatTextView tvWeek;

  private ItemHomeTimeBinding(@NonNull LinearLayout rootView_, @NonNull Group groupDate,
      @NonNull ConstraintLayout rootView, @NonNull Space spacer, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvToday, @NonNull AppCompatTextView tvWeek) {
    this.rootView_ = rootView_;
    this.groupDate = groupDate;
    this.rootView = rootView;
    this.spacer = spacer;
    this.tvDay = tvDay;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_home_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.groupDate;
      Group groupDate = (Group) ViewFinder.findChildViewById(rootView, id);
      if (groupDate == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootContainer locally because the parameter already uses rootView; this is the
      // descendant with id R.id.rootView, not the parameter itself.
      ConstraintLayout rootContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_today;
      AppCompatTextView tvToday = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The outer root is cast to LinearLayout, so a layout whose top view is another type fails
      // here with ClassCastException.
      return new ItemHomeTimeBinding((LinearLayout) rootView, groupDate, rootContainer, spacer,
          tvDay, tvToday, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
