/*
 * Binds the item_banner layout to typed fields. The inflate overloads create the tree and hand its
 * root to bind, which looks up five child views by ID and reports the first missing one by name.
 * The root is exposed twice, through getRoot and through the public rootView field, and both refer
 * to the same object.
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

public final class ItemBannerBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundFrameLayout bottomView;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Not found by ID: bind fills it with the cast root itself, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvCategoryLabel;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind passes the same ConstraintLayout for rootView_ and rootView.
   */
  private ItemBannerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundFrameLayout bottomView, @NonNull AppCompatImageView ivImage,
      @NonNull ConstraintLayout rootView, @NonNull RoundTextView tvCategoryLabel,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.bottomView = bottomView;
    this.ivImage = ivImage;
    this.rootView = rootView;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; attaching happens
    // in the next step when asked.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    // id keeps the ID being tried, so a break leaves it pointing at the missing view for the
    // message after the block.
    missingId: {
      id = R.id.bottom_view;
      RoundFrameLayout bottomView = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after bottom_view and iv_image have been found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_category_label;
      RoundTextView tvCategoryLabel = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView2 is passed for both root parameters, which is why getRoot and the rootView field
      // return the same view.
      return new ItemBannerBinding(rootView2, bottomView, ivImage, rootView2,
          tvCategoryLabel, tvSubtitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form, for example ending in :id/tv_subtitle, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
