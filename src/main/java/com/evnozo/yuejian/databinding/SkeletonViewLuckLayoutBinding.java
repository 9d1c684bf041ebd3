/*
 * Binds the skeleton_view_luck_layout view tree and exposes eight required children as typed
 * fields under a RoundConstraintLayout root. inflate produces the tree and hands it to bind. bind
 * looks up line through line5, then tip_view and tv_luck_suggestion in that order, and either
 * returns a fully populated binding or throws NullPointerException naming the first id it could
 * not find.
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
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;

public final class SkeletonViewLuckLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to RoundConstraintLayout, so the layout's
   * top-level element must be of that type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout line;

  @NonNull
  public final RoundConstraintLayout line1;

  @NonNull
  public final RoundConstraintLayout line2;

  @NonNull
  public final RoundConstraintLayout line3;

  @NonNull
  public final RoundConstraintLayout line4;

  @NonNull
  public final RoundConstraintLayout line5;

  @NonNull
  public final RoundLinearLayout tipView;

  @NonNull
  public final AppCompatTextView tvLuckSuggestion;

  /**
   * Private and called only from bind, after every lookup returned non-null.
   */
  private SkeletonViewLuckLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout line, @NonNull RoundConstraintLayout line1,
      @NonNull RoundConstraintLayout line2, @NonNull RoundConstraintLayout line3,
      @NonNull RoundConstraintLayout line4, @NonNull RoundConstraintLayout line5,
      @NonNull RoundLinearLayout tipView, @NonNull AppCompatTextView tvLuckSuggestion) {
    this.rootView = rootView;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.tipView = tipView;
    this.tvLuckSuggestion = tvLuckSuggestion;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonViewLuckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonViewLuckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the view is added once, by the explicit
    // addView below, and not twice; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.skeleton_view_luck_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonViewLuckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here and skips the constructor call; the value left in id tells the
    // error path which view was missing.
    missingId: {
      id = R.id.line;
      RoundConstraintLayout line = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      RoundConstraintLayout line1 = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      RoundConstraintLayout line2 = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      RoundConstraintLayout line3 = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      RoundConstraintLayout line4 = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      RoundConstraintLayout line5 = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.tip_view;
      RoundLinearLayout tipView = (RoundLinearLayout) ViewFinder.find(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_luck_suggestion;
      // If tv_luck_suggestion exists but is not an AppCompatTextView, the cast throws
      // ClassCastException rather than the missing-view error.
      AppCompatTextView tvLuckSuggestion = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvLuckSuggestion == null) {
        break missingId;
      }

      return new SkeletonViewLuckLayoutBinding((RoundConstraintLayout) rootView, line, line1, line2,
          line3, line4, line5, tipView, tvLuckSuggestion);
    }
    // Example: when line3 is absent, line, line1 and line2 resolve, id still equals R.id.line3 at
    // the break, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
