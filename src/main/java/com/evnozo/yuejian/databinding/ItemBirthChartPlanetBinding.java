/*
 * Binds the item_birth_chart_planet layout, a ConstraintLayout root holding a background image,
 * its rounded frame, a RecyclerView and a rounded title. Both inflate overloads inflate that
 * layout and hand the root to bind. bind checks the four children in a fixed order and stops at
 * the first one missing. The private constructor only stores what bind found, so an instance
 * exists only when every view is present.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemBirthChartPlanetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgHead;

  @NonNull
  public final RoundFrameLayout bgHeadViewGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView tvTitle;

  private ItemBirthChartPlanetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgHead, @NonNull RoundFrameLayout bgHeadViewGroup,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.bgHead = bgHead;
    this.bgHeadViewGroup = bgHeadViewGroup;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthChartPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthChartPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. If attachToParent is true, parent must be non-null,
    // because the add below dereferences it.
    View root = inflater.inflate(R.layout.item_birth_chart_planet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthChartPlanetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order of the checks decides which ID is reported. If both bgHead and tvTitle are absent,
    // the message names bgHead, because it is checked first.
    missingId: {
      id = R.id.bgHead;
      AppCompatImageView bgHead = ViewFinder.findView(rootView, id);
      if (bgHead == null) {
        break missingId;
      }

      id = R.id.bgHeadViewGroup;
      RoundFrameLayout bgHeadViewGroup = ViewFinder.findView(rootView, id);
      if (bgHeadViewGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point. Any other root type fails with
      // ClassCastException after all four lookups have succeeded.
      return new ItemBirthChartPlanetBinding((ConstraintLayout) rootView, bgHead, bgHeadViewGroup,
          recyclerView, tvTitle);
    }
    // The resource name of the last ID tried becomes the message text. getResourceName itself
    // throws if that ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
