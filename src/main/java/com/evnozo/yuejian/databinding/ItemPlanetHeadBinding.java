/*
 * Binds the item_planet_head layout: bind finds line, tvDes and tvTitle by id under a
 * RoundConstraintLayout root and exposes the root twice, as the private rootView_ returned by
 * getRoot and as the public rootView field. A missing child ends bind with an exception naming the
 * first id not found.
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

public final class ItemPlanetHeadBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same view.
   */
  @NonNull
  private final RoundConstraintLayout rootView_;

  @NonNull
  public final RoundFrameLayout line;

  /**
   * Same object as rootView_: bind passes the one cast root into both slots, so either reaches the
   * root.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final RoundTextView tvTitle;

  private ItemPlanetHeadBinding(@NonNull RoundConstraintLayout rootView_,
      @NonNull RoundFrameLayout line, @NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView tvDes, @NonNull RoundTextView tvTitle) {
    this.rootView_ = rootView_;
    this.line = line;
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemPlanetHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanetHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_planet_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanetHeadBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      RoundFrameLayout line = ViewFinder.find(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast comes after the line check and before tvDes, so with line missing the
      // missing-view error wins, while with line present a wrong root type throws
      // ClassCastException before tvDes or tvTitle is looked up.
      RoundConstraintLayout rootView_ = (RoundConstraintLayout) rootView;

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewFinder.find(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first and third arguments are the same root view, cast once here and once above.
      return new ItemPlanetHeadBinding((RoundConstraintLayout) rootView, line, rootView_, tvDes,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
