/*
 * Holds typed references to the five children of the item_sub_merge_astro_lunar_mansion layout,
 * plus its ConstraintLayout root. inflate builds the tree without attaching it, adds it to the
 * parent only on request, and passes it to bind. bind resolves ivBg, tvLeft, tvRight, tvTitle and
 * tvTitleDes in that order and throws at the first absent id.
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

import com.evnozo.yuejian.R;

public final class ItemSubMergeAstroLunarMansionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  private ItemSubMergeAstroLunarMansionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubMergeAstroLunarMansionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubMergeAstroLunarMansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_sub_merge_astro_lunar_mansion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubMergeAstroLunarMansionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first null lookup. For example, if tvRight and tvTitle are
    // both absent, the break happens at tvRight, so only tvRight's resource name appears in the
    // message.
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AppCompatTextView tvLeft = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AppCompatTextView tvRight = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      AppCompatTextView tvTitleDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Only reached when all five children were found. The root cast fails with
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemSubMergeAstroLunarMansionBinding((ConstraintLayout) rootView, ivBg, tvLeft,
          tvRight, tvTitle, tvTitleDes);
    }
    // id still holds the failed lookup's id here, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
