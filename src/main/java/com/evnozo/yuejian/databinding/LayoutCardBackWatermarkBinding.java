/*
 * Holds the views of the card-back watermark layout: a background image, top and bottom logo
 * images and top and bottom nickname texts, under a ConstraintLayout root. inflate creates the
 * tree and delegates to bind, while bind also accepts a root inflated elsewhere. bind resolves all
 * five children by id before building the binding, so either every field is set or an exception
 * names the first missing child.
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

public final class LayoutCardBackWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Background image; bind looks it up first, so a missing background is reported ahead of any
   * other missing child.
   */
  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBottomCardLogo;

  @NonNull
  public final AppCompatImageView ivTopCardLogo;

  /**
   * Top and bottom views come in pairs, logo plus nickname, and each pair is stored separately so
   * callers can fill the two ends independently.
   */
  @NonNull
  public final AppCompatTextView tvBottomNickName;

  @NonNull
  public final AppCompatTextView tvTopNickName;

  private LayoutCardBackWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBottomCardLogo,
      @NonNull AppCompatImageView ivTopCardLogo, @NonNull AppCompatTextView tvBottomNickName,
      @NonNull AppCompatTextView tvTopNickName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBottomCardLogo = ivBottomCardLogo;
    this.ivTopCardLogo = ivTopCardLogo;
    this.tvBottomNickName = tvBottomNickName;
    this.tvTopNickName = tvTopNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardBackWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardBackWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done by addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_back_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardBackWatermarkBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_bg, iv_bottom_card_logo, iv_top_card_logo, tv_bottom_nick_name,
    // tv_top_nick_name; if, say, iv_top_card_logo returns null, id still holds
    // R.id.iv_top_card_logo when the break lands below, and neither nickname is looked up.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewFinder.findRequiredView(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_card_logo;
      AppCompatImageView ivBottomCardLogo = (AppCompatImageView) ViewFinder.findRequiredView(rootView, id);
      if (ivBottomCardLogo == null) {
        break missingId;
      }

      id = R.id.iv_top_card_logo;
      AppCompatImageView ivTopCardLogo = (AppCompatImageView) ViewFinder.findRequiredView(rootView, id);
      if (ivTopCardLogo == null) {
        break missingId;
      }

      id = R.id.tv_bottom_nick_name;
      AppCompatTextView tvBottomNickName = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvBottomNickName == null) {
        break missingId;
      }

      id = R.id.tv_top_nick_name;
      AppCompatTextView tvTopNickName = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvTopNickName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutCardBackWatermarkBinding((ConstraintLayout) rootView, ivBg,
          ivBottomCardLogo, ivTopCardLogo, tvBottomNickName, tvTopNickName);
    }
    // Translates the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
