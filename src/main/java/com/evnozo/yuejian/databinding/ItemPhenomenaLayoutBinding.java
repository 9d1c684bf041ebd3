/*
 * Binds the item_phenomena_layout layout, whose ConstraintLayout root must contain the views
 * ivDot, tvDes and tvTime. inflate creates the tree and delegates to bind, which resolves the
 * three ids in order and either returns the binding or throws for the first one absent.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemPhenomenaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivDot;

  @NonNull
  public final RoundTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Only bind calls this, after all three lookups succeeded.
   */
  private ItemPhenomenaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivDot, @NonNull RoundTextView tvDes,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhenomenaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhenomenaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached by the inflater; the attachToParent
    // branch adds it, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_phenomena_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhenomenaLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so with tvDes missing the block exits at the second check
    // and the error names R.id.tvDes even if tvTime is also missing.
    missingId: {
      id = R.id.ivDot;
      RoundedImageView ivDot = ViewFinder.find(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tvDes;
      RoundTextView tvDes = ViewFinder.find(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewFinder.find(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a ConstraintLayout raises ClassCastException
      // only when all three children were found.
      return new ItemPhenomenaLayoutBinding((ConstraintLayout) rootView, ivDot, tvDes, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
